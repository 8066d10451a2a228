/*
 * Shows an image clipped to a rounded rectangle the size of the view. onSizeChanged rebuilds a
 * path that covers everything outside the rounded rectangle. onDraw renders the image into an
 * offscreen layer, erases that outside area with a DST_OUT paint, and then composites the layer,
 * leaving transparent corners.
 */
package com.rentania.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Description:圆角图片（首页轮播图）。图片按控件大小的圆角矩形裁剪显示，未指定 scaleType 时居中裁剪
 */
public class RadiusImageView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final float RADIUS_DP = 6f;

    /**
     * 圆角矩形以外的区域（反向填充），用 DST_OUT 擦除
     */
    private final Path mOutsidePath = new Path();
    /**
     * DST_OUT keeps destination pixels only where the source is transparent, so painting the path
     * clears the corners.
     */
    private final Paint mErasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = RADIUS_DP * getResources().getDisplayMetrics().density;
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The default applies only when the tag has no scaleType attribute.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mOutsidePath.reset();
        mOutsidePath.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
        // The inverse fill type makes the path cover the area outside the rounded rectangle
        // instead of inside it.
        mOutsidePath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable, or before the view has a size, the image is drawn plainly: no layer is
        // allocated and the path is not needed.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // The offscreen layer limits the erase to the image's own pixels. Drawn straight onto the
        // canvas, DST_OUT would also clear whatever the parent painted under the corners.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        canvas.drawPath(mOutsidePath, mErasePaint);
        canvas.restoreToCount(save);
    }
}
