/*
 * Carries an author id and a comment id for a report against an author or a comment. It is built
 * only through its two-argument constructor.
 */
package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

public class ReportingAuthOrCommTransmit extends BaseModel implements Serializable {

    private static final long serialVersionUID = 2307195763020455938L;


    private int authID;//	int	作者ID
    private int commID;//	Int	评论ID

    /**
     * Both parameters are int, so swapping authID and commID at a call site compiles without error
     * and reports the wrong target.
     */
    public ReportingAuthOrCommTransmit(int authID, int commID) {
        super();
        this.authID = authID;
        this.commID = commID;
    }

    public int getAuthID() {
        return authID;
    }

    public void setAuthID(int authID) {
        this.authID = authID;
    }

    public int getCommID() {
        return commID;
    }

    public void setCommID(int commID) {
        this.commID = commID;
    }

}
