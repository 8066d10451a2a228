/*
 * Request holder for a company list search: a session id plus a DataBean of Index, Size and Key.
 * The DataBean must be built before the outer object, because the outer constructor is the only
 * place both are joined.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:公司列表
 */
public class SearchCompanyListParams implements Serializable {
    /**
     * data : {"Index":0,"Size":20,"Key":"阿"}
     * sessionId :
     */

    private static final long serialVersionUID = 356464406478951454L;
    private DataBean data;
    private String sessionId;

    /**
     * Keeps the given DataBean reference itself, so later setters called on that DataBean change
     * what this request holds.
     */
    public SearchCompanyListParams(DataBean data, String sessionId) {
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
     * Field names keep the exact capitals of the sample keys above (Index, Size, Key), so renaming
     * one breaks that match.
     */
    public static class DataBean {
        /**
         * Index : 0
         * Size : 20
         * Key : 阿
         */

        private int Index;
        private int Size;
        private String Key;

        /**
         * Values pass straight through. The sample in the comment above corresponds to new
         * DataBean(0, 20, key), and zero or negative sizes are not rejected.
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
