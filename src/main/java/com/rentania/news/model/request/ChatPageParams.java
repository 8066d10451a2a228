package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Request body for one page of chat data: a DataBean with Index, Size and userid, paired with a
 * session id. The values are stored as given and can be replaced through setters.
 */
public class ChatPageParams implements Serializable
{
    /**
     * Fixed serial version; keep it stable so that serialized instances stay readable.
     */
    private static final long serialVersionUID = -870514563693861046L;

    public static class DataBean {
        private int Index;
        private int Size;
        /**
         * The only lower-case field in this bean; keep the name as it is, since the getter and
         * setter follow it.
         */
        private int userid;

        /**
         * All three parameters are ints, so argument order is not checked by the compiler.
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

    private DataBean data;
    private String sessionId;

    public ChatPageParams(DataBean data, String sessionId) {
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
