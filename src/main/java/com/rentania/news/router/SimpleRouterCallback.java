/*
 * Gives every RouterCallback method an empty body, so a subclass overrides only the hooks it needs
 * and the rest do nothing.
 */
package com.rentania.news.router;

import android.app.Activity;

/**
 * 默认实现。
 */
public class SimpleRouterCallback implements RouterCallback {

    @Override
    public void onBefore(Activity context, Class<?> tClass) {

    }

    @Override
    public void onNext(Activity context, Class<?> tClass) {

    }

    @Override
    public void onError(Activity context, Class<?> tClass, Throwable throwable) {

    }


}
