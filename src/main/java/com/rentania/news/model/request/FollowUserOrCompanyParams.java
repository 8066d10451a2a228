/*
 * Request body for a follow action: a DataBean with FollowType, FollowId and Followed, paired with
 * a session id. The constructor and setters store the ints as given, so the meaning of each value
 * is left to the caller.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

public class FollowUserOrCompanyParams implements Serializable
{
    /**
     * Fixed serial version; changing it breaks reading of older serialized forms.
     */
    private static final long serialVersionUID = 7412838653683830745L;

    public static class DataBean {
        private int FollowType;
        private int FollowId;
        private int Followed;

        /**
         * Three int parameters in the order type, id, followed; the compiler cannot catch a
         * misordered call, and no allowed values are enforced.
         */
        public DataBean(int followType, int followId, int followed) {
            FollowType = followType;
            FollowId = followId;
            Followed = followed;
        }

        public int getFollowType() {
            return FollowType;
        }

        public void setFollowType(int followType) {
            FollowType = followType;
        }

        public int getFollowId() {
            return FollowId;
        }

        public void setFollowId(int followId) {
            FollowId = followId;
        }

        public int getFollowed() {
            return Followed;
        }

        public void setFollowed(int followed) {
            Followed = followed;
        }
    }

    private DataBean data;
    private String sessionId;

    public FollowUserOrCompanyParams(DataBean data, String sessionId) {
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
