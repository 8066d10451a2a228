/*
 * Requests another user's profile page by UserId, wrapped with the caller's session id; the sample
 * targets user 38.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:其他用户主页信息
 */
public class OtherUserInfoParams implements Serializable {
    /**
     * data : {"UserId":38}
     * sessionId :
     */

    private static final long serialVersionUID = 5460183347265214907L;

    private DataBean data;
    private String sessionId;

    public OtherUserInfoParams(DataBean data, String sessionId) {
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
         * UserId : 38
         */

        private int UserId;

        /**
         * UserId is a primitive int, so it cannot be null. Any value, including 0, is stored
         * unchecked.
         */
        public DataBean(int userId) {
            UserId = userId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }
    }
}
