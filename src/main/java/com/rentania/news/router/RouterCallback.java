package com.rentania.news.router;

import android.app.Activity;

/**
 * 路由器跳转过程的回调。
 */
public interface RouterCallback {

    /**
     * 路由器跳转之前调用。
     *
     * @param context 上下文。
     */
    void onBefore(Activity context, Class<?> tClass);

    /**
     * 路由器跳转之后调用。
     *
     * @param context 上下文。
     */
    void onNext(Activity context, Class<?> tClass);

    /**
     * 路由跳转异常之后调用。
     *
     * @param context 上下文。
     * @param throwable 异常信息。
     */
    void onError(Activity context, Class<?> tClass, Throwable throwable);
}
