package com.sina.weibo.sdk.auth;

/**
 * Stand-in for the Weibo SDK's sign-in failure (the SDK is not served by any registry; plain
 * stand-in): an error code and a message for the user.
 */
public class WbConnectErrorMessage {

    private final String errorCode;
    private final String errorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
