/*
 * Request body for binding a phone number or an outside account to the current user: phone, code
 * and account kind go in a DataBean next to the session id. The same three-field shape serves
 * every kind, and the caller fills the fields that kind needs.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:绑定手机号/第三方账号（Type：1 手机号，2 微信，3 QQ，5 微博；第三方绑定时 Mobile 为空）
 */
public class UserBindParams implements Serializable {
    /**
     * data : {"Mobile":"13800138000","Code":"123456","Type":1}
     * sessionId :
     */

    private static final long serialVersionUID = 6545169856862121314L;

    private DataBean data;
    private String sessionId;

    public UserBindParams(DataBean data, String sessionId) {
        this.data = data;
        this.sessionId = sessionId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public static class DataBean {
        /**
         * Mobile : 13800138000
         * Code : 123456
         * Type : 1
         */

        private String Mobile;
        private String Code;
        /**
         * Type decides how the other two fields are to be read, but this class does not enforce
         * the pairing, so a Type of 2 with a phone number filled in is still stored as built.
         */
        private int Type;

        public DataBean(String mobile, String code, int type) {
            Mobile = mobile;
            Code = code;
            Type = type;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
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
