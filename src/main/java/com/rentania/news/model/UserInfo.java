/*
 * Holds a user's ID and phone as strings, a session id, and an int registration flag. All four are
 * required by the only constructor, and each can later be replaced through its own setter.
 */
package com.rentania.news.model;

public class UserInfo {

    private String userID ;
    private String userPhone ;
    /**
     * The field name starts with a capital S. The constructor parameter sessionId differs only in
     * case, so the assignment needs no this.
     */
    private String SessionId ;
    private int isReg ;

    public UserInfo(String userID, String userPhone, String sessionId, int isReg) {
        this.userID = userID;
        this.userPhone = userPhone;
        SessionId = sessionId;
        this.isReg = isReg;
    }


    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public int getIsReg() {
        return isReg;
    }

    public void setIsReg(int isReg) {
        this.isReg = isReg;
    }
}
