/*
 * Holds a login request: a DataBean with Key, Code and a numeric login Type. Unlike the other
 * request wrappers here, it has no session id field, and its constructor takes only the data.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:登录（Type：1 手机号验证码，2 微信，3 QQ，5 微博；第三方登录时 Key 为空）
 */
public class LoginParams implements Serializable {
    /**
     * data : {"Key":"13800138000","Code":"123456","Type":1}
     */

    private static final long serialVersionUID = -2593840482869305339L;

    private DataBean data;

    public LoginParams(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Key : 13800138000
         * Code : 123456
         * Type : 1
         */

        private String Key;
        private String Code;
        /**
         * Accepts any int. Only the codes listed in the class comment have a stated meaning, and
         * nothing rejects other values such as 4.
         */
        private int Type;

        /**
         * Parameters run key, code, type; the sample maps to new DataBean(key, code, 1).
         */
        public DataBean(String key, String code, int type) {
            Key = key;
            Code = code;
            Type = type;
        }

        public String getKey() {
            return Key;
        }

        public void setKey(String key) {
            Key = key;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }
    }
}
