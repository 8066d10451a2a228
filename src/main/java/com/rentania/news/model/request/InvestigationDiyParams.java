/*
 * Request body for an investigation request on a company: a DataBean with CompanyId, the
 * ResearchObject and ResearchLocation text, begin and end dates, a contact phone, the Request text
 * and a type, paired with a session id. Every value is stored exactly as passed, with no parsing,
 * trimming or validation.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

public class InvestigationDiyParams implements Serializable
{
    /**
     * Fixed serial version; altering it prevents earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = 8375831979863698244L;

    public static class DataBean {
        private int CompanyId;
        private String ResearchObject;
        private String ResearchLocation;
        /**
         * The dates are plain Strings, so their format is not checked, and nothing here makes
         * BeginDate come before EndDate.
         */
        private String BeginDate;
        private String EndDate;
        /**
         * A String rather than a number, so leading zeros and symbols such as a plus sign are
         * kept.
         */
        private String ContactPhone;
        private String Request;
        private int type;

        /**
         * Six consecutive String parameters lie between the two ints, so a swapped pair such as
         * the begin and end dates compiles and goes unnoticed.
         */
        public DataBean(int companyId, String researchObject, String researchLocation, String beginDate, String endDate, String contactPhone, String request, int type) {
            CompanyId = companyId;
            ResearchObject = researchObject;
            ResearchLocation = researchLocation;
            BeginDate = beginDate;
            EndDate = endDate;
            ContactPhone = contactPhone;
            Request = request;
            this.type = type;
        }

        public int getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(int companyId) {
            CompanyId = companyId;
        }

        public String getResearchObject() {
            return ResearchObject;
        }

        public void setResearchObject(String researchObject) {
            ResearchObject = researchObject;
        }

        public String getResearchLocation() {
            return ResearchLocation;
        }

        public void setResearchLocation(String researchLocation) {
            ResearchLocation = researchLocation;
        }

        public String getBeginDate() {
            return BeginDate;
        }

        public void setBeginDate(String beginDate) {
            BeginDate = beginDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String contactPhone) {
            ContactPhone = contactPhone;
        }

        public String getRequest() {
            return Request;
        }

        public void setRequest(String request) {
            Request = request;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    private DataBean data;
    private String sessionId;

    public InvestigationDiyParams(DataBean data, String sessionId) {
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
