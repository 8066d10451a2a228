/*
 * Holds the reply to an avatar upload: code and msg plus data, a string with the new avatar's
 * address.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:上传头像，data 为新头像地址
 */
public class UserAvatarUploadResults extends BaseModel {
    /**
     * code : 0
     * data : http://.../avatar.jpg
     * msg : 请求成功.
     */

    private int code;
    /**
     * data is a plain string that stays null until set; nothing checks that it is a well-formed
     * address.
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
