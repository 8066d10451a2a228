package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Request body for an article spread request: a DataBean with ArticleId, Price, People and three
 * keyword strings, paired with a session id. The constructor takes the values in that order and
 * stores them unchanged, and the setters overwrite them without checks.
 */
public class ArticleSpreadParams implements Serializable
{
    /**
     * Fixed serial version; changing it stops older serialized forms from loading.
     */
    private static final long serialVersionUID = -6080559458551960869L;

    public static class DataBean {
        private int ArticleId;
        /**
         * Held as a double, so decimal amounts are binary approximations; for example, 0.1 is not
         * stored exactly.
         */
        private double Price;
        private int People;
        /**
         * Three separate fields rather than a list, so at most three keywords fit and any of them
         * may be null.
         */
        private String Keyword1;
        private String Keyword2;
        private String Keyword3;

        /**
         * The three trailing keyword Strings share a type, so reordering them compiles and
         * silently moves keywords between slots.
         */
        public DataBean(int articleId, double price, int people, String keyword1, String keyword2, String keyword3) {
            ArticleId = articleId;
            Price = price;
            People = people;
            Keyword1 = keyword1;
            Keyword2 = keyword2;
            Keyword3 = keyword3;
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

        public int getPeople() {
            return People;
        }

        public void setPeople(int people) {
            People = people;
        }

        public String getKeyword1() {
            return Keyword1;
        }

        public void setKeyword1(String keyword1) {
            Keyword1 = keyword1;
        }

        public String getKeyword2() {
            return Keyword2;
        }

        public void setKeyword2(String keyword2) {
            Keyword2 = keyword2;
        }

        public String getKeyword3() {
            return Keyword3;
        }

        public void setKeyword3(String keyword3) {
            Keyword3 = keyword3;
        }
    }

    private DataBean data;
    private String sessionId;

    public ArticleSpreadParams(DataBean data, String sessionId) {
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
