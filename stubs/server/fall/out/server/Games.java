/*
 * Stand-in for the site's PC28 lottery back end: rooms and tables, the term schedule, draws (three digits, the
 * sum is the lucky number), odds, bets taken from the main wallet and settled into it at each draw, trend data,
 * the draw hall's lottery ids and the rules and odds pages.
 */
package fall.out.server;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Games {

    public static final class Game {
        public final String type, name;
        public final int roomId;
        public boolean open = true;
        public String closedMsg = "已关盘...";
        /** The tile state while not open (stateMsg): 1 维护中, 2 等待开盘, 3 已关盘, 4 休市中. */
        public String closedState = "3";
        public final List<Table> tables = new ArrayList<>();
        public final List<Draw> draws = new ArrayList<>();
        public Term current;
        /** Terms past their draw time whose result is not published yet, oldest first. */
        final List<Term> closed = new ArrayList<>();
        String forcedNext;
        long termNo;

        Game(String type, String name, int roomId) {
            this.type = type;
            this.name = name;
            this.roomId = roomId;
        }
    }

    public static final class Table {
        public int id, level;
        public String name;
        public BigDecimal min, max;
    }

    public static final class Term {
        public String term;
        public long openTime, closeTime, drawTime;
    }

    public static final class Draw {
        public String gameType, term, originalNum;
        public int sum;
        public long time;
    }

    public static final class Bet {
        public String billNo, username, gameType, term, type, num, tableId, msg;
        public BigDecimal money, odds, odds1314, win, afterBalance;
        public long createTime;
        public boolean settled;
    }

    static final String[] SIMPLE = {"big", "small", "odd", "even", "big_odd", "small_odd", "big_even", "small_even",
            "max", "min", "red", "green", "blue", "pair", "straight", "leopard"};
    static final String[] SIMPLE_NAMES = {"大", "小", "单", "双", "大单", "小单", "大双", "小双", "极大", "极小", "红波",
            "绿波", "蓝波", "对子", "顺子", "豹子"};
    static final String[] SIMPLE_ODDS = {"2.00", "2.00", "2.00", "2.00", "4.20", "4.60", "4.60", "4.20", "15.00",
            "15.00", "3.00", "3.00", "3.00", "3.50", "15.00", "80.00"};
    static final String[] ODDS_1314 = {"14_big", "13_small", "13_odd", "14_even", "13_small_odd", "14_big_even"};
    static final String[] NUMBER_ODDS = {"800", "266", "133", "80", "53", "38", "28", "22", "18", "15", "13", "12",
            "11", "10", "10", "11", "12", "13", "15", "18", "22", "28", "38", "53", "80", "133", "266", "800"};
    static final int[] RED = {3, 6, 9, 12, 15, 18, 21, 24}, GREEN = {1, 4, 7, 10, 16, 19, 22, 25},
            BLUE = {2, 5, 8, 11, 17, 20, 23, 26};
    /** Lottery ids of the draw hall (LotteryListAdapter.gameTypeOf) for the games that have one. */
    static final Map<String, String> LIDS = new LinkedHashMap<>();

    static {
        LIDS.put("10", "keno28");
        LIDS.put("31", "tw28");
        LIDS.put("32", "jndx28");
    }

    private final Site site;
    final Map<String, Game> games = new LinkedHashMap<>();
    final List<Bet> bets = new ArrayList<>();
    public long period = 60000L, closeLead = 10000L;
    /** How long after its draw time a term's result is published. */
    public long drawDelay = 3000L;
    BiConsumer<Game, Draw> onDraw = (g, d) -> { };

    Games(Site site) {
        this.site = site;
        add("fastbtb28", "比特币1分28", 1);
        add("keno28", "加拿大28", 2);
        add("tw28", "台湾宾果28", 3);
        add("jndx28", "加拿大西28", 4);
    }

    private void add(String type, String name, int roomId) {
        Game g = new Game(type, name, roomId);
        String[] levels = {"初级房", "中级房", "高级房"};
        String[][] limits = {{"10", "5000"}, {"50", "20000"}, {"100", "50000"}};
        for (int i = 0; i < 3; i++) {
            Table t = new Table();
            t.id = roomId * 10 + i + 1;
            t.level = i + 1;
            t.name = levels[i];
            t.min = Site.money(limits[i][0]);
            t.max = Site.money(limits[i][1]);
            g.tables.add(t);
        }
        long now = System.currentTimeMillis();
        g.termNo = 3000000L + roomId * 100000L;
        for (int i = 20; i > 0; i--) {
            Draw d = draw(g.type, String.valueOf(g.termNo++), null, now - i * period);
            g.draws.add(0, d);
        }
        g.current = term(g, now);
        games.put(type, g);
    }

    private Term term(Game g, long open) {
        Term t = new Term();
        t.term = String.valueOf(g.termNo++);
        t.openTime = open;
        t.drawTime = open + period;
        t.closeTime = t.drawTime - closeLead;
        return t;
    }

    private Draw draw(String gameType, String term, String forced, long time) {
        Draw d = new Draw();
        d.gameType = gameType;
        d.term = term;
        d.originalNum = forced != null ? forced
                : "" + site.nextInt(10) + site.nextInt(10) + site.nextInt(10);
        d.sum = (d.originalNum.charAt(0) - '0') + (d.originalNum.charAt(1) - '0') + (d.originalNum.charAt(2) - '0');
        d.time = time;
        return d;
    }

    public Game game(String type) {
        synchronized (site) {
            return games.get(type);
        }
    }

    /** Fixes the three digits the next draw of a game will show, e.g. "275". */
    public void setNextDraw(String gameType, String digits) {
        synchronized (site) {
            games.get(gameType).forcedNext = digits;
        }
    }

    /** Closes the current term of a game now, draws it, settles its bets and opens the next term. */
    public void drawNow(String gameType) {
        Game g;
        List<Draw> done = new ArrayList<>();
        synchronized (site) {
            g = games.get(gameType);
            long now = System.currentTimeMillis();
            g.closed.add(g.current);
            g.current = term(g, now);
            while (!g.closed.isEmpty()) {
                done.add(publish(g, Math.min(g.closed.get(0).drawTime, now)));
            }
        }
        for (Draw d : done) {
            onDraw.accept(g, d);
        }
    }

    /** Opens the next term at each draw time; publishes the closed term's result drawDelay later. */
    void tick() {
        long now = System.currentTimeMillis();
        List<Object[]> done = new ArrayList<>();
        synchronized (site) {
            for (Game g : games.values()) {
                while (g.current.drawTime <= now) {
                    g.closed.add(g.current);
                    g.current = term(g, g.current.drawTime);
                }
                while (!g.closed.isEmpty() && g.closed.get(0).drawTime + drawDelay <= now) {
                    done.add(new Object[]{g, publish(g, g.closed.get(0).drawTime)});
                }
            }
        }
        for (Object[] o : done) {
            onDraw.accept((Game) o[0], (Draw) o[1]);
        }
    }

    private Draw publish(Game g, long at) {
        Draw d = draw(g.type, g.closed.remove(0).term, g.forcedNext, at);
        g.forcedNext = null;
        g.draws.add(0, d);
        settle(g, d);
        return d;
    }

    private void settle(Game g, Draw d) {
        int a = d.originalNum.charAt(0) - '0', b = d.originalNum.charAt(1) - '0', c = d.originalNum.charAt(2) - '0';
        for (Bet bet : bets) {
            if (bet.settled || !bet.gameType.equals(g.type) || !bet.term.equals(d.term)) {
                continue;
            }
            bet.settled = true;
            bet.win = BigDecimal.ZERO.setScale(2);
            if (hit(bet.type, bet.num, a, b, c, d.sum)) {
                boolean use1314 = (d.sum == 13 || d.sum == 14) && bet.odds1314 != null;
                bet.win = bet.money.multiply(use1314 ? bet.odds1314 : bet.odds).setScale(2, java.math.RoundingMode.HALF_UP);
                Site.User u = site.user(bet.username);
                if (u != null) {
                    site.give(u, Site.MAIN, bet.win);
                    site.fund(u, "4", "派彩", bet.win, bet.billNo);
                }
            }
        }
    }

    static boolean hit(String type, String num, int a, int b, int c, int sum) {
        boolean big = sum >= 14, odd = sum % 2 == 1;
        int[] s = {a, b, c};
        Arrays.sort(s);
        switch (type) {
            case "big": return big;
            case "small": return !big;
            case "odd": return odd;
            case "even": return !odd;
            case "big_odd": return big && odd;
            case "small_odd": return !big && odd;
            case "big_even": return big && !odd;
            case "small_even": return !big && !odd;
            case "max": return sum >= 22;
            case "min": return sum <= 5;
            case "red": return in(RED, sum);
            case "green": return in(GREEN, sum);
            case "blue": return in(BLUE, sum);
            case "leopard": return a == b && b == c;
            case "pair": return (a == b || b == c || a == c) && !(a == b && b == c);
            case "straight": return s[1] == s[0] + 1 && s[2] == s[1] + 1;
            case "cao": return String.valueOf(sum).equals(num);
            case "first_cao": return String.valueOf(a).equals(num);
            case "second_cao": return String.valueOf(b).equals(num);
            case "third_cao": return String.valueOf(c).equals(num);
            default: return false;
        }
    }

    private static boolean in(int[] set, int v) {
        for (int x : set) {
            if (x == v) {
                return true;
            }
        }
        return false;
    }

    /** The odds a table pays for a bet type ("cao" and the position bets take the number). */
    static String odds(String type, String num) {
        for (int i = 0; i < SIMPLE.length; i++) {
            if (SIMPLE[i].equals(type)) {
                return SIMPLE_ODDS[i];
            }
        }
        if ("cao".equals(type)) {
            try {
                return NUMBER_ODDS[Integer.parseInt(num)];
            } catch (RuntimeException e) {
                return null;
            }
        }
        if (type.endsWith("_cao")) {
            return "9.80";
        }
        return null;
    }

    /** A choice as the bet panel names it: "草" for a number, the odds' name otherwise. */
    static String label(String type) {
        for (int i = 0; i < SIMPLE.length; i++) {
            if (SIMPLE[i].equals(type)) {
                return SIMPLE_NAMES[i];
            }
        }
        return "cao".equals(type) ? "草" : type;
    }

    static String odds1314(String type) {
        for (String k : ODDS_1314) {
            if (k.substring(3).equals(type)) {
                return "1.60";
            }
        }
        return null;
    }

    JSONObject oddsJson(String tableId) {
        JSONObject zh = new JSONObject(), tm = new JSONObject(), dw = new JSONObject();
        int id = 1;
        for (int i = 0; i < SIMPLE.length; i++) {
            Api.put(zh, SIMPLE[i], oddsItem(id++, tableId, SIMPLE_NAMES[i], SIMPLE_ODDS[i], SIMPLE[i]));
        }
        for (String k : ODDS_1314) {
            Api.put(zh, k, oddsItem(id++, tableId, k, "1.60", k));
        }
        for (int n = 0; n < 28; n++) {
            Api.put(tm, String.valueOf(n), oddsItem(id++, tableId, String.valueOf(n), NUMBER_ODDS[n], String.valueOf(n)));
        }
        for (String k : new String[]{"first_cao", "second_cao", "third_cao"}) {
            Api.put(dw, k, oddsItem(id++, tableId, k, "9.80", k));
        }
        return Api.obj("zh", zh, "tm", tm, "dw", dw);
    }

    private static JSONObject oddsItem(int id, String tableId, String name, String play, String type) {
        return Api.obj("id", id, "parentId", "0", "enabled", "1", "createTime", Site.now(), "tableId", tableId,
                "updateTime", Site.now(), "name", name, "play", play, "type", type);
    }

    /** Takes a bet as the room socket receives it; answers the bet_result the app reads. */
    JSONObject placeBet(Site.User u, String gameType, String tableId, String term, JSONArray items) {
        Game g = games.get(gameType);
        Table table = null;
        for (int i = 0; g != null && i < g.tables.size(); i++) {
            if (String.valueOf(g.tables.get(i).id).equals(tableId)) {
                table = g.tables.get(i);
            }
        }
        if (u == null) {
            return betError("100082", "登录已失效，请重新登录");
        }
        if (g == null || table == null || !g.open) {
            return betError("100079", "该房间已关闭");
        }
        long now = System.currentTimeMillis();
        if (!g.current.term.equals(term) || now >= g.current.closeTime) {
            return betError("100086", "第" + term + "期已封盘，请投注下一期");
        }
        if (items == null || items.length() == 0) {
            return betError("100085", "请选择投注项目");
        }
        BigDecimal total = BigDecimal.ZERO;
        List<Bet> made = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject it = items.optJSONObject(i);
            String type = it.optString("type"), num = it.optString("num");
            String odds = odds(type, num);
            BigDecimal money = Site.money(it.optString("money"));
            if (odds == null || Site.money(it.optString("odds")) == null
                    || Site.money(it.optString("odds")).compareTo(Site.money(odds)) != 0) {
                return betError("100083", "赔率已更新，请重新投注");
            }
            if (money == null || money.compareTo(table.min) < 0 || money.compareTo(table.max) > 0) {
                return betError("100085", "单注金额须在" + table.min.intValue() + "-" + table.max.intValue() + "元之间");
            }
            Bet bet = new Bet();
            bet.billNo = "B" + now + site.nextId();
            bet.username = u.username;
            bet.gameType = gameType;
            bet.term = term;
            bet.type = type;
            bet.num = num;
            bet.tableId = tableId;
            bet.money = money;
            bet.odds = Site.money(odds);
            String o1314 = odds1314(type);
            bet.odds1314 = o1314 == null ? null : Site.money(o1314);
            bet.msg = it.optString("msg");
            bet.createTime = now;
            total = total.add(money);
            made.add(bet);
        }
        if (!site.take(u, Site.MAIN, total)) {
            return betError("100084", "余额不足，投注失败");
        }
        site.fund(u, "4", "投注", total.negate(), made.size() == 1 ? made.get(0).billNo : "");
        JSONArray content = new JSONArray();
        BigDecimal after = u.wallet(Site.MAIN);
        for (Bet bet : made) {
            bet.afterBalance = after;
            bets.add(bet);
            content.put(Api.obj("id", bet.billNo, "afterBalance", Site.fmt(after), "A", bet.type, "B", bet.num,
                    "C", Site.fmt(bet.money), "D", bet.odds.toPlainString(),
                    "E", bet.odds1314 == null ? "" : bet.odds1314.toPlainString(), "betMsg", bet.msg,
                    "billNo", bet.billNo, "createTime", String.valueOf(now), "gameType", gameType,
                    "originalUsername", u.username, "payOff", "0", "siteId", "1", "state", "0", "tableId", tableId,
                    "term", term, "updateTime", String.valueOf(now), "username", u.username,
                    "winMoneyExpected", Site.fmt(bet.money.multiply(bet.odds)), "winMoneyValid", "0",
                    "winMoney1314", bet.odds1314 == null ? "" : Site.fmt(bet.money.multiply(bet.odds1314))));
        }
        return Api.obj("type", "bet_result", "status", "10000", "showMessage", "投注成功", "term", term,
                "username", u.username, "nickname", u.nickname, "avatar", u.avatar, "time", String.valueOf(now / 1000),
                "content", content);
    }

    private static JSONObject betError(String status, String message) {
        return Api.obj("type", "bet_result", "status", status, "showMessage", message, "content", new JSONArray());
    }

    List<Bet> betsOf(String username) {
        List<Bet> out = new ArrayList<>();
        for (Bet b : bets) {
            if (b.username.equals(username)) {
                out.add(b);
            }
        }
        return out;
    }

    public List<Bet> bets(String username) {
        synchronized (site) {
            return betsOf(username);
        }
    }

    /** A member's bet on the current term at a game's first table, taken as the room socket takes one. */
    public JSONObject bet(String username, String gameType, String type, String money) {
        synchronized (site) {
            Game g = games.get(gameType);
            JSONObject item = Api.obj("type", type, "num", "", "money", money, "odds", odds(type, ""), "msg", type);
            return placeBet(site.user(username), gameType, String.valueOf(g.tables.get(0).id), g.current.term,
                    new JSONArray().put(item));
        }
    }

    // ---- JSON the room screens read ----

    JSONObject roomsJson() {
        JSONArray rooms = new JSONArray();
        for (Game g : games.values()) {
            JSONArray tables = new JSONArray();
            for (Table t : g.tables) {
                tables.put(Api.obj("id", t.id, "name", t.name, "memo1", "最高" + t.max.intValue() + "元",
                        "memo2", "最低" + t.min.intValue() + "元", "level", String.valueOf(t.level)));
            }
            rooms.put(Api.obj("gameType", g.type, "id", g.roomId, "memo", g.name, "memo2", g.name,
                    "state", g.open ? "1" : "0", "stateMsg", g.open ? "0" : g.closedState, "tables", tables));
        }
        JSONArray chats = new JSONArray();
        chats.put(Api.obj("id", "1", "memo", "聊天室", "type", "chatroom", "chatEntrance", site.chatOpen ? "10" : "0"));
        chats.put(Api.obj("id", "2", "memo", "首页", "type", "home", "chatEntrance", ""));
        return Api.obj("message", Api.obj("siteId", "1", "rooms", rooms, "redChats", chats));
    }

    JSONObject openCloseJson(String gameType, int count) {
        long now = System.currentTimeMillis();
        JSONObject all = new JSONObject();
        long refresh = Long.MAX_VALUE;
        for (Game g : games.values()) {
            if (gameType != null && !gameType.isEmpty() && !gameType.equals(g.type)) {
                continue;
            }
            if (!g.open) {
                Api.put(all, g.type, Api.obj("msg", g.closedMsg));
                continue;
            }
            JSONArray data = new JSONArray();
            long term = Long.parseLong(g.current.term);
            for (int i = 0; i < Math.max(1, count); i++) {
                long open = g.current.openTime + i * period;
                data.put(Api.obj("term", String.valueOf(term + i), "openTime", open,
                        "closeTime", open + period - closeLead));
            }
            Api.put(all, g.type, Api.obj("data", data));
            refresh = Math.min(refresh, g.current.drawTime);
        }
        return Api.obj("message", Api.obj("timestamp", now, "refreshTime",
                refresh == Long.MAX_VALUE ? now + period : refresh, "all", all));
    }

    JSONArray lotteryData(Game g, int count) {
        JSONArray data = new JSONArray();
        for (int i = 0; i < Math.min(count, g.draws.size()); i++) {
            Draw d = g.draws.get(i);
            data.put(Api.obj("term", d.term, "originalNum", d.originalNum, "luckyNum", String.valueOf(d.sum),
                    "gameType", g.type));
        }
        return data;
    }

    JSONArray btcSource(Game g, int count) {
        JSONArray data = new JSONArray();
        data.put(Api.obj("originalNum", "", "btcHash", "", "billCount", "0", "closeTime", g.current.closeTime,
                "term", g.current.term, "state", "0", "openTime", g.current.openTime, "luckyNum", "",
                "realOpenTime", ""));
        for (int i = 0; i < Math.min(count, g.draws.size()); i++) {
            Draw d = g.draws.get(i);
            int billCount = 0;
            for (Bet b : bets) {
                if (b.gameType.equals(g.type) && b.term.equals(d.term)) {
                    billCount++;
                }
            }
            data.put(Api.obj("originalNum", d.originalNum, "btcHash", sha256(g.type + d.term + d.originalNum),
                    "billCount", String.valueOf(billCount), "closeTime", d.time - closeLead, "term", d.term,
                    "state", "1", "openTime", d.time - period, "luckyNum", String.valueOf(d.sum),
                    "realOpenTime", Site.format(d.time)));
        }
        return data;
    }

    /** lotterycharts: v200 the trend tables, v300 only the list. */
    JSONObject charts(Game g, int count, boolean full) {
        List<Draw> ds = g.draws.subList(0, Math.min(count, g.draws.size()));
        JSONArray list = new JSONArray();
        for (Draw d : ds) {
            list.put(new JSONArray().put(d.term).put(Site.format(d.time)).put(d.originalNum.charAt(0) + ","
                    + d.originalNum.charAt(1) + "," + d.originalNum.charAt(2) + "," + d.sum));
        }
        if (!full) {
            return Api.obj("list", list);
        }
        String today = Site.day(System.currentTimeMillis());
        JSONArray lucky = new JSONArray();
        for (int n = 0; n < 28; n++) {
            lucky.put(numberCount(ds, -1, n, today));
        }
        JSONArray[] balls = {new JSONArray(), new JSONArray(), new JSONArray()};
        for (int p = 0; p < 3; p++) {
            for (int n = 0; n < 10; n++) {
                balls[p].put(numberCount(ds, p, n, today));
            }
        }
        JSONArray count4 = new JSONArray();
        for (int p = 0; p < 4; p++) {
            int big = 0, small = 0, odd = 0, even = 0;
            for (Draw d : ds) {
                int v = p < 3 ? d.originalNum.charAt(p) - '0' : d.sum;
                if (p < 3 ? v >= 5 : v >= 14) {
                    big++;
                } else {
                    small++;
                }
                if (v % 2 == 1) {
                    odd++;
                } else {
                    even++;
                }
            }
            count4.put(new JSONArray().put(big).put(small).put(odd).put(even));
        }
        JSONArray longTop = new JSONArray();
        if (!ds.isEmpty()) {
            String[][] kinds = {{"大", "小"}, {"单", "双"}};
            for (int k = 0; k < 2; k++) {
                int streak = 0;
                String first = null;
                for (Draw d : ds) {
                    String v = k == 0 ? (d.sum >= 14 ? kinds[0][0] : kinds[0][1]) : (d.sum % 2 == 1 ? kinds[1][0] : kinds[1][1]);
                    if (first == null) {
                        first = v;
                    }
                    if (!v.equals(first)) {
                        break;
                    }
                    streak++;
                }
                longTop.put("特码," + first + "|" + streak);
            }
        }
        return Api.obj("longTop", longTop, "luckyNumCount", lucky, "oneNumCount", balls[0], "twoNumCount", balls[1],
                "threeNumCount", balls[2], "count", count4, "list", list);
    }

    private static JSONArray numberCount(List<Draw> ds, int position, int n, String today) {
        int missing = -1, todayCount = 0;
        for (int i = 0; i < ds.size(); i++) {
            Draw d = ds.get(i);
            int v = position < 0 ? d.sum : d.originalNum.charAt(position) - '0';
            if (v == n) {
                if (missing < 0) {
                    missing = i;
                }
                if (Site.day(d.time).equals(today)) {
                    todayCount++;
                }
            }
        }
        return new JSONArray().put(String.valueOf(n)).put(String.valueOf(missing < 0 ? ds.size() : missing))
                .put(String.valueOf(todayCount));
    }

    /** "a,b,c,sum" as the draw lists show a draw. */
    static String balls(Draw d) {
        return d.originalNum.charAt(0) + "," + d.originalNum.charAt(1) + "," + d.originalNum.charAt(2) + "," + d.sum;
    }

    // ---- rules pages (getpic30 classify=news, tag = a game type or <type|Canada><Low|Mid|High>Rate) ----

    String[] page(String tag) {
        Game g = games.get(tag);
        if (g != null) {
            return new String[]{g.name + "玩法规则", rules(g)};
        }
        String[] levels = {"LowRate", "MidRate", "HighRate"};
        for (int i = 0; i < levels.length; i++) {
            if (tag.endsWith(levels[i])) {
                String prefix = tag.substring(0, tag.length() - levels[i].length());
                g = games.get("Canada".equals(prefix) ? "keno28" : prefix);
                if (g != null) {
                    Table t = g.tables.get(i);
                    return new String[]{g.name + t.name + "赔率说明", oddsPage(t)};
                }
            }
        }
        return null;
    }

    private String rules(Game g) {
        StringBuilder sb = new StringBuilder("<h3>").append(g.name).append("</h3>");
        sb.append("<p>每").append(period / 1000).append("秒开奖一期，开奖前").append(closeLead / 1000).append("秒封盘。</p>");
        sb.append("<p>每期开出三个0-9的数字，三个数字之和为特码（0-27）。</p>");
        sb.append("<p>特码14-27为大，0-13为小，单双按特码奇偶；22-27为极大，0-5为极小；");
        sb.append("三个数字相同为豹子，两个相同为对子，三个相连为顺子。</p>");
        sb.append("<p>开出13或14时，大、小、单、双、小单、大双按1.60倍派彩。</p><p>房间：");
        for (Table t : g.tables) {
            sb.append(t.name).append("单注").append(t.min.intValue()).append("-").append(t.max.intValue()).append("元；");
        }
        return sb.append("</p>").toString();
    }

    private static String oddsPage(Table t) {
        StringBuilder sb = new StringBuilder("<p>单注").append(t.min.intValue()).append("-").append(t.max.intValue())
                .append("元</p><table>");
        for (int i = 0; i < SIMPLE.length; i++) {
            sb.append("<tr><td>").append(SIMPLE_NAMES[i]).append("</td><td>").append(SIMPLE_ODDS[i]).append("</td></tr>");
        }
        for (int n = 0; n < NUMBER_ODDS.length; n++) {
            sb.append("<tr><td>特码").append(n).append("</td><td>").append(NUMBER_ODDS[n]).append("</td></tr>");
        }
        return sb.append("<tr><td>定位球</td><td>9.80</td></tr></table>").toString();
    }

    static String sha256(String s) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
