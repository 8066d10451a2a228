package com.tencent.connect.auth;

import android.text.TextUtils;

/**
 * Stand-in for the Tencent QQ SDK's session token (the SDK is not served by any registry; plain
 * stand-in): app id, access token with its expiry time, and openid.
 */
public class QQToken {

    private final String appId;
    private String accessToken;
    private long expiresAtMillis;
    private String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    /** @param expiresIn seconds from now */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresAtMillis = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(accessToken) && System.currentTimeMillis() < expiresAtMillis;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
