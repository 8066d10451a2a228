package com.sina.weibo.sdk.share;

/**
 * Stand-in for the Weibo SDK's share result callback (the SDK is not served by any registry; plain
 * stand-in).
 */
public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
