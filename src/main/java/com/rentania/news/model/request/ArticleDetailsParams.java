/*
 * Request object for one article's details, pairing a DataBean that holds only the article id with
 * the session id; the capitalised field names mirror the sample JSON keys.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:文章详情
 */
public class ArticleDetailsParams implements Serializable {
    /**
     * data : {"ArticleId":8}
     * sessionId :
     */

    private static final long serialVersionUID = -8907186339906318643L;

    private DataBean data;
    private String sessionId;

    /**
     * Both arguments are stored unchecked, null included.
     */
    public ArticleDetailsParams(DataBean data, String sessionId) {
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
         */

        private int ArticleId;

        /**
         * The parameter articleId lands in the capitalised field ArticleId, the name used in the
         * sample JSON.
         */
        public DataBean(int articleId) {
            ArticleId = articleId;
        }

        public int getArticleId() {
            return ArticleId;
        }

        public void setArticleId(int articleId) {
            ArticleId = articleId;
        }
    }
}
