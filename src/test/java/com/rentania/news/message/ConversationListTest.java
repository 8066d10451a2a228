package com.rentania.news.message;

import static com.rentania.news.AppTestSupport.backend;
import static com.rentania.news.AppTestSupport.pullDown;
import static com.rentania.news.AppTestSupport.signIn;
import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentania.news.R;
import com.rentania.news.model.results.NoticeCenterResults;
import com.rentania.news.model.transmit.ChatTransmit;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.MainActivity;
import com.rentania.news.ui.personalcenter.message.ChatActivity;
import com.rentania.news.ui.personalcenter.message.NoticeCenterActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    /** Main screen → Me tab → private messages. */
    static NoticeCenterActivity openConversations() {
        // Ui.start records the main screen so that close() can destroy it along with the other
        // screens.
        MainActivity main = Ui.start();
        Ui.tapTab(main, "我的");
        main.findViewById(R.id.rl_private_msg).performClick();
        // The list screen is built from the intent the main screen actually started, so it gets
        // whatever extras that click put there.
        return Ui.open(NoticeCenterActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /**
     * Reads the rows as the adapter holds them, not from the views, so rows scrolled off screen
     * are counted too.
     */
    @SuppressWarnings("unchecked")
    private static List<NoticeCenterResults.DataBean> rows(NoticeCenterActivity list) {
        return list.getAdapter().getDataSource();
    }

    /**
     * Runs after every test, even a failing one, so the next test starts with no screens still
     * open.
     */
    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void meTabShowsConversationsWithUnreadCountsRefreshesAndOpensAChat() throws Exception {
        Store store = backend().store();
        OtherPhone qiang = OtherPhone.signIn("13900001243");
        Store.User li = store.createUser("13900001242");
        // usertype 2 is the value this test expects to show the iv_vip badge checked below.
        li.usertype = 2;
        int me = signIn("13900001241").getData().getUserInfo().getUserId();
        store.addMessage(me, qiang.userId, "银行股还能拿吗？", "2024-05-05T21:00:00");
        store.addMessage(qiang.userId, me, "长期看估值不贵，注意仓位。", "2024-05-05T21:30:00");
        // After this, qiang's conversation has no unread count, so only li's two unread messages
        // should show a number.
        store.markRead(qiang.userId, me);
        store.addMessage(li.id, me, "早上好", "2024-05-06T09:00:00");
        store.addMessage(li.id, me, "远航新能的订单您怎么看？", "2024-05-06T09:06:00");
        String qiangName = store.user(qiang.userId).nickname;
        NoticeCenterActivity list = openConversations();

        waitFor("conversations", () -> texts(list, R.id.tv_title).size() == 2);
        // li's row comes first because li's latest message is newer than anything in the
        // conversation with qiang.
        assertEquals(asList(li.nickname, qiangName), texts(list, R.id.tv_title));
        // Each row shows its conversation's newest message, whoever sent it; qiang's row shows
        // qiang's reply, not my question.
        assertEquals(asList("远航新能的订单您怎么看？", "长期看估值不贵，注意仓位。"), texts(list, R.id.tv_introduction));
        assertEquals(asList("2"), texts(list, R.id.tv_msg_count));
        assertEquals("a certified author", View.VISIBLE, list.findViewById(R.id.iv_vip).getVisibility());

        qiang.chatWith(me).say("今天银行又涨了");
        qiang.close();
        // the user pulls the list down, and pulls again if the list was still settling and let it go
        long[] pulled = {0};
        waitFor("refreshed list", () -> {
            if (texts(list, R.id.tv_introduction).contains("今天银行又涨了")) {
                return true;
            }
            if (System.currentTimeMillis() - pulled[0] > 2000) {
                pullDown(list.findViewById(R.id.recyclerview));
                pulled[0] = System.currentTimeMillis();
            }
            return false;
        });
        // qiang's new message moves that conversation to the top, and it now shows one unread
        // message next to li's two.
        assertEquals(asList(qiangName, li.nickname), texts(list, R.id.tv_title));
        assertEquals(asList("1", "2"), texts(list, R.id.tv_msg_count));

        Ui.tapRow(list.findViewById(R.id.recyclerview), R.id.tv_title, qiangName);
        Intent opened = shadowOf(list).getNextStartedActivity();
        // The chat screen receives the partner as a ChatTransmit under ChatActivity.TAG, holding
        // the user id and nickname.
        ChatTransmit transmit = (ChatTransmit) opened.getSerializableExtra(ChatActivity.TAG);
        assertEquals(qiang.userId, transmit.getUserID());
        assertEquals(qiangName, transmit.getNikeName());
        ChatActivity chat = Ui.open(ChatActivity.class, opened);
        waitFor("chat history", () -> texts(chat, R.id.tv_friend_msg).contains("今天银行又涨了"));
        Ui.back(chat);
        // Returning from the chat reloads the list, so qiang's count disappears and li's "2" is
        // the only count left.
        waitFor("read after the chat", () -> texts(list, R.id.tv_msg_count).equals(asList("2")));
        assertEquals(asList(qiangName, li.nickname), texts(list, R.id.tv_title));
    }

    @Test
    public void comingBackFromAChatAfterLoadingMoreShowsPageOneOnce() {
        int me = signIn("13900001211").getData().getUserInfo().getUserId();
        Store store = backend().store();
        for (int i = 1; i <= 21; i++) {
            Store.User u = store.createUser("139000013" + (10 + i));
            // The minutes rise with i, so sender 21 is the newest and sorts first; 21 senders are
            // one more than a 20-row page.
            store.addMessage(u.id, me, "第" + i + "位来信", String.format("2024-05-06T10:%02d:00", i));
        }
        NoticeCenterActivity list = openConversations();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor("page 1", () -> list.getAdapter().getItemCount() == 20);

        // Scrolls past the last row and lets the layout settle. Calling onScrollStateChanged with
        // IDLE directly is what triggers loading more.
        rows.scrollToPosition(list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor("page 2", () -> list.getAdapter().getItemCount() == 21);

        // Back to the top, because Ui.find skips views that are not shown, and the newest row is
        // first.
        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        Ui.tapRow(rows, R.id.tv_introduction, "第21位来信");
        Ui.back(Ui.open(ChatActivity.class, shadowOf(list).getNextStartedActivity()));
        // Rows loaded before the chat still show sender 21's message as unread. Waiting for 0
        // makes sure the reloaded page has replaced them.
        waitFor("page 1 again", () -> rows(list).get(0).getUnRead() == 0);
        List<Integer> users = new ArrayList<>();
        for (NoticeCenterResults.DataBean row : rows(list)) {
            users.add(row.getUserId());
        }
        assertEquals(20, users.size());
        // Exactly 20 distinct senders means page one replaced the 21 rows instead of being
        // appended to them.
        assertEquals(20, new HashSet<>(users).size());
        assertEquals("第21位来信", rows(list).get(0).getLastContent());
    }
}
