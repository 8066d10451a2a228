/*
 * Request holder for a user page's comment list: a session id plus a DataBean of Index, Size and
 * UserId. The DataBean is built first and handed to the outer constructor, and the setters allow
 * either part to be swapped afterwards.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:个人中心评论列表
 */
public class UserPageCommentsListParams implements Serializable {
    /**
     * data : {"Index":0,"Size":10,"UserId":39}
     * sessionId :
     */

    private static final long serialVersionUID = 7745591352341378571L;

    private DataBean data;
    private String sessionId;

    /**
     * No validation: a null DataBean or session id is stored as given.
     */
    public UserPageCommentsListParams(DataBean data, String sessionId) {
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
     * Here the key is spelled UserId with capitals, unlike the lower-case userid in the fans and
     * follow requests, and the field keeps that spelling.
     */
    public static class DataBean {
        /**
         * Index : 0
         * Size : 10
         * UserId : 39
         */

        private int Index;
        private int Size;
        private int UserId;

        /**
         * new DataBean(0, 10, 39) gives the sample values above, and no range check is applied.
         */
        public DataBean(int index, int size, int userId) {
            Index = index;
            Size = size;
            UserId = userId;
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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }
    }
}
