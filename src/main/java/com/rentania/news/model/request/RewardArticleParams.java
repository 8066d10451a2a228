/*
 * Builds a reward for an article. DataBean carries the ArticleId and the Money amount, and the
 * outer object adds the session id. The sample rewards article 8 with 2.0.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:打赏文章
 */
public class RewardArticleParams implements Serializable {
    /**
     * data : {"ArticleId":8,"Money":2.0}
     * sessionId :
     */

    private static final long serialVersionUID = 8363584407979485942L;

    private DataBean data;
    private String sessionId;

    public RewardArticleParams(DataBean data, String sessionId) {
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
         * Money : 2.0
         */

        private int ArticleId;
        /**
         * A double: 2.0 from the sample is exact, but amounts such as 0.3 are only approximated in
         * binary floating point.
         */
        private double Money;

        /**
         * Takes articleId first, then money, so new DataBean(8, 2.0) reproduces the sample.
         */
        public DataBean(int articleId, double money) {
            ArticleId = articleId;
            Money = money;
        }

        public int getArticleId() {
            return ArticleId;
        }

        public void setArticleId(int articleId) {
            ArticleId = articleId;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double money) {
            Money = money;
        }
    }
}
