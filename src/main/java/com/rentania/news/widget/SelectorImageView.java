/*
 * Switches one image view between a normal drawable and an active drawable, read from the
 * wv_normalSrc and wv_activeSrc attributes. If either attribute is missing, a star drawn in code
 * replaces that drawable. The constructor ends by showing the normal image. Callers then swap
 * images with setDrawableIsNormal and setDrawableIsKeepActive, which only change the displayed
 * drawable. When the layout gives no scaleType, the image is centred and shrunk to fit.
 */
package com.rentania.news.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rentania.news.R;

/**
 * Description:两种状态切换的图片（收藏按钮）。setDrawableIsNormal() 显示普通图片，
 * setDrawableIsKeepActive() 保持显示选中图片。图片取自属性 wv_normalSrc / wv_activeSrc，
 * 未设置时为代码绘制的星形：普通为灰色空心，选中为主题色实心
 */
public class SelectorImageView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * 星形绘制所在的方格边长（dp）
     */
    private static final float STAR_BOX = 24f;

    private Drawable mNormalDrawable;
    private Drawable mActiveDrawable;

    public SelectorImageView(Context context) {
        this(context, null);
    }

    public SelectorImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectorImageView, defStyleAttr, 0);
        mNormalDrawable = a.getDrawable(R.styleable.SelectorImageView_wv_normalSrc);
        mActiveDrawable = a.getDrawable(R.styleable.SelectorImageView_wv_activeSrc);
        a.recycle();
        // Each state falls back on its own, so one custom image can be paired with a drawn star.
        if (mNormalDrawable == null) {
            mNormalDrawable = createStar(context, false);
        }
        if (mActiveDrawable == null) {
            mActiveDrawable = createStar(context, true);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_INSIDE);
        }
        // After construction the view shows the normal image, and the active image appears only
        // after setDrawableIsKeepActive.
        setDrawableIsNormal();
    }

    /**
     * 保持选中状态的图片
     */
    public void setDrawableIsKeepActive() {
        setImageDrawable(mActiveDrawable);
    }

    /**
     * 普通状态的图片
     */
    public void setDrawableIsNormal() {
        setImageDrawable(mNormalDrawable);
    }

    private static Drawable createStar(Context context, boolean active) {
        Path path = new Path();
        float cx = STAR_BOX / 2f;
        // The star's centre sits half a unit below the box centre. The top point lands at y = 2.5
        // and the lower points near y = 20.6, which leaves similar margins above and below.
        float cy = STAR_BOX / 2f + 0.5f;
        // Places ten vertices 36 degrees apart, starting straight up. Even indices are outer
        // points at radius 10 and odd indices are inner points at radius 4.2, which forms a
        // five-pointed star.
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? 10f : 4.2f;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        ShapeDrawable star = new ShapeDrawable(new PathShape(path, STAR_BOX, STAR_BOX));
        // The intrinsic size is 24dp in pixels, for example 72 at density 3. With CENTER_INSIDE
        // the star therefore shows at that size unless the view is smaller.
        int size = (int) (STAR_BOX * context.getResources().getDisplayMetrics().density);
        star.setIntrinsicWidth(size);
        star.setIntrinsicHeight(size);
        Paint paint = star.getPaint();
        paint.setAntiAlias(true);
        // Round joins soften the corners of the star's points, which shows on the stroked outline.
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (active) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ContextCompat.getColor(context, R.color.wv_theme));
        } else {
            // PathShape 按方格缩放画布，线宽以方格单位计
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f);
            paint.setColor(ContextCompat.getColor(context, R.color.wv_text_light));
        }
        return star;
    }
}
