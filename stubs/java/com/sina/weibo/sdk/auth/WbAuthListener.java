package com.sina.weibo.sdk.auth;

/**
 * Stand-in for the Weibo SDK's sign-in listener (the SDK is not served by any registry; plain
 * stand-in).
 */
public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
