/*
 * Request body for renaming the user: the new nickname in a DataBean, sent beside the session id;
 * the class only holds values and performs no checks.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:修改昵称
 */
public class UserNickNameModifyParams implements Serializable {
    /**
     * data : {"NickName":"小明"}
     * sessionId :
     */

    private static final long serialVersionUID = -8462651307762782537L;

    private DataBean data;
    private String sessionId;

    public UserNickNameModifyParams(DataBean data, String sessionId) {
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
         * NickName : 小明
         */

        private String NickName;

        /**
         * The nickname is stored as passed, including null or blank text; no length, blank or
         * duplicate check is made here.
         */
        public DataBean(String nickName) {
            NickName = nickName;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }
    }
}
