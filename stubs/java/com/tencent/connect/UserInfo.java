package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Stand-in for the Tencent QQ SDK's user-info request (the SDK is not served by any registry; plain
 * stand-in). On a phone without the QQ app there is no QQ account to ask about, so getUserInfo
 * answers onError "QQ is not installed" on the main thread.
 */
public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(
                new UiError(-1, "QQ is not installed", "No QQ app on this device")));
    }
}
