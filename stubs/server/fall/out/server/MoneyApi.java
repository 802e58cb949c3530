/*
 * Stand-in for the site's money endpoints: balance.php (wallets, transfers, YuEBao), record.php (game types, bet
 * reports, bet amount), login.php (third-party game sessions) and the pay, order, prize and transfer-switch
 * actions of action.php.
 */
package fall.out.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import static fall.out.server.Api.err;
import static fall.out.server.Api.intOf;
import static fall.out.server.Api.obj;
import static fall.out.server.Api.ok;

final class MoneyApi {

    private final Api api;
    private final Site site;

    MoneyApi(Api api) {
        this.api = api;
        this.site = api.site;
    }

    static JSONArray banks() {
        JSONArray a = new JSONArray();
        for (String[] b : Site.BANKS) {
            a.put(obj("id", b[0], "bank_name", b[1], "bank_code", b[2], "bank_url", "", "status", "1", "orderid", b[0]));
        }
        return a;
    }

    /** Pay methods: bank_code, name, and which channel kinds it offers. */
    static final String[][] PAY = {{"1", "weixin", "微信支付"}, {"2", "zhifubao", "支付宝"}, {"3", "yinhangzhuanzhang", "银行卡转账"},
            {"4", "xunizhifu", "USDT"}, {"5", "cgpay", "CGPay"}};

    // ---- action.php money actions ----

    Object action(Api.Req r) {
        switch (r.action) {
            case "getavailablepayment":
            case "getpaymentall": return payMethods(r);
            case "getpaymentchannels": return payChannels(r);
            case "wechat_QR":
            case "wechat_wakeup":
            case "weixin_jump": return onlineOrder(r);
            case "getbillno": return billNo(r);
            case "savebankorder": return offlineOrder(r, "money", "103007");
            case "savecgpayorder": return offlineOrder(r, "money", "103007");
            case "savevirtualorder": return offlineOrder(r, "money_rmb", "10000");
            case "rechargerecord": return rechargeRecord(r);
            case "gettransferstatus": return transferStatus(r);
            case "changeNoTransferStatus": return setTransferStatus(r);
            case "getprize": return prizes(r);
            case "getprizesout": return extractPrize(r);
            default: return err("404", "未知接口");
        }
    }

    private JSONObject payMethods(Api.Req r) {
        JSONArray list = new JSONArray();
        for (String[] p : PAY) {
            list.put(obj("id", p[0], "bank_code", p[1], "bank_name", p[2], "documentation", "",
                    "documentation_1", "", "documentation_2", "", "documentation_3", "", "documentation_4", "",
                    "documentation_5", "", "documentation_6", ""));
        }
        return ok("10000", "data", obj("banks", list));
    }

    private JSONObject channel(String id, String name, String code) {
        return obj("id", id, "online_name", name, "set_bank_codes", code, "rate", "1", "min_money", "10",
                "max_money", "50000", "pay_marks", "", "marks_color", "", "fast_values", "100,200,500,1000");
    }

    /** Channel and card ids are the method id and a digit: 1 QR, 2 app, 3 jump, 5 card / wallet. */
    private static String method(String id) {
        int i = intOf(id, 0) / 10 - 1;
        return i >= 0 && i < PAY.length ? PAY[i][1] : "";
    }

    private JSONObject payChannels(Api.Req r) {
        String code = r.get("bank_code");
        String id = null;
        for (String[] p : PAY) {
            if (p[1].equals(code)) {
                id = p[0];
            }
        }
        if (id == null) {
            return err("10001", "支付方式不存在");
        }
        JSONArray qr = new JSONArray(), app = new JSONArray(), jump = new JSONArray(), bankSet = new JSONArray(),
                virtual = new JSONArray();
        if ("weixin".equals(code) || "zhifubao".equals(code)) {
            qr.put(channel(id + "1", "扫码支付", code));
            app.put(channel(id + "2", "APP支付", code));
            jump.put(channel(id + "3", "跳转支付", code));
        }
        if ("xunizhifu".equals(code)) {
            virtual.put(obj("id", id + "5", "address", "TXYZaddressOfTheSiteWallet000001", "name", "TRC20",
                    "rate", "7.00", "pay_tip", "", "qrcode_logo", ""));
        } else {
            bankSet.put(obj("id", id + "5", "bank_id", "1", "card_number", "6222000011112222", "card_username", "张三",
                    "control_card_name", "张三", "view_card_name", "张三", "bank_branch", "北京分行",
                    "add_time", Site.now(), "bank_name", "cgpay".equals(code) ? "CGPay" : "中国工商银行",
                    "bank_code", code, "bank_url", "", "banks_bg", "", "qrcode_logo", "", "pay_tip", "",
                    "pay_url", "", "rate", "1", "min_money", "10", "max_money", "50000", "marks_color", "",
                    "pay_marks", ""));
        }
        return ok("10000", "data", obj("QrPay", qr, "AppPay", app, "JumpPay", jump, "BankSet", bankSet,
                "VirtualSet", virtual));
    }

    private Site.Order newOrder(Site.User u, String billno, String kind, BigDecimal money, String bankCode) {
        Site.Order o = site.addOrder(u.username, kind, money.toPlainString(), bankCode);
        o.billno = billno;
        return o;
    }

    private JSONObject onlineOrder(Api.Req r) {
        Site.User u = r.u;
        BigDecimal m = Site.money(r.get("money"));
        if (m == null || m.compareTo(BigDecimal.TEN) < 0 || m.compareTo(new BigDecimal("50000")) > 0) {
            return err("10006", "充值金额为10-50000元");
        }
        String no = "P" + System.currentTimeMillis() + site.nextId();
        Site.Order o = newOrder(u, no, r.action, m, method(r.get("pay_id")));
        String url = api.server.httpBase() + "pay/" + o.billno;
        return ok("10000", "data", obj("url", url, "appurl", url));
    }

    final Map<String, String> billNos = new LinkedHashMap<>();

    private JSONObject billNo(Api.Req r) {
        Site.User u = r.u;
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + site.nextId();
        billNos.put(no, u.username);
        return ok("103024", "data", obj("billno", no));
    }

    private JSONObject offlineOrder(Api.Req r, String moneyKey, String okCode) {
        Site.User u = r.u;
        String no = r.get("billno");
        if (u.moneyStopped) {
            return err("113056", "您存/取款操作已被停用，请联系客服");
        }
        if (!u.username.equals(billNos.get(no))) {
            return err("113018", "频繁交订单，请稍后再试");
        }
        BigDecimal m = Site.money(r.get(moneyKey));
        if (m == null || m.signum() <= 0) {
            return err("113019", "金额不正确");
        }
        billNos.remove(no);
        Site.Order o = newOrder(u, no, r.action, m, method(r.get("in_bank_set_id")));
        o.detail = r.p.toString();
        return ok(okCode);
    }

    /** The screen filters by 1 已成功, 2 取消, 3 处理中 and shows the texts; an order is 1 pending or 2 credited. */
    private JSONObject rechargeRecord(Api.Req r) {
        Site.User u = r.u;
        String want = r.get("status"), code = r.get("bank_code");
        String status = "1".equals(want) ? "2" : "3".equals(want) ? "1" : "2".equals(want) ? "cancelled" : want;
        JSONArray content = new JSONArray();
        for (int i = site.orders.size() - 1; i >= 0; i--) {
            Site.Order o = site.orders.get(i);
            if (o.username.equals(u.username) && (status.isEmpty() || "all".equals(status) || status.equals(o.status))
                    && (code.isEmpty() || "all".equals(code) || code.equals(o.bankCode))
                    && within(o.time, r.get("starttime"), r.get("endtime"))) {
                content.put(obj("bank_code", payName(o.bankCode), "money", Site.fmt(o.money), "time", o.time,
                        "status", "2".equals(o.status) ? "已成功" : "处理中"));
            }
        }
        return ok("10000", "content", content);
    }

    private static String payName(String code) {
        for (String[] p : PAY) {
            if (p[1].equals(code)) {
                return p[2];
            }
        }
        return code;
    }

    /** Whether a "yyyy-MM-dd HH:mm:ss" time lies in [start, end] (dates or times; empty bounds are open). */
    static boolean within(String time, String start, String end) {
        return (start.isEmpty() || time.compareTo(start) >= 0)
                && (end.isEmpty() || time.substring(0, Math.min(time.length(), end.length())).compareTo(end) <= 0);
    }

    private JSONObject transferStatus(Api.Req r) {
        Site.User u = r.u;
        return ok("10000", "data", obj("transfer_status", "0", "now_status", u.noTransfer ? "1" : "0"));
    }

    private JSONObject setTransferStatus(Api.Req r) {
        Site.User u = r.u;
        u.noTransfer = "1".equals(r.get("status"));
        return ok("10000");
    }

    private JSONObject prizes(Api.Req r) {
        Site.User u = r.u;
        JSONArray list = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (Site.Prize p : site.prizes) {
            if (p.username.equals(u.username) && p.type.equals(r.get("type"))) {
                list.put(obj("id", p.id, "username", p.username, "bonus_money", Site.fmt(p.money),
                        "bonus_money_code", Site.fmt(p.money), "status", p.status, "add_time", p.addTime,
                        "end_time", p.endTime, "marks", p.marks));
                if ("2".equals(p.status)) {
                    total = total.add(p.money);
                }
            }
        }
        return ok("103011", "data", obj("total", Site.fmt(total), "prizes", list));
    }

    private JSONObject extractPrize(Api.Req r) {
        Site.User u = r.u;
        for (Site.Prize p : site.prizes) {
            if (p.username.equals(u.username) && p.id.equals(r.get("id"))) {
                if (!"2".equals(p.status)) {
                    return ok("113040", "data", "该奖金已提取");
                }
                p.status = "3";
                site.give(u, Site.MAIN, p.money);
                site.fund(u, "3", "彩金", p.money, "P" + p.id);
                return ok("103039", "data", "提取成功");
            }
        }
        return ok("113040", "data", "奖金不存在");
    }

    // ---- balance.php ----

    Object balance(Api.Req r) {
        Site.User u = r.u;
        Integer wallet = Site.WALLETS.get(r.action);
        if (wallet != null) {
            String code = "main".equals(r.action) ? "103001" : "ag".equals(r.action) ? "103121"
                    : "bin".equals(r.action) ? "103122" : "pt".equals(r.action) ? "103125" : "10000";
            return ok(code, "data", obj("money", Site.fmt(u.wallet(wallet))));
        }
        switch (r.action) {
            case "platformpermit":
                return ok("10000", "data", obj("ag", 1, "bbin", 1, "lmg", 1, "saba", 1, "mg", 1, "wm", 1, "pt", 1,
                        "h8", 1, "cq9", 1, "th", 1, "vg", 1, "ky", 1, "oblive", 1, "obsport", 1));
            case "changemoney": return transfer(u, r);
            case "getUserYuebao": return yuebao(u);
            case "yuebaoDeposit": return yuebaoMove(u, r, true);
            case "yuebaoWithdraw": return yuebaoMove(u, r, false);
            case "getYuebaoDetail": return yuebaoDetail(u, r);
            case "getYuebaoSchedule": return ok("10000", "data", schedule(System.currentTimeMillis()));
            case "sys800":
            case "todayPortfolio":
            case "memberWaterTotal":
            case "memberWaterList":
            case "memberWaterDetail": return api.reports.balance(r);
            default: return err("404", "未知接口");
        }
    }

    private JSONObject transfer(Site.User u, Api.Req r) {
        String from = r.get("cout"), to = r.get("cin");
        if ("12".equals(from) && "34".equals(to)) {
            BigDecimal before = u.wallet(Site.MAIN);
            for (int id : Site.WALLETS.values()) {
                if (id != Site.MAIN) {
                    site.give(u, Site.MAIN, u.wallet(id));
                    u.wallets.put(id, BigDecimal.ZERO.setScale(2));
                }
            }
            if (u.wallet(Site.MAIN).compareTo(before) != 0) {
                site.fund(u, "2", "额度转换", u.wallet(Site.MAIN).subtract(before), "");
            }
            return ok("103019");
        }
        int out = intOf(from, -1), in = intOf(to, -1);
        if (!Site.WALLETS.containsValue(out) || !Site.WALLETS.containsValue(in) || out == in) {
            return err("113019", "转出转入账户不正确");
        }
        BigDecimal m = Site.money(r.get("money"));
        if (m == null || m.signum() <= 0) {
            return err("113019", "请输入大于0的转账金额");
        }
        if (!site.take(u, out, m)) {
            return err("113020", "余额不足");
        }
        site.give(u, in, m);
        if (out == Site.MAIN || in == Site.MAIN) {
            site.fund(u, "2", "额度转换", out == Site.MAIN ? m.negate() : m, "");
        }
        return ok("103019");
    }

    private JSONObject yuebao(Site.User u) {
        String[] p = site.protects.get("m_yuebao");
        JSONArray rates = new JSONArray();
        for (int grade = 0; grade <= 10; grade++) {
            rates.put(obj("grade_id", String.valueOf(grade), "name", "VIP" + grade,
                    "rate", new BigDecimal("0.010").add(new BigDecimal("0.002").multiply(BigDecimal.valueOf(grade))).toPlainString()));
        }
        return ok("10000", "data", obj("day_rate", 1, "historyTotalInterest", Site.fmt(u.yuebaoInterest),
                "interest", 1.00, "interestCreditTime", Site.day(System.currentTimeMillis() + 86400000L),
                "max_amount", "1000000", "min_amount", "1", "model", 12, "siteId", 1,
                "status", p != null && "2".equals(p[0]) ? "0" : "1", "username", u.username, "yesterday_earn", "0.00",
                "yue", Site.fmt(u.yuebao), "rate_list", rates));
    }

    private JSONObject schedule(long now) {
        return obj("nowTime", Site.format(now), "startInterestTime", Site.day(now + 86400000L),
                "interestCreditTime", Site.day(now + 2 * 86400000L));
    }

    private JSONObject yuebaoMove(Site.User u, Api.Req r, boolean in) {
        BigDecimal m = Site.money(r.get("money"));
        if (m == null || m.signum() <= 0) {
            return err("10007", "请输入正确的金额");
        }
        if (in) {
            if (!site.take(u, Site.MAIN, m)) {
                return err("10008", "主账户余额不足");
            }
            u.yuebao = u.yuebao.add(m);
        } else {
            if (u.yuebao.compareTo(m) < 0) {
                return err("10008", "余额不足,无法转出");
            }
            u.yuebao = u.yuebao.subtract(m);
            site.give(u, Site.MAIN, m);
        }
        Site.Ledger l = new Site.Ledger();
        l.id = site.nextId();
        l.username = u.username;
        l.type = in ? "in" : "out";
        l.time = Site.now();
        l.no = "Y" + System.currentTimeMillis() + l.id;
        l.amount = m;
        l.after = u.yuebao;
        site.yuebaoLedger.add(l);
        site.fund(u, "2", in ? "转入余额宝" : "余额宝转出", in ? m.negate() : m, l.no);
        return ok("10000", "data", schedule(System.currentTimeMillis()));
    }

    private JSONObject yuebaoDetail(Site.User u, Api.Req r) {
        String type = r.get("transType");
        List<Site.Ledger> mine = new ArrayList<>();
        for (int i = site.yuebaoLedger.size() - 1; i >= 0; i--) {
            Site.Ledger l = site.yuebaoLedger.get(i);
            if (l.username.equals(u.username) && (type.isEmpty() || type.equals(l.type))) {
                mine.add(l);
            }
        }
        int size = intOf(r.get("pageSize"), 15), pageNo = intOf(r.get("pageNum"), 1);
        JSONArray data = new JSONArray();
        for (Site.Ledger l : Api.page(mine, pageNo, size)) {
            data.put(obj("changeAmount", Site.fmt(l.amount), "createTime", l.time, "id", l.id,
                    "inOutType", "out".equals(l.type) ? "out" : "in", "rate", "1.00", "transferNo", l.no,
                    "transferType", "interest".equals(l.type) ? "interest" : "transfer",
                    "afterYue", Site.fmt(l.after)));
        }
        return ok("10000", "pagation", obj("page", pageNo, "pageSize", size, "totalNumber", mine.size(),
                "allPage", Api.pages(mine.size(), size)), "data", data);
    }

    // ---- record.php ----

    Object record(Api.Req r) {
        if ("getgametype".equals(r.action)) {
            JSONArray types = new JSONArray();
            int i = 1;
            for (Games.Game g : site.games.games.values()) {
                types.put(obj("id", String.valueOf(i), "game_name", g.name, "out_game_code", g.type,
                        "parent_id", "0", "fk_live_id", "28", "orderby", String.valueOf(i++)));
            }
            return ok("302009", "data", obj("gametype", types));
        }
        Site.User u = r.u;
        switch (r.action) {
            case "getBetAmount": return betAmount(u);
            case "getrecordtotalnew": return recordTotal(u, r);
            case "getrecordnew": return recordByGame(u, r);
            case "getrecorddetailnew": return recordDetail(u, r);
            case "getmoneycheck":
            case "getdrawlist":
            case "getmoneytake":
            case "digitalcurrencytake":
            case "getotherpaytake":
            case "takesubmit":
            case "digitalcurrencytakesubmit":
            case "otherpaytakesubmit": return api.withdraw.record(r);
            default: return err("404", "未知接口");
        }
    }

    private JSONObject betAmount(Site.User u) {
        String today = Site.day(System.currentTimeMillis());
        BigDecimal bets = BigDecimal.ZERO, deposits = BigDecimal.ZERO;
        for (Games.Bet b : site.games.betsOf(u.username)) {
            if (Site.day(b.createTime).equals(today)) {
                bets = bets.add(b.money);
            }
        }
        for (Site.Order o : site.orders) {
            if (o.username.equals(u.username) && "2".equals(o.status) && o.time.startsWith(today)) {
                deposits = deposits.add(o.money);
            }
        }
        return ok("10000", "data", obj("bet_amount", Site.fmt(bets), "startTime", today + " 00:00:00",
                "endTime", today + " 23:59:59", "username", u.username, "date_money", Site.fmt(deposits),
                "ulevel", u.ulevel));
    }

    /** Settled bets in a time range, optionally of one game type. */
    private List<Games.Bet> settled(Site.User u, String start, String end, String gameType) {
        List<Games.Bet> out = new ArrayList<>();
        for (Games.Bet b : site.games.betsOf(u.username)) {
            if (b.settled && within(Site.format(b.createTime), start, end)
                    && (gameType == null || gameType.equals(b.gameType))) {
                out.add(b);
            }
        }
        return out;
    }

    private static JSONObject sums(List<Games.Bet> bets, String betTime) {
        BigDecimal amount = BigDecimal.ZERO, win = BigDecimal.ZERO;
        for (Games.Bet b : bets) {
            amount = amount.add(b.money);
            win = win.add(b.win.subtract(b.money));
        }
        return obj("betCount", String.valueOf(bets.size()), "betamount", Site.fmt(amount), "winlose", Site.fmt(win),
                "validamount", Site.fmt(amount), "betTime", betTime, "water", "0.00");
    }

    private JSONObject recordTotal(Site.User u, Api.Req r) {
        Map<String, List<Games.Bet>> byDay = new LinkedHashMap<>();
        for (Games.Bet b : settled(u, r.get("starttime"), r.get("endtime"), null)) {
            byDay.computeIfAbsent(Site.day(b.createTime), k -> new ArrayList<>()).add(b);
        }
        JSONObject list = new JSONObject();
        for (Map.Entry<String, List<Games.Bet>> e : byDay.entrySet()) {
            Api.put(list, e.getKey(), sums(e.getValue(), e.getKey()));
        }
        return ok("10000", "list", list);
    }

    /** clas is "show_game game__<gameType>__<liveId>" or 全部. */
    private static String gameOf(String clas) {
        String[] parts = clas.split("__");
        return parts.length > 1 ? parts[1] : null;
    }

    private JSONObject recordByGame(Site.User u, Api.Req r) {
        Map<String, List<Games.Bet>> byGame = new LinkedHashMap<>();
        for (Games.Bet b : settled(u, r.get("starttime"), r.get("endtime"), gameOf(r.get("clas")))) {
            byGame.computeIfAbsent(Site.day(b.createTime) + "__" + b.gameType, k -> new ArrayList<>()).add(b);
        }
        JSONArray dataList = new JSONArray();
        for (Map.Entry<String, List<Games.Bet>> e : byGame.entrySet()) {
            String[] k = e.getKey().split("__");
            JSONObject o = Api.put(sums(e.getValue(), k[0]), "gameType", k[1]);
            dataList.put(Api.put(o, "gameName", site.games.games.get(k[1]).name));
        }
        return ok("10000", "returnCode", "0", "returnMsg", "", "dataList", dataList);
    }

    private JSONObject recordDetail(Site.User u, Api.Req r) {
        String[] gn = r.get("gn_clas").split("__");
        String day = gn.length > 1 ? gn[1] : "";
        String gameType = gn.length > 2 ? gn[2] : gameOf(r.get("clas"));
        List<Games.Bet> bets = settled(u, day, day, gameType);
        int size = intOf(r.get("page_limit"), 10);
        JSONArray dataList = new JSONArray();
        for (Games.Bet b : Api.page(bets, intOf(r.get("page"), 1), size)) {
            BigDecimal wl = b.win.subtract(b.money);
            dataList.put(obj("betTime", String.valueOf(b.createTime), "betamount", Site.fmt(b.money), "billNo", b.billNo,
                    "gameName", site.games.games.get(b.gameType).name, "gameType", b.gameType,
                    "odds", b.odds.toPlainString(), "odds2", "", "playInfo", b.msg, "qishu", b.term, "siteId", "1",
                    "username", u.username, "validamount", Site.fmt(b.money), "winlose", Site.fmt(wl),
                    "winloseType", wl.signum() > 0 ? "1" : "2", "tableId", b.tableId, "txt1", b.num,
                    "txt2", Games.label(b.type), "txt3", ""));
        }
        return ok("1000", "returnCode", "0", "returnMsg", "", "total", sums(bets, day), "dataList", dataList);
    }

    // ---- login.php ----

    Object platformLogin(Api.Req r) {
        Site.User u = r.u;
        String game = r.get("id") + r.get("gameCode") + r.get("KindID") + r.get("ptgame");
        String url = api.server.httpBase() + "game/" + r.action + "?user=" + u.username
                + (game.isEmpty() ? "" : "&game=" + game);
        if ("ag".equals(r.action)) {
            return ok("10000", "data", obj("info", "com.ag.app", "url", url));
        }
        return ok("10000", "data", url);
    }
}
