/*
 * Request body for a cash withdrawal: the amount and the id of a bound bank card go in a DataBean,
 * sent with the session id.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

/**
 * Description:提现
 */
public class WithDrawalsParams implements Serializable {
    /**
     * data : {"Money":100.5,"CardId":3}
     * sessionId :
     */

    private static final long serialVersionUID = -3318570442296812685L;

    private DataBean data;
    private String sessionId;

    public WithDrawalsParams(DataBean data, String sessionId) {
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
         * Money : 100.5
         * CardId : 3
         */

        private double Money;
        /**
         * CardId picks which bound card the withdrawal targets; it is an int copied through
         * unchanged.
         */
        private int CardId;

        /**
         * The amount is a double taken as given, with no check for zero, negative values or extra
         * decimal places; the sample 100.5 is stored as 100.5.
         */
        public DataBean(double money, int cardId) {
            Money = money;
            CardId = cardId;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double money) {
            Money = money;
        }

        public int getCardId() {
            return CardId;
        }

        public void setCardId(int cardId) {
            CardId = cardId;
        }
    }
}
