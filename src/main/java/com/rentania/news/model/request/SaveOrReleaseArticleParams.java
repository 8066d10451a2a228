/*
 * Request body for saving or releasing an article: a DataBean with id, OperateType, Catagory,
 * TargetType, TargetId, Title and Content, paired with a session id. The constructor takes them in
 * that order and stores them unchanged; setters overwrite single fields.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

public class SaveOrReleaseArticleParams implements Serializable
{
    /**
     * Fixed serial version; changing it breaks deserialization of earlier instances.
     */
    private static final long serialVersionUID = 2170596397838497941L;

    public static class DataBean {
        private int id;
        private int OperateType;
        /**
         * The name is spelled as written, and the getter and setter follow it, so renaming one
         * means renaming all three.
         */
        private String Catagory;
        /**
         * TargetType is a String while TargetId is an int, so the two parts of the target are
         * typed differently.
         */
        private String TargetType;
        private int TargetId;
        private String Title;
        private String Content;

        /**
         * Ints and Strings alternate in this list, but adjacent pairs such as id and operateType,
         * or title and content, can be swapped without a compile error.
         */
        public DataBean(int id, int operateType, String catagory, String targetType, int targetId, String title, String content) {
            this.id = id;
            OperateType = operateType;
            Catagory = catagory;
            TargetType = targetType;
            TargetId = targetId;
            Title = title;
            Content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOperateType() {
            return OperateType;
        }

        public void setOperateType(int operateType) {
            OperateType = operateType;
        }

        public String getCatagory() {
            return Catagory;
        }

        public void setCatagory(String catagory) {
            Catagory = catagory;
        }

        public String getTargetType() {
            return TargetType;
        }

        public void setTargetType(String targetType) {
            TargetType = targetType;
        }

        public int getTargetId() {
            return TargetId;
        }

        public void setTargetId(int targetId) {
            TargetId = targetId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }
    }

    private DataBean data;
    private String sessionId;

    public SaveOrReleaseArticleParams(DataBean data, String sessionId) {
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
