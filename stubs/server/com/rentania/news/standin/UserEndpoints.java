/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * the users' lists (comments, collections, forwards, articles, follows, fans, watch-lists) and profile editing.
 */
package com.rentania.news.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.rentania.news.standin.BackendStandIn.fail;
import static com.rentania.news.standin.BackendStandIn.object;
import static com.rentania.news.standin.BackendStandIn.ok;

/**
 * Lists of one user (own: the session's; another's: "UserId" / "userid"), each a page {Index
 * (1-based), Size}: user_comments2article, author_comments2article, user_comments2company,
 * author_comments2company, get_fivarite_articles, author_fivarite_articles, sharedarticles,
 * authorsharedarticles, get_my_articles, get_author_articles, get_spread_articles, userfollows,
 * authorfollows, userfans, authorfans, authorselections. Profile: user_detail, change_nickname,
 * change_profile, change_gender, change_address. Answer keys follow CommentsArticleResults,
 * CommentsCompResults, HomeArticleResults, UserCareListResults, UserFansListResults,
 * OtherUserOptionalListResults and SelfUserDetailInfoResults; "isFollowed" is the caller's own
 * follow / watch-list state of the row.
 */
class UserEndpoints {

    private final BackendStandIn server;
    private final Store store;
    private final StartEndpoints start;

    private UserEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
        this.start = new StartEndpoints(server);
    }

    static void register(BackendStandIn server) {
        UserEndpoints e = new UserEndpoints(server);
        server.signedIn("user_comments2article", call -> e.articleComments(call, call.user.id));
        server.open("author_comments2article", call -> e.articleComments(call, call.integer("UserId", 0)));
        server.signedIn("user_comments2company", call -> e.companyComments(call, call.user.id));
        server.open("author_comments2company", call -> e.companyComments(call, call.integer("UserId", 0)));
        server.signedIn("get_fivarite_articles", call -> e.articles(call, e.store.favouriteArticlesOf(call.user.id)));
        server.open("author_fivarite_articles", call -> e.articles(call, e.store.favouriteArticlesOf(call.integer("UserId", 0))));
        server.signedIn("sharedarticles", call -> e.articles(call, e.store.sharedArticlesOf(call.user.id)));
        server.open("authorsharedarticles", call -> e.articles(call, e.store.sharedArticlesOf(call.integer("UserId", 0))));
        server.signedIn("get_my_articles", call -> e.articles(call, e.store.articlesBy(call.user.id)));
        server.open("get_author_articles", call -> e.articles(call, e.store.articlesBy(call.integer("UserId", 0))));
        server.signedIn("get_spread_articles", e::spreadArticles);
        server.signedIn("userfollows", call -> e.follows(call, call.user.id));
        server.open("authorfollows", call -> e.follows(call, call.integer("userid", 0)));
        server.signedIn("userfans", call -> e.fans(call, call.user.id));
        server.open("authorfans", call -> e.fans(call, call.integer("userid", 0)));
        server.open("authorselections", e::selections);
        server.signedIn("user_detail", e::userDetail);
        server.signedIn("change_nickname", e::changeNickname);
        server.signedIn("change_profile", e::changeProfile);
        server.signedIn("change_gender", e::changeGender);
        server.signedIn("change_address", e::changeAddress);
    }

    /** The page {Index, Size} of the list (Index 1-based; past the end an empty list). */
    private static <T> List<T> page(BackendStandIn.Call call, List<T> all) {
        int index = Math.max(1, call.integer("Index", 1));
        int size = call.integer("Size", 20);
        if (size <= 0) {
            size = 20;
        }
        List<T> page = new ArrayList<>();
        for (int i = (index - 1) * size; i < all.size() && i < index * size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** → CommentsArticleResults {data: [{id, authorId (of the article), type, title, target, pdfUrl, content, commentTime, diggs}]} */
    private Object articleComments(BackendStandIn.Call call, int userId) {
        List<Object> rows = new ArrayList<>();
        for (Store.Comment c : page(call, store.commentsBy(userId))) {
            Store.Article a = store.article(c.article_id);
            if (a == null) {
                continue;
            }
            boolean notice = Store.TYPE_NOTICE.equals(a.type);
            rows.add(object(
                    "id", a.id,
                    "authorId", a.author_id,
                    "type", a.type,
                    "title", a.title,
                    "target", store.targetName(a),
                    "pdfUrl", notice ? server.url(a.content) : "",
                    "content", c.content,
                    "commentTime", c.time,
                    "diggs", c.diggs));
        }
        return ok(rows);
    }

    /** → CommentsCompResults {data: [{id, name (of the company), content, commentTime, diggs}]}, replies included, newest first */
    private Object companyComments(BackendStandIn.Call call, int userId) {
        List<Store.CompanyComment> mine = new ArrayList<>();
        for (Store.CompanyComment c : store.companyComments()) {
            if (c.user_id == userId) {
                mine.add(c);
            }
        }
        Collections.sort(mine, (x, y) -> {
            int byTime = y.time.compareTo(x.time);
            return byTime != 0 ? byTime : Integer.compare(y.id, x.id);
        });
        List<Object> rows = new ArrayList<>();
        for (Store.CompanyComment c : page(call, mine)) {
            Store.Company company = store.company(c.company_id);
            if (company == null) {
                continue;
            }
            synchronized (store) {
                rows.add(object(
                        "id", company.id,
                        "name", company.abbr,
                        "content", c.content,
                        "commentTime", c.time,
                        "diggs", c.diggers.size()));
            }
        }
        return ok(rows);
    }

    /** → HomeArticleResults {data: [article rows as home_articles gives them, "spreads" counting the article's spreads]} */
    private Object articles(BackendStandIn.Call call, List<Store.Article> all) {
        List<Object> rows = new ArrayList<>();
        for (Store.Article a : page(call, all)) {
            Map<String, Object> row = start.articleRow(a);
            row.put("spreads", store.spreadsOf(a.id).size());
            rows.add(row);
        }
        return ok(rows);
    }

    /**
     * MySpreadParams {Index, Size} → HomeArticleResults: one row per spread the user paid for,
     * newest first, the article with the spread's sprid, sprtime, price, total and fetched.
     */
    private Object spreadArticles(BackendStandIn.Call call) {
        List<Store.Spread> mine = new ArrayList<>();
        for (Store.Spread s : store.spreads()) {
            if (s.user_id == call.user.id) {
                mine.add(s);
            }
        }
        Collections.sort(mine, (x, y) -> {
            int byTime = y.time.compareTo(x.time);
            return byTime != 0 ? byTime : Integer.compare(y.id, x.id);
        });
        List<Object> rows = new ArrayList<>();
        for (Store.Spread s : page(call, mine)) {
            Store.Article a = store.article(s.article_id);
            if (a == null) {
                continue;
            }
            Map<String, Object> row = start.articleRow(a);
            synchronized (store) {
                row.put("sprid", s.id);
                row.put("sprtime", s.time);
                row.put("price", s.price);
                row.put("total", s.total);
                row.put("fetched", s.fetches.size());
            }
            rows.add(row);
        }
        return ok(rows);
    }

    /** → UserCareListResults {data: [{id, image, name, articles, fans, isFollowed}]}: whom the user follows. */
    private Object follows(BackendStandIn.Call call, int userId) {
        Store.User owner = store.user(userId);
        if (owner == null) {
            return fail(1, "用户不存在");
        }
        List<Integer> ids;
        synchronized (store) {
            ids = new ArrayList<>(owner.follows);
        }
        List<Object> rows = new ArrayList<>();
        for (int id : page(call, ids)) {
            Store.User u = store.user(id);
            if (u != null) {
                rows.add(server.userRow(call.user, u));
            }
        }
        return ok(rows);
    }

    /**
     * → UserFansListResults {data: [{id, type, image, name, code, articles, fans, selections,
     * isFollowed}]}: the users following the user (type 1), then the companies whose accounts
     * follow them (type 2, isFollowed = on the caller's watch-list).
     */
    private Object fans(BackendStandIn.Call call, int userId) {
        if (store.user(userId) == null) {
            return fail(1, "用户不存在");
        }
        List<Object> all = new ArrayList<>();
        for (int id : store.fanIdsOf(userId)) {
            Store.User u = store.user(id);
            all.add(object(
                    "id", u.id,
                    "type", 1,
                    "image", server.url(u.avatar),
                    "name", u.nickname,
                    "code", "",
                    "articles", store.topicsOf(u.id),
                    "fans", store.fansOf(u.id),
                    "selections", 0,
                    "isFollowed", server.follows(call.user, u.id)));
        }
        for (Store.Company c : store.companyFansOf(userId)) {
            all.add(object(
                    "id", c.id,
                    "type", 2,
                    "image", server.url(c.logo),
                    "name", c.abbr,
                    "code", c.code,
                    "articles", 0,
                    "fans", 0,
                    "selections", store.watcherIdsOf(c.id).size(),
                    "isFollowed", watchedBy(call.user, c.id)));
        }
        return ok(page(call, all));
    }

    /** OtherUserOptionalListParams {Index, Size, UserId} → OtherUserOptionalListResults {data: [{id, name, code, logo, selections, isFollowed}]} */
    private Object selections(BackendStandIn.Call call) {
        Store.User owner = store.user(call.integer("UserId", 0));
        if (owner == null) {
            return fail(1, "用户不存在");
        }
        List<Integer> ids;
        synchronized (store) {
            ids = new ArrayList<>(owner.selections);
        }
        List<Object> rows = new ArrayList<>();
        for (int id : page(call, ids)) {
            Store.Company c = store.company(id);
            if (c != null) {
                rows.add(object(
                        "id", c.id,
                        "name", c.abbr,
                        "code", c.code,
                        "logo", server.url(c.logo),
                        "selections", store.watcherIdsOf(c.id).size(),
                        "isFollowed", watchedBy(call.user, c.id)));
            }
        }
        return ok(rows);
    }

    private int watchedBy(Store.User viewer, int companyId) {
        synchronized (store) {
            return viewer != null && viewer.selections.contains(companyId) ? 1 : 0;
        }
    }

    /** SelfUserInfoParams (data null) → SelfUserDetailInfoResults {data: {image, nickName, address, gender, profile}} */
    private Object userDetail(BackendStandIn.Call call) {
        Store.User u = call.user;
        Map<String, Object> data;
        synchronized (store) {
            data = object(
                    "image", server.url(u.avatar),
                    "nickName", u.nickname,
                    "address", u.address,
                    "gender", u.gender,
                    "profile", u.profile);
        }
        return ok(data);
    }

    /** UserNickNameModifyParams {NickName} → code/msg; the nickname shows everywhere the user does. */
    private Object changeNickname(BackendStandIn.Call call) {
        String name = call.string("NickName");
        if (name == null || name.trim().isEmpty()) {
            return fail(1, "昵称不能为空");
        }
        synchronized (store) {
            call.user.nickname = name.trim();
        }
        return ok();
    }

    /** UserIntroductionModifyParams {Introduction} → code/msg */
    private Object changeProfile(BackendStandIn.Call call) {
        String profile = call.string("Introduction");
        if (profile == null || profile.length() > 200) {
            return fail(1, "简介不能超过200字");
        }
        synchronized (store) {
            call.user.profile = profile.trim();
        }
        return ok();
    }

    /** UserSexModifyParams {Sex: 0 secret, 1 male, 2 female} → code/msg */
    private Object changeGender(BackendStandIn.Call call) {
        int sex = call.integer("Sex", -1);
        if (sex < 0 || sex > 2) {
            return fail(1, "性别不正确");
        }
        synchronized (store) {
            call.user.gender = sex;
        }
        return ok();
    }

    /** UserAddressModifyParams {Address} → code/msg */
    private Object changeAddress(BackendStandIn.Call call) {
        String address = call.string("Address");
        if (address == null || address.trim().isEmpty()) {
            return fail(1, "请选择所在地");
        }
        synchronized (store) {
            call.user.address = address.trim();
        }
        return ok();
    }
}
