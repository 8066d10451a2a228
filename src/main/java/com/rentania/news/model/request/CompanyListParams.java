/*
 * Describes a paged company search by name. DataBean holds the page Index, the page Size and the
 * search Key, and the outer object pairs it with the session id. Unlike the other wrappers here,
 * it starts empty and both parts are set through setters.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:公司列表（按输入的公司名称查询）
 */
public class CompanyListParams implements Serializable {
    /**
     * data : {"Index":1,"Size":20,"Key":"阿"}
     * sessionId :
     */

    private static final long serialVersionUID = -2391255910322615627L;

    private DataBean data;
    private String sessionId;

    /**
     * Leaves data and sessionId null until setData and setSessionId are called.
     */
    public CompanyListParams() {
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
         * Index : 1
         * Size : 20
         * Key : 阿
         */

        private int Index;
        private int Size;
        private String Key;

        /**
         * Arguments go in the order index, size, key, so the sample payload corresponds to new
         * DataBean(1, 20, key). Both ints are stored without any range check.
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
