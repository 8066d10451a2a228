/*
 * Request body for a research entrustment: a DataBean with ResearchId and the Question1 and
 * Question2 strings, paired with a session id. The values are stored as given; null questions are
 * allowed.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

public class InvestigationOfentrustmentParams implements Serializable
{
    /**
     * Fixed serial version; keep it unchanged so that serialized forms stay compatible.
     */
    private static final long serialVersionUID = 4253053157248023007L;

    public static class DataBean {
        private int ResearchId;
        private String Question1;
        private String Question2;

        /**
         * The two question Strings share a type, so passing them in reverse compiles and swaps the
         * answers between fields.
         */
        public DataBean(int researchId, String question1, String question2) {
            ResearchId = researchId;
            Question1 = question1;
            Question2 = question2;
        }

        public int getResearchId() {
            return ResearchId;
        }

        public void setResearchId(int researchId) {
            ResearchId = researchId;
        }

        public String getQuestion1() {
            return Question1;
        }

        public void setQuestion1(String question1) {
            Question1 = question1;
        }

        public String getQuestion2() {
            return Question2;
        }

        public void setQuestion2(String question2) {
            Question2 = question2;
        }
    }

    private DataBean data;
    private String sessionId;

    public InvestigationOfentrustmentParams(DataBean data, String sessionId) {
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
