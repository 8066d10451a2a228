/*
 * Request body for changing the user's location: one free-text address string in a DataBean, sent
 * with the session id.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:修改所在地
 */
public class UserAddressModifyParams implements Serializable {
    /**
     * data : {"Address":"上海市 浦东新区"}
     * sessionId :
     */

    private static final long serialVersionUID = 7153336351177687082L;

    private DataBean data;
    private String sessionId;

    public UserAddressModifyParams(DataBean data, String sessionId) {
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
         * Address : 上海市 浦东新区
         */

        private String Address;

        /**
         * The address is kept as one string exactly as passed; the sample joins two place parts
         * with a space, and nothing here splits, trims or null-checks it.
         */
        public DataBean(String address) {
            Address = address;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }
    }
}
