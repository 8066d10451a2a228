/*
 * Asks for the industry list. Its DataBean declares no fields, so the request carries just the
 * session id.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:行业列表
 */
public class IndustryListParams implements Serializable {
    /**
     * data : null
     * sessionId :
     */

    private static final long serialVersionUID = 774678826663027296L;

    private DataBean data;
    private String sessionId;

    public IndustryListParams(DataBean data, String sessionId) {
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
     * Has no fields, so passing either an instance or null as data supplies no values; the sample
     * shows data as null.
     */
    public static class DataBean {
    }
}
