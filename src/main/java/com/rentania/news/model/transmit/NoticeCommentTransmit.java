/*
 * Announces a comment-related change for an article as a pair of ints, where particular values
 * carry special meanings. It is built only through its two-argument constructor.
 */
package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

public class NoticeCommentTransmit extends BaseModel implements Serializable {

    private static final long serialVersionUID = 3424242265485888157L;

    private int articleID;// (int): 文章ID（传0，则表示有人申请通过）
    private int commentCount;//  (int): 动态评论数（传-1，仅仅只是更新文章的状态）

    /**
     * Sentinel values pass through unchanged and nothing is validated, so a reader must test
     * articleID for 0 and commentCount for -1 before treating them as a real article or a real
     * count.
     */
    public NoticeCommentTransmit(int articleID, int commentCount) {
        super();
        this.articleID = articleID;
        this.commentCount = commentCount;
    }

    public int getArticleID() {
        return articleID;
    }

    public void setArticleID(int articleID) {
        this.articleID = articleID;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
