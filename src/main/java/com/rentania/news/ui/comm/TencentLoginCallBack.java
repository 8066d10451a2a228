package com.rentania.news.ui.comm;

import com.rentania.news.model.results.TencentLoginResults;

/**
 * Description:QQ 授权登录取得用户信息后的回调
 */
public interface TencentLoginCallBack {

    /**
     * @param results QQ 用户信息
     */
    void onComplete(TencentLoginResults results);
}
