package com.rentania.news.router;

/**
 * Description:应用内页面跳转，沿用 XDroidMvp 的 Router
 */
public class Router extends cn.droidlover.xdroidmvp.router.Router {
}
