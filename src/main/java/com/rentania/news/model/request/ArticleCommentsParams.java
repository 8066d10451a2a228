/*
 * Request body for one page of an article's comments: a DataBean with ArticleId, Index and Size,
 * paired with a session id. The values pass through unchanged; nothing here limits the page range.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

public class ArticleCommentsParams implements Serializable
{
    /**
     * Fixed serial version; keep it unchanged so that earlier serialized forms still load.
     */
    private static final long serialVersionUID = 7348532438953147450L;

    public static class DataBean {
        private int ArticleId;
        private int Index;
        private int Size;

        /**
         * The three ints take the same type, so a swapped argument order compiles silently; zero
         * or negative Index and Size are accepted as given.
         */
        public DataBean(int articleId, int index, int size) {
            ArticleId = articleId;
            Index = index;
            Size = size;
        }

        public int getArticleId() {
            return ArticleId;
        }

        public void setArticleId(int articleId) {
            ArticleId = articleId;
        }

        public int getIndex() {
            return Index;
        }

        public void setIndex(int index) {
            Index = index;
        }

        public int getSize() {
            return Size;
        }

        public void setSize(int size) {
            Size = size;
        }
    }

    private DataBean data;
    private String sessionId;

    public ArticleCommentsParams(DataBean data, String sessionId) {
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
