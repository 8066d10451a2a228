/*
 * Holds a list of companies as code, msg and DataBean rows. Each row has an id, an abbr, a code
 * string and a logo reference, all set and read without change.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:公司列表（选择公司）
 */
public class CompanyListResults extends BaseModel {
    /**
     * code : 0
     * data : [{"id":1,"abbr":"","code":"600000","logo":""}]
     * msg : 请求成功.
     */

    private int code;
    /**
     * Null until setData runs; the list is kept by reference, not copied.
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

    public static class DataBean {
        /**
         * id : 1
         * abbr :
         * code : 600000
         * logo :
         */

        private int id;
        private String abbr;
        /**
         * The row's code is a String, unlike the reply's int code, so text such as "001" keeps its
         * leading zeros, which an int would drop. An unset code is null.
         */
        private String code;
        private String logo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAbbr() {
            return abbr;
        }

        public void setAbbr(String abbr) {
            this.abbr = abbr;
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
    }
}
