/*
 * Request body for unlinking an outside account from the user: only the account kind code travels
 * in the DataBean, beside the session id.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:解绑第三方账号（Type：2 微信，3 QQ，5 微博）
 */
public class UserUnBindParams implements Serializable {
    /**
     * data : {"Type":2}
     * sessionId :
     */

    private static final long serialVersionUID = 5260410799360159389L;

    private DataBean data;
    private String sessionId;

    public UserUnBindParams(DataBean data, String sessionId) {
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
         * Type : 2
         */

        private int Type;

        /**
         * Unlike the bind request, no phone or code is carried; the int kind is stored as passed,
         * and 1 or any other unlisted value is not rejected.
         */
        public DataBean(int type) {
            Type = type;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }
    }
}
