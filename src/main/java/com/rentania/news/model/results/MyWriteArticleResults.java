/*
 * Holds one article record directly, with no code or msg wrapper: id, title, image list, author id
 * and name, like and comment counts, money and several int flags. With no declared constructor,
 * ints start at 0 and the title, images, auth, money and target references at null until a setter
 * runs. Money uses BigDecimal, so a value such as 0.02 keeps its exact decimal digits.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description:自己的文章
 */
public class MyWriteArticleResults extends BaseModel {

    /**
     * id : 36842
     * title :
     * images : []
     * authID : 0
     * auth :
     * likeCount : 8
     * commCount : 0
     * money : 0.02
     * showNews : 0
     * showReport : 0
     * viewType : 5
     * isHaveSponsor : 0
     * isHaveReward : 0
     * target :
     */

    private int id;
    private String title;
    /**
     * The list reference is stored and returned as is. Changes a caller makes to it show up in
     * this object, and it is null until set.
     */
    private List<String> images;
    /**
     * Sample authID is 0 next to an auth name. Both are set independently, so nothing keeps them
     * consistent.
     */
    private int authID;
    private String auth;
    private int likeCount;
    private int commCount;
    /**
     * Null until set, unlike the int fields. Read it with a null check before calling BigDecimal
     * methods.
     */
    private BigDecimal money;
    /**
     * Flags are plain ints with no range check. In the sample, showNews, showReport, isHaveSponsor
     * and isHaveReward are 0 and viewType is 5.
     */
    private int showNews;
    private int showReport;
    private int viewType;
    private int isHaveSponsor;
    private int isHaveReward;
    private String target;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getAuthID() {
        return authID;
    }

    public void setAuthID(int authID) {
        this.authID = authID;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommCount() {
        return commCount;
    }

    public void setCommCount(int commCount) {
        this.commCount = commCount;
    }

    public BigDecimal getMoney() {
        return money;
    }

    /**
     * Keeps the given BigDecimal reference. Because BigDecimal is immutable, sharing it cannot
     * change this value behind the object's back.
     */
    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public int getShowNews() {
        return showNews;
    }

    public void setShowNews(int showNews) {
        this.showNews = showNews;
    }

    public int getShowReport() {
        return showReport;
    }

    public void setShowReport(int showReport) {
        this.showReport = showReport;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getIsHaveSponsor() {
        return isHaveSponsor;
    }

    public void setIsHaveSponsor(int isHaveSponsor) {
        this.isHaveSponsor = isHaveSponsor;
    }

    public int getIsHaveReward() {
        return isHaveReward;
    }

    public void setIsHaveReward(int isHaveReward) {
        this.isHaveReward = isHaveReward;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
