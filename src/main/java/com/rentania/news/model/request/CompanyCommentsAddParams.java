/*
 * Holds the request for adding a comment to a company. A DataBean carries the company id, a
 * comment id and the comment text, and the outer object pairs it with the caller's session id. The
 * constructor fills both parts at once, and the setters let a caller replace either part later.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:添加公司评论
 */
public class CompanyCommentsAddParams implements Serializable {
    /**
     * data : {"companyId":3,"CommentId":0,"Content":"看好"}
     * sessionId :
     */

    private static final long serialVersionUID = 9077926645179537627L;

    private DataBean data;
    private String sessionId;

    /**
     * Stores both references exactly as passed, with no null check on data or sessionId.
     */
    public CompanyCommentsAddParams(DataBean data, String sessionId) {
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
         * companyId : 3
         * CommentId : 0
         * Content : 看好
         */

        private int companyId;
        private int CommentId;
        private String Content;

        public DataBean(int companyId, int commentId, String content) {
            this.companyId = companyId;
            // Works without this. because Java names are case-sensitive: CommentId is the field
            // and commentId is the parameter. If the parameter were renamed to CommentId, this
            // line would assign the parameter to itself and leave the field at 0.
            CommentId = commentId;
            Content = content;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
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
    }
}
