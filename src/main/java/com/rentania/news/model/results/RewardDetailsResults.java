/*
 * Models the reward details for one article in three levels. The top holds code, msg and a
 * DataBean; the DataBean holds a summary count and money total plus the list of ItemsBean rows,
 * one per rewarding user. All values are stored exactly as set, with nothing derived between
 * levels. Readers walk getData() and then getItems(), and must handle null at each step when a
 * part was never set.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:文章打赏详情
 */
public class RewardDetailsResults extends BaseModel {
    /**
     * code : 0
     * data : {"count":2,"money":3.0,"items":[{...}]}
     * msg : 请求成功.
     */

    private int code;
    /**
     * data stays null until setData is called, so getData().getItems() needs a null check on
     * getData() first.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * In the sample, count is 2 and money 3.0 while the one listed item shows rewaMoney 1.0;
     * nothing here checks that count matches items.size() or that money equals the sum of
     * rewaMoney, so both totals are taken as given.
     */
    public static class DataBean {
        /**
         * count : 2
         * money : 3.0
         * items : [{"userId":38,"userImage":"","userName":"","rewaTime":"2018-06-01T10:20:30","rewaMoney":1.0,"isFollowed":0,"userType":1}]
         */

        private int count;
        /**
         * money is a double, so amounts are binary floating point rather than exact decimals.
         */
        private double money;
        private List<ItemsBean> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * isFollowed and userType are plain ints, 0 and 1 in the sample, accepted without any
         * range check; rewaTime stays an unparsed string.
         */
        public static class ItemsBean {
            /**
             * userId : 38
             * userImage :
             * userName :
             * rewaTime : 2018-06-01T10:20:30
             * rewaMoney : 1.0
             * isFollowed : 0
             * userType : 1
             */

            private int userId;
            private String userImage;
            private String userName;
            private String rewaTime;
            private double rewaMoney;
            private int isFollowed;
            private int userType;

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getUserImage() {
                return userImage;
            }

            public void setUserImage(String userImage) {
                this.userImage = userImage;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getRewaTime() {
                return rewaTime;
            }

            public void setRewaTime(String rewaTime) {
                this.rewaTime = rewaTime;
            }

            public double getRewaMoney() {
                return rewaMoney;
            }

            public void setRewaMoney(double rewaMoney) {
                this.rewaMoney = rewaMoney;
            }

            public int getIsFollowed() {
                return isFollowed;
            }

            public void setIsFollowed(int isFollowed) {
                this.isFollowed = isFollowed;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }
        }
    }
}
