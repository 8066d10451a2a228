/*
 * Holds a list of a user's comments on articles as the server returns it: a numeric code, a
 * message text and a list of DataBean rows, one per comment. Each field has a getter/setter pair
 * that stores or returns the value unchanged. The field names mirror the keys of the sample
 * response in the class comment, so an entry is filled key by key and read back as given. Nothing
 * here validates, parses or derives a value.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:用户对文章的评论列表
 */
public class CommentsArticleResults extends BaseModel {
    /**
     * code : 0
     * data : [{"id":36842,"authorId":39,"type":"","title":"","target":"","pdfUrl":"","content":"","commentTime":"2018-06-01T09:30:00","diggs":0}]
     * msg : 请求成功.
     */

    private int code;
    /**
     * Holds null until setData is called, which is different from an empty list. setData keeps the
     * caller's list reference rather than a copy, so later changes to that list show through
     * getData.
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

    /**
     * id 是被评论文章的ID，authorId 是文章作者ID
     */
    public static class DataBean {
        /**
         * id : 36842
         * authorId : 39
         * type :
         * title :
         * target :
         * pdfUrl :
         * content :
         * commentTime : 2018-06-01T09:30:00
         * diggs : 0
         */

        private int id;
        /**
         * id and authorId are plain ints. Each reads 0 when never set, and nothing here checks
         * that either one is positive.
         */
        private int authorId;
        private String type;
        private String title;
        private String target;
        private String pdfUrl;
        private String content;
        /**
         * Kept as the server's timestamp text. No parsing happens in this class, so any ordering
         * or formatting by time has to parse the string first.
         */
        private String commentTime;
        /**
         * An int count that defaults to 0 when never set. That cannot be told apart from a real
         * count of zero.
         */
        private int diggs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAuthorId() {
            return authorId;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getPdfUrl() {
            return pdfUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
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

        public int getDiggs() {
            return diggs;
        }

        public void setDiggs(int diggs) {
            this.diggs = diggs;
        }
    }
}
