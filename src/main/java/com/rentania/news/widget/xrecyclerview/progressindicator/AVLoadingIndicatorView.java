/*
 * Draws a 270-degree arc whose start angle comes from a looping ValueAnimator, so the arc appears
 * to spin. Attach and visibility callbacks go through updateAnimation, which builds and starts an
 * animator only when none exists. Detach and destroy cancel it and drop it. The update listener
 * writes mAngle and invalidates, and onDraw reads that angle.
 */
package com.rentania.news.widget.xrecyclerview.progressindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Description: 列表刷新/加载用的小型加载指示器，绘制一段旋转的圆弧。
 * 只在显示于窗口中时转动；所有样式 id 都使用同一个动画。
 */
public class AVLoadingIndicatorView extends View {

    private static final int DEFAULT_SIZE_DP = 24;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private ValueAnimator mAnimator;
    private float mAngle;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The 2 dp stroke width is in pixels (6 px at density 3), and onDraw reuses it as the
        // inset so the round caps stay inside the view.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(0xffb5b5b5);
    }

    public void setIndicatorColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /**
     * 样式 id 只为兼容调用方保留：每种样式都画同一个旋转圆弧。
     */
    public void setIndicatorId(int indicatorId) {
        invalidate();
    }

    public void destroy() {
        stopAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is 24 dp (48 px at density 2); resolveSize lets an exact or smaller
        // parent limit win.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mPaint.getStrokeWidth();
        // The arc sits in the centred square of the shorter side: a 100x60 view with a 6 px stroke
        // gives side 60, left 20, top 0, rect (26, 6, 74, 54).
        float side = Math.min(getWidth(), getHeight());
        float left = (getWidth() - side) / 2f;
        float top = (getHeight() - side) / 2f;
        mRect.set(left + inset, top + inset, left + side - inset, top + side - inset);
        canvas.drawArc(mRect, mAngle, 270, false, mPaint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    /**
     * 可见（自身和所有父控件都显示且已加入窗口）时转动，否则停止。
     */
    private void updateAnimation() {
        if (isShown()) {
            // The null check stops repeated visibility callbacks from stacking animators.
            if (mAnimator == null) {
                mAnimator = ValueAnimator.ofFloat(0f, 360f);
                mAnimator.setDuration(1000);
                mAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The value runs linearly from 0 to 360 over 1000 ms, so the arc makes one
                        // turn per second.
                        mAngle = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                mAnimator.start();
            }
        } else {
            stopAnimation();
        }
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Clearing the field lets the next show build a fresh animator.
            mAnimator = null;
        }
    }
}
