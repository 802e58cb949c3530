/*
 * Stand-in for the state of the site's server (its database): members and their passwords, sessions (oid),
 * wallets, bank cards and withdrawal addresses, messages, notices, articles, orders, withdrawals, prizes, the fund
 * and points ledgers, chat history and check-ins. In memory only.
 */
package fall.out.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Site {

    /** Wallet ids as the app names them (BalanceChangeActivity): 1 main, then one per game platform. */
    public static final int MAIN = 1;
    static final Map<String, Integer> WALLETS = new LinkedHashMap<>();

    static {
        WALLETS.put("main", 1);
        WALLETS.put("ag", 2);
        WALLETS.put("bin", 3);
        WALLETS.put("mg", 15);
        WALLETS.put("pt", 16);
        WALLETS.put("pg", 17);
        WALLETS.put("cq9", 20);
        WALLETS.put("saba", 26);
        WALLETS.put("oblive", 28);
        WALLETS.put("obsport", 29);
        WALLETS.put("ky", 90);
        WALLETS.put("vg", 91);
        WALLETS.put("th", 94);
    }

    public static final class User {
        public String id, username, password, withdrawPassword = "", realname = "", mobile = "", qq = "", wechat = "",
                email = "", nickname = "", avatar = "", agent = "0", topUsername = "", ulevel = "1", userType = "1",
                oid, loginIp = "127.0.0.1", lastLogin = "", bankAccount = "", bankName = "", bankAddress = "",
                registerIp = "";
        public boolean disabled, nicknameEdited, noTransfer, moneyStopped;
        public int points, vipLevel = 1;
        public String collect = "";
        public final Map<Integer, BigDecimal> wallets = new HashMap<>();
        public BigDecimal yuebao = BigDecimal.ZERO.setScale(2), yuebaoInterest = BigDecimal.ZERO.setScale(2);
        public final Set<Integer> checkinDays = new LinkedHashSet<>();
        public final Set<String> favouriteGames = new LinkedHashSet<>();
        public long muteUntil;
        public final List<Card> cards = new ArrayList<>();
        /** Bound withdrawal addresses by wallet code: trc20, erc20, omini, cgpay, gopay. */
        public final Map<String, String> addresses = new LinkedHashMap<>();

        public BigDecimal wallet(int id) {
            BigDecimal m = wallets.get(id);
            return m == null ? BigDecimal.ZERO.setScale(2) : m;
        }
    }

    public static final class Message {
        public String id, username, text, time;
        public boolean read;
    }

    public static final class Notice {
        public String type, title, content, time;
    }

    public static final class Order {
        public String billno, username, bankCode, kind, time, detail;
        public BigDecimal money;
        public String status = "1";
    }

    public static final class Prize {
        public String id, username, type, marks, addTime, endTime;
        public BigDecimal money;
        public String status = "2";
    }

    public static final class Ledger {
        public String id, username, type, time, no, kind = "";
        public BigDecimal amount, after;
    }

    public static final class Card {
        public String bankId, bankName, account, address, realname;
        public long addTime;
    }

    public static final class Withdrawal {
        public String billno, username, method, account, time;
        public BigDecimal money, fee, arrival;
        public long at;
        public String status = "1";
    }

    /** The banks a member can bind: id, name, code. */
    static final String[][] BANKS = {{"1", "中国工商银行", "ICBC"}, {"2", "中国建设银行", "CCB"}, {"3", "中国农业银行", "ABC"},
            {"4", "中国银行", "BOC"}, {"5", "招商银行", "CMB"}};

    public static final class ChatMsg {
        public String uniqueId, username, nickname, avatar, msg, messageType, time, redId, title;
    }

    public static final class RedPack {
        public String id, title;
        public BigDecimal left;
        public int count;
        public final Set<String> takers = new LinkedHashSet<>();
        /** An automatic red packet's times (epoch seconds) and the redChats tables it shows on. */
        public long showStart, activeStart, activeEnd, showEnd;
        public final List<String> tables = new ArrayList<>();
    }

    /** A customer-service group (getcustomerservice): zaixian web pages, yuyin Hyphenate IM, qq / weixin accounts. */
    public static final class Kefu {
        public String type, name, status = "1", appKey = "", toChatUsername = "", tenantId = "";
        public final List<KefuEntry> entries = new ArrayList<>();
    }

    /** One entry of a group; url is a page of the site when it has no scheme. */
    public static final class KefuEntry {
        public String name, status = "1", url = "", number = "", email = "";
        public boolean isDefault;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    /** The notice banner of each game's rooms (bg_msg_get), by game type. */
    final Map<String, Notice> roomNotices = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Prize> prizes = new ArrayList<>();
    final List<Ledger> yuebaoLedger = new ArrayList<>();
    final List<Ledger> funds = new ArrayList<>();
    final List<Ledger> pointLog = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final Map<String, String[]> articles = new LinkedHashMap<>();
    public final List<ChatMsg> chat = new ArrayList<>();
    final Map<String, RedPack> redPacks = new LinkedHashMap<>();
    RedPack autoRedPack;
    final Map<String, String[]> protects = new HashMap<>();
    final Map<String, String> captchas = new LinkedHashMap<>();
    final Set<String> tencentTickets = new LinkedHashSet<>();
    final Map<String, String> promos = new LinkedHashMap<>();
    /** Home banners that open an outside page: title, address (a page of the site when it has no scheme). */
    public final Map<String, String> outsideBanners = new LinkedHashMap<>();
    /** The lines the line config names after the server's own: {baseAPI, webSocket}. */
    final List<String[]> lines = new ArrayList<>();
    public final List<Kefu> kefu = new ArrayList<>();
    /** The error reports NetErrActivity sent (customerservicelog). */
    public final List<String> serviceLogs = new ArrayList<>();
    public final Games games;

    public String loginCode = "0";
    public String registerCode = "0";
    /** The register form's mobile, QQ, WeChat and promotion-code fields: 0 hidden, 1 optional, 2 required. */
    public String registerPhone = "1", registerQq = "1", registerWechat = "1", registerSp = "1";
    public boolean registerOpen = true;
    public boolean registerLogsIn = true;
    /** Accounts the register action opens from one address before it answers 211035. */
    public int registersPerIp = 5;
    public boolean chatOpen = true;
    /** The chat room's speaking condition (get_condition money): the balance a member needs to speak. */
    public String chatMoney = "0";
    public String latestVersion = "0", minVersion = "0", versionMust = "false", versionNote = "";
    /** The installer of the latest version, served at download/app.apk; none when null. */
    public byte[] latestApk;
    /** The splash advertisement (getpic30 classify=advertising_pic) under img/, none when null. */
    public String adPicture = "ad.png";
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001, nextId = 1;

    Site() {
        games = new Games(this);
        addNotice("1", "系统公告", "欢迎来到全民乐，祝您游戏愉快！");
        addNotice("2", "充值优惠", "首次充值即送10%红利，详情请咨询在线客服。");
        promos.put("1", "<p>新会员首存送10%</p>");
        promos.put("2", "<p>每日签到领积分</p>");
        outsideBanners.put("在线客服", "kefu.html");
        addArticle("about", "关于我们", "<p>全民乐为会员提供PC28彩票、真人、电子与体育游戏。</p>");
        addArticle("zeren", "责任声明", "<p>会员须年满18岁，并对自己的投注行为负责。</p>");
        addArticle("Contact", "开户协议", "<p>会员注册即表示同意本站各项规则，一人只能注册一个账号。</p>");
        addArticle("fssm", "返水说明", "<p>PC28每日结算回水：当日各彩种输赢为负时，按该彩种亏损金额的5%返还。</p>");
        addArticle("yjgz", "摇奖规则", "<p>每次摇奖消耗10积分，奖品为红包、积分或谢谢参与，红包在奖金列表中提取。</p>");
        addArticle("banbenjilu", "版本记录", "<p>新增提现、银行卡与钱包绑定、会员权益。</p>");
        addArticle("jiechijiaocheng", "防劫持教程", "<p>打不开时请切换线路，或在设置中清除本地缓存后重试。</p>");
        addKefuEntry(addKefu("zaixian", "在线客服"), "在线客服1", "kefu.html", "").isDefault = true;
        Kefu im = addKefu("yuyin", "语音客服");
        im.appKey = "1438190621068921#kefuchannelapp";
        im.toChatUsername = "kefuchannelimid_612538";
        im.tenantId = "61253";
        addKefuEntry(im, "专属客服", "", "").email = "vip@kefu.quanminle";
        addKefuEntry(addKefu("qq", "QQ客服"), "QQ客服1", "", "800012345");
    }

    // ---- members and sessions ----

    public synchronized User addUser(String username, String password) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.username = username;
        u.password = password;
        u.lastLogin = now();
        for (int id : WALLETS.values()) {
            u.wallets.put(id, BigDecimal.ZERO.setScale(2));
        }
        users.put(username, u);
        return u;
    }

    public synchronized User addUser(String username, String password, String money) {
        User u = addUser(username, password);
        u.wallets.put(MAIN, money(money));
        return u;
    }

    public synchronized User user(String username) {
        return users.get(username);
    }

    /** Opens a session as the login action does; the old token stops working. */
    public synchronized String login(User u) {
        if (u.oid != null) {
            sessions.remove(u.oid);
        }
        u.oid = token();
        sessions.put(u.oid, u);
        return u.oid;
    }

    public synchronized void logout(User u) {
        if (u.oid != null) {
            sessions.remove(u.oid);
            u.oid = null;
        }
    }

    synchronized User bySession(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    /** A signed-in user named by name or id (for requests that carry no token). */
    synchronized User signedIn(String nameOrId) {
        for (User u : users.values()) {
            if (u.oid != null && (u.username.equals(nameOrId) || u.id.equals(nameOrId))) {
                return u;
            }
        }
        return null;
    }

    // ---- money ----

    public synchronized BigDecimal balance(String username) {
        return users.get(username).wallet(MAIN);
    }

    public synchronized BigDecimal wallet(String username, int walletId) {
        return users.get(username).wallet(walletId);
    }

    public synchronized void setWallet(String username, int walletId, String money) {
        users.get(username).wallets.put(walletId, money(money));
    }

    synchronized boolean take(User u, int walletId, BigDecimal amount) {
        BigDecimal have = u.wallet(walletId);
        if (amount.signum() <= 0 || have.compareTo(amount) < 0) {
            return false;
        }
        u.wallets.put(walletId, have.subtract(amount));
        return true;
    }

    synchronized void give(User u, int walletId, BigDecimal amount) {
        u.wallets.put(walletId, u.wallet(walletId).add(amount));
    }

    /** Binds a bank card as newsaveuserdetial does; null for an unknown bank id. */
    public synchronized Card addCard(User u, String bankId, String account, String address) {
        String name = bankName(bankId);
        if (name == null) {
            return null;
        }
        Card c = new Card();
        c.bankId = bankId;
        c.bankName = name;
        c.account = account;
        c.address = address;
        c.realname = u.realname;
        c.addTime = System.currentTimeMillis() / 1000;
        u.cards.add(c);
        if (u.bankAccount.isEmpty()) {
            u.bankAccount = account;
            u.bankName = bankId;
            u.bankAddress = address;
        }
        return c;
    }

    static String bankName(String id) {
        for (String[] b : BANKS) {
            if (b[0].equals(id)) {
                return b[1];
            }
        }
        return null;
    }

    public synchronized List<Withdrawal> withdrawals() {
        return new ArrayList<>(withdrawals);
    }

    /** The fund ledger (balance.php sys800): kind 1 deposit / withdrawal, 2 transfer, 3 bonus, 4 bet and payout. */
    public synchronized List<Ledger> funds(String username) {
        List<Ledger> out = new ArrayList<>();
        for (Ledger l : funds) {
            if (l.username.equals(username)) {
                out.add(l);
            }
        }
        return out;
    }

    /** Books a change of the main wallet that has already been made. */
    synchronized Ledger fund(User u, String kind, String type, BigDecimal amount, String no) {
        Ledger l = ledger(u, type, amount, u.wallet(MAIN), no);
        l.kind = kind;
        funds.add(l);
        return l;
    }

    /** Adds (or takes, when negative) points and books the change. */
    synchronized void points(User u, String type, int change) {
        u.points += change;
        pointLog.add(ledger(u, type, BigDecimal.valueOf(change), BigDecimal.valueOf(u.points), ""));
    }

    private Ledger ledger(User u, String type, BigDecimal amount, BigDecimal after, String no) {
        Ledger l = new Ledger();
        l.id = nextId();
        l.username = u.username;
        l.type = type;
        l.time = now();
        l.no = no.isEmpty() ? "F" + System.currentTimeMillis() + l.id : no;
        l.amount = amount;
        l.after = after;
        return l;
    }

    // ---- content ----

    public synchronized Notice addNotice(String type, String title, String content) {
        Notice n = new Notice();
        n.type = type;
        n.title = title;
        n.content = content;
        n.time = now();
        notices.add(n);
        return n;
    }

    public synchronized Kefu addKefu(String type, String name) {
        Kefu k = new Kefu();
        k.type = type;
        k.name = name;
        kefu.add(k);
        return k;
    }

    public synchronized KefuEntry addKefuEntry(Kefu group, String name, String url, String number) {
        KefuEntry e = new KefuEntry();
        e.name = name;
        e.url = url;
        e.number = number;
        group.entries.add(e);
        return e;
    }

    /** An article of the help pages (getpic30 classify=news / newstag), by tag. */
    public synchronized void addArticle(String tag, String name, String html) {
        articles.put(tag, new String[]{name, html});
    }

    public synchronized Message addMessage(String username, String text) {
        Message m = new Message();
        m.id = String.valueOf(nextId++);
        m.username = username;
        m.text = text;
        m.time = now();
        messages.add(m);
        return m;
    }

    public synchronized List<Message> messagesOf(String username) {
        List<Message> out = new ArrayList<>();
        for (Message m : messages) {
            if (m.username.equals(username)) {
                out.add(m);
            }
        }
        return out;
    }

    public synchronized Prize addPrize(String username, String type, String money, String marks) {
        Prize p = new Prize();
        p.id = String.valueOf(nextId++);
        p.username = username;
        p.type = type;
        p.money = money(money);
        p.marks = marks;
        p.addTime = now();
        p.endTime = format(System.currentTimeMillis() + 7L * 86400000L);
        prizes.add(p);
        return p;
    }

    /** Names one more server line (another server's addresses) in the line config. */
    public synchronized void addLine(String baseApi, String webSocket) {
        lines.add(new String[]{baseApi, webSocket});
    }

    /** Maintenance switch for a protect tag (m_all, m_register, m_yuebao, m_ag_live, ...). */
    public synchronized void setProtect(String tag, boolean on, String title, String notice) {
        protects.put(tag, new String[]{on ? "2" : "1", title, notice});
    }

    /** A deposit order as the pay endpoints book it, pending until FakeServer.confirmOrder credits it. */
    public synchronized Order addOrder(String username, String kind, String money, String bankCode) {
        Order o = new Order();
        o.billno = "P" + System.currentTimeMillis() + nextId();
        o.username = username;
        o.kind = kind;
        o.money = money(money);
        o.bankCode = bankCode;
        o.time = now();
        orders.add(o);
        return o;
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    /**
     * Opens the automatic red packet on the home tab (table "2") and in the chat room (table "1"): shown now, grabbed
     * from startSecond for an hour.
     */
    public synchronized RedPack setAutoRedPack(String title, String money, int count, long startSecond) {
        RedPack p = new RedPack();
        p.id = nextId();
        p.title = title;
        p.left = money(money);
        p.count = count;
        p.showStart = System.currentTimeMillis() / 1000;
        p.activeStart = startSecond;
        p.activeEnd = startSecond + 3600;
        p.showEnd = p.activeEnd;
        p.tables.add("2");
        p.tables.add("1");
        autoRedPack = p;
        return p;
    }

    public synchronized List<ChatMsg> chatHistory() {
        return new ArrayList<>(chat);
    }

    public synchronized String captchaFor(String cookie) {
        return captchas.get(cookie);
    }

    /** The text of the image captcha handed out last (a test reads it as a user reads the picture). */
    public synchronized String lastCaptcha() {
        String last = null;
        for (String c : captchas.values()) {
            last = c;
        }
        return last;
    }

    synchronized String newCaptcha() {
        String cookie = "PHPSESSID=" + token().substring(0, 16);
        captchas.put(cookie, String.valueOf(1000 + random.nextInt(9000)));
        return cookie;
    }

    // ---- helpers ----

    synchronized String nextId() {
        return String.valueOf(nextId++);
    }

    String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    int nextInt(int bound) {
        return random.nextInt(bound);
    }

    static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String fmt(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }
}
