/*
 * Holds the income and spending history reply: a status code, a message and a list of entries.
 * Each entry has a type number, an amount, two text fields named item1 and item3, and a time
 * string. All are plain fields with getters and setters, so mapping types to labels and formatting
 * amounts and times is left to callers.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:收支明细
 *
 * type：1充值，2提现，3打赏，4赞助推广，5收到打赏，6领取文章红包
 */
public class PaymentsDetailsResults extends BaseModel {
    /**
     * code : 0
     * data : [{"type":3,"money":1.5,"item1":"","item3":"","time":"2018-06-01T10:20:30"}]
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

    public static class DataBean {
        /**
         * type : 3
         * money : 1.5
         * item1 :
         * item3 :
         * time : 2018-06-01T10:20:30
         */

        private int type;
        /**
         * A double, 0.0 when unset; amounts are binary approximations, so callers round when
         * formatting.
         */
        private double money;
        /**
         * item1 and item3 are plain strings kept as given, with no checks.
         */
        private String item1;
        private String item3;
        /**
         * Kept as the raw date-time string, with no parsing here.
         */
        private String time;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getItem1() {
            return item1;
        }

        public void setItem1(String item1) {
            this.item1 = item1;
        }

        public String getItem3() {
            return item3;
        }

        public void setItem3(String item3) {
            this.item3 = item3;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
