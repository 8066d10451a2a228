/*
 * Models a company search reply: code and msg plus a list of DataBean entries, one per company.
 * Each entry carries identity, display fields, three counters and a follow flag. The list and
 * every entry are plain holders; nothing sorts, filters or validates them, so order and contents
 * are exactly as set.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:搜索公司列表
 */
public class SearchCompanyListResults extends BaseModel {
    /**
     * code : 0
     * data : [{"id":12,"name":"","code":"600000","logo":"","diggs":3,"downs":1,"selections":25,"isFollowed":0}]
     * msg : 请求成功.
     */

    private int code;
    /**
     * data is null until set and may hold any number of entries, including none, so callers
     * iterating it need to check for null first.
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
         * id : 12
         * name :
         * code : 600000
         * logo :
         * diggs : 3
         * downs : 1
         * selections : 25
         * isFollowed : 0
         */

        private int id;
        private String name;
        /**
         * This code is a String, unlike the outer int code on the reply, so a value such as 600000
         * keeps every character as written, leading zeros included.
         */
        private String code;
        private String logo;
        /**
         * diggs, downs, selections and isFollowed are plain ints with no range check; in the
         * sample they are 3, 1, 25 and 0.
         */
        private int diggs;
        private int downs;
        private int selections;
        private int isFollowed;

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

        public int getIsFollowed() {
            return isFollowed;
        }

        public void setIsFollowed(int isFollowed) {
            this.isFollowed = isFollowed;
        }
    }
}
