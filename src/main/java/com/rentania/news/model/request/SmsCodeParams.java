/*
 * Request body for asking the server to text a verification code: the phone number and the purpose
 * code sit in a DataBean, which travels together with the session id. The constructor stores both
 * references as given, with no null checks.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:获取短信验证码（Type：2 登录，1 验证/绑定手机号）
 */
public class SmsCodeParams implements Serializable {
    /**
     * data : {"Mobile":"13800138000","Type":2}
     * sessionId :
     */

    private static final long serialVersionUID = -5659905464375259376L;

    private DataBean data;
    private String sessionId;

    public SmsCodeParams(DataBean data, String sessionId) {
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
         * Mobile : 13800138000
         * Type : 2
         */

        private String Mobile;
        /**
         * The purpose code stays a plain int, and nothing here limits it to the values in the
         * class comment, so any other number is stored and sent as is.
         */
        private int Type;

        public DataBean(String mobile, int type) {
            Mobile = mobile;
            Type = type;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }
    }
}
