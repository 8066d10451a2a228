package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's share message (the SDK is not served by any registry; plain
 * stand-in): the app shares only a web page.
 */
public class WeiboMultiMessage {
    public WebpageObject mediaObject;
}
