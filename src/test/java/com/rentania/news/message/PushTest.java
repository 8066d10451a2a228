/*
 * Drives push notifications end to end under Robolectric. A second user (OtherPhone) chats,
 * publishes and comments through the app's Api, and the tests check several results: the
 * notification the app's push service posts, the screens a tap on it opens, the dots on the main
 * screen's bottom tabs, and what the backend's store keeps. mainWithPushes has to run after the
 * test's own sign-in, because it starts the push service from the intent the app queued and then
 * waits for that user's push socket. The service controller and the main screen sit in fields so
 * that close() can tear both down after every test.
 */
package com.rentania.news.message;

import static com.rentania.news.AppTestSupport.backend;
import static com.rentania.news.AppTestSupport.signIn;
import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.rentania.news.R;
import com.rentania.news.app.App;
import com.rentania.news.app.service.PushNotificationService;
import com.rentania.news.model.request.FollowUserOrCompanyParams;
import com.rentania.news.model.transmit.ArticleTransmit;
import com.rentania.news.net.Api;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.home.article.ArticleDetailsActivity;
import com.rentania.news.ui.personalcenter.message.ChatActivity;
import com.rentania.news.ui.personalcenter.message.NoticeCenterActivity;
import com.rentania.news.utils.BusinessUtils;
import com.rentania.news.utils.SPUtil;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Set only by mainWithPushes and destroyed in close().
     */
    private ServiceController<PushNotificationService> pushes;
    private MainActivity main;

    /** After a login the app starts its push service (the host runs it); then the main screen. */
    private void mainWithPushes(int me) {
        // initMessageService can queue more than one service start. The loop pulls queued intents
        // until it reaches the push service's, and that match is its only exit.
        Application app = RuntimeEnvironment.getApplication();
        App.initMessageService(app);
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!PushNotificationService.class.getName().equals(started.getComponent().getClassName()));
        // The service is built from the very intent the app queued, then created and given a start
        // command (flags 0, start id 1), as the system would do.
        pushes = Robolectric.buildService(PushNotificationService.class, started).create().startCommand(0, 1);
        main = Ui.start();
        // Pushes that the backend sends before this user's socket is open would not reach the
        // service, so the test waits here first.
        waitFor("push socket", () -> backend().pushOpen(me));
        // the main screen's first user-info answer (no unread yet) sets the Me dot: let it arrive first
        long settled = System.currentTimeMillis() + 1500;
        // The condition depends only on the clock, so the wait passes once the deadline is behind
        // it. For example, a start at time t passes after t + 1500 ms.
        waitFor("the main screen's first answers", () -> System.currentTimeMillis() > settled);
    }

    @After
    public void close() {
        // The service is destroyed first, then the screens are closed in reverse order of opening.
        pushes.destroy();
        Ui.closeAll();
    }

    /** The shown notification "title: text"; waits for it. */
    static Notification notification(String titleAndText) {
        // waitFor keeps no result, so the search runs once more to return the match.
        waitFor("notification " + titleAndText, () -> find(titleAndText) != null);
        return find(titleAndText);
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification find(String titleAndText) {
        // The match must be exact on "title: text". For example, title "A" with text "hi" matches
        // "A: hi". A missing title or text joins as "null", so it can only match a string that
        // contains that word.
        for (Notification n : shadowOf(notificationManager()).getAllNotifications()) {
            if (titleAndText.equals(n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT))) {
                return n;
            }
        }
        return null;
    }

    /** The screens a tap on the notification opens, the last one on top. */
    static List<Intent> opens(Notification n) {
        // For a PendingIntent built over several activities, the saved intents form that stack:
        // index 0 is the bottom screen and the last index is the top.
        return asList(shadowOf(n.contentIntent).getSavedIntents());
    }

    @Test
    public void aMessageMarksTheProfileTabAndItsNotificationOpensTheChat() throws Exception {
        // OtherPhone signs in only through the Api, so the app's own session is the one set up on
        // the next line.
        OtherPhone li = OtherPhone.signIn("13900001222");
        int me = signIn("13900001221").getData().getUserInfo().getUserId();
        mainWithPushes(me);
        // The notification's title is the sender's nickname as the store keeps it.
        String liName = backend().store().user(li.userId).nickname;

        li.chatWith(me).say("晚上一起看盘？");
        Notification n = notification(liName + ": 晚上一起看盘？");
        // The lookup gives null when the app never created the channel that the notification
        // names.
        assertNotNull("posted on a channel the app made", notificationManager().getNotificationChannel(n.getChannelId()));
        List<Intent> stack = opens(n);
        waitFor("the Me dot", () -> asList("我的").equals(Ui.tabsWithDot(main)));
        // The message is still unread in the store until the chat screen opens.
        assertEquals(1, backend().store().unreadMessagesOf(me));
        // Back from the chat lands on the notice centre, which sits under it in the stack.
        assertEquals(NoticeCenterActivity.class.getName(), stack.get(0).getComponent().getClassName());
        ChatActivity chat = Ui.open(ChatActivity.class, stack.get(1));
        waitFor("message in the chat", () -> texts(chat, R.id.tv_friend_msg).contains("晚上一起看盘？"));
        assertEquals(liName, texts(chat, R.id.tv_nav_title).get(0));
        // Opening the chat from the notification marks the message read, so the unread count drops
        // from 1 to 0.
        assertEquals(0, backend().store().unreadMessagesOf(me));
        li.close();
    }

    @Test
    public void aFollowedUsersArticleAndCommentMarkTheWatchListAndFriendsTabs() throws Exception {
        OtherPhone wang = OtherPhone.signIn("13900001232");
        int me = signIn("13900001231").getData().getUserInfo().getUserId();
        // Type 1 follows the other user, type 2 puts company 3 on the watch-list, and each call
        // must return code 0.
        follow(1, wang.userId);
        follow(2, 3);
        mainWithPushes(me);
        String wangName = backend().store().user(wang.userId).nickname;

        // The article is about company 3, which the app's user watches. That is why the push marks
        // the watch-list tab as well as the friends tab.
        int id = wang.publish("远航新能储能订单落地", 3);
        Intent article = opens(notification(wangName + ": 发布了：远航新能储能订单落地")).get(0);
        assertEquals(ArticleDetailsActivity.class.getName(), article.getComponent().getClassName());
        // The article id travels in an ArticleTransmit stored under the key
        // "ArticleDetailsActivity".
        assertEquals(id, ((ArticleTransmit) article.getSerializableExtra("ArticleDetailsActivity")).getArticleID());
        waitFor("watch-list mark", () -> MainActivity.companyIDNewsList.contains(3));
        assertEquals(asList("自选", "朋友圈"), Ui.tabsWithDot(main));
        // The mark is also saved as JSON holding company 3, so it outlasts the screen.
        assertEquals("{\"companyIDList\":[3]}", SPUtil.getString("PUSH_TYPE_OPTIONAL_NEWS_TAG", ""));

        Ui.tapTab(main, "朋友圈");
        // Tapping the friends tab clears only its own dot; the watch-list dot stays.
        assertEquals(asList("自选"), Ui.tabsWithDot(main));
        wang.comment(id, "订单金额超预期");
        article = opens(notification(wangName + ": 评论了：远航新能储能订单落地")).get(0);
        assertEquals(id, ((ArticleTransmit) article.getSerializableExtra("ArticleDetailsActivity")).getArticleID());
        // A comment push sets the friends dot again.
        assertEquals(asList("自选", "朋友圈"), Ui.tabsWithDot(main));
        Ui.tapTab(main, "自选");
        waitFor("watch-list row", () -> texts(main, R.id.tv_user_name).contains("远航新能"));
        TextView news = Ui.row(main.getWindow().getDecorView(), R.id.tv_user_name, "远航新能").findViewById(R.id.tv_news);
        // Company 3 still has its news mark, so the row shows its news count in the new-message
        // colour.
        assertEquals("news count in the new-message colour", ContextCompat.getColor(main, R.color.colorMainNewMsg), news.getCurrentTextColor());
    }

    /** Follows a user (type 1) or puts a company on the watch-list (type 2), as the follow buttons do. */
    private static void follow(int type, int id) {
        assertEquals(0, Api.getApiService().followUserOrCompany(BusinessUtils.getRequestBody(new FollowUserOrCompanyParams(
                new FollowUserOrCompanyParams.DataBean(type, id, 1), BusinessUtils.returnSessionID()))).blockingFirst().getCode());
    }
}
