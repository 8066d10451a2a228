/*
 * One page of chat messages with a single other user: a status code, a message, and a list of
 * DataBean rows. Rows come from the server here, and per the DataBean comment the chat screen also
 * builds them itself for sent and received messages, so one type covers both sources.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:与某个用户的聊天记录（一页）
 */
public class ChatPageResults extends BaseModel {
    /**
     * code : 0
     * data : [{"userId":39,"userType":0,"userName":"","image":"","content":"","messageTime":"2018-06-01T09:30:00"}]
     * msg : 请求成功.
     */

    private int code;
    /**
     * getData hands out this same list reference, so code that appends its own rows to it changes
     * this object's list; the list is null until set.
     */
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 也由聊天页自己构造（发出和收到的消息），所以保留无参构造
     */
    public static class DataBean {
        /**
         * userId : 39
         * userType : 0
         * userName :
         * image :
         * content :
         * messageTime : 2018-06-01T09:30:00
         */

        private int userId;
        /**
         * userId and userType are both ints with no meaning fixed in this class; the sample pairs
         * userId 39 with userType 0.
         */
        private int userType;
        private String userName;
        private String image;
        private String content;
        /**
         * Message time stays a raw string; ordering rows by it as text works only if every value
         * uses the same fixed-width format, as the sample does.
         */
        private String messageTime;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public void setMessageTime(String messageTime) {
            this.messageTime = messageTime;
        }
    }
}
