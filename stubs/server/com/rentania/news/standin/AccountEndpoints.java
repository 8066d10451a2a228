/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * sign-in by third parties, the personal centre, bindings, push settings, feedback.
 */
package com.rentania.news.standin;

import java.util.HashSet;
import java.util.Set;

import static com.rentania.news.standin.BackendStandIn.fail;
import static com.rentania.news.standin.BackendStandIn.object;
import static com.rentania.news.standin.BackendStandIn.ok;

/**
 * bind, unbind, checkphone, getusersetting, user_setting, addfeedback, authorinfo. Answer keys
 * follow the app's result beans (UserBindResults, UserUnBindResults, ValidOldPhoneResults,
 * UserPushSettingsResults, PushSettingsModifyResults, FeedBackResults, OtherUserInfoResults).
 * <p>
 * Binding a WeChat, QQ or Weibo account needs that service to vouch for the code the app sends;
 * no such service answers here, so only the phone (Type 1) can be bound. Unbinding works for all.
 */
class AccountEndpoints {

    private final BackendStandIn server;
    private final Store store;
    private final StartEndpoints start;
    /** users who proved their current phone through checkphone and may now bind a new one (guarded by store) */
    private final Set<Integer> phoneChecked = new HashSet<>();

    private AccountEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
        this.start = new StartEndpoints(server);
    }

    static void register(BackendStandIn server) {
        AccountEndpoints e = new AccountEndpoints(server);
        server.signedIn("bind", e::bind);
        server.signedIn("unbind", e::unbind);
        server.signedIn("checkphone", e::checkPhone);
        server.signedIn("getusersetting", e::pushSettings);
        server.signedIn("user_setting", e::savePushSettings);
        server.signedIn("addfeedback", e::addFeedback);
        server.open("authorinfo", e::authorInfo);
    }

    /**
     * UserBindParams data {Mobile, Code, Type} → UserBindResults {data {userInfo}}. Type 1 binds
     * the phone whose SMS code is given; a user who has a phone must have passed checkphone first.
     */
    private Object bind(BackendStandIn.Call call) {
        if (call.integer("Type", 0) != 1) {
            return fail(1, "不支持的绑定方式");
        }
        String mobile = call.string("Mobile");
        String code = call.string("Code");
        Store.User user = call.user;
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(1, "手机号格式不正确");
        }
        synchronized (store) {
            if (user.mobile != null && !user.mobile.isEmpty() && !phoneChecked.contains(user.id)) {
                return fail(1, "请先验证原手机号");
            }
            Store.User owner = store.userByMobile(mobile);
            if (owner != null && owner.id != user.id) {
                return fail(1, "该手机号已绑定其他账号");
            }
            if (code == null || !store.useSmsCode(mobile, code)) {
                return fail(1, "验证码错误");
            }
            user.mobile = mobile;
            phoneChecked.remove(user.id);
        }
        return ok(object("userInfo", start.loginUserInfo(user, 1)));
    }

    /** UserUnBindParams data {Type: 2 WeChat, 3 QQ, 5 Weibo} → UserUnBindResults {code, msg}. */
    private Object unbind(BackendStandIn.Call call) {
        Store.User u = call.user;
        synchronized (store) {
            switch (call.integer("Type", 0)) {
                case 2:
                    if (u.wxbind != 1) {
                        return fail(1, "未绑定微信");
                    }
                    u.wxbind = 0;
                    u.wxnickname = "";
                    break;
                case 3:
                    if (u.qqbind != 1) {
                        return fail(1, "未绑定QQ");
                    }
                    u.qqbind = 0;
                    u.qqnickname = "";
                    break;
                case 5:
                    if (u.weibobind != 1) {
                        return fail(1, "未绑定微博");
                    }
                    u.weibobind = 0;
                    u.weibonickname = "";
                    break;
                default:
                    return fail(1, "解绑类型不正确");
            }
        }
        return ok();
    }

    /**
     * ValidOldPhoneParams data {Code} → ValidOldPhoneResults {data: 1 when it is the SMS code sent
     * to the user's current phone, else 0}.
     */
    private Object checkPhone(BackendStandIn.Call call) {
        Store.User user = call.user;
        String code = call.string("Code");
        boolean valid = user.mobile != null && code != null && store.useSmsCode(user.mobile, code);
        if (valid) {
            synchronized (store) {
                phoneChecked.add(user.id);
            }
        }
        return ok(valid ? 1 : 0);
    }

    /** SelfUserInfoParams (data null, sessionId) → UserPushSettingsResults.DataBean. */
    private Object pushSettings(BackendStandIn.Call call) {
        Store.PushSettings p = call.user.push;
        synchronized (store) {
            return ok(object(
                    "one", p.one,
                    "important", p.important,
                    "diaoyan", p.diaoyan,
                    "news", p.news,
                    "announce", p.announce,
                    "research", p.research));
        }
    }

    /** PushSettingsModifyParams data {one, important, diaoyan, news, announce, research} → {code, msg}. */
    private Object savePushSettings(BackendStandIn.Call call) {
        Store.PushSettings p = call.user.push;
        synchronized (store) {
            p.one = flag(call, "one", p.one);
            p.important = flag(call, "important", p.important);
            p.diaoyan = flag(call, "diaoyan", p.diaoyan);
            p.news = flag(call, "news", p.news);
            p.announce = flag(call, "announce", p.announce);
            p.research = flag(call, "research", p.research);
        }
        return ok();
    }

    /** 1 or 0 as sent; a missing field keeps the current value. */
    private static int flag(BackendStandIn.Call call, String key, int current) {
        return call.integer(key, current) == 1 ? 1 : 0;
    }

    /** FeedBackParams data {Content} → FeedBackResults {code, msg}. */
    private Object addFeedback(BackendStandIn.Call call) {
        String content = call.string("Content");
        if (content == null || content.trim().isEmpty()) {
            return fail(1, "反馈内容不能为空");
        }
        store.addFeedback(call.user.id, content, BackendStandIn.now());
        return ok();
    }

    /**
     * OtherUserInfoParams data {UserId} → OtherUserInfoResults.DataBean; isFollowed tells whether
     * the session's user (if any) follows this one.
     */
    private Object authorInfo(BackendStandIn.Call call) {
        Store.User u = store.user(call.integer("UserId", 0));
        if (u == null) {
            return fail(1, "用户不存在");
        }
        boolean followed;
        synchronized (store) {
            followed = call.user != null && call.user.follows.contains(u.id);
        }
        return ok(object(
                "userId", u.id,
                "nickname", u.nickname,
                "avatorurl", server.url(u.avatar),
                "usertype", u.usertype,
                "profile", u.profile,
                "follows", store.followsOf(u.id),
                "fansNums", store.fansOf(u.id),
                "isFollowed", followed ? 1 : 0));
    }
}
