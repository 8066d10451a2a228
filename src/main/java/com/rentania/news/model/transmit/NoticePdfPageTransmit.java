package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

/**
 * Arguments for the notice PDF page: the notice's article id, the PDF address and the page it was
 * opened from.
 */
public class NoticePdfPageTransmit extends BaseModel implements Serializable {

    private static final long serialVersionUID = 7360482119573024659L;

    private int articleID;      //文章ID
    private String url;         //PDF地址
    private String formPage;    //从哪个页面跳入

    /**
     * All three values are fixed here, with no setters. formPage names the page the PDF was opened
     * from.
     */
    public NoticePdfPageTransmit(int articleID, String url, String formPage) {
        super();
        this.articleID = articleID;
        this.url = url;
        this.formPage = formPage;
    }

    public int getArticleID() {
        return articleID;
    }

    public String getUrl() {
        return url;
    }

    public String getFormPage() {
        return formPage;
    }
}
