/*
 * Builds the request that places a recharge order. DataBean holds the amount as Price and the
 * payment channel as Style, and the outer object wraps it with the session id.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:充值下单（Style：0 支付宝，1 微信）
 */
public class ReChargePrepareParams implements Serializable {
    /**
     * data : {"Price":5.0,"Style":0}
     * sessionId :
     */

    private static final long serialVersionUID = -6307956687872664034L;

    private DataBean data;
    private String sessionId;

    public ReChargePrepareParams(DataBean data, String sessionId) {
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
         * Price : 5.0
         * Style : 0
         */

        private double Price;
        /**
         * A plain int: only 0 and 1 are named in the class comment, and no check stops other
         * values.
         */
        private int Style;

        /**
         * Takes Price first as a double, then style, so new DataBean(5.0, 0) is the sample. A
         * double holds 5.0 exactly but not every decimal amount, for example 0.1.
         */
        public DataBean(double price, int style) {
            Price = price;
            Style = style;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        public int getStyle() {
            return Style;
        }

        public void setStyle(int style) {
            Style = style;
        }
    }
}
