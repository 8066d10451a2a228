/*
 * Holds the text of one outgoing chat message; the constructor sets it and the setter can replace
 * it.
 */
package com.rentania.news.model.socket.request;

public class ChatMessageSend {
    private String Content;

    public ChatMessageSend(String content) {
        Content = content;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
