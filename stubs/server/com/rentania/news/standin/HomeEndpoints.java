/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * home tab: search, hot terms, company and industry pickers, suggested follows.
 */
package com.rentania.news.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.rentania.news.standin.BackendStandIn.fail;
import static com.rentania.news.standin.BackendStandIn.object;
import static com.rentania.news.standin.BackendStandIn.ok;

/**
 * hotsearch, homecompanysearch, homeauthorsearch, homearticlesearch, comp_list, indus_list,
 * recommend_bignames, addfollow. Paged requests carry {Index: 1-based page, Size, Key}; answer keys
 * follow HotSearchResults, SearchCompanyListResults, OptionalMemberListResults, HomeArticleResults,
 * CompanyListResults, IndustryListResults, SuggestedCareResults, FollowUserOrCompanyResults.
 * "isFollowed" is the caller's own follow (0 without a session). Follows live in Store
 * (User.follows, User.selections), so every area's answers show them.
 */
class HomeEndpoints {

    /** how many hot terms the search screen shows */
    private static final int HOT_TERMS = 9;

    private final BackendStandIn server;
    private final Store store;
    private final StartEndpoints start;
    /** company id -> first-page searches that found it (hot terms rank by it) */
    private final Map<Integer, Integer> searchHits = new HashMap<>();

    private HomeEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
        this.start = new StartEndpoints(server);
    }

    static void register(BackendStandIn server) {
        HomeEndpoints e = new HomeEndpoints(server);
        server.open("hotsearch", e::hotSearch);
        server.open("homecompanysearch", e::companySearch);
        server.open("homeauthorsearch", e::authorSearch);
        server.open("homearticlesearch", e::articleSearch);
        server.open("comp_list", e::companyList);
        server.open("indus_list", e::industryList);
        server.open("recommend_bignames", e::bigNames);
        server.signedIn("addfollow", e::addFollow);
    }

    /**
     * HotSearchParams (data null) → [{id, name, code, logo, index, diggs, downs, selections,
     * isFollowed}]: the companies searched most, the seeded hot list breaking ties.
     */
    private Object hotSearch(BackendStandIn.Call call) {
        List<Integer> seeded = store.hotSearches();
        List<Store.Company> hot = new ArrayList<>();
        synchronized (searchHits) {
            for (Store.Company c : store.companies()) {
                if (seeded.contains(c.id) || searchHits.containsKey(c.id)) {
                    hot.add(c);
                }
            }
            hot.sort((x, y) -> {
                int byHits = Integer.compare(hits(y.id), hits(x.id));
                return byHits != 0 ? byHits : Integer.compare(rank(seeded, x.id), rank(seeded, y.id));
            });
        }
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < hot.size() && i < HOT_TERMS; i++) {
            Map<String, Object> row = companyRow(hot.get(i), call.user);
            row.put("index", i + 1);
            rows.add(row);
        }
        return ok(rows);
    }

    private int hits(int companyId) {
        Integer n = searchHits.get(companyId);
        return n == null ? 0 : n;
    }

    private static int rank(List<Integer> seeded, int companyId) {
        int i = seeded.indexOf(companyId);
        return i < 0 ? Integer.MAX_VALUE : i;
    }

    /** SearchCompanyListParams {Index, Size, Key} → companies whose name, short name or code hold the key. */
    private Object companySearch(BackendStandIn.Call call) {
        String key = key(call);
        List<Store.Company> found = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Store.Company c : store.companies()) {
                if (matches(key, c.name, c.abbr, c.code)) {
                    found.add(c);
                }
            }
        }
        if (call.integer("Index", 1) <= 1) {
            synchronized (searchHits) {
                for (Store.Company c : found) {
                    searchHits.put(c.id, hits(c.id) + 1);
                }
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Company c : page(call, found)) {
            rows.add(companyRow(c, call.user));
        }
        return ok(rows);
    }

    /** SearchCompanyListResults.DataBean (HotSearchResults.DataBean adds index) */
    private Map<String, Object> companyRow(Store.Company c, Store.User viewer) {
        synchronized (store) {
            return object(
                    "id", c.id,
                    "name", c.abbr,
                    "code", c.code,
                    "logo", server.url(c.logo),
                    "diggs", c.diggers.size(),
                    "downs", c.downers.size(),
                    "selections", store.watcherIdsOf(c.id).size(),
                    "isFollowed", viewer != null && viewer.selections.contains(c.id) ? 1 : 0);
        }
    }

    /** SearchAuthListParams {Index, Size, Key} → [{id, image, name, articles, fans, isFollowed}] of users whose nickname holds the key. */
    private Object authorSearch(BackendStandIn.Call call) {
        String key = key(call);
        List<Store.User> found = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Store.User u : store.users()) {
                if (matches(key, u.nickname)) {
                    found.add(u);
                }
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Store.User u : page(call, found)) {
            rows.add(server.userRow(call.user, u));
        }
        return ok(rows);
    }

    /** SearchArticleListParams {Index, Size, Key} → HomeArticleResults of articles whose title or subject holds the key, newest first. */
    private Object articleSearch(BackendStandIn.Call call) {
        String key = key(call);
        List<Store.Article> found = new ArrayList<>();
        if (!key.isEmpty()) {
            for (String type : new String[]{Store.TYPE_HEADLINE, Store.TYPE_NEWS, Store.TYPE_REPORT, Store.TYPE_NOTICE}) {
                for (Store.Article a : store.articles(type, 0)) {
                    if (matches(key, a.title, store.targetName(a))) {
                        found.add(a);
                    }
                }
            }
        }
        found.sort((x, y) -> {
            int byTime = y.publishtime.compareTo(x.publishtime);
            return byTime != 0 ? byTime : Integer.compare(y.id, x.id);
        });
        List<Object> rows = new ArrayList<>();
        for (Store.Article a : page(call, found)) {
            rows.add(start.articleRow(a));
        }
        return ok(rows);
    }

    /** CompanyListParams {Index, Size, Key} → [{id, abbr, code, logo}]; an empty key lists every company. */
    private Object companyList(BackendStandIn.Call call) {
        String key = key(call);
        List<Store.Company> found = new ArrayList<>();
        for (Store.Company c : store.companies()) {
            if (key.isEmpty() || matches(key, c.name, c.abbr, c.code)) {
                found.add(c);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Company c : page(call, found)) {
            rows.add(object("id", c.id, "abbr", c.abbr, "code", c.code, "logo", server.url(c.logo)));
        }
        return ok(rows);
    }

    /** IndustryListParams (data null) → [{id, name}] of every industry. */
    private Object industryList(BackendStandIn.Call call) {
        List<Object> rows = new ArrayList<>();
        for (Store.Industry i : store.industries()) {
            rows.add(object("id", i.id, "name", i.name));
        }
        return ok(rows);
    }

    /**
     * CommonParams {Index, Size} → [{id, image, name, articles, fans, profile, isFollowed}]: the
     * certified authors (usertype 2), most fans first.
     */
    private Object bigNames(BackendStandIn.Call call) {
        List<Store.User> names = new ArrayList<>();
        for (Store.User u : store.users()) {
            if (u.usertype == 2) {
                names.add(u);
            }
        }
        names.sort((x, y) -> {
            int byFans = Integer.compare(store.fansOf(y.id), store.fansOf(x.id));
            return byFans != 0 ? byFans : Integer.compare(x.id, y.id);
        });
        List<Object> rows = new ArrayList<>();
        for (Store.User u : page(call, names)) {
            rows.add(object(
                    "id", u.id,
                    "image", server.url(u.avatar),
                    "name", u.nickname,
                    "articles", store.topicsOf(u.id),
                    "fans", store.fansOf(u.id),
                    "profile", u.profile,
                    "isFollowed", server.follows(call.user, u.id)));
        }
        return ok(rows);
    }

    /**
     * FollowUserOrCompanyParams {FollowType: 1 user, 2 company; FollowId; Followed: 1 follow, 2
     * unfollow}. Adding a company to the watch-list is told to the user's fans (friends circle).
     */
    private Object addFollow(BackendStandIn.Call call) {
        int type = call.integer("FollowType", 0);
        int id = call.integer("FollowId", 0);
        int followed = call.integer("Followed", 0);
        if (followed != 1 && followed != 2) {
            return fail(1, "操作类型不正确");
        }
        boolean on = followed == 1;
        if (type == 1) {
            if (store.user(id) == null) {
                return fail(1, "用户不存在");
            }
            if (id == call.user.id) {
                return fail(1, "不能关注自己");
            }
            store.setFollow(call.user, id, on);
        } else if (type == 2) {
            Store.Company c = store.company(id);
            if (c == null) {
                return fail(1, "公司不存在");
            }
            boolean was = watches(call.user, id);
            store.setSelection(call.user, id, on);
            if (on && !was) {
                server.notifyFollowers(call.user, 1, id, c.abbr, null);
            }
        } else {
            return fail(1, "关注类型不正确");
        }
        return ok();
    }

    private boolean watches(Store.User user, int companyId) {
        synchronized (store) {
            return user.selections.contains(companyId);
        }
    }

    private static String key(BackendStandIn.Call call) {
        String key = call.string("Key");
        return key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
    }

    private static boolean matches(String key, String... fields) {
        for (String f : fields) {
            if (f != null && f.toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** The request's page (Index 1-based, Size default 20) of the list; past the end it is empty. */
    private static <T> List<T> page(BackendStandIn.Call call, List<T> all) {
        int index = Math.max(1, call.integer("Index", 1));
        int size = call.integer("Size", 20);
        if (size <= 0) {
            size = 20;
        }
        int from = (index - 1) * size;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
