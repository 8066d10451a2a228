/*
 * Stand-in for the app's own backend (the product's server cannot be had): its WebSocket side,
 * /chat?sessionId=…&toUserType=…&toUserId=… and /push?sessionId=… on 127.0.0.1. A chat message
 * {"Content": …} is stored and goes to the receiver's open chat with the sender, else as a push.
 */
package com.rentania.news.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Keeps, per user, the open push connections and the open chat connections. A connection with an
 * unknown session is closed.
 */
class Sockets extends WebSocketServer {

    /** What a connection is: its user, its kind, and for chat the peer it talks to. */
    static class Peer {
        final int userId;
        final boolean chat;
        final int toUserType;
        final int toUserId;

        Peer(int userId, boolean chat, int toUserType, int toUserId) {
            this.userId = userId;
            this.chat = chat;
            this.toUserType = toUserType;
            this.toUserId = toUserId;
        }
    }

    private final BackendStandIn server;
    private final Store store;
    private final Gson gson;
    private final CountDownLatch started = new CountDownLatch(1);
    private final Map<Integer, Set<WebSocket>> push = new HashMap<>();
    private final Map<Integer, Set<WebSocket>> chat = new HashMap<>();

    Sockets(InetSocketAddress address, BackendStandIn server) {
        super(address);
        this.server = server;
        this.store = server.store();
        this.gson = server.gson;
        setReuseAddr(true);
        // no lost-connection timer: its thread is not a daemon
        setConnectionLostTimeout(0);
    }

    /** Runs the server on a daemon thread (so it never keeps the JVM alive) and waits until it listens. */
    void startAndWait() throws InterruptedException {
        Thread t = new Thread(this, "stand-in-websocket");
        t.setDaemon(true);
        t.start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("WebSocket server did not start");
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String resource = conn.getResourceDescriptor();
        int q = resource.indexOf('?');
        String path = q < 0 ? resource : resource.substring(0, q);
        Map<String, String> query;
        try {
            query = BackendStandIn.parseQuery(q < 0 ? null : resource.substring(q + 1));
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            conn.close(CloseFrame.POLICY_VALIDATION, "bad query");
            return;
        }
        boolean isChat = path.equals("/chat");
        if (!isChat && !path.equals("/push")) {
            conn.close(CloseFrame.POLICY_VALIDATION, "unknown path");
            return;
        }
        Store.User user = store.userForSession(query.get("sessionId"));
        if (user == null) {
            conn.close(CloseFrame.POLICY_VALIDATION, BackendStandIn.MSG_SESSION_OVERDUE);
            return;
        }
        Peer peer = new Peer(user.id, isChat, number(query.get("toUserType")), number(query.get("toUserId")));
        conn.setAttachment(peer);
        synchronized (this) {
            Map<Integer, Set<WebSocket>> map = isChat ? chat : push;
            Set<WebSocket> set = map.get(user.id);
            if (set == null) {
                set = new HashSet<>();
                map.put(user.id, set);
            }
            set.add(conn);
        }
    }

    private static int number(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Peer peer = conn.getAttachment();
        if (peer == null) {
            return;
        }
        synchronized (this) {
            Set<WebSocket> set = (peer.chat ? chat : push).get(peer.userId);
            if (set != null) {
                set.remove(conn);
            }
        }
    }

    /**
     * A chat connection's {"Content": …}: stored from its user to its peer, sent as
     * ChatMessageRecieve to the peer's open chats with this user (then it counts as read), else
     * pushed to the peer as PushNotificationRecieve type 2 with the peer's unread count.
     */
    @Override
    public void onMessage(WebSocket conn, String message) {
        Peer peer = conn.getAttachment();
        if (peer == null || !peer.chat) {
            return;
        }
        String content;
        try {
            JsonElement c = new JsonParser().parse(message).getAsJsonObject().get("Content");
            content = c == null || c.isJsonNull() ? null : c.getAsString();
        } catch (RuntimeException notAMessage) {
            return;
        }
        Store.User from = store.user(peer.userId);
        // chat peers are users (user type 1)
        Store.User to = peer.toUserType == 2 ? null : store.user(peer.toUserId);
        if (content == null || content.trim().isEmpty() || from == null || to == null || to.id == from.id) {
            return;
        }
        store.addMessage(from.id, to.id, content, BackendStandIn.now());
        Map<String, Object> sent = BackendStandIn.object(
                "UserType", 1,
                "UserId", from.id,
                "Name", from.nickname,
                "Image", server.url(from.avatar),
                "Content", content);
        String json = gson.toJson(sent);
        boolean seen = false;
        for (WebSocket target : open(chat, to.id)) {
            Peer p = target.getAttachment();
            if (p.toUserId == from.id && send(target, json)) {
                seen = true;
            }
        }
        if (seen) {
            store.markRead(from.id, to.id);
        } else {
            pushTo(to.id, BackendStandIn.object("type", 2,
                    "data", BackendStandIn.object("total", store.unreadMessagesOf(to.id), "lastmsg", sent)));
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    /** Sends the message as JSON to each open push connection of the user. */
    void pushTo(int userId, Object message) {
        String json = gson.toJson(message);
        for (WebSocket conn : open(push, userId)) {
            send(conn, json);
        }
    }

    /** false when the connection closed meanwhile */
    private static boolean send(WebSocket conn, String json) {
        try {
            conn.send(json);
            return true;
        } catch (WebsocketNotConnectedException closedMeanwhile) {
            return false;
        }
    }

    boolean chatOpen(int userId, int withUserId) {
        for (WebSocket conn : open(chat, userId)) {
            if (((Peer) conn.getAttachment()).toUserId == withUserId) {
                return true;
            }
        }
        return false;
    }

    boolean pushOpen(int userId) {
        return !open(push, userId).isEmpty();
    }

    /** Closes the user's open chat and push connections. */
    void drop(int userId) {
        Set<WebSocket> targets = open(chat, userId);
        targets.addAll(open(push, userId));
        for (WebSocket conn : targets) {
            conn.close(CloseFrame.GOING_AWAY, "dropped");
        }
    }

    /** The user's open connections of one kind. */
    private synchronized Set<WebSocket> open(Map<Integer, Set<WebSocket>> map, int userId) {
        Set<WebSocket> targets = new HashSet<>();
        Set<WebSocket> set = map.get(userId);
        if (set != null) {
            for (WebSocket conn : set) {
                if (conn.isOpen()) {
                    targets.add(conn);
                }
            }
        }
        return targets;
    }
}
