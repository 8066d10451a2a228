/*
 * Holds the reply for restoring an unpublished draft: a status code, a message and a single data
 * object. The object carries the article id, a target id and type, a title, a category, a target
 * string and the body content. All are plain fields with getters and setters, so callers must
 * handle the no-draft case themselves.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:恢复未发布（草稿）的文章，无草稿时 data 为空
 */
public class RecoveryNotReleaseArticleResults extends BaseModel {
    /**
     * code : 0
     * data : {"articleId":36842,"target_id":12,"target_type":"","title":"","category":"","target":"","content":""}
     * msg : 请求成功.
     */

    private int code;
    /**
     * Null when no draft object has been set, so callers test getData() for null before reading
     * articleId or content.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
         * articleId : 36842
         * target_id : 12
         * target_type :
         * title :
         * category :
         * target :
         * content :
         */

        private int articleId;
        /**
         * target_id and target_type keep the snake_case of the response keys beside the camelCase
         * articleId; keep each spelling as it is.
         */
        private int target_id;
        private String target_type;
        private String title;
        private String category;
        private String target;
        /**
         * The draft body as a single string; nothing here parses it.
         */
        private String content;

        /**
         * Returns 0 when unset, which callers cannot tell apart from a real id of 0.
         */
        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
