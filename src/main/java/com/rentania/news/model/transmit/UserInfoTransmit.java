/*
 * Serializable carrier identifying another user, built with the no-arg constructor and filled by
 * setters so it can travel between pages as one extra.
 */
package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

/**
 * Another user passed to that user's home page and its list pages.
 */
public class UserInfoTransmit extends BaseModel implements Serializable {

    /**
     * Kept fixed so serialized copies keep matching; changing it breaks deserializing older ones.
     */
    private static final long serialVersionUID = 6034781229571846630L;

    /**
     * Defaults to 0 if setUserID is never called.
     */
    private int userID;        //用户ID
    private String avatar;     //用户头像
    private String nikeName;   //用户昵称

    public UserInfoTransmit() {
        super();
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }
}
