package com.rentania.news.net;

import cn.droidlover.xdroidmvp.net.XApi;

/**
 * Description:服务端地址与接口入口；HTTP 与 WebSocket 地址取自系统属性 news.api.baseUrl /
 * news.api.webSocketUrl，未设置时用默认主机。两者都须以 "/" 结尾，接口路径是相对路径。
 */
public class Api {

    /**
     * Read once when the class loads, so Const.WEB_PAGE_AGREEMENT and the ApiService built below
     * keep the value that was set at that time.
     */
    public static final String API_BASE_URL = System.getProperty("news.api.baseUrl", "http://app.newsapp.example/");

    /**
     * The chat page appends "chat?sessionId=…" to this.
     */
    public static String baseWebSocketUrl = System.getProperty("news.api.webSocketUrl", "ws://app.newsapp.example/");

    private static ApiService apiService;

    /**
     * Built on the first call from XApi's Retrofit for API_BASE_URL (with the RxJava adapter) and
     * reused after that.
     */
    public static ApiService getApiService() {
        // Created on first use only; every later call returns this same instance.
        if (apiService == null) {
            // Retrofit requires the base URL to end with "/", and the relative paths in ApiService
            // resolve against it.
            apiService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(ApiService.class);
        }
        return apiService;
    }
}
