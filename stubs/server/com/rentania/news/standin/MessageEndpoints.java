/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * the conversation list and chat history.
 */
package com.rentania.news.standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.rentania.news.standin.BackendStandIn.object;
import static com.rentania.news.standin.BackendStandIn.ok;

/**
 * messagers, messages. Answer keys follow NoticeCenterResults and ChatPageResults; the messages
 * themselves come in over the chat socket (see {@link Sockets#onMessage}).
 */
class MessageEndpoints {

    private final BackendStandIn server;
    private final Store store;

    private MessageEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        MessageEndpoints e = new MessageEndpoints(server);
        server.signedIn("messagers", e::messagers);
        server.signedIn("messages", e::messages);
    }

    /**
     * CommonParams data {Index: 1-based page, Size} → NoticeCenterResults {data: [DataBean]}: one
     * row per user the session's user has messages with, latest conversation first, with the last
     * message and the count of that user's unread messages.
     */
    private Object messagers(BackendStandIn.Call call) {
        int me = call.user.id;
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            // peer id -> [last message, unread count], walked newest first
            Map<Integer, Store.Message> last = new LinkedHashMap<>();
            Map<Integer, Integer> unread = new LinkedHashMap<>();
            List<Store.Message> all = store.messagesOf(me);
            for (int i = all.size() - 1; i >= 0; i--) {
                Store.Message m = all.get(i);
                int peer = m.fromId == me ? m.toId : m.fromId;
                if (!last.containsKey(peer)) {
                    last.put(peer, m);
                    unread.put(peer, 0);
                }
                if (m.toId == me && !m.read) {
                    unread.put(peer, unread.get(peer) + 1);
                }
            }
            List<Integer> peers = new ArrayList<>(last.keySet());
            peers.sort((a, b) -> last.get(b).time.compareTo(last.get(a).time));
            for (int i : page(peers.size(), call)) {
                Store.User u = store.user(peers.get(i));
                Store.Message m = last.get(u.id);
                rows.add(object(
                        "userId", u.id,
                        "userType", 1,
                        "image", server.url(u.avatar),
                        "userName", u.nickname,
                        "lastTime", m.time,
                        "lastContent", m.content,
                        "unRead", unread.get(u.id),
                        "isBigV", u.usertype == 2 ? 1 : 0));
            }
        }
        return ok(rows);
    }

    /**
     * ChatPageParams data {Index: 1-based page, Size, userid: the other user} → ChatPageResults
     * {data: [DataBean]}: the two users' messages, newest first. Reading the first page marks the
     * other user's messages read.
     */
    private Object messages(BackendStandIn.Call call) {
        int me = call.user.id;
        int other = call.integer("userid", 0);
        if (store.user(other) == null) {
            return BackendStandIn.fail(1, "用户不存在");
        }
        List<Object> rows = new ArrayList<>();
        synchronized (store) {
            List<Store.Message> both = new ArrayList<>();
            for (Store.Message m : store.messagesOf(me)) {
                if (m.fromId == other || m.toId == other) {
                    both.add(0, m);
                }
            }
            for (int i : page(both.size(), call)) {
                Store.Message m = both.get(i);
                Store.User from = store.user(m.fromId);
                rows.add(object(
                        "userId", from.id,
                        "userType", 1,
                        "userName", from.nickname,
                        "image", server.url(from.avatar),
                        "content", m.content,
                        "messageTime", m.time));
            }
            if (call.integer("Index", 1) <= 1) {
                store.markRead(other, me);
            }
        }
        return ok(rows);
    }

    /** The indexes of page Index (1-based) of Size rows among count; past the end, none. */
    private static List<Integer> page(int count, BackendStandIn.Call call) {
        int index = Math.max(1, call.integer("Index", 1));
        int size = call.integer("Size", 20);
        if (size <= 0) {
            size = 20;
        }
        List<Integer> indexes = new ArrayList<>();
        for (int i = (index - 1) * size; i < count && i < index * size; i++) {
            indexes.add(i);
        }
        return indexes;
    }
}
