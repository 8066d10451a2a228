/*
 * Mutable holder for one received chat message: the sender's type and id, display name, image and
 * text, each with a getter and setter. With no explicit constructor, a new instance has 0 in the
 * int fields and null in the strings until the setters fill them.
 */
package com.rentania.news.model.socket.results;

public class ChatMessageRecieve {
    private int UserType;
    private int UserId;
    private String Name;
    private String Image;
    private String Content;

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
