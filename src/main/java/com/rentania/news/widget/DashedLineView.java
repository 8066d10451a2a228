/*
 * Draws a dashed line centered in the content area: vertical when the area is taller than it is
 * wide, horizontal otherwise. The stroke width is computed once from screen density, and onMeasure
 * uses it for any wrap_content side. onDraw rebuilds one reused Path on each draw.
 */
package com.rentania.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.rentania.news.R;

/**
 * Description:虚线分隔线。沿控件较长的一边居中画一条 1dp 的灰色虚线（高大于宽时为竖线）；
 * wrap_content 的一边取线宽
 */
public class DashedLineView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mLineWidth;

    public DashedLineView(Context context) {
        this(context, null);
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // One dp truncated to whole pixels but at least 1, e.g. density 2.75 gives 2 and density
        // 0.75 gives 1.
        mLineWidth = Math.max(1, (int) density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mLineWidth);
        mPaint.setColor(ContextCompat.getColor(context, R.color.wv_divider));
        // Dashes 4 dp long with 3 dp gaps, in pixels without rounding.
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps an exact size and uses line width plus padding only when the spec
        // allows it; e.g. a wrap_content height with no padding at density 2 gives 2 px.
        int width = resolveSize(mLineWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(mLineWidth + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        mPath.reset();
        // Equal width and height fall through to the horizontal branch.
        if (bottom - top > right - left) {
            float x = (left + right) / 2f;
            mPath.moveTo(x, top);
            mPath.lineTo(x, bottom);
        } else {
            float y = (top + bottom) / 2f;
            mPath.moveTo(left, y);
            mPath.lineTo(right, y);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
