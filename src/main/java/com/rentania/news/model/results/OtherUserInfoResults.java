/*
 * Holds another user's profile reply: a status code, a message and a single data object. The
 * object carries the user id, nickname, avatar string, a user type number, a profile text, follow
 * and fan counts and a follow flag. All are plain fields with getters and setters; nothing here
 * converts or checks a value.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:其他用户主页信息
 */
public class OtherUserInfoResults extends BaseModel {
    /**
     * code : 0
     * data : {"userId":38,"nickname":"","avatorurl":"","usertype":0,"profile":"","follows":3,"fansNums":12,"isFollowed":0}
     * msg : 请求成功.
     */

    private int code;
    /**
     * A single object, not a list; null until set, so callers check it before reading profile
     * fields.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * userId : 38
         * nickname :
         * avatorurl :
         * usertype : 0
         * profile :
         * follows : 3
         * fansNums : 12
         * isFollowed : 0
         */

        private int userId;
        private String nickname;
        /**
         * Field names mirror the keys in the sample response exactly, including the lowercase
         * avatorurl and usertype; the accessor names follow the same spelling.
         */
        private String avatorurl;
        private int usertype;
        private String profile;
        /**
         * follows and fansNums are separate int counts, both 0 when unset.
         */
        private int follows;
        private int fansNums;
        /**
         * isFollowed is an int, not a boolean, so callers compare it with a number.
         */
        private int isFollowed;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatorurl() {
            return avatorurl;
        }

        public void setAvatorurl(String avatorurl) {
            this.avatorurl = avatorurl;
        }

        public int getUsertype() {
            return usertype;
        }

        public void setUsertype(int usertype) {
            this.usertype = usertype;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public int getFollows() {
            return follows;
        }

        public void setFollows(int follows) {
            this.follows = follows;
        }

        public int getFansNums() {
            return fansNums;
        }

        public void setFansNums(int fansNums) {
            this.fansNums = fansNums;
        }

        public int getIsFollowed() {
            return isFollowed;
        }

        public void setIsFollowed(int isFollowed) {
            this.isFollowed = isFollowed;
        }
    }
}
