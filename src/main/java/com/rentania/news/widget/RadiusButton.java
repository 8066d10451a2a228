/*
 * Styles a TextView as a theme-coloured button in code: a filled rounded-rectangle background,
 * white text and centred gravity. Each default is applied only when the XML tag lacks the matching
 * android attribute, so layout values win. A view built in code, where attrs is null, gets all
 * three defaults.
 */
package com.rentania.news.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.rentania.news.R;

/**
 * Description:圆角按钮。背景为代码生成的主题色圆角矩形，文字白色居中；
 * 布局中自行设置了背景、文字颜色或对齐方式时以布局为准
 */
public class RadiusButton extends TextView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final float RADIUS_DP = 4f;

    public RadiusButton(Context context) {
        this(context, null);
    }

    public RadiusButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getAttributeValue sees only attributes written on the tag itself. A background that
        // comes from a style or theme therefore counts as unset and is replaced here.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(ContextCompat.getColor(context, R.color.wv_theme));
            // The 4dp radius is converted to pixels, e.g. 8px at density 2.
            background.setCornerRadius(RADIUS_DP * getResources().getDisplayMetrics().density);
            setBackground(background);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(ContextCompat.getColor(context, R.color.wv_white));
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
    }
}
