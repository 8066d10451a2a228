package com.rentania.news.model.transmit;

import com.rentania.news.model.BaseModel;

import java.io.Serializable;

/**
 * The other side of a chat, passed to the chat page. userID and userType also go into the chat
 * WebSocket URL.
 */
public class ChatTransmit extends BaseModel implements Serializable {

    /**
     * Changing this makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 4518072349862207131L;

    /**
     * Both userID and userType go into the chat WebSocket URL; if never set they stay 0.
     */
    private int userID;        //对方用户ID
    private int userType;      //对方用户类型
    private String avatar;     //对方头像
    private String nikeName;   //对方昵称

    public ChatTransmit() {
        super();
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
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
