/*
 * Wraps a single company id in a DataBean, together with the session id, to request one company's
 * information; the sample payload uses companyId 3.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:公司信息
 */
public class CompanyInfoParams implements Serializable {
    /**
     * data : {"companyId":3}
     * sessionId :
     */

    private static final long serialVersionUID = 3889521338961411446L;

    private DataBean data;
    private String sessionId;

    public CompanyInfoParams(DataBean data, String sessionId) {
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
         * companyId : 3
         */

        private int companyId;

        /**
         * companyId is a primitive int, so it can never be null. Any value passed, including 0 or
         * a negative, is stored unchecked.
         */
        public DataBean(int companyId) {
            this.companyId = companyId;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }
    }
}
