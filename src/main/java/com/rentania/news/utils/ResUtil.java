/*
 * Static shortcuts that resolve drawables, strings, colors, dimensions and string arrays through
 * the application context from App.getContext(), so they can be called without a Context. A
 * separate helper darkens an RGB color by scaling each channel toward black.
 */
package com.rentania.news.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.rentania.news.app.App;

/**
 * 统一管理资源文件
 */

public class ResUtil {
    private ResUtil() {
    }

    public static Resources getResources() {
        return App.getContext().getResources();
    }

    public static Drawable getDrawable(@DrawableRes int res) {
        return ContextCompat.getDrawable(App.getContext(), res);
    }

    public static String getString(@StringRes int res) {
        return getResources().getString(res);
    }

    public static @ColorInt
    int getColor(@ColorRes int res) {
        return ContextCompat.getColor(App.getContext(), res);
    }

    public static float getDimens(@DimenRes int dp) {
        // getDimension returns the resource value already converted to pixels.
        return getResources().getDimension(dp);
    }

    public static String[] getStringArray(@ArrayRes int array) {
        return getResources().getStringArray(array);
    }

    /**
     * @param colorBase 需要计算透明度的颜色
     * @param alpha     透明度(0-255)
     */
    public static int calculateStatusColor(int colorBase, int alpha) {
        // a is the fraction of the color that remains: alpha 0 keeps the color and alpha 255 gives
        // black.
        float a = 1 - alpha / 255f;
        int red = colorBase >> 16 & 0xff;
        int green = colorBase >> 8 & 0xff;
        int blue = colorBase & 0xff;
        // Adding 0.5 before the cast rounds: with alpha 128, a ≈ 0.498, and red 200 becomes 100.
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        // The output alpha is always 0xff; the input's alpha byte is ignored.
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

}
