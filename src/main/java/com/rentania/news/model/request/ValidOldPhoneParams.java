/*
 * Request body for verifying the phone number already on the account: only the texted code goes in
 * the DataBean, with the session id.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:验证原手机号
 */
public class ValidOldPhoneParams implements Serializable {
    /**
     * data : {"Code":"123456"}
     * sessionId :
     */

    private static final long serialVersionUID = -2155966678985366433L;

    private DataBean data;
    private String sessionId;

    public ValidOldPhoneParams(DataBean data, String sessionId) {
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
         * Code : 123456
         */

        private String Code;

        /**
         * No phone number is carried, only the code. Because the code is a String, a value such as
         * 012345 keeps its leading zero, which an int would drop.
         */
        public DataBean(String code) {
            Code = code;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }
    }
}
