package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Request body for an article favorite action: a DataBean with ArticleId and a favorite value,
 * paired with a session id. Both are stored without checks.
 */
public class ArticleFavoriteOrCancelParams implements Serializable
{
    /**
     * Fixed serial version; altering it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = -7176907605283813974L;

    public static class DataBean {
        private int ArticleId;
        /**
         * An int rather than a boolean, so the constructor and setter accept any int value; no
         * allowed set is enforced here.
         */
        private int favorite;

        public DataBean(int articleId, int favorite) {
            ArticleId = articleId;
            this.favorite = favorite;
        }

        public int getArticleId() {
            return ArticleId;
        }

        public void setArticleId(int articleId) {
            ArticleId = articleId;
        }

        public int getFavorite() {
            return favorite;
        }

        public void setFavorite(int favorite) {
            this.favorite = favorite;
        }
    }

    private DataBean data;
    private String sessionId;

    public ArticleFavoriteOrCancelParams(DataBean data, String sessionId) {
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
