package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

/**
 * Stand-in for the Tencent QQ SDK's entry point (sign-in and share service that no registry
 * serves; plain stand-in). It answers as a phone without the QQ app: login and shareToQQ report
 * onError "QQ is not installed" on the main thread, so no session is ever opened and nothing ever
 * comes back through onActivityResultData. The session state (token, expiry, openid) is kept for
 * real in the QQToken.
 */
public class Tencent {

    /** Error code of every answer from a phone without the QQ app. */
    private static final int ERROR_QQ_NOT_INSTALLED = -1;

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Hands an activity result of a QQ request to the listener. This stand-in never starts a QQ
     * screen, so there is never a result of its own: returns false and calls nothing.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void logout(Context context) {
        qqToken.setAccessToken(null, "0");
        qqToken.setOpenId(null);
    }

    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        answerNotInstalled(listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        answerNotInstalled(listener);
    }

    public String getOpenId() {
        return qqToken.getOpenId();
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    /** @param expiresIn seconds from now, as the sign-in answer gives it */
    public void setAccessToken(String accessToken, String expiresIn) {
        qqToken.setAccessToken(accessToken, expiresIn);
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    /** Answers on the main thread, as the SDK does once its screen has closed. */
    private static void answerNotInstalled(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(
                new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", "No QQ app on this device")));
    }
}
