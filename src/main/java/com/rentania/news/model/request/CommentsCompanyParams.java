/*
 * Request object for one page of comments on a company. Its DataBean carries the page Index, page
 * Size and companyId; the last is lower camel case, unlike the others, exactly as in the sample
 * JSON.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:公司评论列表
 */
public class CommentsCompanyParams implements Serializable {
    /**
     * data : {"Index":1,"Size":20,"companyId":3}
     * sessionId :
     */

    private static final long serialVersionUID = -6921692654056874783L;

    private DataBean data;
    private String sessionId;

    public CommentsCompanyParams(DataBean data, String sessionId) {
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
         * Index : 1
         * Size : 20
         * companyId : 3
         */

        private int Index;
        private int Size;
        /**
         * The lower-case c keeps the field name equal to the sample key companyId.
         */
        private int companyId;

        /**
         * Arguments are index, size, companyId, all ints, so their order matters; new DataBean(1,
         * 20, 3) reproduces the sample, page 1 of 20 comments for company 3.
         */
        public DataBean(int index, int size, int companyId) {
            Index = index;
            Size = size;
            this.companyId = companyId;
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

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }
    }
}
