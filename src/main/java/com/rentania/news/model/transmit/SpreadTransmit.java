/*
 * Immutable Serializable carrier for one promotion: the constructor sets every field and only
 * getters follow, so a page that receives it cannot change the values.
 */
package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

/**
 * One promotion passed to the spread details page, which builds its header from these values.
 */
public class SpreadTransmit extends BaseModel implements Serializable {

    private static final long serialVersionUID = -5174398042667153012L;

    private int sprid;         //推广ID
    private String sprtime;    //推广时间
    /**
     * Because this is a double, amounts such as 0.1 are stored as binary approximations.
     */
    private double price;      //单篇阅读红包金额
    private int total;         //可被领取次数
    private int fetched;       //已被领取次数

    /**
     * Arguments are stored as given; nothing relates fetched to total.
     */
    public SpreadTransmit(int sprid, String sprtime, double price, int total, int fetched) {
        super();
        this.sprid = sprid;
        this.sprtime = sprtime;
        this.price = price;
        this.total = total;
        this.fetched = fetched;
    }

    public int getSprid() {
        return sprid;
    }

    public String getSprtime() {
        return sprtime;
    }

    public double getPrice() {
        return price;
    }

    public int getTotal() {
        return total;
    }

    public int getFetched() {
        return fetched;
    }
}
