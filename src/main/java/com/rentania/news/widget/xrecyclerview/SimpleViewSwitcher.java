/*
 * ViewGroup holding one child at a time: setView replaces it, onMeasure sizes to that child plus
 * padding, and onLayout centers it inside the padding.
 */
package com.rentania.news.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description: 只显示一个子控件的容器（用来放刷新/加载的进度指示器），子控件居中。
 */
public class SimpleViewSwitcher extends ViewGroup {

    public SimpleViewSwitcher(Context context) {
        super(context);
    }

    public SimpleViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 替换当前显示的控件
     */
    public void setView(View view) {
        removeAllViews();
        addView(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no child the container measures to just its padding, resolved against the parent's
        // spec.
        int width = 0;
        int height = 0;
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // Centers within the padded area. With width 100, a 40-wide child and no padding, left
            // = (100-40)/2 = 30. A 140-wide child gets -20 and overflows both sides by 20.
            int left = getPaddingLeft() + (r - l - getPaddingLeft() - getPaddingRight() - width) / 2;
            int top = getPaddingTop() + (b - t - getPaddingTop() - getPaddingBottom() - height) / 2;
            child.layout(left, top, left + width, top + height);
        }
    }
}
