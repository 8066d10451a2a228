/*
 * Holds the wallet balance reply: a status code, a message and a data object whose single field is
 * the balance as a double.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:我的钱包余额
 */
public class MyWalletResults extends BaseModel {
    /**
     * code : 0
     * data : {"money":7120.5}
     * msg : 请求成功.
     */

    private int code;
    /**
     * Null until set, so callers check it before calling getMoney on it.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * money : 7120.5
         */

        private double money;

        /**
         * Returns the balance, 0.0 if never set; a double cannot hold most decimal amounts
         * exactly, so callers round when formatting.
         */
        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
