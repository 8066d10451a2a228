/*
 * Request object for one page of the caller's own collected articles; it has no UserId, so the
 * session id alone selects whose collection is listed.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:我的收藏文章列表
 */
public class CollectionSelfParams implements Serializable {
    /**
     * data : {"Index":1,"Size":20}
     * sessionId :
     */

    private static final long serialVersionUID = 4590918294016240934L;

    private DataBean data;
    private String sessionId;

    /**
     * Both arguments are stored unchecked.
     */
    public CollectionSelfParams(DataBean data, String sessionId) {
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
         * Index : 1
         * Size : 20
         */

        private int Index;
        private int Size;

        /**
         * Arguments are index, then size; new DataBean(1, 20) matches the sample, page 1 with 20
         * items.
         */
        public DataBean(int index, int size) {
            Index = index;
            Size = size;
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
}
