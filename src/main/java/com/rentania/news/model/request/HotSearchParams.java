/*
 * Requests the hot-search list. The nested DataBean has no fields, so the session id is the only
 * input that varies.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:热门搜索
 */
public class HotSearchParams implements Serializable {
    /**
     * data : null
     * sessionId :
     */

    private static final long serialVersionUID = -9022796373018519420L;

    private DataBean data;
    private String sessionId;

    public HotSearchParams(DataBean data, String sessionId) {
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
     * An empty bean: an instance contributes no values, and the sample payload shows data as null.
     */
    public static class DataBean {
    }
}
