/*
 * Turns touches on ClickableSpan and CenterAlignImageSpan ranges into clicks. Only DOWN and UP are
 * handled. findSpan maps the touch to a line and character offset; DOWN selects the span's text as
 * feedback, and UP clears the selection and fires the click. Other actions, and touches that hit
 * no span, go to BaseMovementMethod.
 */
package com.rentania.news.widget.RichEditText;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Description:让 TextView 中的 ClickableSpan 与 CenterAlignImageSpan 可以点击的 MovementMethod。
 * 按下时记录选中的 Span，抬起时：ClickableSpan 调用 onClick(widget)，
 * CenterAlignImageSpan 调用 onClick(widget, x, y)，x、y 为抬起点在窗口中的坐标。
 * 点在 Span 以外的地方不处理（交给 TextView 自己）。
 */
public class ClickableMovementMethod extends BaseMovementMethod {

    private static ClickableMovementMethod sInstance;

    public static ClickableMovementMethod getInstance() {
        // The class keeps no per-view state, so one lazily created instance serves every TextView.
        if (sInstance == null) {
            sInstance = new ClickableMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event);
        }
        Object span = findSpan(widget, buffer, event);
        if (span == null) {
            // Also clears a selection left by an earlier DOWN that landed on a span.
            Selection.removeSelection(buffer);
            return super.onTouchEvent(widget, buffer, event);
        }
        if (action == MotionEvent.ACTION_DOWN) {
            Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span));
        } else {
            Selection.removeSelection(buffer);
            // findSpan returns only these two types, so anything that is not a ClickableSpan is a
            // CenterAlignImageSpan and the cast holds.
            if (span instanceof ClickableSpan) {
                ((ClickableSpan) span).onClick(widget);
            } else {
                int[] location = new int[2];
                // Event coordinates are relative to the view, so the view's window position is
                // added. A view at (20, 300) touched at (15, 40) reports (35, 340).
                widget.getLocationInWindow(location);
                ((CenterAlignImageSpan) span).onClick(widget,
                        location[0] + (int) event.getX(),
                        location[1] + (int) event.getY());
            }
        }
        // A touch on a span is consumed, so the TextView does no further handling for it.
        return true;
    }

    /**
     * 找出触点所在的可点击 Span（ClickableSpan 优先），触点须落在 Span 在该行的水平范围内
     */
    private Object findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        // Converts to layout coordinates: subtract the total padding (padding plus compound
        // drawables) and add the scroll offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        // Touches above or below the text hit nothing. Without this check, getLineForVertical
        // would clamp to the first or last line.
        if (y < 0 || y > layout.getHeight()) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        // ClickableSpan is searched first, so it wins where both types cover the same offset.
        for (Class<?> type : new Class<?>[]{ClickableSpan.class, CenterAlignImageSpan.class}) {
            // A zero-length query also returns spans that merely start or end at the offset, so
            // containsX confirms that x falls inside the span's drawn extent on this line.
            for (Object span : buffer.getSpans(offset, offset, type)) {
                if (containsX(layout, line, buffer.getSpanStart(span), buffer.getSpanEnd(span), x)) {
                    return span;
                }
            }
        }
        return null;
    }

    private boolean containsX(Layout layout, int line, int start, int end, int x) {
        // For a span that begins on an earlier line, its left extent on this line is the line's
        // left edge; the same applies to the right edge for a span ending later. min and max cover
        // right-to-left text, where the start lies to the right of the end.
        float left = layout.getLineForOffset(start) == line ? layout.getPrimaryHorizontal(start) : layout.getLineLeft(line);
        float right = layout.getLineForOffset(end) == line ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
        return x >= Math.min(left, right) && x <= Math.max(left, right);
    }
}
