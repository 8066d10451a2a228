/*
 * Response for loading one article: a status code, a message, and a DataBean with the article
 * body, author, counters, keywords and price. The DataBean declares no constructor, so it has
 * Java's default no-argument one and is filled only through its setters. Until a field is set it
 * keeps the Java default: null for strings and lists, 0 for numbers.
 */
package com.rentania.news.model.results;

import com.rentania.news.model.BaseModel;

import java.util.List;

/**
 * Description:文章详情
 */
public class ArticleDetailsResults extends BaseModel {
    /**
     * code : 0
     * data : {"articleId":36842,"title":"","content":"<p></p>","articletime":"2018-06-01T09:30:00","platform":"","id":39,"type":1,"authorImage":"","authorName":"","follow":0,"isthird":0,"diggs":8,"isdigg":0,"isfav":0,"comments":2,"rewards":1,"rewardsNames":[""],"spreads":1,"spreadsNames":[""],"keyword1":"","keyword2":"","keyword3":"","price":0.5,"hasFetched":0}
     * msg : 请求成功.
     */

    private int code;
    /**
     * Null until set, so getData() returns null for a response without data, and a caller reading
     * article fields must check for that first.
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
     * id/type 是作者：type 为 2 时 id 是公司ID，否则是用户ID
     */
    public static class DataBean {
        /**
         * articleId : 36842
         * title :
         * content : <p></p>
         * articletime : 2018-06-01T09:30:00
         * platform :
         * id : 39
         * type : 1
         * authorImage :
         * authorName :
         * follow : 0
         * isthird : 0
         * diggs : 8
         * isdigg : 0
         * isfav : 0
         * comments : 2
         * rewards : 1
         * rewardsNames : [""]
         * spreads : 1
         * spreadsNames : [""]
         * keyword1 :
         * keyword2 :
         * keyword3 :
         * price : 0.5
         * hasFetched : 0
         */

        private int articleId;
        private String title;
        /**
         * Article body as markup text, as the sample's paragraph tags show; it is held verbatim
         * and is not parsed or escaped here.
         */
        private String content;
        /**
         * Publish time stays a raw string; no date parsing or time zone handling happens in this
         * class.
         */
        private String articletime;
        private String platform;
        private int id;
        /**
         * Read together with id: per the comment above, a type of 2 makes id a company id. A
         * caller that opens the author page must branch on type before using id; with the sample
         * type 1 and id 39, 39 is a user id.
         */
        private int type;
        private String authorImage;
        private String authorName;
        /**
         * follow, isthird, isdigg and isfav are ints, not booleans; this class gives their values
         * no meaning, and each reads 0 until set.
         */
        private int follow;
        private int isthird;
        /**
         * diggs is a count stored apart from isdigg, and nothing here keeps the two in step; for
         * example, setIsdigg(1) leaves diggs at the sample's 8.
         */
        private int diggs;
        private int isdigg;
        private int isfav;
        private int comments;
        /**
         * rewards is a count stored beside rewardsNames, and no code ties the count to the list
         * size; with the sample, the count 1 and the one-item list agree only because the payload
         * was built that way.
         */
        private int rewards;
        /**
         * getRewardsNames and getSpreadsNames return the stored list itself, not a copy, so adding
         * to the returned list changes this object.
         */
        private List<String> rewardsNames;
        /**
         * spreads and spreadsNames pair up the same way as rewards and rewardsNames, with no check
         * between them.
         */
        private int spreads;
        private List<String> spreadsNames;
        /**
         * There are three separate keyword fields rather than a list; an unused slot can be an
         * empty string, as in the sample, or null if it was never set.
         */
        private String keyword1;
        private String keyword2;
        private String keyword3;
        /**
         * Price is a double; the sample 0.5 is exact in binary, but amounts such as 0.1 are stored
         * as the nearest binary value.
         */
        private double price;
        private int hasFetched;

        public int getArticleId() {
            return articleId;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getArticletime() {
            return articletime;
        }

        public void setArticletime(String articletime) {
            this.articletime = articletime;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAuthorImage() {
            return authorImage;
        }

        public void setAuthorImage(String authorImage) {
            this.authorImage = authorImage;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getIsthird() {
            return isthird;
        }

        public void setIsthird(int isthird) {
            this.isthird = isthird;
        }

        public int getDiggs() {
            return diggs;
        }

        public void setDiggs(int diggs) {
            this.diggs = diggs;
        }

        public int getIsdigg() {
            return isdigg;
        }

        public void setIsdigg(int isdigg) {
            this.isdigg = isdigg;
        }

        public int getIsfav() {
            return isfav;
        }

        public void setIsfav(int isfav) {
            this.isfav = isfav;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public int getRewards() {
            return rewards;
        }

        public void setRewards(int rewards) {
            this.rewards = rewards;
        }

        public List<String> getRewardsNames() {
            return rewardsNames;
        }

        public void setRewardsNames(List<String> rewardsNames) {
            this.rewardsNames = rewardsNames;
        }

        public int getSpreads() {
            return spreads;
        }

        public void setSpreads(int spreads) {
            this.spreads = spreads;
        }

        public List<String> getSpreadsNames() {
            return spreadsNames;
        }

        public void setSpreadsNames(List<String> spreadsNames) {
            this.spreadsNames = spreadsNames;
        }

        public String getKeyword1() {
            return keyword1;
        }

        public void setKeyword1(String keyword1) {
            this.keyword1 = keyword1;
        }

        public String getKeyword2() {
            return keyword2;
        }

        public void setKeyword2(String keyword2) {
            this.keyword2 = keyword2;
        }

        public String getKeyword3() {
            return keyword3;
        }

        public void setKeyword3(String keyword3) {
            this.keyword3 = keyword3;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getHasFetched() {
            return hasFetched;
        }

        public void setHasFetched(int hasFetched) {
            this.hasFetched = hasFetched;
        }
    }
}
