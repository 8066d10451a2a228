/*
 * Drives the main screen's "我的" tab through AccountTest's helpers and checks it against the
 * backend's store. Signed in, the header and menu rows must show the store's figures for user id
 * 1, the account behind 13800000001 and the one shown as "财经老王", and each row and header item must
 * start its own screen. Signed out, each of those entries must toast "请先登录" and start
 * LoginActivity, and offline the wallet row must start nothing. Logging in from the avatar must
 * then fill the header. Ending the session on the backend and pulling to refresh must clear the
 * saved login and bring back the signed-out header.
 */
package com.rentania.news.account;

import static com.rentania.news.AppTestSupport.backend;
import static com.rentania.news.AppTestSupport.pullDown;
import static com.rentania.news.AppTestSupport.signIn;
import static com.rentania.news.AppTestSupport.tapTab;
import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.model.transmit.WalletTransmit;
import com.rentania.news.standin.StartApp;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.personalcenter.LoginActivity;
import com.rentania.news.ui.personalcenter.message.NoticeCenterActivity;
import com.rentania.news.ui.personalcenter.settings.SettingsAcitivity;
import com.rentania.news.ui.personalcenter.user.MyCollectionArticleActivity;
import com.rentania.news.ui.personalcenter.user.MyCommentActivity;
import com.rentania.news.ui.personalcenter.user.MyForwardArticleActivity;
import com.rentania.news.ui.personalcenter.user.MySpreadActivity;
import com.rentania.news.ui.personalcenter.user.MyWriteArticleActivity;
import com.rentania.news.ui.personalcenter.user.UserCareListActivity;
import com.rentania.news.ui.personalcenter.user.UserFansListActivity;
import com.rentania.news.ui.personalcenter.user.UserInfoActivity;
import com.rentania.news.ui.personalcenter.wallet.MyWalletActivity;
import com.rentania.news.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PersonalCentreTest extends AccountTest {

    /**
     * Kept in screen order: it must match the order of the tv_right_txt texts and of the screen
     * classes paired with it, and index 0 is the wallet row.
     */
    private static final String[] ROWS = {"我的钱包", "我的文章", "我的推广", "我的收藏", "我的转发", "我的评论"};
    /**
     * Only entries that need a login. iv_settings is left out because both tests expect it to open
     * SettingsAcitivity whether signed in or not.
     */
    private static final int[] HEADER = {R.id.rl_private_msg, R.id.rl_care, R.id.rl_fans, R.id.iv_avatar};

    @Test
    public void meTabShowsTheProfileAndCountsAndEachEntryOpensItsScreen() {
        // Signs in through the API before launching, so the main screen starts with a kept login.
        signIn("13800000001");
        MainActivity main = keep(StartApp.launchToMain());
        tapTab(main, "我的");
        // The profile arrives from the network on another thread, so the main thread is run until
        // the header shows the nickname.
        waitFor("profile", () -> "财经老王".equals(meName(main)));

        View me = meTab(main);
        Store store = backend().store();
        assertEquals(store.unreadMessagesOf(1) + "", text(me, R.id.tv_msg_count));
        // The dot is expected only when there is unread mail. For example, 0 unread messages means
        // no dot.
        assertEquals(store.unreadMessagesOf(1) > 0, dotOn(main, "我的"));
        assertEquals(store.followsOf(1) + "", text(me, R.id.tv_like_count));
        assertEquals(store.fansOf(1) + "", text(me, R.id.tv_fans_count));
        assertTrue("certified author", me.findViewById(R.id.tv_presentation).isShown());
        // Compares every shown tv_right_txt in layout order. The balance gets "元" appended to
        // Java's double text, so a money of 12.5 must read "12.5元".
        assertEquals(asList(store.user(1).money + "元", "" + store.topicsOf(1), "" + store.spreadCountOf(1),
                "" + store.favouriteCountOf(1), "" + store.shareCountOf(1), "" + store.commentsOf(1)),
                texts(main, R.id.tv_right_txt));

        Class<?>[] opens = {MyWalletActivity.class, MyWriteArticleActivity.class, MySpreadActivity.class,
                MyCollectionArticleActivity.class, MyForwardArticleActivity.class, MyCommentActivity.class};
        for (int i = 0; i < ROWS.length; i++) {
            tapRow(main, ROWS[i]);
            // started() takes the next started intent off the queue, so each check sees only the
            // screen this tap opened.
            Intent intent = started(main, opens[i]);
            if (i == 0) {
                // The wallet screen's one extra is a WalletTransmit carrying the balance, compared
                // as a double within 0.001.
                assertEquals(store.user(1).money, ((WalletTransmit) onlyExtra(intent)).getMoney(), 0.001);
            }
        }
        Class<?>[] headerOpens = {NoticeCenterActivity.class, UserCareListActivity.class, UserFansListActivity.class, UserInfoActivity.class};
        for (int i = 0; i < HEADER.length; i++) {
            tap(me.findViewById(HEADER[i]));
            started(main, headerOpens[i]);
        }
        tap(me.findViewById(R.id.iv_settings));
        started(main, SettingsAcitivity.class);
    }

    @Test
    public void signedOutEveryEntryAsksForLoginOfflineNothingOpensAndLoggingInFillsTheHeader() {
        MainActivity main = keep(StartApp.launchToMain());
        tapTab(main, "我的");
        View me = meTab(main);
        // The signed-out header shows the login prompt in place of a name, and the counts stay
        // hidden.
        assertEquals("点击登录", meName(main));
        assertFalse(me.findViewById(R.id.tv_like_count).isShown());

        for (String row : ROWS) {
            tapRow(main, row);
            assertEquals(row, "请先登录", ShadowToast.getTextOfLatestToast());
            started(main, LoginActivity.class);
        }
        for (int id : HEADER) {
            // Clears the toast first, because the row loop left the same "请先登录" text behind and
            // would hide a missing toast.
            ShadowToast.reset();
            tap(me.findViewById(id));
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            started(main, LoginActivity.class);
        }
        tap(me.findViewById(R.id.iv_settings));
        started(main, SettingsAcitivity.class);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored once the offline check is done.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app must count as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        tapRow(main, "我的钱包");
        assertEquals("网络异常，请检查网络连接", ShadowToast.getTextOfLatestToast());
        // Every earlier intent was taken by started(), so null here means the wallet tap opened
        // nothing.
        assertNull(next(main));
        // Restored before logging in, which needs the network.
        shadowOf(cm).setActiveNetworkInfo(online);

        tap(me.findViewById(R.id.iv_avatar));
        // The avatar tap started LoginActivity. next(main) takes that intent, and logIn goes
        // through the SMS-code login on the opened screen.
        logIn(open(LoginActivity.class, next(main)), "13800000001");
        waitFor("header filled", () -> "财经老王".equals(meName(main)));
        assertTrue(me.findViewById(R.id.tv_like_count).isShown());
        assertTrue("certified author", me.findViewById(R.id.tv_presentation).isShown());
    }

    @Test
    public void anExpiredSessionSendsTheUserToLogInAgain() {
        // This phone's profile is shown as "用户0003".
        signIn("13911110003");
        MainActivity main = keep(StartApp.launchToMain());
        tapTab(main, "我的");
        waitFor("profile", () -> "用户0003".equals(meName(main)));

        // Ends the session on the server only, so the app still holds it and its next request is
        // refused.
        backend().store().endSession(App.userInfo.getData().getSessionId());
        // Pull-to-refresh reloads the tab with the dead session, which brings on the expiry
        // handling.
        pullDown(meTab(main).findViewById(R.id.recyclerview));
        waitFor("expired", () -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        started(main, LoginActivity.class);
        assertNull(App.userInfo);
        // Besides App.userInfo, the stored login under "saveLoginUserData" must be emptied, so a
        // restart does not sign back in.
        assertEquals("", SPUtil.getString("saveLoginUserData", ""));
        assertEquals("点击登录", meName(main));
        assertFalse(meTab(main).findViewById(R.id.tv_like_count).isShown());
    }
}
