/*
 * Holds the research-notice list reply: a status code, a message and a list of notice entries.
 * Each entry names a company, what is researched, where and when, plus a type number and a
 * description, all as plain fields with getters and setters and no parsing or checks. Times and
 * logos stay as the strings the server sends, so formatting and image loading happen in callers.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:调研公告列表
 */
public class InvestigationNoticeResults extends BaseModel {
    /**
     * code : 0
     * data : [{"id":1,"companyId":1,"companyName":"","companyLogo":"","researchObject":"","researchLocation":"","researchTime":"2018-06-01T09:30:00","type":1,"description":""}]
     * msg : 请求成功.
     */

    private int code;
    /**
     * Null until setData is called, so callers check it before iterating.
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
     * type：1 现场调研，其它为电话调研
     */
    public static class DataBean {
        /**
         * id : 1
         * companyId : 1
         * companyName :
         * companyLogo :
         * researchObject :
         * researchLocation :
         * researchTime : 2018-06-01T09:30:00
         * type : 1
         * description :
         */

        private int id;
        private int companyId;
        private String companyName;
        /**
         * Kept as the string from the server; nothing here loads or validates it.
         */
        private String companyLogo;
        private String researchObject;
        private String researchLocation;
        /**
         * Stored as the raw date-time string, with no parsing here; callers convert it before
         * comparing or formatting.
         */
        private String researchTime;
        /**
         * Callers branch on this number: 1 selects on-site research, and any other value,
         * including the default 0 of an unset field, falls to the phone case.
         */
        private int type;
        /**
         * Free text kept as given; no length limit or trimming is applied here.
         */
        private String description;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getResearchObject() {
            return researchObject;
        }

        public void setResearchObject(String researchObject) {
            this.researchObject = researchObject;
        }

        public String getResearchLocation() {
            return researchLocation;
        }

        public void setResearchLocation(String researchLocation) {
            this.researchLocation = researchLocation;
        }

        public String getResearchTime() {
            return researchTime;
        }

        public void setResearchTime(String researchTime) {
            this.researchTime = researchTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
