package com.tencent.connect.share;

/**
 * Stand-in for the Tencent QQ SDK's share constants (the SDK is not served by any registry; plain
 * stand-in): the Bundle keys and the share type the app puts into shareToQQ.
 */
public class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_APP_NAME = "appName";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
}
