/*
 * Request body for one page of article search results: a DataBean with Index, Size and the search
 * Key, paired with a session id. Here the nested bean is declared after the outer members, which
 * has no effect on behaviour.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

public class SearchArticleListParams implements Serializable
{
    /**
     * Fixed serial version; keep it so that earlier serialized forms still load.
     */
    private static final long serialVersionUID = 2425740188916768513L;

    private DataBean data;
    private String sessionId;

    public SearchArticleListParams(DataBean data, String sessionId) {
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
        private int Index;
        private int Size;
        private String Key;

        /**
         * The key is stored as given, with no trimming, so an empty or null key passes through
         * unchanged.
         */
        public DataBean(int index, int size, String key) {
            Index = index;
            Size = size;
            Key = key;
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

        public String getKey() {
            return Key;
        }

        public void setKey(String key) {
            Key = key;
        }
    }
}
