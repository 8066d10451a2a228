/*
 * Request body for changing push settings: a DataBean with six int settings (one, important,
 * diaoyan, news, announce and research), paired with a session id. The constructor takes them in
 * that order and the setters replace them one at a time; no value range is enforced.
 */
package com.rentania.news.model.request;

import java.io.Serializable;

public class PushSettingsModifyParams implements Serializable
{
    /**
     * Fixed serial version; altering it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 8031173253390889512L;

    public static class DataBean {
        private int one;
        private int important;
        private int diaoyan;
        private int news;
        private int announce;
        private int research;

        /**
         * Six int parameters in a row, so a misordered call compiles and silently changes the
         * wrong setting; to update one setting, the caller must still supply current values for
         * the other five.
         */
        public DataBean(int one, int important, int diaoyan, int news, int announce, int research) {
            this.one = one;
            this.important = important;
            this.diaoyan = diaoyan;
            this.news = news;
            this.announce = announce;
            this.research = research;
        }

        public int getOne() {
            return one;
        }

        public void setOne(int one) {
            this.one = one;
        }

        public int getImportant() {
            return important;
        }

        public void setImportant(int important) {
            this.important = important;
        }

        public int getDiaoyan() {
            return diaoyan;
        }

        public void setDiaoyan(int diaoyan) {
            this.diaoyan = diaoyan;
        }

        public int getNews() {
            return news;
        }

        public void setNews(int news) {
            this.news = news;
        }

        public int getAnnounce() {
            return announce;
        }

        public void setAnnounce(int announce) {
            this.announce = announce;
        }

        public int getResearch() {
            return research;
        }

        public void setResearch(int research) {
            this.research = research;
        }
    }

    private DataBean data;
    private String sessionId;

    public PushSettingsModifyParams(DataBean data, String sessionId) {
        this.data = data;
        this.sessionId = sessionId;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
