/*
 * Holds one bank card's id, card number, branch name and logo picture for handing between screens.
 * It implements Serializable directly and does not extend BaseModel as the other transmit classes
 * do.
 */
package com.rentania.news.model.transmit;

import java.io.Serializable;

public class BankCardInfoTransmit implements Serializable {

    private static final long serialVersionUID = -4228108832620597919L;


    private int id;    //银行卡id
    private String cardnum;   //	string	银行卡卡号
    private String branchname;   //	string	银行卡支行名称
    private String pic;   //	string	银行卡logo

    /**
     * This is the only constructor, so tools that need a no-argument constructor cannot create an
     * instance; each value must be given up front and can be changed later through the setters.
     */
    public BankCardInfoTransmit(int id, String cardnum, String branchname, String pic) {
        this.id = id;
        this.cardnum = cardnum;
        this.branchname = branchname;
        this.pic = pic;
    }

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
