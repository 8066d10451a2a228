/*
 * Reply holder for the gender change: a status code and a message with plain accessors and no
 * checks; the sample shows code 0 on success.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:修改性别
 */
public class UserSexModifyResults extends BaseModel {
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
