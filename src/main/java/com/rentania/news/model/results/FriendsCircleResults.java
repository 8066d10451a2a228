/*
 * Holds a feed of activity entries as code, msg and DataBean rows. Each row pairs the acting
 * user's id, name, image and flag with an operation time, an itemType int and five generic item
 * slots. The bean stores itemType and the slots side by side without linking them, so interpreting
 * the slots by type is left to the code that consumes each row.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:朋友圈动态（关注的、推荐的）
 */
public class FriendsCircleResults extends BaseModel {
    /**
     * code : 0
     * data : [{"userId":39,"userName":"","image":"","isBigV":0,"operateTime":"2018-06-01T09:30:00","itemType":3,"item1":36842,"item2":"","item3":"","item4":"","item5":"","isNotice":0}]
     * msg : 请求成功.
     */

    private int code;
    /**
     * Null until setData; kept by reference, not copied.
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
     * itemType 1、2 时 item1/item2 是公司ID/名称，其它类型 item1 是文章ID，item5 是公告PDF地址
     */
    public static class DataBean {
        /**
         * userId : 39
         * userName :
         * image :
         * isBigV : 0
         * operateTime : 2018-06-01T09:30:00
         * itemType : 3
         * item1 : 36842
         * item2 :
         * item3 :
         * item4 :
         * item5 :
         * isNotice : 0
         */

        private int userId;
        private String userName;
        private String image;
        /**
         * Int flag, 0 when unset, not a boolean.
         */
        private int isBigV;
        /**
         * Raw timestamp text, not parsed in this class.
         */
        private String operateTime;
        /**
         * A bare int with no constants or validation here, so an unexpected value is stored as is.
         */
        private int itemType;
        /**
         * The only numeric slot. item1 is an int and defaults to 0, so a row whose slot held no
         * number reads back as 0 rather than null.
         */
        private int item1;
        /**
         * item2 to item5 are Strings and default to null when unset, while the sample shows them
         * as empty strings. The two cases read differently, so checks need to handle both.
         */
        private String item2;
        private String item3;
        private String item4;
        private String item5;
        /**
         * An int flag, 0 when unset. It sits beside itemType, and the class does not check that
         * the two agree.
         */
        private int isNotice;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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

        public int getIsBigV() {
            return isBigV;
        }

        public void setIsBigV(int isBigV) {
            this.isBigV = isBigV;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getItem1() {
            return item1;
        }

        public void setItem1(int item1) {
            this.item1 = item1;
        }

        public String getItem2() {
            return item2;
        }

        public void setItem2(String item2) {
            this.item2 = item2;
        }

        public String getItem3() {
            return item3;
        }

        public void setItem3(String item3) {
            this.item3 = item3;
        }

        public String getItem4() {
            return item4;
        }

        public void setItem4(String item4) {
            this.item4 = item4;
        }

        public String getItem5() {
            return item5;
        }

        public void setItem5(String item5) {
            this.item5 = item5;
        }

        public int getIsNotice() {
            return isNotice;
        }

        public void setIsNotice(int isNotice) {
            this.isNotice = isNotice;
        }
    }
}
