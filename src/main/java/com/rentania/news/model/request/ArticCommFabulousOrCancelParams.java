/*
 * Request object for liking or unliking an article comment: a DataBean naming the comment and the
 * Digg value, plus the caller's session id, with field names spelled like the keys in the sample
 * JSON.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:文章评论点赞/取消点赞（Digg：1 点赞，0 取消）
 */
public class ArticCommFabulousOrCancelParams implements Serializable {
    /**
     * data : {"CommentId":12,"Digg":1}
     * sessionId :
     */

    private static final long serialVersionUID = 6733131366023003391L;

    private DataBean data;
    private String sessionId;

    /**
     * Neither argument is checked, so a null DataBean or session id is stored as given.
     */
    public ArticCommFabulousOrCancelParams(DataBean data, String sessionId) {
        this.data = data;
        this.sessionId = sessionId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public static class DataBean {
        /**
         * CommentId : 12
         * Digg : 1
         */

        private int CommentId;
        /**
         * Only 1 and 0 are described; the int accepts any value and nothing here limits it.
         */
        private int Digg;

        public DataBean(int commentId, int digg) {
            CommentId = commentId;
            Digg = digg;
        }

        public int getCommentId() {
            return CommentId;
        }

        public void setCommentId(int commentId) {
            CommentId = commentId;
        }

        public int getDigg() {
            return Digg;
        }

        public void setDigg(int digg) {
            Digg = digg;
        }
    }
}
