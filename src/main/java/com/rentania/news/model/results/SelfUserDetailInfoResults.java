/*
 * Holds the reply carrying the current user's editable profile: code and msg plus one DataBean
 * with avatar image, nickname, address, gender and profile text. Values pass through setters and
 * getters unchanged.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:本人的详细资料（头像、昵称、所在地、性别、简介）
 *
 * gender：0保密，1男，2女
 */
public class SelfUserDetailInfoResults extends BaseModel {
    /**
     * code : 0
     * data : {"image":"","nickName":"","address":"","gender":0,"profile":""}
     * msg : 请求成功.
     */

    private int code;
    /**
     * data remains null until setData runs, so reading any profile field needs a null check on
     * getData() first.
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
         * image :
         * nickName :
         * address :
         * gender : 0
         * profile :
         */

        private String image;
        /**
         * The key here is nickName with a capital N, while SelfUserInfoResults spells it nickname.
         */
        private String nickName;
        private String address;
        /**
         * gender is an int taken without any range check, so values outside those listed in the
         * class comment are stored as given; the sample shows 0.
         */
        private int gender;
        private String profile;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }
    }
}
