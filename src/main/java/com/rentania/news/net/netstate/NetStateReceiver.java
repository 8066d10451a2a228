/*
 * Receives connectivity-change broadcasts and passes each one to a static, process-wide list of
 * NetChangeObserver instances. registerObserver and unregisterObserver edit that list under its
 * own lock, and onReceive copies it under the same lock before calling out, so an observer may
 * register or unregister from inside its callback without a ConcurrentModificationException. On
 * each broadcast every copied observer gets onNetConnected with the current type if
 * NetUtils.isConnected says so, or onNetDisConnect otherwise.
 */
package com.rentania.news.net.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rentania.news.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:网络变化广播接收者（android.net.conn.CONNECTIVITY_CHANGE），
 * 收到广播后通知所有已注册的 NetChangeObserver。由 App 在运行时注册。
 */
public class NetStateReceiver extends BroadcastReceiver {

    /**
     * Holds strong references, so an observer stays reachable until it is unregistered.
     */
    private static final List<NetChangeObserver> sObservers = new ArrayList<>();

    /**
     * 注册网络变化观察者（同一个观察者只注册一次）
     */
    public static void registerObserver(NetChangeObserver observer) {
        synchronized (sObservers) {
            // Null is ignored, and contains() checks equals(), so registering twice still gives
            // one callback per broadcast.
            if (observer != null && !sObservers.contains(observer)) {
                sObservers.add(observer);
            }
        }
    }

    /**
     * 注销网络变化观察者
     */
    public static void unregisterObserver(NetChangeObserver observer) {
        synchronized (sObservers) {
            sObservers.remove(observer);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        List<NetChangeObserver> observers;
        synchronized (sObservers) {
            // A snapshot, so callbacks run without holding the lock and see a fixed list.
            observers = new ArrayList<>(sObservers);
        }
        if (NetUtils.isConnected(context)) {
            // Computed once, so every observer gets the same type for this broadcast.
            NetUtils.NetType type = getNetType(context);
            for (NetChangeObserver observer : observers) {
                observer.onNetConnected(type);
            }
        } else {
            for (NetChangeObserver observer : observers) {
                observer.onNetDisConnect();
            }
        }
    }

    /**
     * 当前连接的网络类型
     */
    private static NetUtils.NetType getNetType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No service or no active network yields OTHER rather than a null type.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null) {
            return NetUtils.NetType.OTHER;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetUtils.NetType.WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetUtils.NetType.MOBILE;
        }
        // Any type besides wifi and mobile, such as ethernet, falls through to OTHER.
        return NetUtils.NetType.OTHER;
    }
}
