/*
 * Holds one company's details as code, msg and a single DataBean rather than a list, so getData
 * returns one object or null. The bean carries the company id, a code string, a logo reference,
 * four counters and three per-viewer state ints. All of them are stored and returned unchanged.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

/**
 * Description:公司主页信息
 */
public class CompanyInfoResults extends BaseModel {
    /**
     * code : 0
     * data : {"id":1,"code":"600000","logo":"","diggs":0,"downs":0,"selections":0,"comments":0,"isSelfSelected":0,"isDigged":0,"isDowned":0}
     * msg : 请求成功.
     */

    private int code;
    /**
     * A single object, unlike the list-valued data of the other result classes. It is null until
     * setData is called.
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
         * id : 1
         * code : 600000
         * logo :
         * diggs : 0
         * downs : 0
         * selections : 0
         * comments : 0
         * isSelfSelected : 0
         * isDigged : 0
         * isDowned : 0
         */

        private int id;
        /**
         * This String code belongs to the company and is separate from the outer reply's int code.
         * The two getters share a name but live on different classes, so check which object a
         * getCode call reaches.
         */
        private String code;
        private String logo;
        /**
         * diggs, downs, selections and comments are independent int counts. The class keeps no
         * relation between them, and each reads 0 when unset.
         */
        private int diggs;
        private int downs;
        private int selections;
        private int comments;
        /**
         * isSelfSelected, isDigged and isDowned are ints, each 0 when unset. Nothing here keeps
         * isDigged and isDowned from both being non-zero.
         */
        private int isSelfSelected;
        private int isDigged;
        private int isDowned;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getDiggs() {
            return diggs;
        }

        public void setDiggs(int diggs) {
            this.diggs = diggs;
        }

        public int getDowns() {
            return downs;
        }

        public void setDowns(int downs) {
            this.downs = downs;
        }

        public int getSelections() {
            return selections;
        }

        public void setSelections(int selections) {
            this.selections = selections;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public int getIsSelfSelected() {
            return isSelfSelected;
        }

        public void setIsSelfSelected(int isSelfSelected) {
            this.isSelfSelected = isSelfSelected;
        }

        public int getIsDigged() {
            return isDigged;
        }

        public void setIsDigged(int isDigged) {
            this.isDigged = isDigged;
        }

        public int getIsDowned() {
            return isDowned;
        }

        public void setIsDowned(int isDowned) {
            this.isDowned = isDowned;
        }
    }
}
