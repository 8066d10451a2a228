/*
 * Holds a list of banner entries as code, msg and DataBean rows. Each row has two strings, an
 * image reference and a link, and both are stored and returned unchanged.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:首页头部广告
 * data 为广告图片列表（图片地址 image，点击跳转链接 url）
 */
public class HomeBannerAdvResults extends BaseModel {
    /**
     * code : 0
     * msg : 请求成功.
     * data : [{"image":"","url":""}]
     */

    private int code;
    private String msg;
    /**
     * Declared after msg, unlike in the other result classes, which has no effect on the
     * accessors. It is null until setData is called and is kept by reference.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * image : 广告图片地址
         * url : 点击跳转链接
         */

        private String image;
        /**
         * Both strings default to null when unset, and an empty url is stored as is. A reader
         * therefore sees either null or an empty string for a missing link.
         */
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
