/*
 * Defines only a nested Item type; the outer class adds no fields of its own to BaseModel. Item is
 * a plain holder for one home notice row, built with its no-argument constructor and filled field
 * by field through its setters, with no checks on any value.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:首页公告列表的条目，由 HomeArticleResults 在本地转换而来
 */
public class NoticeResults extends BaseModel {

    /**
     * Static, so an Item can be created without an outer NoticeResults instance.
     */
    public static class Item {

        private int id;
        /**
         * authID and authName are set separately, so nothing here keeps them consistent with each
         * other.
         */
        private int authID;
        private String title;
        private String url;
        private String target;
        private String authName;
        /**
         * likeCount and commCount default to 0, so an Item that skips these setters reads as
         * having zero likes and comments.
         */
        private int likeCount;
        private int commCount;
        private String releaseDate;

        /**
         * Explicit no-argument constructor; every int starts at 0 and every string at null until
         * the setters run.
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getAuthName() {
            return authName;
        }

        public void setAuthName(String authName) {
            this.authName = authName;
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

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }
    }
}
