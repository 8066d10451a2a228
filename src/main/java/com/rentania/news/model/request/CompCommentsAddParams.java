/*
 * Request object for replying to a company comment: the DataBean carries companyId, CommentId and
 * Content, and the sample sets companyId to 0 while naming the comment being answered.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:回复公司评论
 */
public class CompCommentsAddParams implements Serializable {
    /**
     * data : {"companyId":0,"CommentId":12,"Content":"同意"}
     * sessionId :
     */

    private static final long serialVersionUID = -1566622676683807415L;

    private DataBean data;
    private String sessionId;

    /**
     * Both the DataBean and the session id are stored as passed.
     */
    public CompCommentsAddParams(DataBean data, String sessionId) {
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
         * companyId : 0
         * CommentId : 12
         * Content : 同意
         */

        private int companyId;
        private int CommentId;
        /**
         * Stored as given, with no check for null or empty text.
         */
        private String Content;

        /**
         * new DataBean(0, 12, text) matches the sample: a reply to comment 12 with companyId 0.
         * The two ints share a type, so swapping them still compiles.
         */
        public DataBean(int companyId, int commentId, String content) {
            this.companyId = companyId;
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
