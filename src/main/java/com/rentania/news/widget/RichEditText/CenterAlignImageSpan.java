/*
 * An image span centred on the text's vertical midline. getSize returns the drawable's right edge
 * as the width and widens the line's metrics to fit the image. draw translates to the matching
 * position before painting. onClick is empty here; ClickableMovementMethod calls it with the tap's
 * window coordinates.
 */
package com.rentania.news.widget.RichEditText;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

/**
 * Description:与文字垂直居中对齐的图片 Span。
 * 配合 ClickableMovementMethod 使用时，点到图片会回调 onClick（默认什么都不做，由子类覆写）。
 */
public class CenterAlignImageSpan extends ImageSpan {

    private Drawable mDrawable;

    public CenterAlignImageSpan(Context context, int drawableRes) {
        super(context, drawableRes);
    }

    @Override
    public Drawable getDrawable() {
        // ImageSpan 每次都会重新加载资源，这里只加载一次
        if (mDrawable == null) {
            mDrawable = super.getDrawable();
        }
        return mDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            // 行高至少容纳图片，并以文字的中线为中心向上下扩展
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // Ascent is negative, so the midline sits above the baseline. With ascent -30 and
            // descent 10, centerY is -10.
            int centerY = (fontMetrics.ascent + fontMetrics.descent) / 2;
            int half = rect.height() / 2;
            fm.ascent = Math.min(fontMetrics.ascent, centerY - half);
            // Using height minus half, rather than half again, keeps odd heights exact. With
            // centerY -10 and height 41, half is 20, so ascent becomes -30 and descent 11.
            fm.descent = Math.max(fontMetrics.descent, centerY + rect.height() - half);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The reported width is the bounds' right edge, so any left offset in the bounds also
        // counts as width.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // y 是基线，文字中线为 y + (ascent + descent) / 2，图片中心与之对齐
        int transY = y + (fontMetrics.ascent + fontMetrics.descent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * 图片被点击
     *
     * @param widget  显示这段文字的 TextView
     * @param centerX 点击位置在窗口中的 x 坐标
     * @param centerY 点击位置在窗口中的 y 坐标
     */
    public void onClick(View widget, int centerX, int centerY) {
    }
}
