/*
 * Answers whether the active network is available or connected, both through the
 * ConnectivityManager. Each check returns false when the service or an active network is missing.
 */
package com.rentania.news.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Description:网络状态工具类
 */
public class NetUtils {

    /**
     * 网络类型
     */
    public enum NetType {
        WIFI, MOBILE, OTHER
    }

    private NetUtils() {
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // isAvailable only says the network could be used; isConnected below also requires an
        // established connection, so it is the stricter check.
        return info != null && info.isAvailable();
    }

    /**
     * 网络是否已连接
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
