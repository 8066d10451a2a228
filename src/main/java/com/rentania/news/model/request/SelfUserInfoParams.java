/*
 * Fetches the logged-in user's own info. The DataBean is empty, so the only value that varies
 * between requests is the session id.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:当前登录用户信息
 */
public class SelfUserInfoParams implements Serializable {
    /**
     * data : null
     * sessionId :
     */

    private static final long serialVersionUID = -9174287366948936308L;

    private DataBean data;
    private String sessionId;

    public SelfUserInfoParams(DataBean data, String sessionId) {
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

    /**
     * An empty bean matching the sample's null data; it supplies no values whether present or
     * null.
     */
    public static class DataBean {
    }
}
