/*
 * Holds one research-report row for the home page list as a plain mutable bean. The outer type
 * carries no fields of its own and only namespaces the nested Item. Callers build an Item with the
 * no-argument constructor and fill it through setters. Nothing validates or derives any value, so
 * each getter returns exactly what was last set.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description:首页研报列表的条目，由 HomeArticleResults 在本地转换而来
 */
public class ReportResults extends BaseModel {

    /**
     * Unset int fields in an Item read as 0 and unset references as null, so a zero count cannot
     * be told apart from a count that was never supplied.
     */
    public static class Item {

        private int id;
        private int authID;
        /**
         * noticeDate and releaseDate are kept as raw strings; no parsing or format check happens
         * here, so any date comparison or formatting is up to the caller.
         */
        private String noticeDate;
        private String title;
        private String target;
        private int viewType;
        private List<String> images;
        private String auth;
        private int likeCount;
        private int commCount;
        /**
         * money is a BigDecimal, so decimal amounts are kept exactly, while the Item in
         * SpreadCenterResults stores money as a double.
         */
        private BigDecimal money;
        private String releaseDate;
        /**
         * The three show flags are plain ints with no range check; any value passed to their
         * setters is stored unchanged.
         */
        private int showNotice;
        private int showNews;
        private int showReport;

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

        public String getNoticeDate() {
            return noticeDate;
        }

        public void setNoticeDate(String noticeDate) {
            this.noticeDate = noticeDate;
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
         * getImages hands back this same list object, so adding to or clearing the returned list
         * changes the item; it is null until setImages runs.
         */
        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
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

        public void setMoney(BigDecimal money) {
            this.money = money;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public int getShowNotice() {
            return showNotice;
        }

        public void setShowNotice(int showNotice) {
            this.showNotice = showNotice;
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
