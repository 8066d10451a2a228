/*
 * Reads this app's version code and name from the package manager and closes every activity in the
 * current task. Both version getters go through getPackageInfo, which returns null when the lookup
 * fails, and each maps that null to its own fallback.
 */
package com.rentania.news.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Description:应用信息与退出
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    private AppUtils() {
    }

    /**
     * 退出应用：关闭当前任务中的所有页面
     */
    public static void exit(Context context) {
        // A non-Activity context, such as the application, makes exit do nothing.
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }

    /**
     * 版本号（versionCode），取不到时返回 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名（versionName），取不到时返回空字符串
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for only the basic package fields; a failed lookup is logged and
            // reported as null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "getPackageInfo: " + e.toString());
            return null;
        }
    }
}
