/*
 * Response listing the user's bound bank cards: a status code, a message, and a list of DataBean
 * rows, one per card. Neither class declares a constructor, so both keep Java's default
 * no-argument one.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:已绑定的银行卡列表
 */
public class BinkCardListResults extends BaseModel {
    /**
     * code : 0
     * data : [{"id":1,"cardnum":"6222020000001234","branchname":"","pic":""}]
     * msg : 请求成功.
     */

    private int code;
    /**
     * Null until set, and getData returns the stored list itself, not a copy; a caller must handle
     * both a null list and an empty one.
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
         * cardnum : 6222020000001234
         * branchname :
         * pic :
         */

        private int id;
        /**
         * The card number is a String, so every digit of a sixteen-digit value is kept; an int
         * tops out at 2147483647 and could not hold it.
         */
        private String cardnum;
        private String branchname;
        private String pic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCardnum() {
            return cardnum;
        }

        public void setCardnum(String cardnum) {
            this.cardnum = cardnum;
        }

        public String getBranchname() {
            return branchname;
        }

        public void setBranchname(String branchname) {
            this.branchname = branchname;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
