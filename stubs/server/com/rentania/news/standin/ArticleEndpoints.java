/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * reading articles and notices: details, comments, reactions, rewards, red packets, forwarding, reports.
 */
package com.rentania.news.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.rentania.news.standin.BackendStandIn.fail;
import static com.rentania.news.standin.BackendStandIn.object;
import static com.rentania.news.standin.BackendStandIn.ok;

/**
 * article_detail, article_comments, comment_comments, do_comment, digg_article, add_favorite,
 * digg_comment, reward_article, fetchredpacket, reward_list, spread_list, share_article,
 * reportarticle. Requests carry the app's params (ArticleDetailsParams, ArticleCommentsParams,
 * CommentCommentsParams, CommentsAddParams, ArticleFabulousOrCancelParams,
 * ArticleFavoriteOrCancelParams, ArticCommFabulousOrCancelParams, RewardArticleParams,
 * FetchRedPacketParams, ShareArticleForAppParams, ReportingParams); answers follow
 * ArticleDetailsResults, CommentsResults, RewardDetailsResults and SponsorDetailsResults.
 */
class ArticleEndpoints {

    /** Where every article of this server is published (shown after "来自"). */
    private static final String PLATFORM = "Rentania 财经";

    /** A reward given to an article. */
    private static class Reward {
        int articleId;
        int userId;
        double money;
        String time;
    }

    private final BackendStandIn server;
    private final Store store;
    /** article id -> ids of the users who like it (seeded likes have no names) */
    private final Map<Integer, Set<Integer>> articleLikers = new HashMap<>();
    /** comment id -> ids of the users who like it */
    private final Map<Integer, Set<Integer>> commentLikers = new HashMap<>();
    /** oldest first */
    private final List<Reward> rewards = new ArrayList<>();

    private ArticleEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        ArticleEndpoints e = new ArticleEndpoints(server);
        server.open("article_detail", e::articleDetail);
        server.open("article_comments", e::articleComments);
        server.open("comment_comments", e::commentComments);
        server.signedIn("do_comment", e::doComment);
        server.signedIn("digg_article", e::diggArticle);
        server.signedIn("add_favorite", e::addFavorite);
        server.signedIn("digg_comment", e::diggComment);
        server.signedIn("reward_article", e::rewardArticle);
        server.signedIn("fetchredpacket", e::fetchRedPacket);
        server.open("reward_list", e::rewardList);
        server.open("spread_list", e::spreadList);
        server.signedIn("share_article", e::shareArticle);
        server.signedIn("reportarticle", e::report);
    }

    /**
     * {ArticleId} → ArticleDetailsResults.DataBean: id/type are the author (type 2 a company);
     * follow, isdigg, isfav and the red packet (keywords, price, hasFetched) are the caller's.
     */
    private Object articleDetail(BackendStandIn.Call call) {
        synchronized (store) {
            Store.Article a = store.article(call.integer("ArticleId", 0));
            if (a == null) {
                return fail(1, "文章不存在");
            }
            Store.User me = call.user;
            boolean notice = Store.TYPE_NOTICE.equals(a.type);
            Store.Spread packet = openSpread(a.id, me == null ? 0 : me.id);
            Map<String, Object> data = object(
                    "articleId", a.id,
                    "title", a.title,
                    "content", notice ? server.url(a.content) : server.html(a.content),
                    "articletime", a.publishtime,
                    "platform", PLATFORM,
                    "id", a.author_id,
                    "type", a.author_type,
                    "authorImage", server.url(a.author_type == 2 ? store.company(a.author_id).logo : store.user(a.author_id).avatar),
                    "authorName", store.authorName(a),
                    "follow", me != null && follows(me, a.author_type, a.author_id) ? 1 : 0,
                    "isthird", 0,
                    "diggs", a.diggtimes,
                    "isdigg", me != null && likers(articleLikers, a.id).contains(me.id) ? 1 : 0,
                    "isfav", me != null && store.isFavourite(me.id, a.id) ? 1 : 0,
                    "comments", store.commentCountOf(a.id));
            List<String> rewardNames = new ArrayList<>();
            for (int userId : rewarderIds(a.id)) {
                rewardNames.add(store.user(userId).nickname);
            }
            List<String> spreadNames = new ArrayList<>();
            Set<Integer> sponsors = new LinkedHashSet<>();
            for (Store.Spread s : store.spreadsOf(a.id)) {
                sponsors.add(s.user_id);
            }
            for (int userId : sponsors) {
                spreadNames.add(store.user(userId).nickname);
            }
            data.put("rewards", rewardNames.size());
            data.put("rewardsNames", rewardNames);
            data.put("spreads", spreadNames.size());
            data.put("spreadsNames", spreadNames);
            data.put("keyword1", packet == null ? "" : packet.keyword1);
            data.put("keyword2", packet == null ? "" : packet.keyword2);
            data.put("keyword3", packet == null ? "" : packet.keyword3);
            data.put("price", packet == null ? 0.0 : packet.price);
            data.put("hasFetched", me != null && packet == null && fetchedAny(a.id, me.id) ? 1 : 0);
            return ok(data);
        }
    }

    /** ArticleCommentsParams {ArticleId, Index, Size} → the comments on the article, newest first. */
    private Object articleComments(BackendStandIn.Call call) {
        return ok(commentRows(call, store.commentsUnder(call.integer("ArticleId", 0), 0)));
    }

    /** CommentCommentsParams {CommentId, Index, Size} → the replies to the comment, newest first. */
    private Object commentComments(BackendStandIn.Call call) {
        int commentId = call.integer("CommentId", 0);
        return ok(commentRows(call, commentId <= 0 ? new ArrayList<>() : store.commentsUnder(0, commentId)));
    }

    /** One page (Index 1-based, Size) of CommentsResults.DataBean. */
    private List<Object> commentRows(BackendStandIn.Call call, List<Store.Comment> all) {
        List<Object> page = new ArrayList<>();
        synchronized (store) {
            for (Store.Comment c : call.page(all)) {
                Store.User author = store.user(c.user_id);
                page.add(object(
                        "commentId", c.id,
                        "userId", c.user_id,
                        "userType", 1,
                        "userImage", server.url(author.avatar),
                        "userName", author.nickname,
                        "content", c.content,
                        "commentTime", c.time,
                        "comments", store.commentsUnder(0, c.id).size(),
                        "diggs", c.diggs,
                        "isdigg", call.user != null && likers(commentLikers, c.id).contains(call.user.id) ? 1 : 0,
                        "follow", call.user != null && follows(call.user, 1, c.user_id) ? 1 : 0));
            }
        }
        return page;
    }

    /**
     * CommentsAddParams {ArticleId, CommentId, Content}: a comment on the article, or (CommentId
     * set) a reply to that comment on its article. The writer's fans hear of it.
     */
    private Object doComment(BackendStandIn.Call call) {
        String content = call.string("Content");
        if (content == null || content.trim().isEmpty()) {
            return fail(1, "评论内容不能为空");
        }
        int parentId = call.integer("CommentId", 0);
        Store.Article a;
        if (parentId > 0) {
            Store.Comment parent = store.comment(parentId);
            if (parent == null) {
                return fail(1, "评论不存在");
            }
            a = store.article(parent.article_id);
        } else {
            a = store.article(call.integer("ArticleId", 0));
            if (a == null) {
                return fail(1, "文章不存在");
            }
        }
        store.addComment(a.id, call.user.id, parentId, content, BackendStandIn.now());
        server.notifyFollowers(call.user, 5, a.id, a.title, content);
        return ok();
    }

    /** ArticleFabulousOrCancelParams {ArticleId, Digg 1 like | 0 take back}. */
    private Object diggArticle(BackendStandIn.Call call) {
        synchronized (store) {
            Store.Article a = store.article(call.integer("ArticleId", 0));
            if (a == null) {
                return fail(1, "文章不存在");
            }
            Set<Integer> likers = likers(articleLikers, a.id);
            if (call.integer("Digg", 0) == 1 ? likers.add(call.user.id) : likers.remove(call.user.id)) {
                a.diggtimes += call.integer("Digg", 0) == 1 ? 1 : -1;
            }
            return ok();
        }
    }

    /** ArticleFavoriteOrCancelParams {ArticleId, favorite 1 | 0}. */
    private Object addFavorite(BackendStandIn.Call call) {
        int articleId = call.integer("ArticleId", 0);
        if (store.article(articleId) == null) {
            return fail(1, "文章不存在");
        }
        store.setFavourite(call.user.id, articleId, call.integer("favorite", 0) == 1);
        return ok();
    }

    /** ArticCommFabulousOrCancelParams {CommentId, Digg 1 | 0}. */
    private Object diggComment(BackendStandIn.Call call) {
        synchronized (store) {
            Store.Comment c = store.comment(call.integer("CommentId", 0));
            if (c == null) {
                return fail(1, "评论不存在");
            }
            Set<Integer> likers = likers(commentLikers, c.id);
            if (call.integer("Digg", 0) == 1 ? likers.add(call.user.id) : likers.remove(call.user.id)) {
                c.diggs += call.integer("Digg", 0) == 1 ? 1 : -1;
            }
            return ok();
        }
    }

    /**
     * RewardArticleParams {ArticleId, Money}: moves the money from the reader's balance to the
     * author's; both payment histories show it.
     */
    private Object rewardArticle(BackendStandIn.Call call) {
        double money = call.data.has("Money") ? call.data.get("Money").getAsDouble() : 0;
        synchronized (store) {
            Store.Article a = store.article(call.integer("ArticleId", 0));
            if (a == null) {
                return fail(1, "文章不存在");
            }
            Store.User me = call.user;
            if (money <= 0) {
                return fail(1, "请选择打赏金额");
            }
            if (a.author_type != 1 || a.author_id == me.id) {
                return fail(1, "不能打赏这篇文章");
            }
            if (me.money < money) {
                return fail(1, "余额不足，请先充值");
            }
            Store.User author = store.user(a.author_id);
            me.money = cents(me.money - money);
            author.money = cents(author.money + money);
            a.rewards++;
            Reward r = new Reward();
            r.articleId = a.id;
            r.userId = me.id;
            r.money = money;
            r.time = BackendStandIn.now();
            rewards.add(r);
            store.ledger(me.id, Store.LEDGER_REWARD_GIVEN, money, author.nickname, a.title);
            store.ledger(author.id, Store.LEDGER_REWARD_RECEIVED, money, me.nickname, a.title);
            return ok();
        }
    }

    /**
     * FetchRedPacketParams {ArticleId, Price}: the caller takes one packet of the article's open
     * spread (one per reader and spread); its price goes to the caller's balance.
     */
    private Object fetchRedPacket(BackendStandIn.Call call) {
        double price = call.data.has("Price") ? call.data.get("Price").getAsDouble() : 0;
        synchronized (store) {
            Store.Article a = store.article(call.integer("ArticleId", 0));
            if (a == null) {
                return fail(1, "文章不存在");
            }
            Store.User me = call.user;
            Store.Spread packet = openSpread(a.id, me.id);
            if (packet == null) {
                return fail(1, fetchedAny(a.id, me.id) ? "红包已领取" : "红包已领完");
            }
            if (packet.price != price) {
                return fail(1, "红包金额已变化，请刷新");
            }
            Store.Fetch fetch = new Store.Fetch();
            fetch.user_id = me.id;
            fetch.time = BackendStandIn.now();
            packet.fetches.add(fetch);
            me.money = cents(me.money + price);
            if (openSpread(a.id, -1) == null) {
                // the last packet is gone: the lists show no red packet on the article any more
                a.money = 0;
            }
            store.ledger(me.id, Store.LEDGER_RED_PACKET, price, store.user(packet.user_id).nickname, a.title);
            return ok();
        }
    }

    /** {ArticleId} → RewardDetailsResults.DataBean {count people, money total, items newest first}. */
    private Object rewardList(BackendStandIn.Call call) {
        int articleId = call.integer("ArticleId", 0);
        synchronized (store) {
            List<Object> items = new ArrayList<>();
            double total = 0;
            for (Reward r : rewards) {
                if (r.articleId == articleId) {
                    Store.User u = store.user(r.userId);
                    items.add(0, object(
                            "userId", u.id,
                            "userImage", server.url(u.avatar),
                            "userName", u.nickname,
                            "rewaTime", r.time,
                            "rewaMoney", r.money,
                            "isFollowed", call.user != null && follows(call.user, 1, u.id) ? 1 : 0,
                            "userType", 1));
                    total += r.money;
                }
            }
            return ok(object("count", rewarderIds(articleId).size(), "money", cents(total), "items", items));
        }
    }

    /** {ArticleId} → SponsorDetailsResults.DataBean {count sponsors, money total, items newest first}. */
    private Object spreadList(BackendStandIn.Call call) {
        int articleId = call.integer("ArticleId", 0);
        synchronized (store) {
            List<Object> items = new ArrayList<>();
            Set<Integer> sponsors = new HashSet<>();
            double total = 0;
            for (Store.Spread s : store.spreadsOf(articleId)) {
                Store.User u = store.user(s.user_id);
                double money = cents(s.price * s.total);
                items.add(0, object(
                        "userId", u.id,
                        "userImage", server.url(u.avatar),
                        "userName", u.nickname,
                        "sprTime", s.time,
                        "sprMoney", money,
                        "isFollowed", call.user != null && follows(call.user, 1, u.id) ? 1 : 0,
                        "userType", 1));
                sponsors.add(u.id);
                total += money;
            }
            return ok(object("count", sponsors.size(), "money", cents(total), "items", items));
        }
    }

    /** ShareArticleForAppParams {ArticleId, Content}: the caller's fans hear of it. */
    private Object shareArticle(BackendStandIn.Call call) {
        Store.Article a = store.article(call.integer("ArticleId", 0));
        if (a == null) {
            return fail(1, "文章不存在");
        }
        String content = call.string("Content") == null ? "" : call.string("Content");
        store.addShare(call.user.id, a.id, content, BackendStandIn.now());
        server.notifyFollowers(call.user, 4, a.id, a.title, content);
        return ok();
    }

    /** ReportingParams {ReportUserId, ArticleId, CommentId, Content, Reason}, kept as sent. */
    private Object report(BackendStandIn.Call call) {
        Store.Report r = new Store.Report();
        r.user_id = call.user.id;
        r.reportUserId = call.integer("ReportUserId", 0);
        r.articleId = call.integer("ArticleId", 0);
        r.commentId = call.integer("CommentId", 0);
        r.content = call.string("Content");
        r.reason = call.string("Reason");
        r.time = BackendStandIn.now();
        store.addReport(r);
        return ok();
    }

    // ---------------------------------------------------------------- helpers (call under the store's lock)

    /** The first spread of the article with packets left that the user has not fetched from, or null. */
    private Store.Spread openSpread(int articleId, int userId) {
        for (Store.Spread s : store.spreadsOf(articleId)) {
            if (s.fetches.size() < s.total && !fetchedFrom(s, userId)) {
                return s;
            }
        }
        return null;
    }

    private boolean fetchedAny(int articleId, int userId) {
        for (Store.Spread s : store.spreadsOf(articleId)) {
            if (fetchedFrom(s, userId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean fetchedFrom(Store.Spread s, int userId) {
        for (Store.Fetch f : s.fetches) {
            if (f.user_id == userId) {
                return true;
            }
        }
        return false;
    }

    /** The users who rewarded the article, the latest first. */
    private Set<Integer> rewarderIds(int articleId) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (int i = rewards.size() - 1; i >= 0; i--) {
            if (rewards.get(i).articleId == articleId) {
                ids.add(rewards.get(i).userId);
            }
        }
        return ids;
    }

    /** type 1 a user, 2 a company (the watch-list) */
    private static boolean follows(Store.User me, int type, int id) {
        return type == 2 ? me.selections.contains(id) : me.follows.contains(id);
    }

    private static Set<Integer> likers(Map<Integer, Set<Integer>> map, int id) {
        return map.computeIfAbsent(id, k -> new HashSet<>());
    }

    private static double cents(double money) {
        return Math.round(money * 100) / 100.0;
    }
}
