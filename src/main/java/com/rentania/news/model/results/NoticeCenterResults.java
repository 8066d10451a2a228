/*
 * Holds the message-center reply: a status code, a message and a list of conversation entries.
 * Each entry describes the other party through an id, a type number, an image string, a name and
 * an isBigV flag, together with the latest message text, its time and an unread count. All are
 * plain fields with getters and setters and no conversion or checks.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:消息中心（私信会话列表）
 */
public class NoticeCenterResults extends BaseModel {
    /**
     * code : 0
     * data : [{"userId":38,"userType":1,"image":"","userName":"","lastTime":"2018-06-01T10:20:30","lastContent":"","unRead":2,"isBigV":0}]
     * msg : 请求成功.
     */

    private int code;
    /**
     * Null until setData is called, so callers check it before iterating.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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
         * userType : 1
         * image :
         * userName :
         * lastTime : 2018-06-01T10:20:30
         * lastContent :
         * unRead : 2
         * isBigV : 0
         */

        private int userId;
        /**
         * userType and isBigV are plain ints with no constants or checks here, so callers compare
         * the numbers themselves.
         */
        private int userType;
        private String image;
        private String userName;
        /**
         * lastTime stays the raw string from the server; no parsing or time-zone handling happens
         * here.
         */
        private String lastTime;
        private String lastContent;
        /**
         * unRead is an int count, 0 by default, so an entry never given a value reads as having
         * nothing unread.
         */
        private int unRead;
        private int isBigV;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public String getLastContent() {
            return lastContent;
        }

        public void setLastContent(String lastContent) {
            this.lastContent = lastContent;
        }

        public int getUnRead() {
            return unRead;
        }

        public void setUnRead(int unRead) {
            this.unRead = unRead;
        }

        public int getIsBigV() {
            return isBigV;
        }

        public void setIsBigV(int isBigV) {
            this.isBigV = isBigV;
        }
    }
}
