/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of the
 * start path, SMS code, login, the signed-in user's info, the home article lists and the home
 * banner.
 */
package com.rentania.news.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.rentania.news.standin.BackendStandIn.fail;
import static com.rentania.news.standin.BackendStandIn.object;
import static com.rentania.news.standin.BackendStandIn.ok;

/**
 * sms_code, login, userinfo, home_articles, ad_images. Answer keys follow the app's result beans
 * (SmsCodeResults, LoginResults, SelfUserInfoResults, HomeArticleResults, HomeBannerAdvResults).
 */
class StartEndpoints {

    /** home_articles "type": 0 headline, 1 news (the 24h tab), 2 research report, 3 notice */
    private static final String[] ARTICLE_TYPES = {
            Store.TYPE_HEADLINE, Store.TYPE_NEWS, Store.TYPE_REPORT, Store.TYPE_NOTICE};

    private final BackendStandIn server;
    private final Store store;

    StartEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        StartEndpoints e = new StartEndpoints(server);
        server.open("sms_code", e::smsCode);
        server.open("login", e::login);
        server.signedIn("userinfo", e::userInfo);
        server.open("home_articles", e::homeArticles);
        server.open("ad_images", e::adImages);
    }

    /** SmsCodeParams data {Mobile, Type} → SmsCodeResults {code, msg}. */
    private Object smsCode(BackendStandIn.Call call) {
        String mobile = call.string("Mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(1, "手机号格式不正确");
        }
        store.makeSmsCode(mobile);
        return ok();
    }

    /**
     * LoginParams data {Key: phone, Code, Type} → LoginResults {code, msg, data {userInfo,
     * sessionId}}. Type 1 is phone + SMS code; a phone seen the first time gets a new user.
     */
    private Object login(BackendStandIn.Call call) {
        if (call.integer("Type", 0) != 1) {
            return fail(1, "不支持的登录方式");
        }
        String phone = call.string("Key");
        String code = call.string("Code");
        if (phone == null || code == null || !store.useSmsCode(phone, code)) {
            return fail(1, "验证码错误");
        }
        Store.User user = store.userByMobile(phone);
        if (user == null) {
            user = store.createUser(phone);
        }
        String sessionId = store.newSession(user.id);
        return ok(object("userInfo", loginUserInfo(user, 1), "sessionId", sessionId));
    }

    /** LoginResults.DataBean.UserInfoBean (also the userInfo of a bind answer) */
    Map<String, Object> loginUserInfo(Store.User u, int bindType) {
        return object(
                "userId", u.id,
                "nickname", u.nickname,
                "avatorurl", server.url(u.avatar),
                "mobile", u.mobile,
                "messages", store.unreadMessagesOf(u.id),
                "follows", store.followsOf(u.id),
                "fansNums", store.fansOf(u.id),
                "money", u.money,
                "usertype", u.usertype,
                "bindType", bindType,
                "topics", store.topicsOf(u.id),
                "recommends", store.spreadCountOf(u.id),
                "favourite", store.favouriteCountOf(u.id),
                "share", store.shareCountOf(u.id),
                "comments", store.commentsOf(u.id),
                "wxbind", u.wxbind,
                "wxnickname", u.wxnickname,
                "qqbind", u.qqbind,
                "qqnickname", u.qqnickname,
                "weibobind", u.weibobind,
                "weibonickname", u.weibonickname);
    }

    /** SelfUserInfoParams (data null, sessionId) → SelfUserInfoResults.DataBean of the session's user. */
    private Object userInfo(BackendStandIn.Call call) {
        Store.User u = call.user;
        return ok(object(
                "nickname", u.nickname,
                "avatorurl", server.url(u.avatar),
                "messages", store.unreadMessagesOf(u.id),
                "follows", store.followsOf(u.id),
                "fansNums", store.fansOf(u.id),
                "money", u.money,
                "topics", store.topicsOf(u.id),
                "recommends", store.spreadCountOf(u.id),
                "favourite", store.favouriteCountOf(u.id),
                "share", store.shareCountOf(u.id),
                "comments", store.commentsOf(u.id)));
    }

    /**
     * CompanyArticleParams data {Index: 1-based page, Size, type 0..3, companyId (0 = all)} →
     * HomeArticleResults {data: [DataBean]}; a page past the end is an empty list.
     */
    Object homeArticles(BackendStandIn.Call call) {
        int type = call.integer("type", -1);
        if (type < 0 || type >= ARTICLE_TYPES.length) {
            return fail(1, "文章类型不正确");
        }
        int index = Math.max(1, call.integer("Index", 1));
        int size = call.integer("Size", 20);
        if (size <= 0) {
            size = 20;
        }
        List<Store.Article> all = store.articles(ARTICLE_TYPES[type], call.integer("companyId", 0));
        List<Object> page = new ArrayList<>();
        for (int i = (index - 1) * size; i < all.size() && i < index * size; i++) {
            page.add(articleRow(all.get(i)));
        }
        return ok(page);
    }

    /** HomeArticleResults.DataBean; the spread fields (sprid … fetched) are empty outside spread lists. */
    Map<String, Object> articleRow(Store.Article a) {
        boolean notice = Store.TYPE_NOTICE.equals(a.type);
        return object(
                "id", a.id,
                "author_id", a.author_id,
                "author", store.authorName(a),
                "title", a.title,
                "target", store.targetName(a),
                "type", a.type,
                "content", notice ? server.url(a.content) : server.html(a.content),
                "publishtime", a.publishtime,
                "diggtimes", a.diggtimes,
                "commenttimes", store.commentCountOf(a.id),
                "money", a.money,
                "rewards", a.rewards,
                "spreads", a.spreads,
                "sprid", 0,
                "sprtime", "",
                "price", 0.0,
                "total", 0,
                "fetched", 0);
    }

    /**
     * HomeBannerAdvResults has only code and msg today; the banner list goes in data as
     * [{image, url}] for when the bean reads it.
     */
    private Object adImages(BackendStandIn.Call call) {
        List<Object> list = new ArrayList<>();
        for (Store.Ad ad : store.ads()) {
            list.add(object("image", server.url(ad.image), "url", server.url(ad.url)));
        }
        return ok(list);
    }
}
