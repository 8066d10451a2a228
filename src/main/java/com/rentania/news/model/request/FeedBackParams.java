/*
 * Carries one piece of user feedback text inside a DataBean, wrapped with the sender's session id.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:意见反馈
 */
public class FeedBackParams implements Serializable {
    /**
     * data : {"Content":"建议增加夜间模式"}
     * sessionId :
     */

    private static final long serialVersionUID = 631200871636111610L;

    private DataBean data;
    private String sessionId;

    /**
     * Stores both values as given; nothing rejects null data, a null session id or empty feedback
     * text.
     */
    public FeedBackParams(DataBean data, String sessionId) {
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
         * Content : 建议增加夜间模式
         */

        private String Content;

        /**
         * Keeps the exact string passed, so an empty or null text is stored unchanged.
         */
        public DataBean(String content) {
            Content = content;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }
}
