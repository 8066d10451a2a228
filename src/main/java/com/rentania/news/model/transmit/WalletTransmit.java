package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

/**
 * The balance passed to the wallet page when it opens.
 */
public class WalletTransmit extends BaseModel implements Serializable {

    private static final long serialVersionUID = 2486317905412338471L;

    private double money;   //余额

    /**
     * The balance as it was when the wallet page opened; there is no setter to refresh it.
     */
    public WalletTransmit(double money) {
        super();
        this.money = money;
    }

    public double getMoney() {
        return money;
    }
}
