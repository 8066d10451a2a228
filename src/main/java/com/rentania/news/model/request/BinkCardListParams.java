/*
 * Request object for the bound bank card list: the session id alone selects the user, and the
 * DataBean has no fields, matching the empty data object in the sample JSON.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:已绑定的银行卡列表
 */
public class BinkCardListParams implements Serializable {
    /**
     * data : {}
     * sessionId :
     */

    private static final long serialVersionUID = 1739443552384596695L;

    private DataBean data;
    private String sessionId;

    /**
     * Callers still pass a DataBean even though it carries nothing.
     */
    public BinkCardListParams(DataBean data, String sessionId) {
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
    }
}
