package com.rentania.news.message;

import com.google.gson.Gson;
import com.rentania.news.model.request.CommentsAddParams;
import com.rentania.news.model.request.LoginParams;
import com.rentania.news.model.request.SaveOrReleaseArticleParams;
import com.rentania.news.model.request.SmsCodeParams;
import com.rentania.news.model.results.LoginResults;
import com.rentania.news.model.socket.request.ChatMessageSend;
import com.rentania.news.net.Api;
import com.rentania.news.standin.BackendStandIn;
import com.rentania.news.utils.BusinessUtils;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The other user's phone in the message tests: signs in through the app's Api without touching
 * the app's own login, and chats over a socket of its own, the way ChatActivity does.
 */
final class OtherPhone {

    final int userId;
    final String sessionId;
    /** what arrived on the chat socket */
    final List<String> received = new CopyOnWriteArrayList<>();
    private WebSocketClient chat;

    private OtherPhone(LoginResults login) {
        userId = login.getData().getUserInfo().getUserId();
        sessionId = login.getData().getSessionId();
    }

    static OtherPhone signIn(String phone) {
        BackendStandIn backend = BackendStandIn.shared();
        Api.getApiService().smsCode(BusinessUtils.getRequestBody(
                new SmsCodeParams(new SmsCodeParams.DataBean(phone, 2), null))).blockingFirst();
        return new OtherPhone(Api.getApiService().login(BusinessUtils.getRequestBody(new LoginParams(
                new LoginParams.DataBean(phone, backend.smsCodeFor(phone), 1)))).blockingFirst());
    }

    /** Opens the chat with the user and waits until it is open. */
    OtherPhone chatWith(int toUserId) throws Exception {
        // This socket carries this phone's own session id, so it stays apart from any socket the
        // app under test opens.
        chat = new WebSocketClient(new URI(Api.baseWebSocketUrl + "chat?sessionId=" + sessionId + "&toUserType=1&toUserId=" + toUserId)) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                // Java-WebSocket calls this on its own thread, which is why received is a
                // CopyOnWriteArrayList that the test thread can read while messages come in.
                received.add(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        // Returns only once the handshake has finished, so say() can send right away.
        chat.connectBlocking();
        return this;
    }

    /**
     * chatWith must come first; before it, chat is null.
     */
    void say(String text) {
        chat.send(new Gson().toJson(new ChatMessageSend(text)));
    }

    /** Comments on the article the way the article page does. */
    void comment(int articleId, String text) {
        Api.getApiService().addComments(BusinessUtils.getRequestBody(new CommentsAddParams(
                new CommentsAddParams.DataBean(articleId, 0, text), sessionId))).blockingFirst();
    }

    /** Publishes a news article about the company the way the writing page does; gives its id. */
    int publish(String title, int companyId) {
        return Api.getApiService().saveOrReleaseArticle(BusinessUtils.getRequestBody(new SaveOrReleaseArticleParams(
                new SaveOrReleaseArticleParams.DataBean(0, 2, "资讯", "公司", companyId, title, "<p>" + title + "</p>"),
                sessionId))).blockingFirst().getData();
    }

    /**
     * Only valid after chatWith, for the same reason as say().
     */
    void close() throws InterruptedException {
        chat.closeBlocking();
    }
}
