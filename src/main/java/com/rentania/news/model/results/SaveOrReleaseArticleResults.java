/*
 * Holds the reply to saving or publishing an article: code, msg and the article's numeric ID in
 * data.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:保存或发布文章，data 为文章 ID
 */
public class SaveOrReleaseArticleResults extends BaseModel {
    /**
     * code : 0
     * data : 36842
     * msg : 请求成功.
     */

    private int code;
    /**
     * data is a boxed Integer, so it can be null; unboxing it straight into an int throws a
     * NullPointerException.
     */
    private Integer data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
