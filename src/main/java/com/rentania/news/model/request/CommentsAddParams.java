/*
 * Request object for posting a comment, pairing a DataBean of ArticleId, CommentId and Content
 * with the session id; the same DataBean shape covers both a new article comment and a reply.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:添加文章评论/回复评论（评论文章时 CommentId 为 0，回复评论时 ArticleId 为 0）
 */
public class CommentsAddParams implements Serializable {
    /**
     * data : {"ArticleId":8,"CommentId":0,"Content":"写得好"}
     * sessionId :
     */

    private static final long serialVersionUID = 1876632572181650306L;

    private DataBean data;
    private String sessionId;

    public CommentsAddParams(DataBean data, String sessionId) {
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
         * ArticleId : 8
         * CommentId : 0
         * Content : 写得好
         */

        private int ArticleId;
        private int CommentId;
        /**
         * Content is stored as given; null or empty text is not rejected here.
         */
        private String Content;

        /**
         * Example: new DataBean(8, 0, text) comments on article 8, as in the sample, while a reply
         * passes 0 and then the target comment's id. The two ints share a type, so swapping them
         * still compiles.
         */
        public DataBean(int articleId, int commentId, String content) {
            ArticleId = articleId;
            CommentId = commentId;
            Content = content;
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
    }
}
