/*
 * Request object for liking or unliking an article: a DataBean with the article id and the Digg
 * value, plus the caller's session id, with field names spelled like the sample JSON keys.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:文章点赞/取消点赞（Digg：1 点赞，0 取消）
 */
public class ArticleFabulousOrCancelParams implements Serializable {
    /**
     * data : {"ArticleId":8,"Digg":1}
     * sessionId :
     */

    private static final long serialVersionUID = 3283504794315334565L;

    private DataBean data;
    private String sessionId;

    /**
     * Neither argument is checked, so a null DataBean or session id is stored as given.
     */
    public ArticleFabulousOrCancelParams(DataBean data, String sessionId) {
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
         * Digg : 1
         */

        private int ArticleId;
        private int Digg;

        /**
         * Example: new DataBean(8, 1) likes article 8 and new DataBean(8, 0) withdraws that like;
         * other Digg values are not rejected here.
         */
        public DataBean(int articleId, int digg) {
            ArticleId = articleId;
            Digg = digg;
        }

        public int getArticleId() {
            return ArticleId;
        }

        public void setArticleId(int articleId) {
            ArticleId = articleId;
        }

        public int getDigg() {
            return Digg;
        }

        public void setDigg(int digg) {
            Digg = digg;
        }
    }
}
