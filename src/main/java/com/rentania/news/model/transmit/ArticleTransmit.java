/*
 * Carries what an article detail page needs when it is opened: the article id, whether the viewer
 * wrote it, an optional author id and the page it came from. The fields are filled through the
 * three-argument constructor or through setters after the no-argument one.
 */
package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

public class ArticleTransmit extends BaseModel implements Serializable {

    private static final long serialVersionUID = -6875976519023467296L;
    private int articleID;//文章ID
    /**
     * Boxed Boolean, so it can be null when built with the no-argument constructor; unboxing
     * getSelfWrite() into a boolean would then throw NullPointerException.
     */
    private Boolean isSelfWrite;  //是否是文章作者自己
    private int authID;     //（可以为空，若没有传）
    private String formPage;      //从哪个页面跳入文章详情页

    public ArticleTransmit() {
        super();
    }

    /**
     * authID is not among the arguments and stays 0 unless setAuthID is called afterwards.
     */
    public ArticleTransmit(int articleID, Boolean isSelfWrite, String formPage) {
        super();
        this.articleID = articleID;
        this.isSelfWrite = isSelfWrite;
        this.formPage = formPage;
    }

    public int getArticleID() {
        return articleID;
    }

    public void setArticleID(int articleID) {
        this.articleID = articleID;
    }

    /**
     * The getter and setter drop the "is" prefix, so reflection-based mapping sees the property as
     * "selfWrite", not "isSelfWrite".
     */
    public Boolean getSelfWrite() {
        return isSelfWrite;
    }

    public void setSelfWrite(Boolean selfWrite) {
        isSelfWrite = selfWrite;
    }

    public int getAuthID() {
        return authID;
    }

    public void setAuthID(int authID) {
        this.authID = authID;
    }

    public String getFormPage() {
        return formPage;
    }

    public void setFormPage(String formPage) {
        this.formPage = formPage;
    }
}
