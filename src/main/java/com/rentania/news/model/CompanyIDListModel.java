/*
 * Wraps a list of integer company IDs in a Serializable holder. The constructor and the setter
 * keep the caller's list by reference, so later changes to that list show through
 * getCompanyIDList.
 */
package com.rentania.news.model;

import java.io.Serializable;
import java.util.List;

public class CompanyIDListModel implements Serializable {
    private static final long serialVersionUID = 3309832084641616988L;
    private List<Integer> companyIDList ;

    public CompanyIDListModel(List<Integer> companyIDList) {
        this.companyIDList = companyIDList;
    }

    public List<Integer> getCompanyIDList() {
        return companyIDList;
    }

    public void setCompanyIDList(List<Integer> companyIDList) {
        this.companyIDList = companyIDList;
    }
}
