/*
 * Holds a list of articles as code, msg and DataBean rows. Each row carries the article id, author
 * id and name, title, target, type, markup content, publish time, counters, money amounts, and a
 * group of fields the sample shows as 0 or empty. The field names, including the underscored
 * author_id and the lower-case run-together names, match the keys of the sample response. Each
 * getter/setter follows those names exactly, as in getAuthor_id. Nothing here converts, parses or
 * checks a value.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:文章列表（首页、搜索、公司、自己/他人的文章、收藏、转发、推广）
 */
public class HomeArticleResults extends BaseModel {
    /**
     * code : 0
     * data : [{"id":36842,"author_id":39,"author":"","title":"","target":"","type":"","content":"<p></p>","publishtime":"2018-06-01T09:30:00","diggtimes":8,"commenttimes":0,"money":0.02,"rewards":0,"spreads":0,"sprid":0,"sprtime":"","price":0,"total":0,"fetched":0}]
     * msg : 请求成功.
     */

    private int code;
    /**
     * Null until setData runs; the list is kept by reference, not copied.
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
     * sprid、sprtime、price、total、fetched 只在推广列表里有值
     */
    public static class DataBean {
        /**
         * id : 36842
         * author_id : 39
         * author :
         * title :
         * target :
         * type :
         * content : <p></p>
         * publishtime : 2018-06-01T09:30:00
         * diggtimes : 8
         * commenttimes : 0
         * money : 0.02
         * rewards : 0
         * spreads : 0
         * sprid : 0
         * sprtime :
         * price : 0
         * total : 0
         * fetched : 0
         */

        private int id;
        /**
         * Named with an underscore to match the response key author_id. Renaming it to camel case
         * would also rename its accessors, and the field would no longer carry the key's name.
         */
        private int author_id;
        private String author;
        private String title;
        private String target;
        private String type;
        /**
         * Holds markup as text, as in the sample. It is not stripped or escaped here.
         */
        private String content;
        /**
         * Raw timestamp text, not parsed in this class.
         */
        private String publishtime;
        /**
         * diggtimes and commenttimes are int counts that default to 0 when unset.
         */
        private int diggtimes;
        private int commenttimes;
        /**
         * A double, so a value such as 0.02 is held only approximately. HeadLineResults.Item.money
         * is a BigDecimal, and BigDecimal.valueOf(0.02) turns this double back into exactly 0.02.
         */
        private double money;
        /**
         * rewards and spreads are ints, unlike money, so they hold whole numbers only.
         */
        private int rewards;
        private int spreads;
        /**
         * sprid, sprtime, price, total and fetched default to 0 or null when a row lacks them. A 0
         * here therefore does not tell an absent value from a real zero.
         */
        private int sprid;
        private String sprtime;
        /**
         * Another double amount, held with the same approximation as money.
         */
        private double price;
        private int total;
        /**
         * An int like total. The class keeps no rule that fetched stays at or below total.
         */
        private int fetched;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAuthor_id() {
            return author_id;
        }

        public void setAuthor_id(int author_id) {
            this.author_id = author_id;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        public int getDiggtimes() {
            return diggtimes;
        }

        public void setDiggtimes(int diggtimes) {
            this.diggtimes = diggtimes;
        }

        public int getCommenttimes() {
            return commenttimes;
        }

        public void setCommenttimes(int commenttimes) {
            this.commenttimes = commenttimes;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getRewards() {
            return rewards;
        }

        public void setRewards(int rewards) {
            this.rewards = rewards;
        }

        public int getSpreads() {
            return spreads;
        }

        public void setSpreads(int spreads) {
            this.spreads = spreads;
        }

        public int getSprid() {
            return sprid;
        }

        public void setSprid(int sprid) {
            this.sprid = sprid;
        }

        public String getSprtime() {
            return sprtime;
        }

        public void setSprtime(String sprtime) {
            this.sprtime = sprtime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getFetched() {
            return fetched;
        }

        public void setFetched(int fetched) {
            this.fetched = fetched;
        }
    }
}
