/*
 * Carries the author id and the article id needed to report an article. It is built only through
 * its two-argument constructor.
 */
package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

public class ReportingArticleTransmit extends BaseModel implements Serializable {

    private static final long serialVersionUID = 320141027098529050L;


    private int authID;  //int	作者ID
    private int articleID;//	int	文章ID


    /**
     * Both parameters are int, so passing articleID first and authID second still compiles and
     * silently swaps the two ids.
     */
    public ReportingArticleTransmit(int authID, int articleID) {
        super();
        this.authID = authID;
        this.articleID = articleID;
    }

    public int getAuthID() {
        return authID;
    }

    public void setAuthID(int authID) {
        this.authID = authID;
    }

    public int getArticleID() {
        return articleID;
    }

    public void setArticleID(int articleID) {
        this.articleID = articleID;
    }

}
