/*
 * Request body for a Digg action on a company: a DataBean with companyId and Digg, paired with a
 * session id. Both ints are stored as given.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

public class CompanyFabulousOrCancelParams implements Serializable
{
    /**
     * Fixed serial version; altering it makes previously serialized forms unreadable.
     */
    private static final long serialVersionUID = -13239208039299989L;

    public static class DataBean {
        private int companyId;
        private int Digg;

        /**
         * Both parameters are ints, so swapping companyId and digg compiles silently; any int
         * value is accepted for either.
         */
        public DataBean(int companyId, int digg) {
            this.companyId = companyId;
            Digg = digg;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getDigg() {
            return Digg;
        }

        public void setDigg(int digg) {
            Digg = digg;
        }
    }

    private DataBean data;
    private String sessionId;

    public CompanyFabulousOrCancelParams(DataBean data, String sessionId) {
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
