/*
 * Holds the reply for the user's own watch list: a status code, a message and a list of company
 * entries. Each entry has an int id, a name, a logo string and four counts for news, research,
 * announcements and comments, all exposed through plain getters and setters with no checks.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:我的自选列表
 */
public class OptionalListResults extends BaseModel {
    /**
     * code : 0
     * data : [{"id":12,"name":"","logo":"","news":3,"researchs":1,"announces":2,"comments":5}]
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
         * id : 12
         * name :
         * logo :
         * news : 3
         * researchs : 1
         * announces : 2
         * comments : 5
         */

        private int id;
        private String name;
        private String logo;
        /**
         * The four counts are boxed Integer, unlike the int id, so each stays null until set;
         * unboxing a null one into an int throws NullPointerException, so callers check for null
         * first.
         */
        private Integer news;
        private Integer researchs;
        private Integer announces;
        private Integer comments;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        /**
         * Returns the boxed value as stored, null included.
         */
        public Integer getNews() {
            return news;
        }

        public void setNews(Integer news) {
            this.news = news;
        }

        public Integer getResearchs() {
            return researchs;
        }

        public void setResearchs(Integer researchs) {
            this.researchs = researchs;
        }

        public Integer getAnnounces() {
            return announces;
        }

        public void setAnnounces(Integer announces) {
            this.announces = announces;
        }

        public Integer getComments() {
            return comments;
        }

        public void setComments(Integer comments) {
            this.comments = comments;
        }
    }
}
