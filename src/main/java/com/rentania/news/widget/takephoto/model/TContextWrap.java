/*
 * Holds one Activity reference fixed at construction; of creates it and getActivity returns it
 * unchanged.
 */
package com.rentania.news.widget.takephoto.model;

import android.app.Activity;

/**
 * Description:取照片所在的 Activity（用于检查与申请权限）
 */
public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
