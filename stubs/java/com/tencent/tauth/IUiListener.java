package com.tencent.tauth;

/**
 * Stand-in for the Tencent QQ SDK's result listener (the SDK is not served by any registry; plain
 * stand-in): how sign-in, user info and share requests answer.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
