package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

/**
 * A company passed to the company home page, or chosen from the company list. The logo is only
 * set by some senders and may be null.
 */
public class OptionalTransmit extends BaseModel implements Serializable {

    private static final long serialVersionUID = 1893046627405521870L;

    private int companyID;        //公司ID
    private String companyName;   //公司名称
    /**
     * Set by only some senders, so it may be null; check before loading the logo.
     */
    private String companyLogo;   //公司logo

    /**
     * Fields a sender does not set keep their defaults: 0 for companyID, null for the strings.
     */
    public OptionalTransmit() {
        super();
    }

    public int getCompanyID() {
        return companyID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }
}
