/*
 * Request body for changing the user's gender setting: a single int code in a DataBean, sent with
 * the session id.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:修改性别（Sex：0 保密，1 男，2 女）
 */
public class UserSexModifyParams implements Serializable {
    /**
     * data : {"Sex":1}
     * sessionId :
     */

    private static final long serialVersionUID = 4055953335087779674L;

    private DataBean data;
    private String sessionId;

    public UserSexModifyParams(DataBean data, String sessionId) {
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
         * Sex : 1
         */

        private int Sex;

        /**
         * The code is an int, not an enum, so values outside the three listed in the class
         * comment, such as 3 or -1, are stored without complaint.
         */
        public DataBean(int sex) {
            Sex = sex;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int sex) {
            Sex = sex;
        }
    }
}
