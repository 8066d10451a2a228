/*
 * Models the personal-centre summary for the signed-in user: code and msg plus one DataBean
 * bundling a display name, an avatar address, a money balance and eight integer counters. Every
 * value is stored as set, and no counter is computed from another. Each counter reads 0 in the
 * sample, which is also the int default when a value is never set, so a zero does not show whether
 * the value was actually supplied.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:个人中心的本人信息
 */
public class SelfUserInfoResults extends BaseModel {
    /**
     * code : 0
     * data : {"nickname":"","avatorurl":"","messages":0,"follows":0,"fansNums":0,"money":0.0,"topics":0,"recommends":0,"favourite":0,"share":0,"comments":0}
     * msg : 请求成功.
     */

    private int code;
    /**
     * data is null until setData is called; reading any counter means calling getData() and
     * checking it first.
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
         * nickname :
         * avatorurl :
         * messages : 0
         * follows : 0
         * fansNums : 0
         * money : 0.0
         * topics : 0
         * recommends : 0
         * favourite : 0
         * share : 0
         * comments : 0
         */

        private String nickname;
        /**
         * avatorurl is spelled as in the sample key and holds the avatar address as a plain
         * string, with no check that it is well formed.
         */
        private String avatorurl;
        /**
         * The counters from messages to comments are ints with no lower-bound check, so a negative
         * value set here is kept as is.
         */
        private int messages;
        private int follows;
        private int fansNums;
        /**
         * money is a double, 0.0 in the sample, so it is binary floating point rather than an
         * exact decimal.
         */
        private double money;
        private int topics;
        private int recommends;
        private int favourite;
        private int share;
        private int comments;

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

        public int getMessages() {
            return messages;
        }

        public void setMessages(int messages) {
            this.messages = messages;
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

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getTopics() {
            return topics;
        }

        public void setTopics(int topics) {
            this.topics = topics;
        }

        public int getRecommends() {
            return recommends;
        }

        public void setRecommends(int recommends) {
            this.recommends = recommends;
        }

        public int getFavourite() {
            return favourite;
        }

        public void setFavourite(int favourite) {
            this.favourite = favourite;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }
    }
}
