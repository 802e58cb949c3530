/*
 * Stand-in for the site's withdrawal and binding endpoints: the audit, the withdrawal methods, limits and orders
 * (record.php getmoneycheck, getdrawlist, getmoneytake, digitalcurrencytake, getotherpaytake, takesubmit,
 * digitalcurrencytakesubmit, otherpaytakesubmit) and the member's bank cards and wallet addresses (action.php
 * getgetmoneyuserdetail, newsaveuserdetial, savevirtualwallet, savepayaddress, savecgpaywallet, getpaylist).
 */
package fall.out.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import static fall.out.server.Api.err;
import static fall.out.server.Api.obj;
import static fall.out.server.Api.ok;

final class WithdrawApi {

    /** USDT protocols: the type shown, the wallet code. */
    static final String[][] USDT = {{"TRC20", "trc20"}, {"ERC20", "erc20"}, {"OMNI", "omini"}};
    static final String USDT_RATE = "7.00";
    /** Other wallets a member binds and withdraws to: code (payname, wallet_code), name, RMB per unit. */
    static final String[][] WALLETS = {{"cgpay", "CGPay", "1.00"}, {"gopay", "GOPay", "1.00"}};
    static final BigDecimal TAKE_MIN = new BigDecimal("100.00"), TAKE_MAX = new BigDecimal("50000.00"),
            ADMIN_RATE = new BigDecimal("0.50"), TAKE_FEE = new BigDecimal("10.00");
    /** More than FREE_TAKES withdrawals in FEE_HOURS hours pay TAKE_FEE each. */
    static final int FREE_TAKES = 3, FEE_HOURS = 24;

    private final Site site;

    WithdrawApi(Api api) {
        this.site = api.site;
    }

    Object action(Api.Req r) {
        switch (r.action) {
            case "getgetmoneyuserdetail": return detail(r.u);
            case "newsaveuserdetial": return bindBank(r);
            case "savevirtualwallet": return bindUsdt(r);
            case "savepayaddress": return bindWallet(r.u, r.get("payname"), r.get("payaddress"));
            case "savecgpaywallet": return bindWallet(r.u, "cgpay", r.get("cgpay"));
            case "getpaylist": return payList(r.u);
            default: return err("404", "未知接口");
        }
    }

    Object record(Api.Req r) {
        Site.User u = r.u;
        switch (r.action) {
            case "getmoneycheck": return check(u);
            case "getdrawlist": return methods(u);
            case "getmoneytake":
                return u.cards.isEmpty() ? err("10001", "请先绑定银行卡") : limits(u, u.cards.get(0).address);
            case "digitalcurrencytake":
                return usdtCode(u, r.get("wallet")) == null ? err("10001", "钱包地址未绑定") : limits(u, r.get("wallet"));
            case "getotherpaytake":
                return !bound(u, r.get("payname"), r.get("wallet")) ? err("10001", "钱包地址未绑定")
                        : limits(u, r.get("wallet"));
            case "takesubmit": return submit(r, "bank", r.get("account"));
            case "digitalcurrencytakesubmit": return submit(r, r.get("wallet_code"), r.get("account"));
            case "otherpaytakesubmit": return submit(r, r.get("wallet_code"), r.get("wallet"));
            default: return err("404", "未知接口");
        }
    }

    static String address(Site.User u, String code) {
        String a = u.addresses.get(code);
        return a == null ? "" : a;
    }

    private static boolean bound(Site.User u, String code, String address) {
        return !address.isEmpty() && address.equals(address(u, code));
    }

    private static String usdtCode(Site.User u, String address) {
        for (String[] p : USDT) {
            if (bound(u, p[1], address)) {
                return p[1];
            }
        }
        return null;
    }

    private static boolean usdt(String code) {
        for (String[] p : USDT) {
            if (p[1].equals(code)) {
                return true;
            }
        }
        return false;
    }

    private static String[] wallet(String code) {
        for (String[] w : WALLETS) {
            if (w[0].equals(code)) {
                return w;
            }
        }
        return null;
    }

    private static Site.Card card(Site.User u, String account) {
        for (Site.Card c : u.cards) {
            if (c.account.equals(account)) {
                return c;
            }
        }
        return null;
    }

    // ---- audit (稽核) ----

    /** What a withdrawal costs now, from the deposits, bets and bonuses since the member's last withdrawal. */
    private static final class Audit {
        BigDecimal deposits = BigDecimal.ZERO, bets = BigDecimal.ZERO, promos = BigDecimal.ZERO,
                adminFee = BigDecimal.ZERO.setScale(2), promoFee = BigDecimal.ZERO.setScale(2),
                takeFee = BigDecimal.ZERO.setScale(2);
        int recentTakes;

        BigDecimal total() {
            return adminFee.add(promoFee).add(takeFee);
        }
    }

    private Audit audit(Site.User u) {
        Audit a = new Audit();
        long now = System.currentTimeMillis(), since = 0;
        for (Site.Withdrawal w : site.withdrawals) {
            if (w.username.equals(u.username)) {
                since = Math.max(since, w.at);
                a.recentTakes += w.at > now - FEE_HOURS * 3600000L ? 1 : 0;
            }
        }
        String from = Site.format(since);
        for (Site.Order o : site.orders) {
            if (o.username.equals(u.username) && "2".equals(o.status) && o.time.compareTo(from) >= 0) {
                a.deposits = a.deposits.add(o.money);
            }
        }
        for (Games.Bet b : site.games.betsOf(u.username)) {
            if (b.settled && b.createTime >= since) {
                a.bets = a.bets.add(b.money);
            }
        }
        for (Site.Ledger l : site.funds) {
            if (l.username.equals(u.username) && "3".equals(l.kind) && l.time.compareTo(from) >= 0) {
                a.promos = a.promos.add(l.amount);
            }
        }
        if (a.bets.compareTo(a.deposits) < 0) {
            a.adminFee = a.deposits.multiply(ADMIN_RATE).setScale(2, RoundingMode.HALF_UP);
        }
        if (a.bets.compareTo(a.deposits.add(a.promos)) < 0) {
            a.promoFee = a.promos;
        }
        if (a.recentTakes >= FREE_TAKES) {
            a.takeFee = TAKE_FEE;
        }
        return a;
    }

    private JSONObject check(Site.User u) {
        Audit a = audit(u);
        SimpleDateFormat eastern = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        eastern.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        return ok("103041", "data", obj("allmoney", Site.fmt(a.bets), "allfree", Site.fmt(a.adminFee),
                "alldeleteporoms", Site.fmt(a.promoFee), "replyfree", Site.fmt(a.takeFee),
                "all_free_proms_reply", Site.fmt(a.total()), "replyhours", String.valueOf(FEE_HOURS),
                "replytime", String.valueOf(FREE_TAKES), "fee_option", "1",
                "fee_option_type", a.recentTakes >= FREE_TAKES ? "1" : "0", "reply_fee_bl", "0",
                "reply_fee_status", "0", "reply_fee_num", "0", "reply_fee_hours", "0", "reply_fee_percent", "0",
                "take_money_min", Site.fmt(TAKE_MIN), "take_money_max", Site.fmt(TAKE_MAX),
                "check_time", eastern.format(new Date())));
    }

    private JSONObject limits(Site.User u, String address) {
        Audit a = audit(u);
        return ok("90000", "data", obj("address", address, "money_min", Site.fmt(TAKE_MIN),
                "money_max", Site.fmt(TAKE_MAX), "need_free", Site.fmt(a.total()), "normal_free", Site.fmt(a.adminFee),
                "poroms_free", Site.fmt(a.promoFee), "reply_free", Site.fmt(a.takeFee)));
    }

    // ---- withdrawal methods and orders ----

    private static JSONObject info(String type, String address, String rate, String code) {
        return obj("type", type, "address", address, "rate", rate, "status", "1", "wallet_code", code);
    }

    private JSONObject methods(Site.User u) {
        JSONArray usdt = new JSONArray();
        for (String[] p : USDT) {
            usdt.put(info(p[0], address(u, p[1]), USDT_RATE, p[1]));
        }
        JSONArray data = new JSONArray().put(obj("id", "bank", "name", "银行卡"))
                .put(obj("id", "digitalCurrency", "name", "USDT", "infomation", usdt));
        for (String[] w : WALLETS) {
            data.put(obj("id", w[0], "name", w[1], "infomation",
                    new JSONArray().put(info(w[1], address(u, w[0]), w[2], w[0]))));
        }
        return ok("10000", "data", data);
    }

    /** code: "bank", a USDT wallet code or another wallet's code; account: the card or the bound address. */
    private JSONObject submit(Api.Req r, String code, String account) {
        Site.User u = r.u;
        if (u.moneyStopped) {
            return err("113056", "您存/取款操作已被停用，请联系客服");
        }
        if (u.withdrawPassword.isEmpty() || !u.withdrawPassword.equals(r.get("get_password"))) {
            return err("113051", "出款密码错误");
        }
        BigDecimal m = Site.money(r.get("money"));
        if (m == null || m.compareTo(TAKE_MIN) < 0 || m.compareTo(TAKE_MAX) > 0) {
            return err("113019", "提现金额须在" + TAKE_MIN.intValue() + "-" + TAKE_MAX.intValue() + "元之间");
        }
        String rate;
        if ("bank".equals(code)) {
            if (card(u, account) == null) {
                return err("10001", "请选择银行卡");
            }
            rate = "1.00";
        } else if (usdt(code) && bound(u, code, account)) {
            rate = USDT_RATE;
        } else if (wallet(code) != null && bound(u, code, account)) {
            rate = wallet(code)[2];
        } else {
            return err("10001", "请先绑定钱包地址");
        }
        Audit a = audit(u);
        BigDecimal net = m.subtract(a.total());
        if (net.signum() <= 0) {
            return err("10001", "可到账金额必须大于0");
        }
        if (!site.take(u, Site.MAIN, m)) {
            return err("113020", "您的余额不足");
        }
        Site.Withdrawal w = new Site.Withdrawal();
        w.billno = "W" + System.currentTimeMillis() + site.nextId();
        w.username = u.username;
        w.method = code;
        w.account = account;
        w.money = m;
        w.fee = a.total();
        w.arrival = net.divide(new BigDecimal(rate), 2, RoundingMode.DOWN);
        w.at = System.currentTimeMillis();
        w.time = Site.format(w.at);
        site.withdrawals.add(w);
        site.fund(u, "1", "会员出款", m.negate(), w.billno);
        return ok("103047");
    }

    // ---- cards and addresses ----

    private JSONObject detail(Site.User u) {
        if (u.moneyStopped) {
            return err("113056", "您的存提款操作已被停用，请联系客服");
        }
        JSONArray banks = new JSONArray();
        for (Site.Card c : u.cards) {
            banks.put(obj("bank_id", c.bankId, "bank_name", c.bankName, "bank_account", c.account,
                    "bank_adress", c.address, "realname", c.realname, "add_time", String.valueOf(c.addTime)));
        }
        Site.Card first = u.cards.isEmpty() ? new Site.Card() : u.cards.get(0);
        JSONObject data = obj("username", u.username, "realname", u.realname, "mobile", u.mobile,
                "get_password", u.withdrawPassword.isEmpty() ? "" : "******", "bank_id", first.bankId,
                "bank_name", first.bankName, "bank_account", first.account, "bank_adress", first.address,
                "banks", banks);
        for (String[] p : USDT) {
            Api.put(data, p[1], address(u, p[1]));
        }
        for (String[] w : WALLETS) {
            Api.put(data, w[0], address(u, w[0]));
        }
        return ok(u.cards.isEmpty() ? "211026" : "201025", "data", data);
    }

    /** The first card also sets the real name and, if none is set yet, the withdrawal password. */
    private JSONObject bindBank(Api.Req r) {
        Site.User u = r.u;
        String account = r.get("bank_account_1").replace(" ", ""), realname = r.get("realname").trim();
        String password = r.get("bank_password");
        if (Site.bankName(r.get("bank_id_1")) == null) {
            return err("10001", "请选择出款银行");
        }
        if (!account.matches("\\d{10,19}")) {
            return err("10001", "银行卡号格式不正确");
        }
        if (card(u, account) != null) {
            return err("10001", "该银行卡已绑定");
        }
        if (realname.isEmpty() || (!u.realname.isEmpty() && !u.realname.equals(realname))) {
            return err("10001", "银行卡姓名须与真实姓名一致");
        }
        if (r.get("bank_address_1").trim().isEmpty()) {
            return err("10001", "请输入开户地址");
        }
        if (u.withdrawPassword.isEmpty()) {
            if (password.length() < 4 || password.length() > 12) {
                return err("10001", "取款密码为4-12位");
            }
            u.withdrawPassword = password;
        }
        u.realname = realname;
        if (u.mobile.isEmpty()) {
            u.mobile = r.get("mobile").replace(" ", "");
        }
        site.addCard(u, r.get("bank_id_1"), account, r.get("bank_address_1").trim());
        return ok("10000");
    }

    /** A bound address cannot be changed; empty fields and the bound ones are left as they are. */
    private JSONObject bindUsdt(Api.Req r) {
        Site.User u = r.u;
        boolean any = false;
        for (String[] p : USDT) {
            String v = r.get(p[1]).trim();
            any |= !v.isEmpty();
            if (!v.isEmpty() && address(u, p[1]).isEmpty()) {
                u.addresses.put(p[1], v);
            }
        }
        return any ? ok("10000") : err("10001", "请输入钱包地址");
    }

    private JSONObject bindWallet(Site.User u, String code, String address) {
        address = address.trim();
        if (wallet(code) == null) {
            return err("10001", "不支持该钱包");
        }
        if (address.isEmpty()) {
            return err("10001", "请输入钱包地址");
        }
        if (!address(u, code).isEmpty() && !address(u, code).equals(address)) {
            return err("10001", "钱包地址已绑定，不能修改");
        }
        u.addresses.put(code, address);
        return ok("10000");
    }

    private JSONObject payList(Site.User u) {
        JSONArray data = new JSONArray();
        for (String[] w : WALLETS) {
            data.put(obj("name", w[0], "address", address(u, w[0])));
        }
        return ok("10000", "data", data);
    }
}
