/*
 * Request body for a Down action on a company: a DataBean with companyId and Down, paired with a
 * session id. Values are stored without checks.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

public class CompanyTrampleOrCancelParams implements Serializable
{
    /**
     * Fixed serial version; keep it so that earlier serialized instances still load.
     */
    private static final long serialVersionUID = -1156372099870593740L;

    public static class DataBean {
        private int companyId;
        private int Down;

        /**
         * Two int parameters, company id first; a reversed call compiles without error, and no
         * range is enforced on down.
         */
        public DataBean(int companyId, int down) {
            this.companyId = companyId;
            Down = down;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public int getDown() {
            return Down;
        }

        public void setDown(int down) {
            Down = down;
        }
    }

    private DataBean data;
    private String sessionId;

    public CompanyTrampleOrCancelParams(DataBean data, String sessionId) {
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
