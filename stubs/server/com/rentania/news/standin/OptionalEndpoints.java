/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * the watch-list, company pages and their comments, the friends circle.
 */
package com.rentania.news.standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static com.rentania.news.standin.BackendStandIn.fail;
import static com.rentania.news.standin.BackendStandIn.object;
import static com.rentania.news.standin.BackendStandIn.ok;

/**
 * self_selections, searchselections, companyinfo, digg_company, down_company, selectors,
 * companyarticles, cocomments, co_comment_comments, do_co_comment, digg_co_comment,
 * friend_circle, recommend_friend_circle. Answer keys follow the app's result beans
 * (OptionalListResults, OptionalAddResults, CompanyInfoResults, OptionalMemberListResults,
 * HomeArticleResults, CommentsResults, FriendsCircleResults). Watch-list changes go through
 * addfollow (HomeEndpoints).
 */
class OptionalEndpoints {

    private final BackendStandIn server;
    private final Store store;

    private OptionalEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        OptionalEndpoints e = new OptionalEndpoints(server);
        server.open("self_selections", e::selfSelections);
        server.open("searchselections", e::searchSelections);
        server.open("companyinfo", e::companyInfo);
        server.signedIn("digg_company", call -> e.likeCompany(call, true));
        server.signedIn("down_company", call -> e.likeCompany(call, false));
        server.open("selectors", e::selectors);
        // the company tabs: CompanyArticleParams {Index, Size, type, companyId}, as home_articles reads it
        server.open("companyarticles", new StartEndpoints(server)::homeArticles);
        server.open("cocomments", e::companyComments);
        server.open("co_comment_comments", e::replies);
        server.signedIn("do_co_comment", e::addComment);
        server.signedIn("digg_co_comment", e::likeComment);
        server.open("friend_circle", call -> e.circle(call, true));
        server.open("recommend_friend_circle", call -> e.circle(call, false));
    }

    /**
     * OptionalListParams {Index, Size} → OptionalListResults {data: [{id, name, logo, news,
     * researchs, announces, comments}]}: the session user's watch-list, the last added first
     * (empty without a session, code -2 for a session it doesn't know); the counts are the
     * company's news, reports, notices and comments.
     */
    private Object selfSelections(BackendStandIn.Call call) {
        List<Object> rows = new ArrayList<>();
        if (call.user == null) {
            return call.sessionId == null || call.sessionId.isEmpty()
                    ? ok(rows) : fail(-2, BackendStandIn.MSG_SESSION_OVERDUE);
        }
        List<Integer> ids;
        synchronized (store) {
            ids = new ArrayList<>(call.user.selections);
        }
        Collections.reverse(ids);
        for (int id : call.page(ids)) {
            Store.Company c = store.company(id);
            if (c != null) {
                rows.add(object(
                        "id", c.id,
                        "name", c.abbr,
                        "logo", server.url(c.logo),
                        "news", store.articles(Store.TYPE_NEWS, c.id).size(),
                        "researchs", store.articles(Store.TYPE_REPORT, c.id).size(),
                        "announces", store.articles(Store.TYPE_NOTICE, c.id).size(),
                        "comments", topComments(c.id).size()));
            }
        }
        return ok(rows);
    }

    /**
     * SearchCompanyListParams {Index, Size, Key} → OptionalAddResults {data: [{id, name, code,
     * diggs, downs, index, logo, selections, isFollowed}]}: companies whose name, short name or
     * stock code holds the key (all for an empty key); index is the row's place in the results.
     */
    private Object searchSelections(BackendStandIn.Call call) {
        String key = call.string("Key") == null ? "" : call.string("Key").trim();
        List<Store.Company> found = new ArrayList<>();
        for (Store.Company c : store.companies()) {
            if (c.name.contains(key) || c.abbr.contains(key) || c.code.contains(key)) {
                found.add(c);
            }
        }
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.Company c : call.page(found)) {
                rows.add(object(
                        "id", c.id,
                        "name", c.abbr,
                        "code", c.code,
                        "diggs", c.diggers.size(),
                        "downs", c.downers.size(),
                        "index", found.indexOf(c) + 1,
                        "logo", server.url(c.logo),
                        "selections", store.watcherIdsOf(c.id).size(),
                        "isFollowed", watches(call.user, c.id)));
            }
        }
        return ok(rows);
    }

    /**
     * CompanyInfoParams {companyId} → CompanyInfoResults {data: {id, code, logo, diggs, downs,
     * selections, comments, isSelfSelected, isDigged, isDowned}}; the flags are the session user's.
     */
    private Object companyInfo(BackendStandIn.Call call) {
        Store.Company c = store.company(call.integer("companyId", 0));
        if (c == null) {
            return fail(1, "公司不存在");
        }
        int userId = call.user == null ? 0 : call.user.id;
        synchronized (store) {
            return ok(object(
                    "id", c.id,
                    "code", c.code,
                    "logo", server.url(c.logo),
                    "diggs", c.diggers.size(),
                    "downs", c.downers.size(),
                    "selections", store.watcherIdsOf(c.id).size(),
                    "comments", topComments(c.id).size(),
                    "isSelfSelected", watches(call.user, c.id),
                    "isDigged", c.diggers.contains(userId) ? 1 : 0,
                    "isDowned", c.downers.contains(userId) ? 1 : 0));
        }
    }

    /**
     * digg_company CompanyFabulousOrCancelParams {companyId, Digg 1|0} and down_company
     * CompanyTrampleOrCancelParams {companyId, Down 1|0} → {code, msg}: 1 likes (dislikes) the
     * company once, taking back the user's opposite vote; 0 takes the vote back.
     */
    private Object likeCompany(BackendStandIn.Call call, boolean like) {
        Store.Company c = store.company(call.integer("companyId", 0));
        if (c == null) {
            return fail(1, "公司不存在");
        }
        Integer userId = call.user.id;
        synchronized (store) {
            List<Integer> votes = like ? c.diggers : c.downers;
            votes.remove(userId);
            if (call.integer(like ? "Digg" : "Down", 0) == 1) {
                votes.add(userId);
                (like ? c.downers : c.diggers).remove(userId);
            }
        }
        return ok();
    }

    /**
     * OptionalMemberListParams {companyId, Index, Size} → OptionalMemberListResults {data: [{id,
     * image, name, articles, fans, isFollowed}]}: the users who watch the company.
     */
    private Object selectors(BackendStandIn.Call call) {
        List<Object> rows = new ArrayList<>();
        for (int id : call.page(store.watcherIdsOf(call.integer("companyId", 0)))) {
            Store.User u = store.user(id);
            rows.add(server.userRow(call.user, u));
        }
        return ok(rows);
    }

    /** CommentsCompanyParams {Index, Size, companyId} → CommentsResults: the company's comments, newest first. */
    private Object companyComments(BackendStandIn.Call call) {
        return commentRows(call, topComments(call.integer("companyId", 0)));
    }

    /** CommentCommentsParams {CommentId, Index, Size} → CommentsResults: the replies to the comment, newest first. */
    private Object replies(BackendStandIn.Call call) {
        int parentId = call.integer("CommentId", 0);
        List<Store.CompanyComment> list = new ArrayList<>();
        for (Store.CompanyComment c : store.companyComments()) {
            if (parentId > 0 && c.parent_id == parentId) {
                list.add(0, c);
            }
        }
        return commentRows(call, list);
    }

    /**
     * CompanyCommentsAddParams / CompCommentsAddParams {companyId, CommentId, Content} →
     * CommentsAddResults {code, msg}: a comment on the company, or with CommentId a reply to that
     * comment (on its company). Followers of the writer hear of it.
     */
    private Object addComment(BackendStandIn.Call call) {
        String content = call.string("Content");
        if (content == null || content.trim().isEmpty()) {
            return fail(1, "评论内容不能为空");
        }
        int parentId = call.integer("CommentId", 0);
        int companyId = call.integer("companyId", 0);
        if (parentId > 0) {
            Store.CompanyComment parent = comment(parentId);
            companyId = parent == null ? 0 : parent.company_id;
        }
        Store.Company c = store.company(companyId);
        if (c == null) {
            return fail(1, parentId > 0 ? "评论不存在" : "公司不存在");
        }
        store.addCompanyComment(c.id, call.user.id, parentId, content, BackendStandIn.now());
        server.notifyFollowers(call.user, 2, c.id, c.abbr, content);
        return ok();
    }

    /** CompCommFabulousOrCancelParams {CommentId, Digg 1|0} → {code, msg}: likes the comment once, or takes the like back. */
    private Object likeComment(BackendStandIn.Call call) {
        Store.CompanyComment c = comment(call.integer("CommentId", 0));
        if (c == null) {
            return fail(1, "评论不存在");
        }
        Integer userId = call.user.id;
        synchronized (store) {
            c.diggers.remove(userId);
            if (call.integer("Digg", 0) == 1) {
                c.diggers.add(userId);
            }
        }
        return ok();
    }

    private Store.CompanyComment comment(int id) {
        for (Store.CompanyComment c : store.companyComments()) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** The comments on the company (replies left out), newest first. */
    private List<Store.CompanyComment> topComments(int companyId) {
        List<Store.CompanyComment> list = new ArrayList<>();
        for (Store.CompanyComment c : store.companyComments()) {
            if (c.company_id == companyId && c.parent_id == 0) {
                list.add(0, c);
            }
        }
        return list;
    }

    /**
     * CommentsResults {data: [{commentId, userId, userType (1: a user wrote it), userImage,
     * userName, content, commentTime, comments (replies), diggs, isdigg, follow}]}; isdigg and
     * follow are the session user's.
     */
    private Object commentRows(BackendStandIn.Call call, List<Store.CompanyComment> list) {
        List<Store.CompanyComment> all = store.companyComments();
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            for (Store.CompanyComment c : call.page(list)) {
                Store.User u = store.user(c.user_id);
                int replies = 0;
                for (Store.CompanyComment r : all) {
                    replies += r.parent_id == c.id ? 1 : 0;
                }
                rows.add(object(
                        "commentId", c.id,
                        "userId", u.id,
                        "userType", 1,
                        "userImage", server.url(u.avatar),
                        "userName", u.nickname,
                        "content", c.content,
                        "commentTime", c.time,
                        "comments", replies,
                        "diggs", c.diggers.size(),
                        "isdigg", call.user != null && c.diggers.contains(call.user.id) ? 1 : 0,
                        "follow", server.follows(call.user, u.id)));
            }
        }
        return ok(rows);
    }

    private int watches(Store.User viewer, int companyId) {
        synchronized (store) {
            return viewer != null && viewer.selections.contains(companyId) ? 1 : 0;
        }
    }

    /**
     * FriendsCircleCareParams / FriendsCircleRecommParams {Index, Size} → FriendsCircleResults
     * {data: [{userId, userName, image, isBigV, operateTime, itemType, item1..item5, isNotice}]},
     * newest first. friend_circle: what the users the session user follows did (nothing without
     * a session); recommend_friend_circle: what the certified authors (usertype 2) other than the
     * session user did. Derived from the store: itemType 1 a company put on the watch-list, 2 a
     * company comment, 3 an article written, 4 an article forwarded, 5 an article comment.
     */
    private Object circle(BackendStandIn.Call call, boolean followed) {
        List<Map<String, Object>> events = new ArrayList<>();
        for (Store.User u : store.users()) {
            boolean shown;
            synchronized (store) {
                shown = followed ? call.user != null && call.user.follows.contains(u.id)
                        : u.usertype == 2 && (call.user == null || call.user.id != u.id);
            }
            if (shown) {
                events.addAll(eventsOf(u));
            }
        }
        events.sort(Comparator.comparing((Map<String, Object> e) -> Objects.toString(e.get("operateTime"), "")).reversed());
        return ok(call.page(events));
    }

    private List<Map<String, Object>> eventsOf(Store.User u) {
        List<Map<String, Object>> events = new ArrayList<>();
        List<Integer> selections;
        synchronized (store) {
            selections = new ArrayList<>(u.selections);
        }
        for (int id : selections) {
            Store.Company c = store.company(id);
            if (c != null) {
                events.add(event(u, u.selectedAt.get(id), 1, c.id, c.abbr, null, null));
            }
        }
        for (Store.CompanyComment cc : store.companyComments()) {
            Store.Company c = store.company(cc.company_id);
            if (cc.user_id == u.id && c != null) {
                events.add(event(u, cc.time, 2, c.id, c.abbr, cc.content, null));
            }
        }
        for (Store.Article a : store.articlesBy(u.id)) {
            events.add(event(u, a.publishtime, 3, a.id, a.title, null, a));
        }
        for (Store.Forward f : store.forwards()) {
            Store.Article a = store.article(f.article_id);
            if (f.user_id == u.id && a != null) {
                events.add(event(u, f.time, 4, a.id, a.title, f.content, a));
            }
        }
        for (Store.Comment ac : store.commentsBy(u.id)) {
            Store.Article a = store.article(ac.article_id);
            if (a != null) {
                events.add(event(u, ac.time, 5, a.id, a.title, ac.content, a));
            }
        }
        return events;
    }

    /** One friends-circle row; for an article, item4 is what it is about and a notice carries its PDF. */
    private Map<String, Object> event(Store.User u, String time, int itemType, int item1, String item2, String item3, Store.Article a) {
        boolean notice = a != null && Store.TYPE_NOTICE.equals(a.type);
        return object(
                "userId", u.id,
                "userName", u.nickname,
                "image", server.url(u.avatar),
                "isBigV", u.usertype == 2 ? 1 : 0,
                "operateTime", time,
                "itemType", itemType,
                "item1", item1,
                "item2", item2,
                "item3", item3,
                "item4", a == null ? null : store.targetName(a),
                "item5", notice ? server.url(a.content) : null,
                "isNotice", notice ? 1 : 0);
    }
}
