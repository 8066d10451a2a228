/*
 * Request body for one page of a company's member list: a DataBean with companyId, Index and Size,
 * paired with a session id. Values pass through unchecked.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

public class OptionalMemberListParams implements Serializable
{
    /**
     * Fixed serial version; changing it breaks reading previously serialized instances.
     */
    private static final long serialVersionUID = 2023251657643327589L;

    public static class DataBean {
        private int companyId;
        private int Index;
        private int Size;

        /**
         * Three int parameters with the company id first; the compiler accepts any order, and zero
         * or negative page values are kept.
         */
        public DataBean(int companyId, int index, int size) {
            this.companyId = companyId;
            Index = index;
            Size = size;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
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

    public OptionalMemberListParams(DataBean data, String sessionId) {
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
