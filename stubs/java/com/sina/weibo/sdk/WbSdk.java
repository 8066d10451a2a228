package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Stand-in for the Weibo SDK's set-up entry (sign-in and share service that no registry serves;
 * plain stand-in). As with the real SDK, install has to run (at application start) before any
 * SsoHandler or WbShareHandler is made; they call checkInit and fail otherwise.
 */
public class WbSdk {

    private static volatile AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    /** @throws IllegalStateException when install was not called first */
    public static void checkInit() {
        if (authInfo == null) {
            throw new IllegalStateException("Call WbSdk.install() before using the Weibo SDK");
        }
    }
}
