/*
 * Holds one comment as shown in a list: its id, the author's id, level, avatar and name, the text
 * and time, like and reply counts, and two int flags for whether the viewer liked the comment and
 * follows its author. It is filled through the no-argument constructor and the setters.
 */
package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

public class CommentsTransmit extends BaseModel implements Serializable {

    private static final long serialVersionUID = 6187808648274076963L;

    /**
     * Defaults to 0 until setCommID is called; this id and commAuthID are the values a follow-up
     * action on the comment would need.
     */
    private int commID;

    private int commAuthID;// (int): 评论作者ID,
    /**
     * Stored as a raw int with no range check, so any value the source provides is kept unchanged.
     */
    private int commAuthUserType;  //评论者级别（主话题，大v，用户）
    private String commAuthImg;// (string) :评论作者头像,
    private String commAuthName;// (string): 评论作者姓名,
    private String commContent;// (string) :评论内容,
    private String commDate;//(string): 评论时间
    /**
     * Plain int counters that the setters overwrite; incrementing or decrementing them locally
     * after a like or a reply is up to the caller.
     */
    private int commFabulousCnt;//  (int): 赞数,
    private int commReplyCnt;//,(int):回复数,

    /**
     * Test these flags with a value greater than zero, not equality with 1, because any positive
     * value is meant as yes.
     */
    private int commIsFabulous;// :  (int): 是否已赞：0表示没赞过，大于0表示赞过
    private int isCare; //  (int): 是否已关注：0表示没关注过，大于0表示关注过

    /**
     * Leaves every int at 0 and every string null, which the flags read as not liked and not
     * followed.
     */
    public CommentsTransmit() {
    }

    public int getCommAuthUserType() {
        return commAuthUserType;
    }

    public void setCommAuthUserType(int commAuthUserType) {
        this.commAuthUserType = commAuthUserType;
    }

    public String getCommAuthImg() {
        return commAuthImg;
    }

    public void setCommAuthImg(String commAuthImg) {
        this.commAuthImg = commAuthImg;
    }

    public String getCommAuthName() {
        return commAuthName;
    }

    public void setCommAuthName(String commAuthName) {
        this.commAuthName = commAuthName;
    }

    public String getCommContent() {
        return commContent;
    }

    public void setCommContent(String commContent) {
        this.commContent = commContent;
    }

    public String getCommDate() {
        return commDate;
    }

    public void setCommDate(String commDate) {
        this.commDate = commDate;
    }

    public int getCommFabulousCnt() {
        return commFabulousCnt;
    }

    public void setCommFabulousCnt(int commFabulousCnt) {
        this.commFabulousCnt = commFabulousCnt;
    }

    public int getCommReplyCnt() {
        return commReplyCnt;
    }

    public void setCommReplyCnt(int commReplyCnt) {
        this.commReplyCnt = commReplyCnt;
    }

    public int getCommIsFabulous() {
        return commIsFabulous;
    }

    public void setCommIsFabulous(int commIsFabulous) {
        this.commIsFabulous = commIsFabulous;
    }

    public int getIsCare() {
        return isCare;
    }

    public void setIsCare(int isCare) {
        this.isCare = isCare;
    }

    public int getCommID() {
        return commID;
    }

    public void setCommID(int commID) {
        this.commID = commID;
    }

    public int getCommAuthID() {
        return commAuthID;
    }

    public void setCommAuthID(int commAuthID) {
        this.commAuthID = commAuthID;
    }
}
