/*
 * Stand-in for the app's server (HTTP php endpoints, the line config, the version check and the room / chat
 * WebSocket), served in memory on 127.0.0.1 with ephemeral ports. The line config it serves names its own
 * addresses, so the app finds every other endpoint through it.
 *
 *   FakeServer server = FakeServer.start();
 *   server.site().addUser("player1", "abc12345", "1000");
 *   ApiConfig.defaultConfigUrl = server.configUrl();   // ... (see the README of stubs/server)
 *   server.close();
 */
package fall.out.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.channels.ClosedSelectorException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONObject;

public final class FakeServer implements AutoCloseable {

    final Site site = new Site();
    private final Api api;
    private HttpServer http;
    private Sockets sockets;
    private ScheduledExecutorService timer;
    private byte[] picture;

    private FakeServer() {
        api = new Api(this);
    }

    public static FakeServer start() {
        FakeServer s = new FakeServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.http.createContext("/", s::serve);
            s.http.setExecutor(Executors.newFixedThreadPool(8, r -> daemon(r, "fake-server-http")));
            s.http.start();
            s.sockets = s.new Sockets();
            s.sockets.setReuseAddr(true);
            s.sockets.setDaemon(true);
            s.sockets.start();
            s.sockets.started.await(10, TimeUnit.SECONDS);
        } catch (IOException | InterruptedException e) {
            s.close();
            throw new IllegalStateException("fake server failed to start", e);
        }
        s.site.games.onDraw = s::broadcastDraw;
        s.timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "fake-server-timer"));
        s.timer.scheduleWithFixedDelay(s.site.games::tick, 200, 200, TimeUnit.MILLISECONDS);
        s.timer.scheduleWithFixedDelay(() -> s.sockets.broadcast(Api.obj("type", "ping")), 20, 20, TimeUnit.SECONDS);
        s.timer.scheduleWithFixedDelay(s.sockets::endReplacedSessions, 200, 200, TimeUnit.MILLISECONDS);
        return s;
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    @Override
    public void close() {
        if (timer != null) {
            timer.shutdownNow();
        }
        if (http != null) {
            http.stop(0);
        }
        if (sockets != null) {
            try {
                sockets.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ClosedSelectorException e) {
                // the socket server's thread has ended already: nothing is left to close
            }
        }
    }

    // ---- addresses ----

    /** http://127.0.0.1:port/ — a line's baseAPI; the app adds m/php/ to it. */
    public String httpBase() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The php root, what ApiConfig.baseUrl holds once a line is chosen. */
    public String apiBase() {
        return httpBase() + "m/php/";
    }

    /** The folder of the line config: the app asks for {configUrl}line_{subChannel or channelKey}.json. */
    public String configUrl() {
        return httpBase() + "config/";
    }

    /** The line config's "download" folder, where the version-check JSON lies. */
    public String downloadUrl() {
        return httpBase() + "download/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + sockets.getPort() + "/";
    }

    /** The state: members, wallets, messages, notices, switches; site().games for rooms, draws and bets. */
    public Site site() {
        return site;
    }

    // ---- operator actions that reach connected clients ----

    /** Credits a pending deposit order to the member's main wallet, as the site's cashier does. */
    public void confirmOrder(String billno) {
        synchronized (site) {
            for (Site.Order o : site.orders) {
                if (o.billno.equals(billno) && "1".equals(o.status)) {
                    o.status = "2";
                    site.give(site.user(o.username), Site.MAIN, o.money);
                    site.fund(site.user(o.username), "1", o.kind.startsWith("save") ? "公司入款" : "在线存款", o.money,
                            o.billno);
                }
            }
        }
    }

    /** A deposit the site's cashier takes at the counter for a member (公司入款), credited at once; returns its bill number. */
    public String deposit(String username, String money) {
        Site.Order o = new Site.Order();
        synchronized (site) {
            o.billno = "D" + System.currentTimeMillis() + site.nextId();
            o.username = username;
            o.kind = "save";
            o.money = Site.money(money);
            o.bankCode = "";
            o.time = Site.now();
            site.orders.add(o);
        }
        confirmOrder(o.billno);
        return o.billno;
    }

    /** Posts an admin red packet (message_type 4) to the chat room; returns its red_id. */
    public String sendRedPack(String title, String money, int count) {
        Site.ChatMsg m;
        synchronized (site) {
            Site.RedPack p = new Site.RedPack();
            p.id = site.nextId();
            p.title = title;
            p.left = Site.money(money);
            p.count = count;
            site.redPacks.put(p.id, p);
            m = chat(null, title, "4");
            m.redId = p.id;
            m.title = title;
        }
        sockets.broadcastChat(Api.chatJson(m));
        return m.redId;
    }

    /** Opens or closes the chat room (pushConfig statue 50 / -50). */
    public void setChatOpen(boolean open) {
        synchronized (site) {
            site.chatOpen = open;
        }
        sockets.broadcastChat(Api.obj("type", "pushConfig", "site_id", "1", "show_date_start", "",
                "show_date_end", "", "statue", open ? "50" : "-50", "get_condition", condition()));
    }

    /** Mutes a member in the chat room until the given epoch second. */
    public void mute(String username, long untilSecond) {
        synchronized (site) {
            site.user(username).muteUntil = untilSecond;
        }
        sockets.broadcastChat(Api.obj("type", "limitWord", "site_id", "1", "username", username,
                "time", String.valueOf(untilSecond)));
    }

    /** Posts the notice banner of a game's rooms (bg_msg_get): shown at its tables now, and to each member entering. */
    public void postRoomNotice(String gameType, String theme, String text) {
        Site.Notice n = new Site.Notice();
        n.type = gameType;
        n.title = theme;
        n.content = text;
        n.time = Site.now();
        synchronized (site) {
            site.roomNotices.put(gameType, n);
        }
        sockets.send(c -> !c.chat && gameType.equals(c.gameType), roomNotice(n));
    }

    private static JSONObject roomNotice(Site.Notice n) {
        return Api.obj("type", "bg_msg_get", "status", "10000", "theme", n.title, "msg", n.content, "showMessage", "");
    }

    private Site.ChatMsg chat(Site.User u, String text, String type) {
        Site.ChatMsg m = new Site.ChatMsg();
        m.uniqueId = site.nextId();
        m.username = u == null ? "admin" : u.username;
        m.nickname = u == null ? "管理员" : u.nickname;
        m.avatar = u == null ? "" : u.avatar;
        m.msg = text;
        m.messageType = type;
        m.time = String.valueOf(System.currentTimeMillis() / 1000);
        site.chat.add(m);
        return m;
    }

    private JSONObject condition() {
        return Api.obj("betCount", "", "money", site.chatMoney, "grade", "", "grade_name", "", "date_money", "",
                "level", new JSONArray());
    }

    private void broadcastDraw(Games.Game g, Games.Draw d) {
        JSONObject msg;
        synchronized (site) {
            msg = Api.obj("type", "lottery", "status", "10000", "time", String.valueOf(d.time / 1000),
                    "data", site.games.lotteryData(g, 10));
        }
        sockets.broadcastDraw(g.type, msg);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                try (InputStream in = ex.getRequestBody()) {
                    params.putAll(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
            }
            if (name.startsWith("line_") && name.endsWith(".json")) {
                send(ex, 200, "application/json", lineConfig().toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/download/") && name.endsWith(".json")) {
                send(ex, 200, "application/json", version().toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/download/") && name.equals("app.apk") && site.latestApk != null) {
                send(ex, 200, "application/vnd.android.package-archive", site.latestApk);
            } else if ("check.php".equals(name)) {
                send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if ("vcode.php".equals(name)) {
                String cookie = site.newCaptcha();
                setCookie(ex, cookie + "; path=/");
                send(ex, 200, "image/png", png(site.captchaFor(cookie)));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", picture());
            } else if (path.startsWith("/game/") || path.startsWith("/pay/") || "kefu.html".equals(name)) {
                String html = "<html><body><h1>" + path + "</h1></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/Infos/")) {
                send(ex, 200, "application/json; charset=utf-8",
                        api.history(name, params).toString().getBytes(StandardCharsets.UTF_8));
            } else if (name.endsWith(".php")) {
                Api.Req r = new Api.Req();
                r.file = name.substring(0, name.length() - 4);
                r.action = params.containsKey("action") ? params.get("action") : "";
                r.p = params;
                r.cookie = cookieOf(ex.getRequestHeaders().getFirst("Cookie"));
                r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
                JSONObject out = (JSONObject) api.handle(r);
                if ("login".equals(r.file) && "GET".equals(ex.getRequestMethod())
                        && "10000".equals(out.optString("code"))) {
                    JSONObject data = out.optJSONObject("data");
                    ex.getResponseHeaders().set("Location", data == null ? out.optString("data")
                            : data.optString("url"));
                    send(ex, 302, "text/html; charset=utf-8", new byte[0]);
                    return;
                }
                send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String cookieOf(String header) {
        if (header == null) {
            return null;
        }
        for (String part : header.split("[;,]")) {
            if (part.trim().startsWith("PHPSESSID=")) {
                return part.trim();
            }
        }
        return null;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /**
     * The header as PHP names it: the app matches "Set-Cookie" exactly, and the JDK's Headers would write
     * "Set-cookie", so the cookie goes into the map the headers are written from.
     */
    @SuppressWarnings("unchecked")
    private static void setCookie(HttpExchange ex, String cookie) {
        try {
            Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
            Map<String, List<String>> headers = (Map<String, List<String>>) unsafe.getObject(ex.getResponseHeaders(),
                    unsafe.objectFieldOffset(Headers.class.getDeclaredField("map")));
            headers.put("Set-Cookie", new ArrayList<>(Collections.singletonList(cookie)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject lineConfig() {
        String base = httpBase();
        JSONArray bases = new JSONArray().put(base), sockets = new JSONArray().put(wsUrl());
        synchronized (site) {
            for (String[] line : site.lines) {
                bases.put(line[0]);
                sockets.put(line[1]);
            }
        }
        return Api.obj("stitching", "", "jdcIp", base.substring(0, base.length() - 1), "download", downloadUrl(),
                "ips", new JSONArray().put(base), "dns", new JSONArray(), "baseAPIs", bases,
                "webSockets", sockets, "gfcips", new JSONArray().put(base));
    }

    private JSONObject version() {
        synchronized (site) {
            return Api.obj("Android", Api.obj("version", site.latestVersion, "must", site.versionMust,
                    "minVersion", site.minVersion, "note", site.versionNote, "url", downloadUrl() + "app.apk"));
        }
    }

    private synchronized byte[] picture() {
        if (picture == null) {
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0xE0, 0x4B, 0x3A));
            g.fillRect(0, 0, 8, 8);
            g.dispose();
            picture = encode(img);
        }
        return picture;
    }

    private static byte[] png(String text) {
        BufferedImage img = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.BLACK);
        try {
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
            g.drawString(text, 10, 22);
        } catch (RuntimeException | Error noFonts) {
            g.fillRect(0, 14, 80, 2);
        }
        g.dispose();
        return encode(img);
    }

    private static byte[] encode(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- WebSocket: game rooms and the chat room ----

    static final class Conn {
        Site.User user;
        String name = "", gameType, tableId, oid;
        boolean chat;
    }

    private final class Sockets extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Sockets() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            conn.setAttachment(new Conn());
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            Conn c = conn.getAttachment();
            if (c != null && c.chat) {
                broadcastChat(onlineCount());
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            JSONObject m;
            try {
                m = new JSONObject(text);
            } catch (Exception e) {
                return;
            }
            Conn c = conn.getAttachment();
            switch (m.optString("type")) {
                case "login": roomLogin(conn, c, m); break;
                case "bet": bet(conn, c, m); break;
                case "msg_send_pic": roomChat(conn, c, m, "msg_get_pic"); break;
                case "msg_send_gif": roomChat(conn, c, m, "msg_get_gif"); break;
                case "chat_room_login": chatLogin(conn, c, m); break;
                case "chat_room_msg_send": chatSend(conn, c, m); break;
                default: break;
            }
        }

        private Site.User resolve(JSONObject m) {
            Site.User u = site.bySession(m.optString("oid"));
            if (u == null) {
                Site.User named = site.signedIn(m.optString("client_name"));
                if (named != null && (named.id.equals(m.optString("oid")) || named.oid.equals(m.optString("oid")))) {
                    u = named;
                }
            }
            return u;
        }

        private void roomLogin(WebSocket conn, Conn c, JSONObject m) {
            JSONObject lottery;
            Site.Notice notice;
            synchronized (site) {
                c.user = resolve(m);
                c.oid = c.user == null ? null : c.user.oid;
                c.name = m.optString("client_name");
                c.gameType = m.optString("game_type");
                c.tableId = m.optString("table_id");
                Games.Game g = site.games.games.get(c.gameType);
                lottery = g == null ? Api.obj("type", "lottery", "status", "10001", "data", new JSONArray())
                        : Api.obj("type", "lottery", "status", "10000", "time",
                        String.valueOf(System.currentTimeMillis() / 1000), "data", site.games.lotteryData(g, 10));
                notice = site.roomNotices.get(c.gameType);
            }
            conn.send(lottery.toString());
            if (notice != null) {
                conn.send(roomNotice(notice).toString());
            }
        }

        private void bet(WebSocket conn, Conn c, JSONObject m) {
            JSONObject result;
            synchronized (site) {
                Site.User u = resolve(m);
                result = site.games.placeBet(u, m.optString("game_type"), m.optString("table_id"),
                        m.optString("now_term"), m.optJSONArray("content"));
            }
            if ("10000".equals(result.optString("status"))) {
                broadcastTable(m.optString("game_type"), m.optString("table_id"), result);
            } else {
                conn.send(Api.put(result, "username", m.optString("client_name")).toString());
            }
        }

        private void roomChat(WebSocket conn, Conn c, JSONObject m, String outType) {
            JSONObject out;
            synchronized (site) {
                Site.User u = resolve(m);
                JSONArray msg = m.optJSONArray("msg");
                if (u == null) {
                    conn.send(Api.obj("type", outType, "status", "100082", "showMessage", "请先登录").toString());
                    return;
                }
                out = Api.obj("type", outType, "status", "10000", "username", u.username, "nickname", u.nickname,
                        "avatar", u.avatar, "time", String.valueOf(System.currentTimeMillis() / 1000),
                        "term", m.optString("now_term"), "showMessage", "", "msg", msg == null ? new JSONArray() : msg);
            }
            broadcastTable(m.optString("game_type"), m.optString("table_id"), out);
        }

        private void chatLogin(WebSocket conn, Conn c, JSONObject m) {
            JSONObject reply;
            synchronized (site) {
                c.user = resolve(m);
                c.oid = c.user == null ? null : c.user.oid;
                c.name = m.optString("client_name");
                c.chat = true;
                if (!site.chatOpen) {
                    reply = Api.obj("type", "chat_room_login", "status", "610002", "showMessage", "聊天室尚未开放");
                } else {
                    reply = Api.obj("type", "chat_room_login", "status", "10000", "showMessage", "",
                            "time", String.valueOf(System.currentTimeMillis() / 1000),
                            "show_lottery", site.games.games.keySet().iterator().next(), "username", c.name, "onlineCount", String.valueOf(chatCount()),
                            "get_condition", condition());
                }
            }
            conn.send(reply.toString());
            broadcastChat(onlineCount());
        }

        private void chatSend(WebSocket conn, Conn c, JSONObject m) {
            JSONObject out;
            synchronized (site) {
                Site.User u = resolve(m);
                String text = m.optString("msg").trim();
                String refusal = u == null ? "请先登录" : !site.chatOpen ? "聊天室尚未开放"
                        : System.currentTimeMillis() / 1000 < u.muteUntil ? "您已被禁言" : text.isEmpty() ? "消息不能为空"
                        : u.wallet(Site.MAIN).compareTo(Site.money(site.chatMoney)) < 0 ? "您不符合发言条件" : null;
                if (refusal != null) {
                    conn.send(Api.obj("type", "chat_room_msg_send", "status", "610004", "showMessage", refusal)
                            .toString());
                    return;
                }
                String type = m.optString("message_type", "1");
                out = Api.chatJson(chat(u, text.length() > 140 ? text.substring(0, 140) : text, type));
            }
            broadcastChat(out);
        }

        private int chatCount() {
            int n = 0;
            for (WebSocket w : getConnections()) {
                n += w.isOpen() && w.<Conn>getAttachment() != null && w.<Conn>getAttachment().chat ? 1 : 0;
            }
            return n;
        }

        private JSONObject onlineCount() {
            return Api.obj("type", "onlineCount", "site_id", "1", "count", String.valueOf(chatCount()));
        }

        /** A member signed in anew elsewhere: the sockets of the older session are told so (logout), once. */
        void endReplacedSessions() {
            for (WebSocket w : getConnections()) {
                Conn c = w.getAttachment();
                String oid;
                synchronized (site) {
                    oid = c == null || c.user == null ? null : c.user.oid;
                }
                if (oid != null && !oid.equals(c.oid) && w.isOpen()) {
                    c.user = null;
                    w.send(Api.obj("type", "logout", "reason", "您的账号已在其他地方登录", "from_client_id", "",
                            "client_name", c.name, "time", String.valueOf(System.currentTimeMillis() / 1000)).toString());
                }
            }
        }

        void send(Predicate<Conn> to, JSONObject msg) {
            for (WebSocket w : getConnections()) {
                Conn c = w.getAttachment();
                if (c != null && w.isOpen() && to.test(c)) {
                    w.send(msg.toString());
                }
            }
        }

        void broadcast(JSONObject msg) {
            send(c -> true, msg);
        }

        void broadcastChat(JSONObject msg) {
            send(c -> c.chat, msg);
        }

        void broadcastTable(String gameType, String tableId, JSONObject msg) {
            send(c -> gameType.equals(c.gameType) && tableId.equals(c.tableId), msg);
        }

        void broadcastDraw(String gameType, JSONObject msg) {
            send(c -> c.chat || gameType.equals(c.gameType), msg);
        }
    }
}
