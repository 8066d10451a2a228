/*
 * Holds a push settings response: a DataBean of six int switches plus a top-level code and msg.
 * With no declared constructor, each switch starts at 0 and data at null until set, so reading
 * getData() needs a null check first.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:推送通知设置
 */
public class UserPushSettingsResults extends BaseModel {
    /**
     * data : {"one":1,"important":1,"announce":1,"diaoyan":1,"news":1,"research":1}
     * code : 0
     * msg : 请求成功.
     */

    private DataBean data;
    /**
     * Reads 0 when never set, matching the code that the sample pairs with its success message.
     */
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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
     * Each switch is an int, 1 in the sample, and no range check limits what is stored.
     */
    public static class DataBean {
        /**
         * one : 1
         * important : 1
         * announce : 1
         * diaoyan : 1
         * news : 1
         * research : 1
         */

        private int one;
        /**
         * Fields are declared in a different order from their getters and setters. Only names link
         * a field to its accessors, so the order has no effect.
         */
        private int important;
        private int announce;
        private int diaoyan;
        private int news;
        private int research;

        public int getOne() {
            return one;
        }

        public void setOne(int one) {
            this.one = one;
        }

        public int getImportant() {
            return important;
        }

        public void setImportant(int important) {
            this.important = important;
        }

        /**
         * diaoyan keeps the spelling of its sample key, so renaming it breaks that match.
         */
        public int getDiaoyan() {
            return diaoyan;
        }

        public void setDiaoyan(int diaoyan) {
            this.diaoyan = diaoyan;
        }

        public int getNews() {
            return news;
        }

        public void setNews(int news) {
            this.news = news;
        }

        public int getAnnounce() {
            return announce;
        }

        public void setAnnounce(int announce) {
            this.announce = announce;
        }

        public int getResearch() {
            return research;
        }

        public void setResearch(int research) {
            this.research = research;
        }
    }
}
