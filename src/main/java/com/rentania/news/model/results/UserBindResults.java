/*
 * Holds the response to an account binding: data with a UserInfoBean, plus code and msg. Unlike
 * LoginResults, the data here carries no session id. Without declared constructors, ints start at
 * 0, money at 0.0 and references at null until set. Callers step through getData() and
 * getUserInfo(), checking each for null.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:绑定成功返回数据
 */
public class UserBindResults extends BaseModel {
    /**
     * data : {"userInfo":{...}}
     * code : 0
     * msg : 请求成功.
     */

    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Defaults to 0 if never set, the same value the sample pairs with its success message.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, creatable without an outer UserBindResults.
     */
    public static class DataBean {
        /**
         * userInfo : {"userId":38,"nickname":"","avatorurl":"","mobile":"","messages":0,"follows":0,"fansNums":0,"money":7120,"usertype":0,"bindType":7,"topics":0,"recommends":0,"favourite":0,"share":0,"comments":0,"wxbind":0,"wxnickname":"","qqbind":0,"qqnickname":"","weibobind":0,"weibonickname":""}
         */

        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Same fields as LoginResults.DataBean.UserInfoBean, but a separate type. Moving data
         * between the two means copying field by field, since neither can be assigned to the
         * other.
         */
        public static class UserInfoBean {
            /**
             * userId : 38
             * nickname :
             * avatorurl :
             * mobile :
             * messages : 0
             * follows : 0
             * fansNums : 0
             * money : 7120.0
             * usertype : 0
             * bindType : 7
             * topics : 0
             * recommends : 0
             * favourite : 0
             * share : 0
             * comments : 0
             * wxbind : 0
             * wxnickname :
             * qqbind : 0
             * qqnickname :
             * weibobind : 0
             * weibonickname :
             */

            private int userId;
            /**
             * String fields start as null rather than empty. Use a null check before calling
             * String methods on them.
             */
            private String nickname;
            private String avatorurl;
            private String mobile;
            /**
             * Counts are ints defaulting to 0. The sample shows userId 38 and bindType 7, with the
             * other counts at 0.
             */
            private int messages;
            private int follows;
            private int fansNums;
            /**
             * A double, so the sample 7120 is read as 7120.0. Fractions are held only
             * approximately in binary floating point.
             */
            private double money;
            private int usertype;
            /**
             * Any int is stored, with no check against a set of known values.
             */
            private int bindType;
            private int topics;
            private int recommends;
            private int favourite;
            private int share;
            private int comments;
            /**
             * Each binding int has a nickname String beside it. They are set separately, so an int
             * can change while its nickname keeps an old value.
             */
            private int wxbind;
            private String wxnickname;
            private int qqbind;
            private String qqnickname;
            private int weibobind;
            private String weibonickname;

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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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

            /**
             * Returns a primitive copy. Writing to the result does not alter the stored money.
             */
            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public int getUsertype() {
                return usertype;
            }

            public void setUsertype(int usertype) {
                this.usertype = usertype;
            }

            public int getBindType() {
                return bindType;
            }

            public void setBindType(int bindType) {
                this.bindType = bindType;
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

            public int getWxbind() {
                return wxbind;
            }

            public void setWxbind(int wxbind) {
                this.wxbind = wxbind;
            }

            public String getWxnickname() {
                return wxnickname;
            }

            public void setWxnickname(String wxnickname) {
                this.wxnickname = wxnickname;
            }

            public int getQqbind() {
                return qqbind;
            }

            public void setQqbind(int qqbind) {
                this.qqbind = qqbind;
            }

            public String getQqnickname() {
                return qqnickname;
            }

            public void setQqnickname(String qqnickname) {
                this.qqnickname = qqnickname;
            }

            public int getWeibobind() {
                return weibobind;
            }

            public void setWeibobind(int weibobind) {
                this.weibobind = weibobind;
            }

            public String getWeibonickname() {
                return weibonickname;
            }

            public void setWeibonickname(String weibonickname) {
                this.weibonickname = weibonickname;
            }
        }
    }
}
