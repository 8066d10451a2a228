/*
 * Request body for a report: a DataBean with ReportUserId, ArticleId, CommentId and the Content
 * and Reason strings, paired with a session id. Everything is stored as passed, with no checks.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

public class ReportingParams implements Serializable
{
    /**
     * Fixed serial version; keep it stable so that older serialized instances still deserialize.
     */
    private static final long serialVersionUID = 1578255963140896524L;

    public static class DataBean {
        /**
         * The three ids are primitive ints and cannot be null, so a report without a comment still
         * carries some int value chosen by the caller.
         */
        private int ReportUserId;
        private int ArticleId;
        private int CommentId;
        private String Content;
        private String Reason;

        /**
         * Three ints followed by two Strings; swapping ids or swapping content and reason compiles
         * without any error.
         */
        public DataBean(int reportUserId, int articleId, int commentId, String content, String reason) {
            ReportUserId = reportUserId;
            ArticleId = articleId;
            CommentId = commentId;
            Content = content;
            Reason = reason;
        }

        public int getReportUserId() {
            return ReportUserId;
        }

        public void setReportUserId(int reportUserId) {
            ReportUserId = reportUserId;
        }

        public int getArticleId() {
            return ArticleId;
        }

        public void setArticleId(int articleId) {
            ArticleId = articleId;
        }

        public int getCommentId() {
            return CommentId;
        }

        public void setCommentId(int commentId) {
            CommentId = commentId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String reason) {
            Reason = reason;
        }
    }

    private DataBean data;
    private String sessionId;

    public ReportingParams(DataBean data, String sessionId) {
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
}
