/*
 * Queries the wallet balance. The payload has no parameters of its own, so the session id alone
 * marks whose wallet is meant.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:我的钱包（余额查询）
 */
public class MyWalletParams implements Serializable {
    /**
     * data : null
     * sessionId :
     */

    private static final long serialVersionUID = 2188789885928574666L;

    private DataBean data;
    private String sessionId;

    public MyWalletParams(DataBean data, String sessionId) {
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
     * Declares no fields. Whether data is this empty instance or null, no values are supplied, and
     * the sample shows null.
     */
    public static class DataBean {
    }
}
