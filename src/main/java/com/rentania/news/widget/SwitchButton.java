/*
 * Draws a hand-painted on/off switch on top of CompoundButton's checked state, click toggling and
 * listeners. onMeasure asks for the track size plus padding. onDraw paints a rounded track
 * right-aligned and vertically centred inside the padding, with a circular thumb at the end that
 * matches the checked state. onDraw does not call super, so only the switch is painted.
 */
package com.rentania.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.rentania.news.R;

/**
 * Description:开关按钮。选中时主题色底条、圆形滑块在右，未选中时灰色底条、滑块在左；
 * 开关（44dp x 24dp）画在控件内的右侧垂直居中位置。点击切换、setChecked、
 * setOnCheckedChangeListener 均沿用 CompoundButton
 */
public class SwitchButton extends CompoundButton {

    private static final float TRACK_WIDTH_DP = 44f;
    private static final float TRACK_HEIGHT_DP = 24f;
    private static final float THUMB_INSET_DP = 2f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrackRect = new RectF();
    private final int mTrackWidth;
    private final int mTrackHeight;
    private final float mThumbInset;
    private final int mOnColor;
    private final int mOffColor;
    private final int mThumbColor;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are truncated to whole pixels, giving 66 x 36 at density 1.5.
        mTrackWidth = (int) (TRACK_WIDTH_DP * density);
        mTrackHeight = (int) (TRACK_HEIGHT_DP * density);
        mThumbInset = THUMB_INSET_DP * density;
        mOnColor = ContextCompat.getColor(context, R.color.wv_theme);
        mOffColor = ContextCompat.getColor(context, R.color.wv_track);
        mThumbColor = ContextCompat.getColor(context, R.color.wv_white);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // Redraws on every state change, because onDraw reads isChecked each time it paints.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize uses the exact size when the parent fixes it, at most the limit under
        // AT_MOST, and the desired size when unconstrained. Any extra width ends up to the left of
        // the switch.
        int width = resolveSize(mTrackWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(mTrackHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float right = getWidth() - getPaddingRight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The track is anchored to the right padding edge and centred between the top and bottom
        // padding.
        mTrackRect.set(right - mTrackWidth, centerY - mTrackHeight / 2f, right, centerY + mTrackHeight / 2f);
        // A radius of half the track height gives fully round ends.
        float radius = mTrackHeight / 2f;

        mPaint.setColor(isChecked() ? mOnColor : mOffColor);
        canvas.drawRoundRect(mTrackRect, radius, radius, mPaint);

        // The thumb sits 2dp inside the track: at density 2, a 48px track has radius 24 and the
        // thumb has radius 20.
        float thumbRadius = radius - mThumbInset;
        // The thumb centre is one track radius in from the chosen end, so the thumb is concentric
        // with that round end.
        float thumbX = isChecked() ? mTrackRect.right - radius : mTrackRect.left + radius;
        mPaint.setColor(mThumbColor);
        canvas.drawCircle(thumbX, centerY, thumbRadius, mPaint);
    }
}
