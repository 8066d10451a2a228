/*
 * Tests one-to-one chat between the app's signed-in phone and a second phone, an OtherPhone, both
 * served by the backend. openChat goes from the conversation list into ChatActivity and returns
 * only once the backend reports the chat socket open. The first test checks history loaded in
 * pages of 20 by pull-to-refresh, a live incoming message marked as read, and a sent message that
 * is cleared from the box, shown, delivered and stored. The second test drops the user's
 * connections, expects sending to fail, then runs the MessageService the app started and expects
 * it to reconnect the chat.
 */
package com.rentania.news.message;

import static com.rentania.news.AppTestSupport.backend;
import static com.rentania.news.AppTestSupport.pullDown;
import static com.rentania.news.AppTestSupport.signIn;
import static com.rentania.news.AppTestSupport.texts;
import static com.rentania.news.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.rentania.news.R;
import com.rentania.news.app.service.MessageService;
import com.rentania.news.standin.Store;
import com.rentania.news.ui.personalcenter.message.ChatActivity;
import com.rentania.news.ui.personalcenter.message.NoticeCenterActivity;

import java.util.List;

import org.java_websocket.client.WebSocketClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The signed-in user's conversation list → the other user's row → the chat, once its socket is open. */
    static ChatActivity openChat(int me, OtherPhone other) {
        // The row is matched by its title text, so the other user's nickname is looked up in the
        // store.
        String name = backend().store().user(other.userId).nickname;
        NoticeCenterActivity list = ConversationListTest.openConversations();
        // The conversation list loads off the main thread, so this waits until the row is shown.
        waitFor("conversation row", () -> texts(list, R.id.tv_title).contains(name));
        Ui.tapRow(list.findViewById(R.id.recyclerview), R.id.tv_title, name);
        ChatActivity chat = Ui.open(ChatActivity.class, shadowOf(list).getNextStartedActivity());
        // Waits for the backend to see the socket, so sends and live messages do not race the
        // connection.
        waitFor("chat socket", () -> backend().chatOpen(me, other.userId));
        return chat;
    }

    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.edt_message)).setText(text);
        chat.findViewById(R.id.btn_msg_send).performClick();
        // lets ButterKnife's click debouncing open again
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The newest entry of the store's list for this user. It expects at least one message.
     */
    static Store.Message lastStored(int userId) {
        List<Store.Message> all = backend().store().messagesOf(userId);
        return all.get(all.size() - 1);
    }

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void chatShowsHistoryPagesSendsAndReceivesLive() throws Exception {
        OtherPhone li = OtherPhone.signIn("13900001202");
        // The app runs as this phone, and its user id is what the history and checks below use as
        // "me".
        int me = signIn("13900001201").getData().getUserInfo().getUserId();
        // 21 messages, one more than a page: the first load shows 20, and one pull brings exactly
        // the oldest. Times run 09:01 to 09:21, oldest first.
        for (int i = 1; i <= 21; i++) {
            backend().store().addMessage(li.userId, me, "第" + i + "条", String.format("2024-05-06T09:%02d:00", i));
        }
        ChatActivity chat = openChat(me, li.chatWith(me));
        RecyclerView list = chat.findViewById(R.id.recyclerview);

        waitFor("history", () -> texts(chat, R.id.tv_friend_msg).contains("第21条"));
        assertEquals(backend().store().user(li.userId).nickname, texts(chat, R.id.tv_nav_title).get(0));
        // Only the newest 20 of the 21 stored messages are loaded at first.
        assertEquals(20, chat.getAdapter().getItemCount());
        // The list is put at its top first, so the pull starts where it can reach the older
        // history.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pullDown(list);
        waitFor("older page", () -> chat.getAdapter().getItemCount() == 21);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After the older page, the top row is the oldest message.
        assertEquals("第1条", texts(chat, R.id.tv_friend_msg).get(0));
        pullDown(list);
        // The second pull finds no older messages and must say so with a toast.
        waitFor("end of history", () -> "没有更多聊天记录了".equals(ShadowToast.getTextOfLatestToast()));

        li.say("好的");
        waitFor("live message", () -> texts(chat, R.id.tv_friend_msg).contains("好的"));
        // years after the history, so it gets its own time line, e.g. "14:05"
        List<String> times = texts(chat, R.id.tv_date_time);
        // Accepts "HH:mm", or "MM-dd HH:mm" when the date is shown.
        assertTrue(times.toString(), !times.isEmpty() && times.get(times.size() - 1).matches("(\\d\\d-\\d\\d )?\\d\\d:\\d\\d"));
        assertTrue("seen in the open chat, so read", lastStored(me).read);

        // 22 is the 21 messages of history plus the live one, so sending from an empty box must
        // add no row.
        send(chat, "");
        assertEquals("an empty box sends nothing", 22, chat.getAdapter().getItemCount());
        send(chat, "你好，收到");
        assertEquals("", ((EditText) chat.findViewById(R.id.edt_message)).getText().toString());
        assertTrue(texts(chat, R.id.tv_my_msg).contains("你好，收到"));
        waitFor("delivered", () -> li.received.size() == 1);
        // The frame the other phone gets must carry the text in its "Content" field.
        assertTrue(li.received.get(0), li.received.get(0).contains("\"Content\":\"你好，收到\""));
        assertEquals("你好，收到", lastStored(me).content);
        assertEquals(li.userId, lastStored(me).toId);
        li.close();
    }

    @Test
    public void aDroppedChatCannotSendUntilTheHeartbeatReconnectsIt() throws Exception {
        OtherPhone zhao = OtherPhone.signIn("13900001204");
        int me = signIn("13900001203").getData().getUserInfo().getUserId();
        backend().store().addMessage(zhao.userId, me, "在吗", "2024-05-06T10:00:00");
        ChatActivity chat = openChat(me, zhao.chatWith(me));

        // Drops the connections on the server side. The next two waits make sure both the backend
        // and the chat's own socket see it, so the send below fails every time.
        backend().dropConnections(me);
        waitFor("dropped", () -> !backend().chatOpen(me, zhao.userId));
        // Read through reflection because the chat keeps its socket in the private mConnWebSocket
        // field.
        waitFor("the chat sees the drop", () -> !((WebSocketClient) ReflectionHelpers.getField(chat, "mConnWebSocket"))
                .getConnection().isOpen());
        send(chat, "还在");
        assertEquals("消息发送失败", ShadowToast.getTextOfLatestToast());

        Application app = RuntimeEnvironment.getApplication();
        // Robolectric only records started services, so the service intent the app sent is taken
        // here to run it by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MessageService.class.getName(), started.getComponent().getClassName());
        // Created and given one start command with start id 1, which is what starts its heartbeat.
        ServiceController<MessageService> heartbeat = Robolectric.buildService(MessageService.class, started).create().startCommand(0, 1);
        waitFor("reconnected", () -> backend().chatOpen(me, zhao.userId));
        send(chat, "重连了");
        waitFor("delivered", () -> zhao.received.size() == 1);
        assertEquals("重连了", lastStored(me).content);
        // Destroyed so its heartbeat does not keep running into later tests.
        heartbeat.destroy();
        zhao.close();
    }
}
