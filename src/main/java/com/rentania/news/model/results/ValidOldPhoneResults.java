/*
 * Reply holder for checking the current phone number, adding an int data field to the usual code
 * and message.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:验证原手机号，data 为 1 表示验证通过
 */
public class ValidOldPhoneResults extends BaseModel {
    /**
     * code : 0
     * data : 1
     * msg : 请求成功.
     */

    private int code;
    /**
     * As a primitive, data reads 0 when never set, which is not the passing value 1.
     */
    private int data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
