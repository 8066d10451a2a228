/*
 * An edit text that shows a clear icon as its right compound drawable only while it has focus and
 * holds text, and empties the text when a touch ends on that icon. Focus changes and text changes
 * both call updateClearIcon. That method adds or removes the icon while keeping the other three
 * compound drawables.
 */
package com.rentania.news.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.rentania.news.R;

/**
 * Description:带清除按钮的输入框。获得焦点且有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends EditText {

    /**
     * 清除图标；父类构造中就会回调 onTextChanged，此时它还是 null
     */
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.wv_ic_clear);
        // Bounds are needed because setCompoundDrawables draws a drawable at its bounds, which
        // start empty.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Sets the initial state, since text may already have been set while mClearDrawable was
        // still null.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown()) {
            // 图标区域：右内边距以内、图标宽度（含图标与文字的间距）
            int right = getWidth() - getPaddingRight();
            // Example: width 600, right padding 20, icon width 48 and drawable padding 8 give a
            // hit range from x = 524 to x = 580.
            int left = right - mClearDrawable.getBounds().width() - getCompoundDrawablePadding();
            if (event.getX() >= left && event.getX() <= right) {
                setText("");
            }
        }
        // The event still goes to the superclass, so the normal cursor and focus handling runs
        // after clearing.
        return super.onTouchEvent(event);
    }

    private boolean isClearIconShown() {
        // Compared by reference at index 2, the right slot, so any other right drawable does not
        // count as the clear icon.
        return mClearDrawable != null && getCompoundDrawables()[2] == mClearDrawable;
    }

    /**
     * 获得焦点且有内容时显示清除图标，否则隐藏；其他方向的图标保持不变
     */
    private void updateClearIcon() {
        if (mClearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && length() > 0;
        // Returning early when nothing changes avoids resetting the compound drawables on every
        // keystroke.
        if (show == isClearIconShown()) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }
}
