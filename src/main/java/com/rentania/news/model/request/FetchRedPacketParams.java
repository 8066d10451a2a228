/*
 * Builds the request for collecting an article's red packet: a DataBean with the article id and an
 * amount, plus the session id. The sample payload uses ArticleId 8 and Price 1.5.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:领取文章红包
 */
public class FetchRedPacketParams implements Serializable {
    /**
     * data : {"ArticleId":8,"Price":1.5}
     * sessionId :
     */

    private static final long serialVersionUID = 6488255561890694923L;

    private DataBean data;
    private String sessionId;

    public FetchRedPacketParams(DataBean data, String sessionId) {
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
         * Price : 1.5
         */

        private int ArticleId;
        /**
         * Held as a double, so the amount is binary floating point. 1.5 is stored exactly, but a
         * value such as 0.1 is stored only approximately.
         */
        private double Price;

        /**
         * The order is articleId, then price, so new DataBean(8, 1.5) reproduces the sample.
         */
        public DataBean(int articleId, double price) {
            ArticleId = articleId;
            Price = price;
        }

        public int getArticleId() {
            return ArticleId;
        }

        public void setArticleId(int articleId) {
            ArticleId = articleId;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }
    }
}
