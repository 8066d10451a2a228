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
import java.util.LinkedHashMap;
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

    public static class Ad {
        public String image;
        public String url;
    }

    /** A private chat message (the chat area writes them); only the unread count is read now. */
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
        List<Ad> ads = new ArrayList<>();
        List<Integer> hotSearches = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Industry> industries = new LinkedHashMap<>();
    private final Map<Integer, Company> companies = new LinkedHashMap<>();
    private final Map<Integer, Article> articles = new LinkedHashMap<>();
    private final List<Comment> comments = new ArrayList<>();
    private final List<Ad> ads = new ArrayList<>();
    private final List<Integer> hotSearches = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    /** user id -> ids of favourite articles */
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    /** user id -> ids of articles shared inside the app */
    private final Map<Integer, Set<Integer>> shares = new HashMap<>();
    /** user id -> ids of articles this user sponsored (推广) */
    private final Map<Integer, Set<Integer>> spreads = new HashMap<>();

    private final Map<String, Integer> sessions = new HashMap<>();
    /** phone -> code not used yet */
    private final Map<String, String> pendingSmsCodes = new HashMap<>();
    /** phone -> last code made (what the phone received) */
    private final Map<String, String> lastSmsCodes = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private int uploads;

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
        store.ads.addAll(seed.ads);
        store.hotSearches.addAll(seed.hotSearches);
        return store;
    }

    // ---------------------------------------------------------------- users and sessions

    public synchronized User user(int id) {
        return users.get(id);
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

    public synchronized int fansOf(int userId) {
        int n = 0;
        for (User u : users.values()) {
            if (u.follows.contains(userId)) {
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

    public synchronized int favouriteCountOf(int userId) {
        return sizeOf(favourites, userId);
    }

    public synchronized int shareCountOf(int userId) {
        return sizeOf(shares, userId);
    }

    public synchronized int spreadCountOf(int userId) {
        return sizeOf(spreads, userId);
    }

    private static int sizeOf(Map<Integer, Set<Integer>> map, int userId) {
        Set<Integer> set = map.get(userId);
        return set == null ? 0 : set.size();
    }

    // ---------------------------------------------------------------- companies, articles, comments

    public synchronized Article article(int id) {
        return articles.get(id);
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

    /** Keeps an uploaded file and returns the name it is served under. */
    public synchronized String putUpload(String originalName, byte[] bytes) {
        String clean = originalName == null ? "" : originalName.replaceAll("[^A-Za-z0-9._-]", "_");
        int dot = clean.lastIndexOf('.');
        String ext = dot >= 0 ? clean.substring(dot).toLowerCase() : "";
        String name = "upload-" + (++uploads) + ext;
        files.put(name, new StoredFile(name, SeedFiles.contentTypeOf(name), bytes));
        return name;
    }
}
