package com.rentania.news.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * Rows of the 24h timeline and of a company's news list. The presenter turns each home article
 * into an Item; the adapters group rows by dayTime.
 */
public class TodayModel {

    /**
     * One timeline row. viewType is 1 for three images, 2 for one image and 3 for none.
     * noticeDate and showNotice are never set by the presenter, so they stay null and 0.
     */
    public static class Item {
        private int id;                 //文章ID
        private int authID;             //作者ID
        /**
         * Rows with exactly the same dayTime string fall into one group, so every item must use
         * one date format.
         */
        private String dayTime;         //日期（用于按天分组）
        private String currTime;        //时间
        private String noticeDate;      //公告日期
        private String title;           //标题
        private String target;          //标的
        private int viewType;           //布局类型：1 三图，2 一图，3 无图
        private List<String> images;    //图片地址，最多3张
        private String auth;            //作者
        private int likeCount;          //赞数
        private int commCount;          //评论数
        /**
         * Keeps the amount exact; it stays null until setMoney is called, so check for null before
         * formatting.
         */
        private BigDecimal money;       //红包金额
        /**
         * The three label flags are ints; a new Item has all of them at 0, meaning no label is
         * shown.
         */
        private int showNotice;         //是否展示公告标签
        private int showNews;           //是否展示新闻标签
        private int showReport;         //是否展示研报标签

        /**
         * Fields start at Java defaults: numbers are 0, and strings, images and money are null
         * until set.
         */
        public Item() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAuthID() {
            return authID;
        }

        public void setAuthID(int authID) {
            this.authID = authID;
        }

        public String getDayTime() {
            return dayTime;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public String getCurrTime() {
            return currTime;
        }

        public void setCurrTime(String currTime) {
            this.currTime = currTime;
        }

        /**
         * There is no setter and no constructor argument for noticeDate, so this always returns
         * null.
         */
        public String getNoticeDate() {
            return noticeDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Returns the stored list itself, so changing it changes the row.
         */
        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * auth is write-only here, because there is no getter for it.
         */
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

        public void setMoney(BigDecimal money) {
            this.money = money;
        }

        /**
         * Always 0, because showNotice has no setter.
         */
        public int getShowNotice() {
            return showNotice;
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
    }
}
