/*
 * Request body for reposting an article inside the app: a DataBean with the article id and the
 * repost text, wrapped together with the session id. The caller builds the DataBean first and
 * hands it to the constructor, and both parts stay changeable through setters until the object is
 * used.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:在 APP 内转发文章
 */
public class ShareArticleForAppParams implements Serializable {
    /**
     * data : {"ArticleId":8,"Content":""}
     * sessionId :
     */

    private static final long serialVersionUID = 4418605328571460213L;

    private DataBean data;
    private String sessionId;

    public ShareArticleForAppParams(DataBean data, String sessionId) {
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
     * Inner payload with only the two-argument constructor, so a DataBean cannot be made without
     * an article id and text.
     */
    public static class DataBean {
        /**
         * ArticleId : 8
         * Content : 转发时写的话
         */

        private int ArticleId;
        private String Content;

        public DataBean(int articleId, String content) {
            ArticleId = articleId;
            Content = content;
        }

        public int getArticleId() {
            return ArticleId;
        }

        public void setArticleId(int articleId) {
            ArticleId = articleId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }
}
