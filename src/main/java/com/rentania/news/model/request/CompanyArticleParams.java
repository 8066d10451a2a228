/*
 * Request object for one page of a company's articles; unlike the other request classes, it
 * carries only a DataBean and no session id, so the object names no user.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:公司文章列表（type 为文章类型，公司新闻为 1）
 */
public class CompanyArticleParams implements Serializable {
    /**
     * data : {"Index":1,"Size":20,"type":1,"companyId":3}
     */

    private static final long serialVersionUID = 3017375220482498139L;

    private DataBean data;

    public CompanyArticleParams(DataBean data) {
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Index : 1
         * Size : 20
         * type : 1
         * companyId : 3
         */

        private int Index;
        private int Size;
        /**
         * Lower-case type and companyId follow the sample keys, while Index and Size are
         * capitalised.
         */
        private int type;
        private int companyId;

        /**
         * Arguments are index, size, type, companyId: four ints in a row. new DataBean(1, 20, 1,
         * 3) reproduces the sample, the first 20 company-news articles of company 3.
         */
        public DataBean(int index, int size, int type, int companyId) {
            Index = index;
            Size = size;
            this.type = type;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }
    }
}
