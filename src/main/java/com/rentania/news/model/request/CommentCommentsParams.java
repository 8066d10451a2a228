/*
 * Request body for one page of replies under a comment: a DataBean with CommentId, Index and Size,
 * paired with a session id. Nothing is validated; the values pass straight through.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

public class CommentCommentsParams implements Serializable
{
    /**
     * Fixed serial version; changing it breaks deserialization of earlier instances.
     */
    private static final long serialVersionUID = -8835940403745640237L;

    public static class DataBean {
        private int CommentId;
        private int Index;
        private int Size;

        /**
         * Three int parameters in the order comment id, index, size; the compiler will not catch a
         * swap, and zero or negative values are kept.
         */
        public DataBean(int commentId, int index, int size) {
            CommentId = commentId;
            Index = index;
            Size = size;
        }

        public int getCommentId() {
            return CommentId;
        }

        public void setCommentId(int commentId) {
            CommentId = commentId;
        }

        public int getIndex() {
            return Index;
        }

        public void setIndex(int index) {
            Index = index;
        }

        public int getSize() {
            return Size;
        }

        public void setSize(int size) {
            Size = size;
        }
    }

    private DataBean data;
    private String sessionId;

    public CommentCommentsParams(DataBean data, String sessionId) {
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
}
