/*
 * Response for adding a bank card; only a status code and a message are declared, so the new
 * card's id is not available from this object.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:绑定银行卡
 * 只读取 code 和 msg，data 不使用
 */
public class AddBankCardResults extends BaseModel {
    /**
     * code : 0
     * msg : 请求成功.
     */

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
