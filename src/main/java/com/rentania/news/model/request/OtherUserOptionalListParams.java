/*
 * Requests one page of another user's self-selected list. DataBean bundles the page Index, the
 * page Size and the target UserId, and the outer object adds the caller's session id, which is
 * separate from UserId.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:他人自选列表
 */
public class OtherUserOptionalListParams implements Serializable {
    /**
     * data : {"Index":1,"Size":20,"UserId":39}
     * sessionId :
     */

    private static final long serialVersionUID = -7784265853106150709L;

    private DataBean data;
    private String sessionId;

    /**
     * Stores both references as given, with no null check.
     */
    public OtherUserOptionalListParams(DataBean data, String sessionId) {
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
         * UserId : 39
         */

        private int Index;
        private int Size;
        private int UserId;

        /**
         * Takes three ints in the order index, size, userId. new DataBean(1, 20, 39) gives the
         * sample, while new DataBean(39, 20, 1) would also compile and target user 1.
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
