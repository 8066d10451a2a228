/*
 * Holds a list of comments as code, msg and DataBean rows. Each row pairs a comment's id, text and
 * time with the commenter's id, type, image and name, plus counters and per-viewer flags. Every
 * flag and counter is an int, not a boolean. Every field is reached only through its
 * getter/setter, which store and return values unchanged.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:评论列表（文章评论、公司评论、评论的回复）
 */
public class CommentsResults extends BaseModel {
    /**
     * code : 0
     * data : [{"commentId":1,"userId":39,"userType":0,"userImage":"","userName":"","content":"","commentTime":"2018-06-01T09:30:00","comments":0,"diggs":0,"isdigg":0,"follow":0}]
     * msg : 请求成功.
     */

    private int code;
    /**
     * Holds null until set. setData keeps the caller's list reference, so the list is shared
     * rather than copied.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        /**
         * commentId : 1
         * userId : 39
         * userType : 0
         * userImage :
         * userName :
         * content :
         * commentTime : 2018-06-01T09:30:00
         * comments : 0
         * diggs : 0
         * isdigg : 0
         * follow : 0
         */

        private int commentId;
        /**
         * commentId identifies the comment row, while userId identifies its writer. Both are ints
         * that default to 0 when unset.
         */
        private int userId;
        /**
         * Stored as a bare int. The class defines no constants for its values, so any meaning is
         * assigned by the code that reads it.
         */
        private int userType;
        /**
         * An empty string, as in the sample, is stored as given and not turned into null. An unset
         * field, however, is null, so readers may meet either.
         */
        private String userImage;
        private String userName;
        private String content;
        private String commentTime;
        /**
         * A count held apart from diggs. Both default to 0, and the class keeps no relation
         * between them.
         */
        private int comments;
        private int diggs;
        /**
         * An int rather than a boolean, so callers compare it numerically. An unset value reads 0,
         * the same as the sample.
         */
        private int isdigg;
        /**
         * Also an int flag; it reads 0 when it was never set.
         */
        private int follow;

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public int getDiggs() {
            return diggs;
        }

        public void setDiggs(int diggs) {
            this.diggs = diggs;
        }

        public int getIsdigg() {
            return isdigg;
        }

        public void setIsdigg(int isdigg) {
            this.isdigg = isdigg;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }
    }
}
