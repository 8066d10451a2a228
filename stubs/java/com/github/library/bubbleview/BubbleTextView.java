/*
 * Stand-in for the BubbleView library (com.github.library.bubbleview, not served by any registry):
 * BubbleTextView, a TextView drawn on a chat bubble: a rounded box with a small arrow near the top on the
 * side it sits on in its parent (left half: arrow left, right half: arrow right). The bubble takes the
 * colour of a plain-colour android:background, white otherwise. No custom attributes.
 */
package com.github.library.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class BubbleTextView extends TextView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mArrowWidth;
    private final float mArrowHeight;
    private final float mArrowTop;
    private final float mRadius;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mArrowWidth = 8 * density;
        mArrowHeight = 12 * density;
        mArrowTop = 12 * density;
        mRadius = 8 * density;

        Drawable background = getBackground();
        mPaint.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : Color.WHITE);
        setBackground(null);
        // Room for the arrow on both sides, so the text does not move when the arrow changes side.
        int arrow = (int) mArrowWidth;
        setPadding(getPaddingLeft() + arrow, getPaddingTop(), getPaddingRight() + arrow, getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        boolean arrowRight = false;
        if (getParent() instanceof View) {
            arrowRight = (left + right) / 2 > ((View) getParent()).getWidth() / 2;
        }
        buildPath(right - left, bottom - top, arrowRight);
    }

    private void buildPath(int width, int height, boolean arrowRight) {
        mPath.reset();
        RectF box = new RectF(arrowRight ? 0 : mArrowWidth, 0, arrowRight ? width - mArrowWidth : width, height);
        mPath.addRoundRect(box, mRadius, mRadius, Path.Direction.CW);
        float arrowTop = Math.min(mArrowTop, Math.max(0, height - mArrowHeight));
        if (arrowRight) {
            mPath.moveTo(box.right, arrowTop);
            mPath.lineTo(width, arrowTop + mArrowHeight / 2);
            mPath.lineTo(box.right, arrowTop + mArrowHeight);
        } else {
            mPath.moveTo(box.left, arrowTop);
            mPath.lineTo(0, arrowTop + mArrowHeight / 2);
            mPath.lineTo(box.left, arrowTop + mArrowHeight);
        }
        mPath.close();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
