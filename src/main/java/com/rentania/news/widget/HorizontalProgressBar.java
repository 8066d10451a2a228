/*
 * Draws a thin horizontal bar. A rounded grey track fills the padded content area, and a rounded
 * fill is drawn over it, its width set by the clamped progress. setProgress stores the value and
 * invalidates the view, so onDraw paints the latest value on the next frame. onMeasure supplies
 * the default height when the parent allows it.
 */
package com.rentania.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.rentania.news.R;

/**
 * Description:细长的水平进度条（文章红包领取进度）。进度范围 0..100，超出范围按边界值计；
 * 灰色底条上画主题色进度，两端圆角；高度为 wrap_content 时取 3dp
 */
public class HorizontalProgressBar extends View {

    private static final int MAX = 100;
    private static final float DEFAULT_HEIGHT_DP = 3f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mDefaultHeight;
    private int mProgress;

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 3dp default is converted to pixels once. The floor of 1 keeps the bar visible at
        // very low densities: density 0.25 gives 0.75, which truncates to 0 and is raised to 1.
        mDefaultHeight = Math.max(1, (int) (DEFAULT_HEIGHT_DP * getResources().getDisplayMetrics().density));
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.wv_track));
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.wv_theme));
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped rather than rejected, e.g. -5 is stored as 0 and 150 as
        // 100.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public int getMax() {
        return MAX;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // resolveSize takes the default height plus vertical padding for wrap_content, caps it at
        // an AT_MOST limit, and uses an EXACTLY size as given.
        int height = resolveSize(mDefaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // When padding leaves no width or height, nothing is drawn.
        if (right <= left || bottom <= top) {
            return;
        }
        // A radius of half the height makes both ends semicircular.
        float radius = (bottom - top) / 2f;
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        if (mProgress > 0) {
            // Only the right edge changes, so the fill reuses the track rect. It scales linearly:
            // left 0, width 200 and progress 30 give a right edge of 60.
            mRect.right = left + (right - left) * mProgress / MAX;
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
