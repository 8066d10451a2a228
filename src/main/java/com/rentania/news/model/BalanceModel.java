/*
 * Carries an account balance as two ready-to-display strings plus the virtual-coin count as a
 * double, matching the sample object in the block comment. The constructor sets all three fields,
 * and each setter replaces one field on its own, so updating virtualCoin leaves strVirtualCoin
 * unchanged.
 */
package com.rentania.news.model;

public class BalanceModel extends BaseModel{
    /*
    "strMoney": "余额：0.00 元",
    "strVirtualCoin": "虚拟币：0 个",
    "virtualCoin": 1000,
    */

    private String strMoney ;
    private String strVirtualCoin ;
    private double virtualCoin ;


    public BalanceModel(String strMoney, String strVirtualCoin, double virtualCoin) {
        this.strMoney = strMoney;
        this.strVirtualCoin = strVirtualCoin;
        this.virtualCoin = virtualCoin;
    }

    public String getStrMoney() {
        return strMoney;
    }

    public void setStrMoney(String strMoney) {
        this.strMoney = strMoney;
    }

    public String getStrVirtualCoin() {
        return strVirtualCoin;
    }

    public void setStrVirtualCoin(String strVirtualCoin) {
        this.strVirtualCoin = strVirtualCoin;
    }

    public double getVirtualCoin() {
        return virtualCoin;
    }

    public void setVirtualCoin(double virtualCoin) {
        this.virtualCoin = virtualCoin;
    }
}
