/*
 * Stand-in for the app's own backend (the product's server cannot be had): the in-memory store.
 * It is seeded from /backend-data.json on the classpath (stubs/server/backend-data.json) and holds
 * what requests write, so later answers show it.
 */
package com.rentania.news.standin;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in's data: users, sessions, SMS codes, companies, industries, articles, comments, the
 * banner, hot searches and served files. All methods are synchronized on the store.
 */
public class Store {

    public static class User {
        public int id;
        public String mobile;
        public String nickname;
        /** null or a path under /files/ */
        public String avatar;
        public double money;
        /** 1 plain user, 2 certified author (the personal centre shows the label for 2) */
        public int usertype;
        public String profile;
        /** 0 secret, 1 male, 2 female */
        public int gender;
        public String address;
        /** ids of the users this user follows */
        public List<Integer> follows = new ArrayList<>();
        /** ids of the companies on this user's watch-list (自选) */
        public List<Integer> selections = new ArrayList<>();
        /** company id -> when it went on the watch-list (yyyy-MM-dd'T'HH:mm:ss) */
        public Map<Integer, String> selectedAt = new HashMap<>();
        public int wxbind;
        public String wxnickname;
        public int qqbind;
        public String qqnickname;
        public int weibobind;
        public String weibonickname;
        /** real-name certification sent through realnameauth (null until then) */
        public String realName;
        public String idCard;
        /** path under /files/ of the ID card photo */
        public String idCardImage;
        /** the push switches (getusersetting / user_setting) */
        public PushSettings push = new PushSettings();
    }

    /** A user's push switches, 1 on, 0 off; all on until the user changes them. */
    public static class PushSettings {
        public int one = 1;
        public int important = 1;
        public int diaoyan = 1;
        public int news = 1;
        public int announce = 1;
        public int research = 1;
    }

    /** A feedback (意见反馈) a user sent. */
    public static class Feedback {
        public int userId;
        public String content;
        public String time;
    }

    public static class Industry {
        public int id;
        public String name;
    }

    public static class Company {
        public int id;
        public String name;
        public String abbr;
        public String code;
        public String logo;
        /** industry id */
        public int industry;
        /** ids of the users the company's account follows (it shows among their fans) */
        public List<Integer> follows = new ArrayList<>();
        /** ids of the users who like / dislike the company (a user is in one list at most) */
        public List<Integer> diggers = new ArrayList<>();
        public List<Integer> downers = new ArrayList<>();
    }

    public static class Article {
        public int id;
        /** one of TYPE_HEADLINE, TYPE_NEWS, TYPE_REPORT, TYPE_NOTICE */
        public String type;
        public String title;
        /** 1 the author is a user, 2 a company (notices) */
        public int author_type;
        public int author_id;
        public int company_id;
        public int industry_id;
        /** HTML; for a notice the path of its PDF */
        public String content;
        /** yyyy-MM-dd'T'HH:mm:ss */
        public String publishtime;
        public int diggtimes;
        public double money;
        public int rewards;
        public int spreads;
    }

    public static class Comment {
        public int id;
        public int article_id;
        public int user_id;
        /** 0 for a comment on the article, else the id of the comment it answers */
        public int parent_id;
        public String content;
        public String time;
        public int diggs;
    }

    /**
     * A sponsorship (推广) of an article: total red packets of price each; a reader finds them at
     * the keywords in the text and fetches one.
     */
    public static class Spread {
        public int id;
        public int article_id;
        /** the sponsor */
        public int user_id;
        public double price;
        public int total;
        public String keyword1;
        public String keyword2;
        public String keyword3;
        public String time;
        /** the packets fetched, in order */
        public List<Fetch> fetches = new ArrayList<>();
    }

    /** An investigation (调查) of a company: seeded, or asked for by a user (add_custom_research). */
    public static class Research {
        public int id;
        public int companyId;
        public String researchObject;
        public String researchLocation;
        /** yyyy-MM-dd'T'HH:mm:ss, the first day */
        public String researchTime;
        /** yyyy-MM-dd, the last day */
        public String endDate;
        /** 1 on site, 2 by phone */
        public int type;
        public String description;
        /** who asked for it (0 for a seeded one) and the phone to reach them */
        public int userId;
        public String contactPhone;
        /** the questions users entrusted to it (add_research_questions) */
        public List<ResearchQuestion> questions = new ArrayList<>();
    }

    public static class ResearchQuestion {
        public int userId;
        public String question1;
        public String question2;
        public String time;
    }

    /** One red packet of a spread, fetched by a reader. */
    public static class Fetch {
        public int user_id;
        public String time;
    }

    /** An article shared inside the app, with the words its sharer added. */
    public static class Forward {
        public int user_id;
        public int article_id;
        public String content;
        public String time;
    }

    /** A report (举报) of a user, an article or a comment, the fields as the app sends them. */
    public static class Report {
        public int user_id;
        public int reportUserId;
        public int articleId;
        public int commentId;
        public String content;
        public String reason;
        public String time;
    }

    /** A comment on a company page, or a reply to one. */
    public static class CompanyComment {
        public int id;
        public int company_id;
        public int user_id;
        /** 0 for a comment on the company, else the id of the comment it answers */
        public int parent_id;
        public String content;
        public String time;
        /** ids of the users who liked it */
        public List<Integer> diggers = new ArrayList<>();
    }

    public static class Ad {
        public String image;
        public String url;
    }

    /** A private chat message; read turns true once its receiver sees it. */
    public static class Message {
        public int fromId;
        public int toId;
        public String content;
        public String time;
        public boolean read;
    }

    /** A file served under /files/NAME. */
    public static class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A line of a user's payment history (balancedetail); the type is one of the LEDGER_ constants. */
    public static class LedgerEntry {
        public int userId;
        public int type;
        public double money;
        /** the other side: a nickname, an article title, a bank card */
        public String item1;
        /** the details line (shown for types 3-6) */
        public String item3;
        /** yyyy-MM-dd'T'HH:mm:ss */
        public String time;
    }

    /** A bank card bound through bindbankcard. */
    public static class BankCard {
        public int id;
        public int userId;
        public String holder;
        public String cardnum;
        public String branchname;
        /** the bank's logo (a path under /files/) or null */
        public String pic;
    }

    /** A recharge order made through charge; nothing here pays it. */
    public static class RechargeOrder {
        public String no;
        public int userId;
        public double price;
        /** 0 Alipay, 1 WeChat Pay */
        public int style;
        public boolean paid;
        public String time;
    }

    /** ledger types, as the payment history shows them */
    public static final int LEDGER_RECHARGE = 1;
    public static final int LEDGER_WITHDRAWAL = 2;
    public static final int LEDGER_REWARD_GIVEN = 3;
    public static final int LEDGER_SPONSOR = 4;
    public static final int LEDGER_REWARD_RECEIVED = 5;
    public static final int LEDGER_RED_PACKET = 6;

    public static final String TYPE_HEADLINE = "头条";
    public static final String TYPE_NEWS = "资讯";
    public static final String TYPE_REPORT = "研报";
    public static final String TYPE_NOTICE = "公告";

    /** The shape of backend-data.json. */
    private static class Seed {
        List<SeedFiles.Spec> files = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Industry> industries = new ArrayList<>();
        List<Company> companies = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<CompanyComment> companyComments = new ArrayList<>();
        List<Ad> ads = new ArrayList<>();
        List<Integer> hotSearches = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Spread> spreads = new ArrayList<>();
        List<Research> researches = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Industry> industries = new LinkedHashMap<>();
    private final Map<Integer, Company> companies = new LinkedHashMap<>();
    private final Map<Integer, Article> articles = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<CompanyComment> companyComments = new ArrayList<>();
    private final List<Ad> ads = new ArrayList<>();
    private final List<Integer> hotSearches = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    /** user id -> ids of favourite articles */
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    /** user id -> ids of articles shared inside the app */
    private final Map<Integer, Set<Integer>> shares = new HashMap<>();
    private final List<Spread> spreads = new ArrayList<>();
    private final List<Research> researches = new ArrayList<>();
    private final List<Forward> forwards = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    /** payment history lines, oldest first */
    private final List<LedgerEntry> ledger = new ArrayList<>();
    private final List<BankCard> bankCards = new ArrayList<>();
    private final List<RechargeOrder> rechargeOrders = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();

    private final Map<String, Integer> sessions = new HashMap<>();
    /** phone -> code not used yet */
    private final Map<String, String> pendingSmsCodes = new HashMap<>();
    /** phone -> last code made (what the phone received) */
    private final Map<String, String> lastSmsCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private int uploads;
    private int lastArticleId;

    /** Reads /backend-data.json from the classpath and makes the seeded files. */
    public static Store load() {
        InputStream in = Store.class.getResourceAsStream("/backend-data.json");
        if (in == null) {
            throw new IllegalStateException("backend-data.json is not on the classpath");
        }
        Seed seed;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Store store = new Store();
        for (SeedFiles.Spec spec : seed.files) {
            StoredFile file = SeedFiles.make(spec);
            store.files.put(file.name, file);
        }
        for (User u : seed.users) {
            store.users.put(u.id, u);
        }
        for (Industry i : seed.industries) {
            store.industries.put(i.id, i);
        }
        for (Company c : seed.companies) {
            store.companies.put(c.id, c);
        }
        for (Article a : seed.articles) {
            store.articles.put(a.id, a);
        }
        store.comments.addAll(seed.comments);
        store.companyComments.addAll(seed.companyComments);
        store.ads.addAll(seed.ads);
        store.hotSearches.addAll(seed.hotSearches);
        store.messages.addAll(seed.messages);
        store.spreads.addAll(seed.spreads);
        store.researches.addAll(seed.researches);
        return store;
    }

    // ---------------------------------------------------------------- users and sessions

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    /** A new plain user for a phone number seen the first time. */
    public synchronized User createUser(String mobile) {
        User u = new User();
        u.id = Collections.max(users.isEmpty() ? Collections.singleton(0) : users.keySet()) + 1;
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.usertype = 1;
        u.profile = "";
        u.address = "";
        users.put(u.id, u);
        return u;
    }

    public synchronized String newSession(int userId) {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.put(id, userId);
        return id;
    }

    /** Forgets the session, as the server does when a login expires. */
    public synchronized void endSession(String sessionId) {
        sessions.remove(sessionId);
    }

    /** The user of a session, or null for a missing or unknown one. */
    public synchronized User userForSession(String sessionId) {
        if (sessionId == null) {
            return null;
        }
        Integer userId = sessions.get(sessionId);
        return userId == null ? null : users.get(userId);
    }

    // ---------------------------------------------------------------- SMS codes

    /** Makes a random 6-digit code for the phone; it replaces any earlier one. */
    public synchronized String makeSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        pendingSmsCodes.put(phone, code);
        lastSmsCodes.put(phone, code);
        return code;
    }

    public synchronized String lastSmsCode(String phone) {
        return lastSmsCodes.get(phone);
    }

    /** true and the code is used up when it is the phone's pending code. */
    public synchronized boolean useSmsCode(String phone, String code) {
        String pending = pendingSmsCodes.get(phone);
        if (pending == null || !pending.equals(code)) {
            return false;
        }
        pendingSmsCodes.remove(phone);
        return true;
    }

    // ---------------------------------------------------------------- counts shown on a user

    public synchronized int followsOf(int userId) {
        User u = users.get(userId);
        return u == null ? 0 : u.follows.size();
    }

    /** Users and company accounts following the user. */
    public synchronized int fansOf(int userId) {
        int n = 0;
        for (User u : users.values()) {
            if (u.follows.contains(userId)) {
                n++;
            }
        }
        for (Company c : companies.values()) {
            if (c.follows.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    /** Articles the user wrote. */
    public synchronized int topicsOf(int userId) {
        int n = 0;
        for (Article a : articles.values()) {
            if (a.author_type == 1 && a.author_id == userId) {
                n++;
            }
        }
        return n;
    }

    public synchronized int commentsOf(int userId) {
        int n = 0;
        for (Comment c : comments) {
            if (c.user_id == userId) {
                n++;
            }
        }
        return n;
    }

    public synchronized int unreadMessagesOf(int userId) {
        int n = 0;
        for (Message m : messages) {
            if (m.toId == userId && !m.read) {
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- chat messages and who hears of events

    /** Keeps a chat message, unread. */
    public synchronized Message addMessage(int fromId, int toId, String content, String time) {
        Message m = new Message();
        m.fromId = fromId;
        m.toId = toId;
        m.content = content;
        m.time = time;
        messages.add(m);
        return m;
    }

    /** The messages the user sent or received, oldest first (the objects themselves: read them under the store's lock). */
    public synchronized List<Message> messagesOf(int userId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.fromId == userId || m.toId == userId) {
                list.add(m);
            }
        }
        return list;
    }

    /** Marks read what fromId sent to toId. */
    public synchronized void markRead(int fromId, int toId) {
        for (Message m : messages) {
            if (m.fromId == fromId && m.toId == toId) {
                m.read = true;
            }
        }
    }

    /** Ids of the users who follow the user. */
    public synchronized List<Integer> fanIdsOf(int userId) {
        List<Integer> ids = new ArrayList<>();
        for (User u : users.values()) {
            if (u.follows.contains(userId)) {
                ids.add(u.id);
            }
        }
        return ids;
    }

    /** Ids of the users who have the company on their watch-list. */
    public synchronized List<Integer> watcherIdsOf(int companyId) {
        List<Integer> ids = new ArrayList<>();
        for (User u : users.values()) {
            if (u.selections.contains(companyId)) {
                ids.add(u.id);
            }
        }
        return ids;
    }

    public synchronized int favouriteCountOf(int userId) {
        return sizeOf(favourites, userId);
    }

    public synchronized int shareCountOf(int userId) {
        return sizeOf(shares, userId);
    }

    /** Articles the user sponsored. */
    public synchronized int spreadCountOf(int userId) {
        Set<Integer> ids = new HashSet<>();
        for (Spread s : spreads) {
            if (s.user_id == userId) {
                ids.add(s.article_id);
            }
        }
        return ids.size();
    }

    private static int sizeOf(Map<Integer, Set<Integer>> map, int userId) {
        Set<Integer> set = map.get(userId);
        return set == null ? 0 : set.size();
    }

    // ---------------------------------------------------------------- companies, articles, comments

    public synchronized Article article(int id) {
        return articles.get(id);
    }

    /** An article id never given before (a draft keeps it until it is published under it). */
    public synchronized int newArticleId() {
        for (int id : articles.keySet()) {
            lastArticleId = Math.max(lastArticleId, id);
        }
        return ++lastArticleId;
    }

    /** Keeps a new article; its id comes from newArticleId. */
    public synchronized void addArticle(Article a) {
        articles.put(a.id, a);
    }

    /** Articles of one type (and one company when companyId > 0), newest first. */
    public synchronized List<Article> articles(String type, int companyId) {
        List<Article> list = new ArrayList<>();
        for (Article a : articles.values()) {
            if (a.type.equals(type) && (companyId <= 0 || a.company_id == companyId)) {
                list.add(a);
            }
        }
        Collections.sort(list, (x, y) -> {
            int byTime = y.publishtime.compareTo(x.publishtime);
            return byTime != 0 ? byTime : Integer.compare(y.id, x.id);
        });
        return list;
    }

    /** The shown author: the user's nickname or the company's short name. */
    public synchronized String authorName(Article a) {
        if (a.author_type == 2) {
            Company c = companies.get(a.author_id);
            return c == null ? "" : c.abbr;
        }
        User u = users.get(a.author_id);
        return u == null ? "" : u.nickname;
    }

    /** What the article is about: its company's short name, else its industry's name. */
    public synchronized String targetName(Article a) {
        Company c = companies.get(a.company_id);
        if (c != null) {
            return c.abbr;
        }
        Industry i = industries.get(a.industry_id);
        return i == null ? "" : i.name;
    }

    /** All comments on the article, replies included. */
    public synchronized int commentCountOf(int articleId) {
        int n = 0;
        for (Comment c : comments) {
            if (c.article_id == articleId) {
                n++;
            }
        }
        return n;
    }

    public synchronized List<Ad> ads() {
        return new ArrayList<>(ads);
    }

    // ---------------------------------------------------------------- the users' lists

    public synchronized Company company(int id) {
        return companies.get(id);
    }

    public synchronized List<Company> companies() {
        return new ArrayList<>(companies.values());
    }

    /** Every company comment and reply, oldest first (the objects themselves: read them under the store's lock). */
    public synchronized List<CompanyComment> companyComments() {
        return new ArrayList<>(companyComments);
    }

    public synchronized CompanyComment addCompanyComment(int companyId, int userId, int parentId, String content, String time) {
        CompanyComment c = new CompanyComment();
        for (CompanyComment other : companyComments) {
            c.id = Math.max(c.id, other.id);
        }
        c.id++;
        c.company_id = companyId;
        c.user_id = userId;
        c.parent_id = parentId;
        c.content = content;
        c.time = time;
        companyComments.add(c);
        return c;
    }

    /** The companies whose accounts follow the user. */
    public synchronized List<Company> companyFansOf(int userId) {
        List<Company> list = new ArrayList<>();
        for (Company c : companies.values()) {
            if (c.follows.contains(userId)) {
                list.add(c);
            }
        }
        return list;
    }

    /** The user's comments on articles (replies included), newest first. */
    public synchronized List<Comment> commentsBy(int userId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.user_id == userId) {
                list.add(c);
            }
        }
        Collections.sort(list, (x, y) -> {
            int byTime = y.time.compareTo(x.time);
            return byTime != 0 ? byTime : Integer.compare(y.id, x.id);
        });
        return list;
    }

    /** Articles the user wrote, newest first. */
    public synchronized List<Article> articlesBy(int userId) {
        List<Article> list = new ArrayList<>();
        for (Article a : articles.values()) {
            if (a.author_type == 1 && a.author_id == userId) {
                list.add(a);
            }
        }
        Collections.sort(list, (x, y) -> {
            int byTime = y.publishtime.compareTo(x.publishtime);
            return byTime != 0 ? byTime : Integer.compare(y.id, x.id);
        });
        return list;
    }

    /** The user's favourite articles, the last added first. */
    public synchronized List<Article> favouriteArticlesOf(int userId) {
        return articlesIn(favourites.get(userId));
    }

    /** The articles the user shared inside the app, the last shared first. */
    public synchronized List<Article> sharedArticlesOf(int userId) {
        return articlesIn(shares.get(userId));
    }

    private List<Article> articlesIn(Set<Integer> ids) {
        List<Article> list = new ArrayList<>();
        if (ids != null) {
            for (int id : ids) {
                Article a = articles.get(id);
                if (a != null) {
                    list.add(0, a);
                }
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- reading: comments, favourites, shares, spreads, reports

    public synchronized Comment comment(int id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** The comments on the article (parentId 0) or the replies to a comment, newest first. */
    public synchronized List<Comment> commentsUnder(int articleId, int parentId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.parent_id == parentId && (parentId != 0 || c.article_id == articleId)) {
                list.add(c);
            }
        }
        Collections.sort(list, (x, y) -> {
            int byTime = y.time.compareTo(x.time);
            return byTime != 0 ? byTime : Integer.compare(y.id, x.id);
        });
        return list;
    }

    public synchronized Comment addComment(int articleId, int userId, int parentId, String content, String time) {
        Comment c = new Comment();
        for (Comment other : comments) {
            c.id = Math.max(c.id, other.id);
        }
        c.id++;
        c.article_id = articleId;
        c.user_id = userId;
        c.parent_id = parentId;
        c.content = content;
        c.time = time;
        comments.add(c);
        return c;
    }

    public synchronized boolean isFavourite(int userId, int articleId) {
        Set<Integer> set = favourites.get(userId);
        return set != null && set.contains(articleId);
    }

    public synchronized void setFavourite(int userId, int articleId, boolean on) {
        Set<Integer> set = favourites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        set.remove(articleId);
        if (on) {
            set.add(articleId);
        }
    }

    /** Keeps the share (the article goes to the end of the user's shares) and the words added. */
    public synchronized Forward addShare(int userId, int articleId, String content, String time) {
        Set<Integer> set = shares.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        set.remove(articleId);
        set.add(articleId);
        Forward f = new Forward();
        f.user_id = userId;
        f.article_id = articleId;
        f.content = content;
        f.time = time;
        forwards.add(f);
        return f;
    }

    /** Every in-app share, oldest first. */
    public synchronized List<Forward> forwards() {
        return new ArrayList<>(forwards);
    }

    /** The spreads of the article, oldest first (the objects themselves: read them under the store's lock). */
    public synchronized List<Spread> spreadsOf(int articleId) {
        List<Spread> list = new ArrayList<>();
        for (Spread s : spreads) {
            if (s.article_id == articleId) {
                list.add(s);
            }
        }
        return list;
    }

    /** Every spread, oldest first (the objects themselves: read them under the store's lock). */
    public synchronized List<Spread> spreads() {
        return new ArrayList<>(spreads);
    }

    /** Every investigation, oldest first (the objects themselves: read them under the store's lock). */
    public synchronized List<Research> researches() {
        return new ArrayList<>(researches);
    }

    /** Keeps a new investigation under the next id. */
    public synchronized Research addResearch(Research r) {
        r.id = 0;
        for (Research other : researches) {
            r.id = Math.max(r.id, other.id);
        }
        r.id++;
        researches.add(r);
        return r;
    }

    /** Keeps a new spread under the next id. */
    public synchronized Spread addSpread(Spread s) {
        s.id = 0;
        for (Spread other : spreads) {
            s.id = Math.max(s.id, other.id);
        }
        s.id++;
        spreads.add(s);
        return s;
    }

    public synchronized void addReport(Report report) {
        reports.add(report);
    }

    /** Every report, oldest first. */
    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    // ---------------------------------------------------------------- home: pickers, search, follows (addfollow)

    public synchronized List<Industry> industries() {
        return new ArrayList<>(industries.values());
    }

    /** Ids of the seeded hot-searched companies, hottest first. */
    public synchronized List<Integer> hotSearches() {
        return new ArrayList<>(hotSearches);
    }

    /** Adds (on) or removes the user from those the follower follows. */
    public synchronized void setFollow(User follower, int userId, boolean on) {
        follower.follows.remove(Integer.valueOf(userId));
        if (on) {
            follower.follows.add(userId);
        }
    }

    /** Adds (on) or removes the company from the user's watch-list; selectedAt keeps when it was added. */
    public synchronized void setSelection(User user, int companyId, boolean on) {
        user.selections.remove(Integer.valueOf(companyId));
        if (on) {
            user.selections.add(companyId);
            user.selectedAt.putIfAbsent(companyId, BackendStandIn.now());
        } else {
            user.selectedAt.remove(companyId);
        }
    }

    // ---------------------------------------------------------------- files

    public synchronized StoredFile file(String name) {
        return files.get(name);
    }

    public synchronized void setAvatar(User user, String path) {
        user.avatar = path;
    }

    public synchronized void setRealName(User user, String realName, String idCard, String imagePath) {
        user.realName = realName;
        user.idCard = idCard;
        user.idCardImage = imagePath;
    }

    public synchronized void addFeedback(int userId, String content, String time) {
        Feedback f = new Feedback();
        f.userId = userId;
        f.content = content;
        f.time = time;
        feedbacks.add(f);
    }

    public synchronized List<Feedback> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Keeps an uploaded file and returns the name it is served under. */
    public synchronized String putUpload(String originalName, byte[] bytes) {
        String clean = originalName == null ? "" : originalName.replaceAll("[^A-Za-z0-9._-]", "_");
        int dot = clean.lastIndexOf('.');
        String ext = dot >= 0 ? clean.substring(dot).toLowerCase() : "";
        String name = "upload-" + (++uploads) + ext;
        files.put(name, new StoredFile(name, SeedFiles.contentTypeOf(name), bytes));
        return name;
    }

    /** Drops an uploaded file (not a seeded one); false when there is no upload of that name. */
    public synchronized boolean removeUpload(String name) {
        return name != null && name.startsWith("upload-") && files.remove(name) != null;
    }

    // ---------------------------------------------------------------- wallet

    /**
     * Adds a line to the user's payment history (balancedetail) and returns it. It only records:
     * the caller changes User.money itself. type: a LEDGER_ constant; item1: the other side (a
     * nickname, an article title); item3: the details line, shown for types 3-6.
     */
    public synchronized LedgerEntry ledger(int userId, int type, double money, String item1, String item3) {
        LedgerEntry e = new LedgerEntry();
        e.userId = userId;
        e.type = type;
        e.money = money;
        e.item1 = item1;
        e.item3 = item3;
        e.time = chinaTime("yyyy-MM-dd'T'HH:mm:ss");
        ledger.add(e);
        return e;
    }

    /** The user's payment history, newest first. */
    public synchronized List<LedgerEntry> ledgerOf(int userId) {
        List<LedgerEntry> list = new ArrayList<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            if (ledger.get(i).userId == userId) {
                list.add(ledger.get(i));
            }
        }
        return list;
    }

    public synchronized BankCard addBankCard(int userId, String holder, String cardnum, String branchname) {
        BankCard c = new BankCard();
        c.id = bankCards.size() + 1;
        c.userId = userId;
        c.holder = holder;
        c.cardnum = cardnum;
        c.branchname = branchname;
        bankCards.add(c);
        return c;
    }

    /** The user's cards in the order they were bound. */
    public synchronized List<BankCard> bankCardsOf(int userId) {
        List<BankCard> list = new ArrayList<>();
        for (BankCard c : bankCards) {
            if (c.userId == userId) {
                list.add(c);
            }
        }
        return list;
    }

    /** A new unpaid order; the balance does not change. */
    public synchronized RechargeOrder addRechargeOrder(int userId, double price, int style) {
        RechargeOrder o = new RechargeOrder();
        o.no = chinaTime("yyyyMMddHHmmss") + String.format("%04d", rechargeOrders.size() + 1);
        o.userId = userId;
        o.price = price;
        o.style = style;
        o.time = chinaTime("yyyy-MM-dd'T'HH:mm:ss");
        rechargeOrders.add(o);
        return o;
    }

    public synchronized List<RechargeOrder> rechargeOrdersOf(int userId) {
        List<RechargeOrder> list = new ArrayList<>();
        for (RechargeOrder o : rechargeOrders) {
            if (o.userId == userId) {
                list.add(o);
            }
        }
        return list;
    }

    /** Takes the money from the balance and records the withdrawal; false when the balance is short. */
    public synchronized boolean withdraw(User user, double money, String item1) {
        java.math.BigDecimal left = java.math.BigDecimal.valueOf(user.money).subtract(java.math.BigDecimal.valueOf(money));
        if (left.signum() < 0) {
            return false;
        }
        user.money = left.setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
        ledger(user.id, LEDGER_WITHDRAWAL, money, item1, "");
        return true;
    }

    /** Now on the server's clock (China time, as the app reads the times). */
    private static String chinaTime(String pattern) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(pattern);
        f.setTimeZone(java.util.TimeZone.getTimeZone("GMT+08"));
        return f.format(new java.util.Date());
    }
}
