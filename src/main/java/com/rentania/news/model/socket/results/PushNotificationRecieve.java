/*
 * Carries one push notification as a numeric type plus a nested DataBean payload. DataBean in turn
 * holds a LastmsgBean with the same five fields as ChatMessageRecieve. Values reach the beans
 * through their setters, or through the implicit no-argument constructors, and are read back
 * through the getters. Only the outer class pins a serialVersionUID, so the serialized form of the
 * nested beans follows their current field layout.
 */
package com.rentania.news.model.socket.results;

import java.io.Serializable;

public class PushNotificationRecieve implements Serializable {

    /**
     * Keeping this value fixed lets previously serialized notifications still deserialize after
     * compatible field changes; changing it makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6079042805082551509L;

    private int type;
    /**
     * Stays null until setData is called, so callers reading getData() must handle a notification
     * that has no payload.
     */
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean and LastmsgBean implement Serializable, so an instance whose data is non-null
     * serializes together with its nested beans.
     */
    public static class DataBean implements Serializable {

        /**
         * Item1 is an int while Item2, Item3 and Item5 are strings; there is no Item4 field, so
         * the setter a caller uses must match the exact name and type.
         */
        private int ItemType;
        private int UserId;
        private String UserName;
        private String Image;
        private int IsBigV;
        private String OperateTime;
        private int Item1;
        private String Item2;
        private String Item3;
        private String Item5;

        // 聊天特有属性 未读消息数
        private int total;

        public int getItemType() {
            return ItemType;
        }

        public void setItemType(int itemType) {
            ItemType = itemType;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }

        public int getIsBigV() {
            return IsBigV;
        }

        public void setIsBigV(int isBigV) {
            IsBigV = isBigV;
        }

        public String getOperateTime() {
            return OperateTime;
        }

        public void setOperateTime(String operateTime) {
            OperateTime = operateTime;
        }

        public int getItem1() {
            return Item1;
        }

        public void setItem1(int item1) {
            Item1 = item1;
        }

        public String getItem2() {
            return Item2;
        }

        public void setItem2(String item2) {
            Item2 = item2;
        }

        public String getItem3() {
            return Item3;
        }

        public void setItem3(String item3) {
            Item3 = item3;
        }

        public String getItem5() {
            return Item5;
        }

        public void setItem5(String item5) {
            Item5 = item5;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public LastmsgBean getLastmsg() {
            return lastmsg;
        }

        public void setLastmsg(LastmsgBean lastmsg) {
            this.lastmsg = lastmsg;
        }

        public int getIsNotice() {
            return IsNotice;
        }

        public void setIsNotice(int isNotice) {
            IsNotice = isNotice;
        }

        /**
         * Declared after the accessors that use it; field order in the source does not affect
         * access, but it is part of the structure the derived serial version is computed from.
         */
        private LastmsgBean lastmsg;
        private int IsNotice;


        /**
         * Mirrors ChatMessageRecieve field for field but is a separate type, so converting between
         * the two means copying each value by hand. Like DataBean, it relies on a derived serial
         * version, so field changes affect compatibility.
         */
        public static class LastmsgBean implements Serializable {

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
    }
}
