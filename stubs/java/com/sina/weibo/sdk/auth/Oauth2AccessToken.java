package com.sina.weibo.sdk.auth;

import android.text.TextUtils;

/**
 * Stand-in for the Weibo SDK's access token (the SDK is not served by any registry; plain
 * stand-in): token, user id and expiry time; valid while the token is set and not expired.
 */
public class Oauth2AccessToken {

    private final String token;
    private final long expiresAtMillis;
    private String uid;

    /** @param expiresIn seconds from now */
    public Oauth2AccessToken(String token, String expiresIn) {
        this.token = token;
        this.expiresAtMillis = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresAtMillis;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
