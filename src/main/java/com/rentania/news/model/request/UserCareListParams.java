/*
 * Request holder for a follow list: a session id plus a DataBean holding Index, Size and an int
 * userid. The DataBean is built first and passed in, and this class keeps that same reference.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:关注列表
 */
public class UserCareListParams implements Serializable {
    /**
     * data : {"Index":0,"Size":10,"userid":38}
     * sessionId :
     */

    private static final long serialVersionUID = 322021452256678791L;

    private DataBean data;
    private String sessionId;

    /**
     * Stores both arguments without copying or checking them, so null is accepted for either.
     */
    public UserCareListParams(DataBean data, String sessionId) {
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
     * Same shape as the fans-list DataBean, but a separate type, so one cannot be passed where the
     * other is expected.
     */
    public static class DataBean {
        /**
         * Index : 0
         * Size : 10
         * userid : 38
         */

        private int Index;
        private int Size;
        private int userid;

        /**
         * new DataBean(0, 10, 38) reproduces the sample in the comment above. No value is
         * range-checked.
         */
        public DataBean(int index, int size, int userid) {
            Index = index;
            Size = size;
            this.userid = userid;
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

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
