package com.rentania.news.net.netstate;

import com.rentania.news.utils.NetUtils;

/**
 * 网络变化监听接口
 */
public interface NetChangeObserver {

    /**
     * 网络连接连接时调用
     */
    void onNetConnected(NetUtils.NetType type);

    /**
     * 当前没有网络连接
     */
    void onNetDisConnect();

}
