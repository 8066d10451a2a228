/*
 * Defines Item, a plain row for article lists. Unlike the other result classes, it does not extend
 * BaseModel and has no code, msg or data wrapper. HeadLineResults itself has no members and serves
 * only as the enclosing name for Item. Each Item field is set and read through its getter/setter
 * with no checks, so a row holds exactly what its builder puts in.
 */
package com.rentania.news.model.results;

import java.math.BigDecimal;
import java.util.List;

/**
 * Description:头条（及收藏、转发、搜索文章）列表项；没有对应的接口，
 * Item 由 presenter 从 HomeArticleResults.DataBean 转换而来
 */
public class HeadLineResults {

    /**
     * viewType：1 三图，2 单图，3 无图
     */
    public static class Item {
        private int id;
        /**
         * Spelled with a capital ID, so its accessors are getAuthID and setAuthID. Like id, it
         * reads 0 when unset.
         */
        private int authID;
        private String noticeDate;
        private String url;
        private String title;
        private String target;
        /**
         * A real boolean read through isNotice(), unlike the int flags in the response beans; it
         * is false when unset.
         */
        private boolean notice;
        /**
         * Nothing here ties viewType to the size of images. A row with any viewType and a null or
         * short images list is stored as is.
         */
        private int viewType;
        /**
         * Null until set. setImages keeps the caller's list reference, so edits to that list show
         * through getImages.
         */
        private List<String> images;
        private String auth;
        private int likeCount;
        private int commCount;
        /**
         * A BigDecimal, while HomeArticleResults.DataBean.money is a double.
         * BigDecimal.valueOf(0.02) gives 0.02, but new BigDecimal(0.02) gives the double's full
         * binary expansion, so the conversion route decides what value is held here. It is null
         * when unset.
         */
        private BigDecimal money;
        /**
         * showNotice, showNews and showReport are ints with no values defined here. Each is 0 when
         * unset.
         */
        private int showNotice;
        private int showNews;
        private int showReport;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public boolean isNotice() {
            return notice;
        }

        public void setNotice(boolean notice) {
            this.notice = notice;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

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
