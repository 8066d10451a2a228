/*
 * Holds the reply listing the users in a promotion's details: code and msg plus a list of DataBean
 * entries, each with an image, a name and a fetch time.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:推广详情（领取红包的用户列表）
 */
public class SpreadDetailsResults extends BaseModel {
    /**
     * code : 0
     * data : [{"image":"","name":"","fetchedTime":"2018-06-01T10:20:30"}]
     * msg : 请求成功.
     */

    private int code;
    /**
     * data is null until set and may be empty; entries keep whatever order they were set in.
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
         * image :
         * name :
         * fetchedTime : 2018-06-01T10:20:30
         */

        private String image;
        private String name;
        /**
         * fetchedTime is held as a raw string, in date-time text form in the sample, and is not
         * parsed here, so any ordering by time must parse it first.
         */
        private String fetchedTime;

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

        public String getFetchedTime() {
            return fetchedTime;
        }

        public void setFetchedTime(String fetchedTime) {
            this.fetchedTime = fetchedTime;
        }
    }
}
