/*
 * Holds the Alipay top-up order reply: a status code, a message and a data string, each with a
 * plain getter and setter.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:支付宝充值下单，data 为交给支付宝 SDK 的订单串
 */
public class ReChargeAliPayPrepareResults extends BaseModel {
    /**
     * code : 0
     * data : app_id=...&biz_content=...&sign=...
     * msg : 请求成功.
     */

    private int code;
    /**
     * A plain String, not an object, so the order string is passed on untouched; null until set.
     */
    private String data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
