/*
 * Holds a list of a user's comments on companies as code, msg and DataBean rows. Each row pairs a
 * company id and name with the comment text, time and diggs count. It has the same code/data/msg
 * shape as the article-comment result, but its rows carry a name instead of the article fields, so
 * the two DataBean classes are not interchangeable.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:用户对公司的评论列表
 */
public class CommentsCompResults extends BaseModel {
    /**
     * code : 0
     * data : [{"id":1,"name":"","content":"","commentTime":"2018-06-01T09:30:00","diggs":0}]
     * msg : 请求成功.
     */

    private int code;
    /**
     * Holds null until setData runs. The list is stored by reference, not copied.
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
     * id 和 name 是被评论公司的ID和名称
     */
    public static class DataBean {
        /**
         * id : 1
         * name :
         * content :
         * commentTime : 2018-06-01T09:30:00
         * diggs : 0
         */

        private int id;
        private String name;
        private String content;
        /**
         * Raw timestamp string; nothing here parses or checks its format.
         */
        private String commentTime;
        /**
         * Int count that reads 0 when unset, the same as a genuine zero.
         */
        private int diggs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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
