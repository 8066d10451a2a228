/*
 * Request body for adding a bank card: a DataBean holding the OpenCardName, BankCard and
 * BankBranch strings, paired with a session id. The constructor and setters store what they are
 * given with no checks and no copies.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

public class AddBankCardParams implements Serializable
{
    /**
     * Fixed serial version; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 4949174451030140210L;

    /**
     * Static nested, so it can be built without an outer instance; null strings are stored as they
     * are.
     */
    public static class DataBean {
        private String OpenCardName;
        private String BankCard;
        private String BankBranch;

        /**
         * All three parameters are Strings, so passing them in the wrong order still compiles and
         * sends the values under the wrong fields.
         */
        public DataBean(String openCardName, String bankCard, String bankBranch) {
            OpenCardName = openCardName;
            BankCard = bankCard;
            BankBranch = bankBranch;
        }

        public String getOpenCardName() {
            return OpenCardName;
        }

        public void setOpenCardName(String openCardName) {
            OpenCardName = openCardName;
        }

        public String getBankCard() {
            return BankCard;
        }

        public void setBankCard(String bankCard) {
            BankCard = bankCard;
        }

        public String getBankBranch() {
            return BankBranch;
        }

        public void setBankBranch(String bankBranch) {
            BankBranch = bankBranch;
        }
    }

    private DataBean data;
    private String sessionId;

    public AddBankCardParams(DataBean data, String sessionId) {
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
}
