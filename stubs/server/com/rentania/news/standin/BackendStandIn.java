/*
 * Stand-in for the app's own backend (the product's server cannot be had): a JDK HttpServer for
 * the JSON API under /api/ajax/ and for served files and pages, plus a WebSocket server for chat
 * and the push feed, both on 127.0.0.1 with ports chosen at start.
 */
package com.rentania.news.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in backend. {@link #shared()} starts one for the JVM and points the app's
 * {@code net.Api} at it through the system properties news.api.baseUrl / news.api.webSocketUrl.
 * <p>
 * Requests are POSTs to /api/ajax/NAME with the app's params JSON {"data":{…},"sessionId":"…"}
 * (or a multipart body with the fields in the query); answers are {"code":0,"msg":"…","data":…}
 * with the field names of the app's result beans. An endpoint is one method plus one
 * registration line ({@link #open} or {@link #signedIn}) in its area class (see
 * {@link StartEndpoints#register}).
 */
public class BackendStandIn {

    static final String HOST = "127.0.0.1";
    static final String MSG_OK = "请求成功.";
    static final String MSG_SESSION_OVERDUE = "登录已过期，请重新登录";

    /** One API endpoint: gets the call, gives the answer object (serialized with Gson). */
    public interface Endpoint {
        Object answer(Call call) throws Exception;
    }

    /** One request to an endpoint. */
    public static class Call {
        /** the params' "data" object (empty when absent or null) */
        public final JsonObject data;
        public final String sessionId;
        /** the session's user, or null */
        public final Store.User user;
        /** URL query fields (multipart uploads carry theirs here) */
        public final Map<String, String> query;
        /** the uploaded file part of a multipart request, or null */
        public final Multipart.Part file;

        Call(JsonObject data, String sessionId, Store.User user, Map<String, String> query, Multipart.Part file) {
            this.data = data;
            this.sessionId = sessionId;
            this.user = user;
            this.query = query;
            this.file = file;
        }

        public String string(String key) {
            JsonElement e = data.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int integer(String key, int fallback) {
            JsonElement e = data.get(key);
            if (e == null || e.isJsonNull()) {
                return fallback;
            }
            try {
                return e.getAsInt();
            } catch (RuntimeException notANumber) {
                return fallback;
            }
        }

        /** The page of the list that "Index" (1-based) and "Size" (default 20) ask for; past the end, empty. */
        public <T> List<T> page(List<T> all) {
            int index = Math.max(1, integer("Index", 1));
            int size = integer("Size", 20);
            if (size <= 0) {
                size = 20;
            }
            return new ArrayList<>(all.subList(Math.min(all.size(), (index - 1) * size), Math.min(all.size(), index * size)));
        }
    }

    private static class Route {
        final Endpoint endpoint;
        final boolean needsUser;

        Route(Endpoint endpoint, boolean needsUser) {
            this.endpoint = endpoint;
            this.needsUser = needsUser;
        }
    }

    private static BackendStandIn shared;

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService httpThreads;
    private Sockets sockets;

    public BackendStandIn() {
        store = Store.load();
        StartEndpoints.register(this);
        UploadEndpoints.register(this);
        HomeEndpoints.register(this);
        ArticleEndpoints.register(this);
        WritingEndpoints.register(this);
        OptionalEndpoints.register(this);
        AccountEndpoints.register(this);
        MessageEndpoints.register(this);
        UserEndpoints.register(this);
        WalletEndpoints.register(this);
    }

    /**
     * The one stand-in of this JVM, started on first use; it sets news.api.baseUrl and
     * news.api.webSocketUrl, so call it before the app's net.Api class is first loaded.
     */
    public static synchronized BackendStandIn shared() {
        if (shared == null) {
            BackendStandIn s = new BackendStandIn();
            s.start();
            System.setProperty("news.api.baseUrl", s.baseUrl());
            System.setProperty("news.api.webSocketUrl", s.webSocketUrl());
            shared = s;
        }
        return shared;
    }

    /** An endpoint anyone may call (a session, if sent, is still resolved). */
    public void open(String name, Endpoint endpoint) {
        routes.put(name, new Route(endpoint, false));
    }

    /** An endpoint that needs a known session; otherwise it answers code -2. */
    public void signedIn(String name, Endpoint endpoint) {
        routes.put(name, new Route(endpoint, true));
    }

    /** The endpoint's next call fails with HTTP 500, as a server fault would; later calls answer again. */
    public void failNext(String name) {
        Route real = routes.get(name);
        routes.put(name, new Route(call -> {
            routes.put(name, real);
            throw new IllegalStateException(name + " failed on purpose");
        }, real.needsUser));
    }

    public Store store() {
        return store;
    }

    /**
     * Starts both servers. They are built on a daemon thread, so the threads they make (which
     * inherit that) never keep the JVM alive.
     */
    public void start() {
        Exception[] failure = new Exception[1];
        Thread starter = new Thread(() -> {
            try {
                httpThreads = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in-http");
                    t.setDaemon(true);
                    return t;
                });
                http = HttpServer.create(new InetSocketAddress(HOST, Integer.getInteger("standin.http.port", 0)), 0);
                http.createContext("/", this::handle);
                http.setExecutor(httpThreads);
                http.start();
                sockets = new Sockets(new InetSocketAddress(HOST, Integer.getInteger("standin.ws.port", 0)), this);
                sockets.startAndWait();
            } catch (IOException | InterruptedException | RuntimeException e) {
                failure[0] = e;
            }
        }, "stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            failure[0] = e;
        }
        if (failure[0] != null) {
            throw new IllegalStateException("stand-in backend did not start", failure[0]);
        }
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            httpThreads.shutdownNow();
            http = null;
        }
        if (sockets != null) {
            try {
                sockets.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            sockets = null;
        }
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://" + HOST + ":" + http.getAddress().getPort() + "/";
    }

    /** "ws://127.0.0.1:PORT/" */
    public String webSocketUrl() {
        return "ws://" + HOST + ":" + sockets.getPort() + "/";
    }

    /** The last SMS code made for the phone (what the phone would have received), or null. */
    public String smsCodeFor(String phone) {
        return store.lastSmsCode(phone);
    }

    /** Sends the message as JSON to every open push connection of the user. */
    public void pushTo(int userId, Object message) {
        sockets.pushTo(userId, message);
    }

    /** Whether the user has a chat with the other user open (what a test waits on before chatting). */
    public boolean chatOpen(int userId, int withUserId) {
        return sockets.chatOpen(userId, withUserId);
    }

    /** Whether the user has a push connection open. */
    public boolean pushOpen(int userId) {
        return sockets.pushOpen(userId);
    }

    /** Closes the user's open chat and push connections, as a dropped network would. */
    public void dropConnections(int userId) {
        sockets.drop(userId);
    }

    /**
     * Hook for the endpoints where a user acts: pushes the friends-circle event (push type 1) to
     * every user who follows the actor. itemType 1: added company item1 (item2 its short name) to
     * the watch-list; 2: commented item3 on company item1 (item2 its short name); 3: published
     * article item1 (item2 its title); 4: forwarded it (item3 the words added); 5: commented item3
     * on it. For 3 to 5 on a notice the push also carries the notice's PDF (Item5) and IsNotice 1.
     */
    public void notifyFollowers(Store.User actor, int itemType, int item1, String item2, String item3) {
        Store.Article article = itemType >= 3 && itemType <= 5 ? store.article(item1) : null;
        boolean notice = article != null && Store.TYPE_NOTICE.equals(article.type);
        Map<String, Object> data = object(
                "ItemType", itemType,
                "UserId", actor.id,
                "UserName", actor.nickname,
                "Image", url(actor.avatar),
                "IsBigV", actor.usertype == 2 ? 1 : 0,
                "OperateTime", now(),
                "Item1", item1,
                "Item2", item2,
                "Item3", item3,
                "Item5", notice ? url(article.content) : null,
                "IsNotice", notice ? 1 : 0);
        for (int fanId : store.fanIdsOf(actor.id)) {
            pushTo(fanId, object("type", 1, "data", data));
        }
    }

    /**
     * Hook for the endpoints that add an article: pushes it (push type 1, itemType 6 news or
     * headline, 7 research report, 8 notice; Item1 the company) to every user who has the
     * article's company on the watch-list. Articles about no company push nothing.
     */
    public void notifyWatchers(Store.Article article) {
        if (article.company_id <= 0) {
            return;
        }
        int itemType = Store.TYPE_REPORT.equals(article.type) ? 7 : Store.TYPE_NOTICE.equals(article.type) ? 8 : 6;
        Map<String, Object> data = object(
                "ItemType", itemType,
                "OperateTime", now(),
                "Item1", article.company_id,
                "Item2", article.title);
        for (int watcherId : store.watcherIdsOf(article.company_id)) {
            pushTo(watcherId, object("type", 1, "data", data));
        }
    }

    /** The present time as the app's server times read: yyyy-MM-dd'T'HH:mm:ss in GMT+08. */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return format.format(new Date());
    }

    /** A stored path ("/files/x", "/home/share/1") as a full URL on this server; others as they are. */
    /** 1 when the viewer (null when signed out) follows the user, else 0. */
    int follows(Store.User viewer, int userId) {
        synchronized (store) {
            return viewer != null && viewer.follows.contains(userId) ? 1 : 0;
        }
    }

    /** A row of the people lists (OptionalMemberListResults / UserCareListResults): the user as the viewer sees them. */
    Map<String, Object> userRow(Store.User viewer, Store.User u) {
        return object(
                "id", u.id,
                "image", url(u.avatar),
                "name", u.nickname,
                "articles", store.topicsOf(u.id),
                "fans", store.fansOf(u.id),
                "isFollowed", follows(viewer, u.id));
    }

    String url(String path) {
        if (path == null || !path.startsWith("/")) {
            return path;
        }
        return baseUrl() + path.substring(1);
    }

    /** HTML with its src="/…" and href="/…" links made full URLs on this server. */
    String html(String content) {
        if (content == null) {
            return null;
        }
        return content.replace("src=\"/", "src=\"" + baseUrl()).replace("href=\"/", "href=\"" + baseUrl());
    }

    // ---------------------------------------------------------------- answers

    static Map<String, Object> ok() {
        return answer(0, MSG_OK);
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> a = answer(0, MSG_OK);
        a.put("data", data);
        return a;
    }

    static Map<String, Object> fail(int code, String msg) {
        return answer(code, msg);
    }

    private static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("code", code);
        a.put("msg", msg);
        return a;
    }

    /** A JSON object from key, value pairs, keys in the given order. */
    static Map<String, Object> object(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                Store.StoredFile file = store.file(path.substring("/files/".length()));
                if (file == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file.contentType, file.bytes);
                }
            } else if (path.startsWith("/home/share/")) {
                sharePage(ex, path.substring("/home/share/".length()));
            } else if (path.equals("/api/ajax/agreement")) {
                sendHtml(ex, 200, "用户协议", "<p>欢迎使用本应用。使用前请阅读本协议。</p>"
                        + "<p>您发布的内容须真实合法，平台可删除违规内容。</p>"
                        + "<p>我们只为提供服务而使用您的手机号。</p>");
            } else if (path.startsWith("/api/ajax/")) {
                if (!"POST".equals(ex.getRequestMethod())) {
                    send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                } else {
                    Object answer = api(ex, path.substring("/api/ajax/".length()));
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object api(HttpExchange ex, String name) throws Exception {
        Route route = routes.get(name);
        byte[] body = readAll(ex.getRequestBody());
        if (route == null) {
            return fail(1, "unknown api");
        }
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject data = new JsonObject();
        String sessionId = query.get("sessionId");
        Multipart.Part file = null;
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            for (Multipart.Part part : Multipart.parse(contentType, body)) {
                if (part.fileName != null) {
                    file = part;
                } else {
                    data.addProperty(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                }
            }
        } else if (body.length > 0) {
            JsonElement params;
            try {
                params = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            } catch (RuntimeException badJson) {
                return fail(1, "请求格式错误");
            }
            if (!params.isJsonObject()) {
                return fail(1, "请求格式错误");
            }
            JsonElement d = params.getAsJsonObject().get("data");
            if (d != null && d.isJsonObject()) {
                data = d.getAsJsonObject();
            }
            JsonElement s = params.getAsJsonObject().get("sessionId");
            if (s != null && !s.isJsonNull()) {
                sessionId = s.getAsString();
            }
        }
        Store.User user = store.userForSession(sessionId);
        if (route.needsUser && user == null) {
            return fail(-2, MSG_SESSION_OVERDUE);
        }
        return route.endpoint.answer(new Call(data, sessionId, user, query, file));
    }

    private void sharePage(HttpExchange ex, String id) throws IOException {
        Store.Article a;
        try {
            a = store.article(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            a = null;
        }
        if (a == null) {
            sendHtml(ex, 404, "文章不存在", "<p>文章不存在</p>");
            return;
        }
        String body = Store.TYPE_NOTICE.equals(a.type)
                ? "<p><a href=\"" + url(a.content) + "\">" + escape(a.title) + " (PDF)</a></p>"
                : html(a.content);
        sendHtml(ex, 200, a.title, "<p>" + escape(store.authorName(a)) + " " + a.publishtime.replace('T', ' ') + "</p>" + body);
    }

    private static void sendHtml(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
        send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }
}
