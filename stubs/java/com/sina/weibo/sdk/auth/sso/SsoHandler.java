package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

/**
 * Stand-in for the Weibo SDK's sign-in handler (sign-in service that no registry serves; plain
 * stand-in). It answers as a phone without the Weibo app: authorize reports onFailure "Weibo is not
 * installed" on the main thread, and no Weibo screen is started, so there is no activity result
 * to take back.
 */
public class SsoHandler {

    public SsoHandler(Activity activity) {
        WbSdk.checkInit();
    }

    public void authorize(final WbAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(
                new WbConnectErrorMessage("not_installed", "Weibo is not installed")));
    }

    /** Results of requests this handler started; it starts none, so there is nothing to do. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
