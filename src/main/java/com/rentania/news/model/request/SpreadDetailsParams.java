/*
 * Request holder for promotion details: a session id plus a DataBean of Index, Size and an int
 * sprid. The outer constructor joins a ready-built DataBean with the session id, and the setters
 * replace either part afterwards.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:推广
 */
public class SpreadDetailsParams implements Serializable {
    /**
     * data : {"Index":0,"Size":0,"sprid":0}
     * sessionId :
     */

    private static final long serialVersionUID = -8230277854805776316L;

    private DataBean data;
    private String sessionId;

    /**
     * No null check on either argument; a null DataBean is stored as is.
     */
    public SpreadDetailsParams(DataBean data, String sessionId) {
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
     * Unlike the search requests, the third value is an int, so it defaults to 0 and can never be
     * null.
     */
    public static class DataBean {
        /**
         * Index : 0
         * Size : 0
         * sprid : 0
         */

        private int Index;
        private int Size;
        private int sprid;

        /**
         * The parameter shares the field's name, so this.sprid is needed to reach the field, while
         * Index and Size differ only in case and need no prefix.
         */
        public DataBean(int index, int size, int sprid) {
            Index = index;
            Size = size;
            this.sprid = sprid;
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

        public int getSprid() {
            return sprid;
        }

        public void setSprid(int sprid) {
            this.sprid = sprid;
        }
    }
}
