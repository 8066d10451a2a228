/*
 * Holds one row of the promotion-centre and my-promotions lists as a mutable bean. The outer type
 * has no fields and only namespaces the nested Item. An Item joins article display data (title,
 * author, images, counts) with promotion data (sprid, sprtime, price, total, fetched). All values
 * are set one by one through setters and returned unchanged, with nothing derived or validated.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:推广中心及我的推广列表的条目，由 HomeArticleResults 在本地转换而来
 */
public class SpreadCenterResults extends BaseModel {

    /**
     * Unset ints read as 0 and unset references as null; unlike ReportResults.Item there are no
     * notice or release dates and no showNotice flag.
     */
    public static class Item {

        private int id;
        private int authID;
        private String title;
        private String target;
        private int viewType;
        private List<String> images;
        private String auth;
        private int likeCount;
        private int commCount;
        /**
         * money and price are doubles, whereas ReportResults.Item keeps money as a BigDecimal, so
         * amounts here are not exact decimals.
         */
        private double money;
        private int showNews;
        private int showReport;
        private int sprid;
        /**
         * sprtime is a raw string; no date parsing or format check happens here.
         */
        private String sprtime;
        private double price;
        /**
         * total and fetched are independent ints: nothing here keeps fetched at or below total, or
         * computes one from the other.
         */
        private int total;
        private int fetched;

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
         * getImages returns the stored list itself, so changes made through it show up in this
         * item; it is null until setImages runs.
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

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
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

        public int getSprid() {
            return sprid;
        }

        public void setSprid(int sprid) {
            this.sprid = sprid;
        }

        public String getSprtime() {
            return sprtime;
        }

        public void setSprtime(String sprtime) {
            this.sprtime = sprtime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getFetched() {
            return fetched;
        }

        public void setFetched(int fetched) {
            this.fetched = fetched;
        }
    }
}
