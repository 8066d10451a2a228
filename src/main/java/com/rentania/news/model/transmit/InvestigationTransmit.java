/*
 * Serializable carrier for one investigation notice, so the whole object fits into a single Intent
 * or Bundle extra. It is built with the no-arg constructor and filled through setters; any field
 * left unset reads as 0 or null on the receiving page.
 */
package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

/**
 * One investigation notice passed to the entrust edit page. The date is already formatted for
 * display.
 */
public class InvestigationTransmit extends BaseModel implements Serializable {

    /**
     * Kept fixed so a serialized copy still matches this class; changing it makes deserializing an
     * older copy fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2930164758120493318L;

    private int investigationID;            //调研ID
    private int companyID;                  //公司ID
    /**
     * The logo location as a string; it is null if setCompanyLogo was never called.
     */
    private String companyLogo;             //公司logo
    private String companyName;             //公司名称
    private String investigationAddress;    //调研地点
    private String investigationObject;     //调研对象
    /**
     * Held as already formatted text rather than a timestamp, so the receiving page shows it
     * without parsing.
     */
    private String investigationDate;       //调研时间

    public InvestigationTransmit() {
        super();
    }

    public int getInvestigationID() {
        return investigationID;
    }

    public void setInvestigationID(int investigationID) {
        this.investigationID = investigationID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getInvestigationAddress() {
        return investigationAddress;
    }

    public void setInvestigationAddress(String investigationAddress) {
        this.investigationAddress = investigationAddress;
    }

    public String getInvestigationObject() {
        return investigationObject;
    }

    public void setInvestigationObject(String investigationObject) {
        this.investigationObject = investigationObject;
    }

    public String getInvestigationDate() {
        return investigationDate;
    }

    public void setInvestigationDate(String investigationDate) {
        this.investigationDate = investigationDate;
    }
}
