/*
 * Request body for replacing the user's profile introduction: one text field wrapped in a DataBean
 * and sent with the session id.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:修改个人简介
 */
public class UserIntroductionModifyParams implements Serializable {
    /**
     * data : {"Introduction":"关注新能源行业"}
     * sessionId :
     */

    private static final long serialVersionUID = 1762161633485968193L;

    /**
     * The DataBean reference is held as is, so changing that DataBean after construction changes
     * what getData returns.
     */
    private DataBean data;
    private String sessionId;

    public UserIntroductionModifyParams(DataBean data, String sessionId) {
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
         * Introduction : 关注新能源行业
         */

        private String Introduction;

        /**
         * Stores the text as given; an empty string or null passes through, since no length or
         * content check is made here, and a later setIntroduction call overwrites it.
         */
        public DataBean(String introduction) {
            Introduction = introduction;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String introduction) {
            Introduction = introduction;
        }
    }
}
