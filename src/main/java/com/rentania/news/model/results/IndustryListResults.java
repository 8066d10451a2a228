/*
 * Holds the industry list reply: a status code, a message and a list of entries, each an int id
 * and a name, all as plain fields with getters and setters. Only the entry type implements
 * Serializable, so a single entry can be placed in an Intent while the wrapper cannot.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Description:行业列表
 */
public class IndustryListResults extends BaseModel {
    /**
     * code : 0
     * data : [{"id":1,"name":""}]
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
     * 选中的行业通过 Intent 返回给写文章页，所以可序列化
     */
    public static class DataBean implements Serializable {
        /**
         * id : 1
         * name :
         */

        private int id;
        private String name;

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
    }
}
