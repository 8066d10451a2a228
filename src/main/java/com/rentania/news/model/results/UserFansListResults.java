/*
 * Plain holder for the fans-list reply: a status code and message wrap a list of rows, each
 * describing one follower that may be a user or a company. It has get/set pairs only, with no
 * validation, so any int is accepted for the type and the flags.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:粉丝列表（type：1用户，2公司）
 */
public class UserFansListResults extends BaseModel {
    /**
     * code : 0
     * data : [{"id":38,"type":1,"image":"","name":"","code":"","articles":6,"fans":12,"selections":0,"isFollowed":0}]
     * msg : 请求成功.
     */

    private int code;
    /**
     * Null until set, so a reply with an empty list and one without a list can be told apart.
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

    /**
     * One follower row; unset ints read as 0 and unset strings as null.
     */
    public static class DataBean {
        /**
         * id : 38
         * type : 1
         * image :
         * name :
         * code :
         * articles : 6
         * fans : 12
         * selections : 0
         * isFollowed : 0
         */

        private int id;
        /**
         * A plain int, so values other than 1 and 2 pass through unchecked.
         */
        private int type;
        private String image;
        private String name;
        /**
         * A String unrelated to the outer int code: the outer one is the reply status, while this
         * one belongs to the row and is empty in the sample.
         */
        private String code;
        private int articles;
        private int fans;
        private int selections;
        /**
         * An int follow flag; this sample row holds 0, while the care-list sample holds 1.
         */
        private int isFollowed;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getArticles() {
            return articles;
        }

        public void setArticles(int articles) {
            this.articles = articles;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getSelections() {
            return selections;
        }

        public void setSelections(int selections) {
            this.selections = selections;
        }

        public int getIsFollowed() {
            return isFollowed;
        }

        public void setIsFollowed(int isFollowed) {
            this.isFollowed = isFollowed;
        }
    }
}
