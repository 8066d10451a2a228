/*
 * Holds a user list reply: a status code, a message and a list of user entries. Each entry carries
 * an id, an image string, a name, article and fan counts and a follow flag, all as plain fields
 * with getters and setters and no checks.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:自选了该公司的用户列表（也用于搜索作者）
 */
public class OptionalMemberListResults extends BaseModel {
    /**
     * code : 0
     * data : [{"id":38,"image":"","name":"","articles":6,"fans":12,"isFollowed":0}]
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
         * id : 38
         * image :
         * name :
         * articles : 6
         * fans : 12
         * isFollowed : 0
         */

        private int id;
        private String image;
        private String name;
        /**
         * articles and fans are int counts, 0 when unset, with no range checks.
         */
        private int articles;
        private int fans;
        /**
         * isFollowed is an int rather than a boolean, so callers compare it with a number.
         */
        private int isFollowed;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getIsFollowed() {
            return isFollowed;
        }

        public void setIsFollowed(int isFollowed) {
            this.isFollowed = isFollowed;
        }
    }
}
