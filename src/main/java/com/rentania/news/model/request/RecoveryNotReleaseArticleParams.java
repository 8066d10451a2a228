/*
 * Requests recovery of an unpublished draft article. The DataBean is empty, so the session id is
 * the only value the request carries.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:恢复草稿箱中未发布的文章
 */
public class RecoveryNotReleaseArticleParams implements Serializable {
    /**
     * data : null
     * sessionId :
     */

    private static final long serialVersionUID = -1628680024061062390L;

    private DataBean data;
    private String sessionId;

    public RecoveryNotReleaseArticleParams(DataBean data, String sessionId) {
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
     * Has no fields; the sample payload shows data as null, and an instance adds nothing more.
     */
    public static class DataBean {
    }
}
