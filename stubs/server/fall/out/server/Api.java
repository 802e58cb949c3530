/*
 * Stand-in for the site's action.php: start-up config, maintenance switches, pictures, texts and help articles,
 * notices and messages, members (login, register, profile, passwords), rooms and countdowns, chat history and red
 * packets, e-game lists, favourites, check-in, wheel and referral, and the classic-lottery history (/Infos/). Money
 * endpoints are in MoneyApi, withdrawals and bindings in WithdrawApi, ledgers, rebates and VIP in ReportApi.
 */
package fall.out.server;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All replies are org.json objects whose "code" carries the result and "errMsg" the error text,
 * which is empty on success.
 */
final class Api {

    static final class Req {
        String file, action, cookie, ip;
        Map<String, String> p;
        Site.User u;

        /**
         * A parameter that is absent reads as "", never null, so callers test with isEmpty().
         */
        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }
    }

    final Site site;
    final FakeServer server;
    final MoneyApi money;
    final WithdrawApi withdraw;
    final ReportApi reports;

    Api(FakeServer server) {
        this.server = server;
        this.site = server.site;
        this.money = new MoneyApi(this);
        this.withdraw = new WithdrawApi(this);
        this.reports = new ReportApi(this);
    }

    // ---- envelope helpers ----

    static JSONObject put(JSONObject o, String k, Object v) {
        try {
            // Null becomes "" because org.json's put(k, null) would drop the key rather than send
            // an empty value.
            return o.put(k, v == null ? "" : v);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Arguments alternate key and value; keys must be Strings, and an odd count throws at the last
     * key.
     */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static JSONObject ok(String code, Object... kv) {
        // "code" and "errMsg" are put last, so they override any same-named keys passed in kv.
        return put(put(obj(kv), "code", code), "errMsg", "");
    }

    static JSONObject err(String code, String msg) {
        return obj("code", code, "errMsg", msg);
    }

    static JSONObject loggedOut() {
        return err("211014", "用户已经登出");
    }

    /** The member a request speaks for: its token (sent as oid, or in another slot), else a signed-in name. */
    Site.User user(Req r) {
        // Each slot is tried as a session token, so a token sent under username or ulevel is still
        // honoured.
        for (String k : new String[]{"oid", "username", "ulevel"}) {
            Site.User u = site.bySession(r.get(k));
            if (u != null) {
                return u;
            }
        }
        // The name-only fallback applies only when no oid was sent; a non-empty oid that matches
        // no session gives null, which non-public actions answer with 211014.
        return r.get("oid").isEmpty() ? site.signedIn(r.get("username")) : null;
    }

    static int intOf(String s, int dflt) {
        try {
            // A null argument throws NullPointerException here, which is caught like bad digits,
            // so missing map entries also fall back to dflt.
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : h) {
                // Gives 32 lowercase hex digits.
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        // Pages count from 1, and page 0 or below reads as page 1. With 25 items and size 10, page
        // 3 gives items 20 to 24, and page 4 gives an empty list.
        int from = Math.max(0, (Math.max(1, page) - 1) * size);
        // This is a subList view backed by the caller's list.
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    static int pages(int total, int size) {
        // Rounds up and never answers 0: 25 items at size 10 give 3 pages, and 0 items give 1.
        return Math.max(1, (total + size - 1) / Math.max(1, size));
    }

    String img(String name) {
        return server.httpBase() + "img/" + name;
    }

    // ---- dispatcher ----

    /** Actions answered without a signed-in member; every other one answers 211014 to a stale token. */
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("protect", "getpic30", "getcopywriting",
            "getcopybiaoqing", "getcopyduanyu", "get30", "getnotice", "getmessage", "regsisterconfig", "login", "register",
            "agentregister", "getbanks", "logout", "getcustomerservice", "customerservicelog", "getroomstables",
            "getopenclose", "getgameodds", "lotterycharts", "getChatRoomTwoHundred", "chatRoomRedPack", "getRedPackList",
            "dsgame", "getgametype", "getlotteryhistory", "getbtcsource", ""));

    Object handle(Req r) {
        // Every handler runs under the site lock, so reads and mutations of site state never
        // interleave. history() takes the same lock.
        synchronized (site) {
            r.u = user(r);
            // The check uses r.action for every file, not just "action".
            if (r.u == null && !PUBLIC.contains(r.action)) {
                return loggedOut();
            }
            switch (r.file) {
                case "action": return action(r);
                case "balance": return money.balance(r);
                case "record": return money.record(r);
                case "web": return web(r);
                case "login": return money.platformLogin(r);
                case "point": return reports.point(r);
                case "vcodeTencent": return tencent(r);
                default: return err("404", "未知接口");
            }
        }
    }

    private Object action(Req r) {
        switch (r.action) {
            case "protect": return protect(r);
            case "getpic30": return pictures(r);
            case "get30": return promotions();
            case "getcopywriting": return copywriting();
            case "getcopybiaoqing": return emoticons();
            case "getcopyduanyu": return phrases();
            case "getnotice": return notices(r);
            case "getmessage": return messages(r);
            case "setmessage": return setMessage(r);
            case "regsisterconfig": return registerConfig();
            case "login": return login(r);
            case "register": return register(r);
            case "agentregister": return agentRegister(r);
            case "getbanks": return ok("103009", "data", obj("banks", MoneyApi.banks()));
            case "logout": return logout(r);
            case "updateuserdetail": return updateUser(r);
            case "getuserdetail": return userDetail(r);
            case "changepassword": return changePassword(r, false);
            case "changegetpassword": return changePassword(r, true);
            case "getcustomerservice": return customerService();
            case "customerservicelog": return serviceLog(r);
            case "getroomstables": return site.games.roomsJson();
            case "getopenclose": return site.games.openCloseJson(r.get("gameType"), intOf(r.get("termCount"), 10));
            case "getgameodds": return obj("message", site.games.oddsJson(r.get("tableId")));
            case "lotterycharts": return charts(r);
            case "get_game_current_bet": return currentBets(r);
            case "getChatRoomTwoHundred": return chatHistory();
            case "chatRoomRedPack": return grabRedPack(r);
            case "getRedPackList": return autoRedPack();
            case "getRed": return grabAutoRedPack(r);
            case "dsgame": return gameList(r, false);
            case "GamesCollectionList": return gameList(r, true);
            case "addGamesCollection": return favourite(r, true);
            case "cancelGamesCollection": return favourite(r, false);
            case "getUserModuleCollect": return moduleCollect(r, false);
            case "userModuleCollect": return moduleCollect(r, true);
            case "calendarGetRecord": return checkin(r, false);
            case "calendarCheckin": return checkin(r, true);
            case "shakeInit": return shakeInit(r);
            case "shakeResult": return shake(r);
            case "getspreadpromos": return spreadPromos(r);
            case "getspreadusername": return spreadUsers(r);
            case "getgetmoneyuserdetail":
            case "newsaveuserdetial":
            case "savevirtualwallet":
            case "savepayaddress":
            case "savecgpaywallet":
            case "getpaylist": return withdraw.action(r);
            case "getVipLevel": return reports.vip(r.u);
            // Any action not listed here falls through to MoneyApi.
            default: return money.action(r);
        }
    }

    // ---- start-up ----

    private JSONObject protect(Req r) {
        String tag = r.get("tag");
        String[] p = site.protects.get(tag);
        // An unknown tag reports status "1" with an empty title and notice.
        JSONObject protect = obj("tags", tag, "title", p == null ? "" : p[1], "status", p == null ? "1" : p[0],
                "notice", p == null ? "" : p[2]);
        // allregister is "1" while registration is open and "2" while it is closed.
        return ok("302005", "data", obj("allregister", site.registerOpen ? "1" : "2", "vcode", site.loginCode,
                "protect", protect));
    }

    private JSONObject pictures(Req r) {
        String classify = r.get("classify");
        String host = server.httpBase() + "img/";
        switch (classify) {
            case "advertising_pic":
                return site.adPicture == null ? err("10001", "没有相关内容")
                        : ok("10000", "img_host", host, "data", new JSONArray().put(obj("pic_url", site.adPicture)));
            case "rotate": {
                JSONArray data = new JSONArray();
                int i = 1;
                for (String id : site.promos.keySet()) {
                    // sortby keeps counting through promotions, the pay banner and outside
                    // banners, so the order is unbroken across all three groups.
                    data.put(obj("picurl", "banner" + id + ".png", "sortby", String.valueOf(i++), "status", "1",
                            "title", "优惠活动" + id, "link", id, "link_out", "", "link_type", "internal"));
                }
                data.put(obj("picurl", "banner_pay.png", "sortby", String.valueOf(i++), "status", "1", "title", "充值",
                        "link", "CHONGZHIYE", "link_out", "", "link_type", "internal"));
                for (Map.Entry<String, String> e : site.outsideBanners.entrySet()) {
                    // The picture name uses i before the same expression increments it for sortby.
                    data.put(obj("picurl", "banner_out" + i + ".png", "sortby", String.valueOf(i++), "status", "1",
                            "title", e.getKey(), "link", "", "link_type", "external", "link_out",
                            e.getValue().contains("://") ? e.getValue() : server.httpBase() + e.getValue()));
                }
                return ok("10000", "img_host", host, "data", data);
            }
            case "promotiondetail": {
                String html = site.promos.get(r.get("tag"));
                if (html == null) {
                    return err("10001", "获取优惠内容失败.");
                }
                long now = System.currentTimeMillis() / 1000;
                // The promotion is shown as running from one day ago to 30 days ahead. With
                // now=1000000, start is 913600 and end is 3592000.
                return ok("10000", "img_host", host, "data", obj("content", html, "title", "优惠活动" + r.get("tag"),
                        "title_sec", "", "start_time", now - 86400, "end_time", now + 30 * 86400L,
                        "picurl", "banner" + r.get("tag") + ".png"));
            }
            case "news":
                if ("vip".equals(r.get("tag"))) {
                    return ok("10000", "img_host", host, "site_type", "1", "web_cdn_url", server.httpBase(),
                            "data", obj("name", "VIP特权", "content", "<p>VIP等级越高，福利越多。</p>"));
                }
                return article(r.get("tag"), host);
            case "newstag": {
                JSONArray data = new JSONArray();
                int i = 1;
                for (Map.Entry<String, String[]> e : site.articles.entrySet()) {
                    // confirmid numbers the articles from 1 in the map's iteration order.
                    data.put(obj("tag", e.getKey(), "confirmid", String.valueOf(i++), "name", e.getValue()[0]));
                }
                return ok("10000", "img_host", host, "data", data);
            }
            default:
                return err("10001", "没有相关内容");
        }
    }

    /** The promotions tab's list (get30 classify=promotiontype): one entry a promotion, as promotiondetail shows it. */
    private JSONObject promotions() {
        // The fields and dates match promotiondetail, so the list and the detail page agree.
        JSONArray other = new JSONArray();
        long now = System.currentTimeMillis() / 1000;
        int i = 1;
        for (String id : site.promos.keySet()) {
            other.put(obj("id", id, "title", "优惠活动" + id, "title_sec", "", "picurl", "banner" + id + ".png",
                    "type", "1", "sortby", String.valueOf(i++), "start_time", now - 86400, "end_time", now + 30 * 86400L));
        }
        return ok("10000", "img_host", server.httpBase() + "img/", "data", obj("other", other));
    }

    /** A help article, or a game's rules / a table's odds page, computed from the games. */
    private JSONObject article(String tag, String host) {
        // Configured articles take precedence over pages computed from the games for the same tag.
        String[] a = site.articles.get(tag);
        if (a == null) {
            a = site.games.page(tag);
        }
        if (a == null) {
            return err("10001", "没有相关内容");
        }
        return ok("10000", "img_host", host, "data", obj("name", a[0], "content", a[1]));
    }

    /** The classic-lottery history the line config's jdcIp serves: /Infos/HistoryHall and /Infos/HistoryList. */
    Object history(String name, Map<String, String> p) {
        synchronized (site) {
            if ("HistoryHall".equals(name)) {
                JSONObject result = new JSONObject();
                int sort = 1;
                for (Map.Entry<String, String> e : Games.LIDS.entrySet()) {
                    Games.Game g = site.games.games.get(e.getValue());
                    // Every game named in Games.LIDS must exist and hold at least one draw, or
                    // this throws; the first draw is the one shown.
                    Games.Draw d = g.draws.get(0);
                    put(result, e.getKey(), obj("name", g.name, "sort", String.valueOf(sort++),
                            "imgUrl", img("lottery/" + g.type + ".png"),
                            "draw", new JSONArray().put(d.term).put(Site.format(d.time)).put(Games.balls(d))));
                }
                return obj("result", result);
            }
            // An unknown lid gives an empty result, not an error.
            Games.Game g = site.games.games.get(Games.LIDS.get(p.get("lid")));
            JSONArray result = new JSONArray();
            if (g != null) {
                // pageIndex defaults to 1 and pageSize to 20, and both also default when the
                // parameter is absent.
                for (Games.Draw d : page(g.draws, intOf(p.get("pageIndex"), 1), intOf(p.get("pageSize"), 20))) {
                    result.put(obj("qiShu", d.term, "time", Site.format(d.time), "balls", Games.balls(d)));
                }
            }
            return obj("result", result);
        }
    }

    private JSONObject copywriting() {
        JSONObject content = new JSONObject();
        for (Games.Game g : site.games.games.values()) {
            // Each game gets three room levels, keyed like "<type>_1_room_message".
            for (int level = 1; level <= 3; level++) {
                put(content, g.type + "_" + level + "_room_message", obj("InertRoom", "欢迎进入" + g.name,
                        "CountDown60", "距离封盘还有60秒", "CountDown30", "距离封盘还有30秒",
                        "CountDown10", "距离封盘还有10秒", "OpenPlate", "已开盘，请下注",
                        "ClosePlate", "已封盘", "BeginBet", "开始下注", "LotteryResults", "开奖结果"));
            }
        }
        put(content, "room_phrase", new JSONArray().put("大家好").put("跟上").put("这期必中"));
        put(content, "recharge_hints", obj("WeChatCode", "请使用微信扫码支付", "ZhiFuCode", "请使用支付宝扫码支付",
                "QQCode", "请使用QQ扫码支付", "WeChatAPP", "将打开微信支付", "OnlineBank", "网银在线支付",
                "WeChatTransfer", "微信转账", "ZhiFuTransfer", "支付宝转账", "BankTransfer", "银行卡转账"));
        return ok("10000", "content", content);
    }

    private JSONObject emoticons() {
        JSONArray gifs = new JSONArray(), pics = new JSONArray();
        for (int i = 1; i <= 8; i++) {
            gifs.put(img("gif/" + i + ".gif"));
            pics.put(img("emoji/" + i + ".png"));
        }
        return ok("10000", "content", obj(
                "gif", new JSONArray().put(obj("typeName", "动图", "typeImgUrl", img("gif/1.gif"), "type", gifs)),
                "other", new JSONArray().put(obj("typeName", "表情", "typeImgUrl", img("emoji/1.png"), "type", pics))));
    }

    private JSONObject phrases() {
        return ok("10000", "content", new JSONArray()
                .put(obj("typeName", "常用", "type", new JSONArray().put("大家好").put("跟上").put("恭喜发财")))
                .put(obj("typeName", "下注", "type", new JSONArray().put("梭哈").put("这期买大").put("这期买小"))));
    }

    // ---- notices and messages ----

    private JSONObject notices(Req r) {
        String type = r.get("note_type");
        JSONArray list = new JSONArray();
        for (Site.Notice n : site.notices) {
            // Note type "99" or an empty type lists every notice.
            if ("99".equals(type) || type.isEmpty() || type.equals(n.type)) {
                list.put(obj("note_type", n.type, "note_title", n.title, "note_content", n.content, "add_time", n.time));
            }
        }
        return ok("302001", "data", obj("notice", list));
    }

    private JSONObject messages(Req r) {
        Site.User u = r.u;
        if (u == null) {
            // getmessage is public. With no member and no oid it answers an empty list; a stale
            // oid is answered as logged out.
            return r.get("oid").isEmpty() ? ok("302007", "data", obj("message", new JSONArray())) : loggedOut();
        }
        JSONArray list = new JSONArray();
        List<Site.Message> mine = site.messagesOf(u.username);
        // The list is walked backwards, so the reply reverses messagesOf's order.
        for (int i = mine.size() - 1; i >= 0; i--) {
            Site.Message m = mine.get(i);
            list.put(obj("id", m.id, "username", m.username, "message_cn", m.text, "add_time", m.time,
                    "mstatus", m.read ? "1" : "0"));
        }
        return ok("302007", "data", obj("message", list));
    }

    private JSONObject setMessage(Req r) {
        Site.User u = r.u;
        String id = r.get("id");
        boolean found = false;
        for (Site.Message m : site.messagesOf(u.username)) {
            if ("all".equals(id) || m.id.equals(id)) {
                m.read = true;
                found = true;
            }
        }
        // "all" succeeds even when the member has no messages; an unknown id gives 113057.
        return found || "all".equals(id) ? ok("312016") : err("113057", "参数异常");
    }

    // ---- members ----

    private JSONObject registerConfig() {
        return ok("10000", "data", obj("phone", site.registerPhone, "qq", site.registerQq,
                "wechat", site.registerWechat, "sp_show", site.registerSp, "login_code", site.loginCode,
                "register_code", site.registerCode));
    }

    private boolean captchaPasses(Req r, String mode) {
        switch (mode) {
            // Mode "0" needs no captcha. Mode "2" only needs a non-empty captchaVerifyParam. Mode
            // "3" needs a hash stored by tencent(). Any other mode uses the image captcha kept
            // under the cookie.
            case "0": return true;
            case "2": return !r.get("captchaVerifyParam").isEmpty();
            case "3": return site.tencentTickets.contains(r.get("varcode"));
            default: {
                // The image answer is removed on the first check, pass or fail, so each captcha
                // serves one attempt.
                String want = site.captchas.remove(r.cookie == null ? "" : r.cookie);
                return want != null && want.equalsIgnoreCase(r.get("varcode"));
            }
        }
    }

    private JSONObject tencent(Req r) {
        if (r.get("Ticket").isEmpty() || r.get("Randstr").isEmpty()) {
            return err("1001", "验证失败");
        }
        // The value stored is the md5 of Ticket, Randstr and "4" joined, which login or register
        // must then send as varcode.
        site.tencentTickets.add(md5(r.get("Ticket") + r.get("Randstr") + "4"));
        return ok("1000");
    }

    static JSONObject userJson(Site.User u) {
        return obj("username", u.username, "id", u.id, "loginip", u.loginIp, "oid", u.oid, "agent", u.agent,
                "top_username", u.topUsername, "realname", u.realname, "mobile", u.mobile, "deposit", "0",
                "money_status", "1", "world", "", "corprator", "", "ulevel", u.ulevel, "expireat", "",
                "logintime", Site.now(), "u_points", String.valueOf(u.points), "user_type", u.userType,
                "uvip", String.valueOf(u.vipLevel), "nickname", u.nickname, "last_login_time", u.lastLogin,
                "supers", "", "uvipname", "VIP" + u.vipLevel, "uviplevel", String.valueOf(u.vipLevel),
                "avatar", u.avatar);
    }

    private JSONObject login(Req r) {
        if (!captchaPasses(r, site.loginCode)) {
            return err("211030", "验证码错误");
        }
        Site.User u = site.users.get(r.get("username"));
        if (u == null || !u.password.equals(r.get("password"))) {
            return err("211003", "用户名或密码错误");
        }
        if (u.disabled) {
            return err("211029", "该用户已被停用");
        }
        // The time is taken before site.login and lastLogin is set only after userJson, so the
        // reply shows the previous login time while carrying the new session.
        String last = Site.now();
        site.login(u);
        JSONObject data = userJson(u);
        u.lastLogin = last;
        return ok("201001", "data", data);
    }

    private JSONObject register(Req r) {
        String name = r.get("username"), pwd = r.get("password");
        String[] p = site.protects.get("m_register");
        if (!site.registerOpen || (p != null && "2".equals(p[0]))) {
            return err("211036", "注册功能已关闭");
        }
        // The captcha is checked, and an image captcha consumed, before the name and password
        // rules, so a later failure still uses it up.
        if (!captchaPasses(r, site.registerCode)) {
            return err("211030", "验证码错误");
        }
        if (!name.matches("[A-Za-z0-9]{4,11}")) {
            return err("211005", "用户名为4-11位数字或字母");
        }
        if (!pwd.matches("[A-Za-z0-9]{8,12}")) {
            return err("211006", "密码为8-12位数字或字母");
        }
        if (site.users.containsKey(name)) {
            return err("211004", "该用户名已被注册");
        }
        int fromIp = 0;
        // This counts existing members registered from the same IP. With registersPerIp 3, a
        // fourth registration from one IP is refused.
        for (Site.User x : site.users.values()) {
            fromIp += x.registerIp.equals(r.ip) ? 1 : 0;
        }
        if (fromIp >= site.registersPerIp) {
            return err("211035", "同一IP注册账号过多");
        }
        String top = "";
        // A referral code (sp) is matched against member ids and takes precedence over intr, which
        // must be an existing username.
        if (!r.get("sp").isEmpty()) {
            for (Site.User t : site.users.values()) {
                if (t.id.equals(r.get("sp"))) {
                    top = t.username;
                }
            }
            if (top.isEmpty()) {
                return err("211007", "介绍人推广码不正确");
            }
        } else if (!r.get("intr").isEmpty()) {
            if (!site.users.containsKey(r.get("intr"))) {
                return err("211007", "介绍人推广码不正确");
            }
            top = r.get("intr");
        }
        // addUser runs only after every check has passed, so a refused registration leaves no
        // member behind.
        Site.User u = site.addUser(name, pwd);
        u.realname = r.get("truename");
        u.mobile = r.get("mobile");
        u.qq = r.get("qq");
        u.wechat = r.get("wechat");
        u.topUsername = top;
        u.registerIp = r.ip;
        // When registration does not sign the member in, no session is created and no user data is
        // returned.
        if (!site.registerLogsIn) {
            return ok("201019", "tip", "注册成功，请登录");
        }
        site.login(u);
        return ok("201018", "tip", "注册成功", "data", userJson(u));
    }

    private JSONObject agentRegister(Req r) {
        String name = r.get("username");
        // Agent names may be 3 characters long, one fewer than members; no captcha or per-IP limit
        // applies.
        if (!name.matches("[A-Za-z0-9]{3,11}") || !r.get("password").matches("[A-Za-z0-9]{8,12}")) {
            return err("211005", "用户名或密码格式不正确");
        }
        if (site.users.containsKey(name)) {
            return err("211004", "该用户名已被注册");
        }
        Site.User u = site.addUser(name, r.get("password"));
        u.agent = "1";
        u.realname = r.get("realname");
        u.mobile = r.get("mobile");
        u.email = r.get("email");
        u.qq = r.get("qq");
        site.addCard(u, r.get("bankname"), r.get("bankaccount"), r.get("bankaddress"));
        return ok("201022", "tips", "代理注册成功，请联系在线客服审核");
    }

    private JSONObject logout(Req r) {
        Site.User u = r.u;
        if (u != null) {
            site.logout(u);
        }
        // Logout always succeeds, even for an unknown or stale token.
        return ok("10000");
    }

    private JSONObject updateUser(Req r) {
        Site.User u = r.u;
        String nick = r.get("nickname");
        if (!nick.isEmpty()) {
            // A nickname must be 2 to 5 CJK characters, letters or digits.
            if (!nick.matches("[\\u4e00-\\u9fa5A-Za-z0-9]{2,5}")) {
                return err("211033", "昵称为2-5个中英文或数字");
            }
            // Only one change is allowed, but resending the current nickname passes.
            if (u.nicknameEdited && !nick.equals(u.nickname)) {
                return err("211034", "昵称只能修改一次");
            }
            u.nickname = nick;
            u.nicknameEdited = true;
        }
        // Empty fields are left unchanged, so this call cannot clear a value.
        if (!r.get("avatar").isEmpty()) {
            u.avatar = r.get("avatar");
        }
        if (!r.get("email").isEmpty()) {
            u.email = r.get("email");
        }
        if (!r.get("qq").isEmpty()) {
            u.qq = r.get("qq");
        }
        if (!r.get("wechat").isEmpty()) {
            u.wechat = r.get("wechat");
        }
        return ok("201033");
    }

    private JSONObject userDetail(Req r) {
        Site.User u = r.u;
        return ok("201031", "data", obj("bank_account", u.bankAccount, "date_of_birth", "", "email", u.email,
                "mobile", u.mobile, "nickname", u.nickname, "qq", u.qq, "realname", u.realname,
                "register_address", "", "super", "", "u_points", String.valueOf(u.points), "username", u.username,
                "zip_code", "", "avatar", u.avatar, "wechat", u.wechat, "nickname_edit", u.nicknameEdited ? "1" : "0"));
    }

    private JSONObject changePassword(Req r, boolean withdraw) {
        Site.User u = r.u;
        String old = withdraw ? u.withdrawPassword : u.password;
        if (!old.equals(r.get("ypassword"))) {
            return err("211017", "修改密码失败，原密码错误");
        }
        // A withdraw password needs 4 to 12 characters and a login password 8 to 12, with no
        // character-set rule.
        if (r.get("password").length() < (withdraw ? 4 : 8) || r.get("password").length() > 12) {
            return err("211018", "新密码格式不正确");
        }
        if (withdraw) {
            u.withdrawPassword = r.get("password");
        } else {
            u.password = r.get("password");
        }
        return ok("201015");
    }

    private JSONObject customerService() {
        if (site.kefu.isEmpty()) {
            return err("10001", "暂无客服");
        }
        JSONArray data = new JSONArray();
        for (Site.Kefu k : site.kefu) {
            JSONArray list = new JSONArray();
            for (Site.KefuEntry e : k.entries) {
                JSONObject o = obj("image", img("kefu.png"), "name", e.name, "status", e.status,
                        "is_default", e.isDefault ? "1" : "0");
                if (!e.url.isEmpty()) {
                    // A relative url is made absolute against this server.
                    put(o, "url", e.url.contains("://") ? e.url : server.httpBase() + e.url);
                }
                if (!e.number.isEmpty()) {
                    put(o, "number", e.number);
                }
                if (!e.email.isEmpty()) {
                    put(o, "email", e.email);
                }
                list.put(o);
            }
            // The chat config is sent only when an app key is set; otherwise it is an empty
            // object.
            JSONObject config = k.appKey.isEmpty() ? new JSONObject() : obj("WEB", "", "APPKey", k.appKey,
                    "toChatUsername", k.toChatUsername, "tenantID", k.tenantId);
            data.put(obj("type", k.type, "name", k.name, "status", k.status, "image", img("kefu.png"),
                    "config", config, "list", list));
        }
        return ok("10000", "data", data);
    }

    private JSONObject serviceLog(Req r) {
        if (r.get("content").trim().isEmpty()) {
            return err("10001", "日志内容为空");
        }
        site.serviceLogs.add(r.get("content"));
        return ok("10000");
    }

    // ---- rooms ----

    private JSONObject charts(Req r) {
        Games.Game g = site.games.games.get(r.get("game_type"));
        if (g == null) {
            return err("10001", "彩种不存在");
        }
        // count_term defaults to 50. The last argument is true unless version is "300".
        return ok("10000", "data", site.games.charts(g, intOf(r.get("count_term"), 50), !"300".equals(r.get("version"))));
    }

    private JSONObject currentBets(Req r) {
        Site.User u = r.u;
        String filter = r.get("gameType");
        List<Games.Bet> open = new ArrayList<>();
        List<Games.Bet> all = site.games.betsOf(u.username);
        // Bets are walked backwards, so they are listed in reverse of betsOf's order, and only
        // unsettled ones are kept.
        for (int i = all.size() - 1; i >= 0; i--) {
            Games.Bet b = all.get(i);
            // An empty or "all" gameType keeps every game.
            if (!b.settled && (filter.isEmpty() || "all".equals(filter) || filter.equals(b.gameType))) {
                open.add(b);
            }
        }
        int size = intOf(r.get("pageSize"), 10);
        JSONArray content = new JSONArray();
        for (Games.Bet b : page(open, intOf(r.get("pageNumber"), 1), size)) {
            content.put(obj("billNo", b.billNo, "term", b.term, "gameType", b.gameType, "betType", b.type,
                    "betNum", b.num, "betOddsExpected", b.odds.toPlainString(),
                    "betOdds1314", b.odds1314 == null ? "" : b.odds1314.toPlainString(),
                    "createTime", String.valueOf(b.createTime), "betMoney", Site.fmt(b.money),
                    "winMoneyExpected", Site.fmt(b.money.multiply(b.odds)),
                    "winMoney1314", b.odds1314 == null ? "" : Site.fmt(b.money.multiply(b.odds1314)),
                    "tableId", b.tableId));
        }
        return ok("10000", "data", obj("totalPages", String.valueOf(pages(open.size(), size)), "content", content));
    }

    private Object web(Req r) {
        // game_type is required even before the action is looked at.
        Games.Game g = site.games.games.get(r.get("game_type"));
        if (g == null) {
            return err("10001", "彩种不存在");
        }
        if ("getlotteryhistory".equals(r.action)) {
            return ok("10000", "data", site.games.lotteryData(g, 10));
        }
        if ("getbtcsource".equals(r.action)) {
            return ok("10000", "data", site.games.btcSource(g, 50));
        }
        return err("404", "未知接口");
    }

    // ---- chat room ----

    static JSONObject chatJson(Site.ChatMsg m) {
        JSONObject o = obj("type", "chat_room_msg_send", "status", "10000", "msg", m.msg, "nickname", m.nickname,
                "avatar", m.avatar, "unique_id", m.uniqueId, "username", m.username, "grade", "1",
                "gradename", "VIP1", "time", m.time, "showMessage", "", "message_type", m.messageType,
                "bonus_money", "");
        // red_pack_info is added only to messages that carry a red packet.
        return m.redId == null ? o : put(o, "red_pack_info", obj("red_id", m.redId, "title", m.title));
    }

    private JSONObject chatHistory() {
        JSONArray data = new JSONArray();
        List<Site.ChatMsg> all = site.chat;
        // Only the last 200 messages are sent, oldest first.
        for (int i = Math.max(0, all.size() - 200); i < all.size(); i++) {
            data.put(chatJson(all.get(i)));
        }
        return ok("10000", "data", data);
    }

    private JSONObject grabRedPack(Req r) {
        Site.User u = r.u;
        // chatRoomRedPack is public, so the member may be missing here.
        if (u == null) {
            return err("310003", "您不符合领取条件");
        }
        Site.RedPack p = site.redPacks.get(r.get("red_id"));
        if (p == null) {
            return err("10005", "活动已结束");
        }
        return grab(u, p);
    }

    private JSONObject grab(Site.User u, Site.RedPack p) {
        // The repeat-taker check comes before the empty check, so a member who already took a
        // packet hears that, not "sold out".
        if (p.takers.contains(u.username)) {
            return err("310001", "您已经领取过了");
        }
        if (p.count <= 0 || p.left.signum() <= 0) {
            return err("10004", "红包已被抢完");
        }
        // The last share takes whatever is left. Any other share is left/count rounded down to
        // cents, and at least 0.01. For example, 10.00 split three ways gives 3.33, then 3.33,
        // then 3.34.
        BigDecimal got = p.count == 1 ? p.left
                : p.left.divide(BigDecimal.valueOf(p.count), 2, java.math.RoundingMode.DOWN).max(new BigDecimal("0.01"));
        p.left = p.left.subtract(got);
        p.count--;
        p.takers.add(u.username);
        site.give(u, Site.MAIN, got);
        site.fund(u, "3", "红包", got, "R" + p.id);
        return ok("10000", "data", obj("red_id", p.id, "bonus_money", Site.fmt(got), "surplus_money", Site.fmt(p.left),
                "surplus_number", p.count));
    }

    /** The automatic red packet shown on the home tab and in the chat room (times in epoch seconds). */
    private JSONObject autoRedPack() {
        Site.RedPack p = site.autoRedPack;
        long now = System.currentTimeMillis() / 1000;
        // The packet is advertised until showEnd, even outside its active window.
        if (p == null || now > p.showEnd) {
            return err("10005", "暂无红包活动");
        }
        return ok("10000", "data", obj("red_id", p.id, "title", p.title, "time", now, "nextTime", p.activeStart,
                "limit_time", p.activeEnd - p.activeStart, "active_time_start", p.activeStart,
                "active_time_end", p.activeEnd, "show_time_start", p.showStart, "show_time_end", p.showEnd,
                "get_condition", obj("betCount", "", "money", "", "grade", "", "grade_name", "", "level", "",
                        "date_money", ""), "table_id", new JSONArray(p.tables)));
    }

    private JSONObject grabAutoRedPack(Req r) {
        Site.RedPack p = site.autoRedPack;
        long now = System.currentTimeMillis() / 1000;
        // Grabbing is allowed from activeStart to activeEnd inclusive, and only for the current
        // packet's id.
        if (p == null || !p.id.equals(r.get("red_id")) || now > p.activeEnd) {
            return err("10005", "活动已结束");
        }
        if (now < p.activeStart) {
            return err("310002", "红包活动尚未开始");
        }
        // The table the client is in must be one the packet lists.
        if (!p.tables.contains(r.get("table_id"))) {
            return err("310003", "您不符合领取条件");
        }
        return grab(r.u, p);
    }

    // ---- e-games and favourites ----

    static final String[][] EGAMES = {
            {"2", "AG", "水果拉霸", "捕鱼王"}, {"3", "BBIN", "连环夺宝", "糖果派对"}, {"4", "MG", "幸运双星", "篮球巨星"},
            {"6", "PT", "百家乐", "万圣节"}, {"17", "PG", "麻将胡了", "赏金船长"}, {"20", "CQ9", "跳高高", "五福临门"},
            {"27", "WM", "龙虎斗", "骰宝"}};

    private JSONObject gameList(Req r, boolean favourites) {
        Site.User u = r.u;
        JSONArray data = new JSONArray();
        int total = 0;
        for (String[] g : EGAMES) {
            // The plain list shows one platform, chosen by pt; the favourites list spans all
            // platforms.
            if (!favourites && !g[0].equals(r.get("pt"))) {
                continue;
            }
            JSONArray list = new JSONArray();
            for (int i = 2; i < g.length; i++) {
                // The id is the platform, "0", then the game's place in its row. For example, row
                // "2" gives "201" for its first game, with picture "ag1.png" and gameidstr "AG_1".
                String id = g[0] + "0" + (i - 1);
                boolean fav = u != null && u.favouriteGames.contains(id);
                if (favourites && !fav) {
                    continue;
                }
                list.put(obj("id", id, "gametype", "slot", "platform", g[0], "gamename", g[i],
                        "gamepic", g[1].toLowerCase() + (i - 1) + ".png", "gameidstr", g[1] + "_" + (i - 1),
                        "gamestatus", "1", "orderby", String.valueOf(i - 1), "collection", fav ? "1" : "0"));
                total++;
            }
            // Platforms with nothing to show are left out, while total counts the games actually
            // listed.
            if (list.length() > 0) {
                data.put(obj("gametype", "slot", "list", list));
            }
        }
        return ok("10000", "totalNumber", String.valueOf(total), "total", String.valueOf(total),
                "imgurl", server.httpBase() + "img/", "data", data);
    }

    private JSONObject favourite(Req r, boolean add) {
        Site.User u = r.u;
        if (add) {
            u.favouriteGames.add(r.get("gameid"));
            return ok("10000");
        }
        u.favouriteGames.remove(r.get("gameid"));
        return ok("10000");
    }

    private JSONObject moduleCollect(Req r, boolean save) {
        Site.User u = r.u;
        if (save) {
            u.collect = r.get("collect");
        }
        return ok("10000", "data", obj("collect", u.collect));
    }

    // ---- check-in, wheel, referral ----

    private JSONObject checkin(Req r, boolean doIt) {
        Site.User u = r.u;
        // The day is the number after the eighth character of Site.day's text.
        int today = Integer.parseInt(Site.day(System.currentTimeMillis()).substring(8));
        if (doIt) {
            if (u.checkinDays.contains(today)) {
                return err("10002", "今日已签到");
            }
            u.checkinDays.add(today);
            site.points(u, "签到", 10);
        }
        JSONArray log = new JSONArray();
        for (int d : u.checkinDays) {
            log.put(String.valueOf(d));
        }
        int n = u.checkinDays.size();
        // Each check-in is worth 10 points, so s_points is days times 10, and n_num is the next
        // check-in's count.
        return ok("10000", "data", obj("num", String.valueOf(n), "timestamp",
                String.valueOf(System.currentTimeMillis() / 1000), "points", "10", "s_points", String.valueOf(n * 10),
                "n_num", String.valueOf(n + 1), "n_s_points", "10", "u_points", String.valueOf(u.points), "log", log));
    }

    /**
     * Each entry holds an id, a label and a cash amount; id "2" pays points instead of cash.
     */
    static final String[][] WHEEL = {{"1", "5元红包", "5"}, {"2", "10积分", "0"}, {"3", "谢谢参与", "0"},
            {"4", "18元红包", "18"}, {"5", "谢谢参与", "0"}, {"6", "88元红包", "88"}};
    static final int WHEEL_COST = 10;

    private JSONObject shakeInit(Req r) {
        Site.User u = r.u;
        JSONArray play = new JSONArray();
        for (String[] w : WHEEL) {
            play.put(obj("id", w[0], "amount", w[1]));
        }
        return ok("10000", "username", u.username, "user_key", u.id, "score", String.valueOf(u.points), "play", play);
    }

    private JSONObject shake(Req r) {
        Site.User u = r.u;
        // At least one spin is made. The whole cost is checked up front: 3 spins need 30 points.
        int times = Math.max(1, intOf(r.get("times"), 1));
        if (u.points < times * WHEEL_COST) {
            return err("10003", "积分不足");
        }
        JSONArray data = new JSONArray();
        String[] last = null;
        for (int i = 0; i < times; i++) {
            // Each spin is paid before its draw, so the score after a points prize reflects the
            // payment and the refund.
            site.points(u, "积分摇奖", -WHEEL_COST);
            String[] w = WHEEL[site.nextInt(WHEEL.length)];
            if ("2".equals(w[0])) {
                site.points(u, "摇奖奖励", 10);
            } else if (!"0".equals(w[2])) {
                site.addPrize(u.username, "1", w[2], "积分摇奖");
            }
            data.put(obj("resultNum", w[0], "resultName", w[2], "score", String.valueOf(u.points)));
            last = w;
        }
        // last is never null because at least one spin ran.
        return ok("10000", "resultNum", last[0], "resultName", last[2], "score", String.valueOf(u.points),
                "data", data);
    }

    private List<Site.User> referred(Site.User u) {
        List<Site.User> out = new ArrayList<>();
        for (Site.User x : site.users.values()) {
            if (u.username.equals(x.topUsername)) {
                out.add(x);
            }
        }
        return out;
    }

    private JSONObject spreadPromos(Req r) {
        Site.User u = r.u;
        List<Site.User> all = referred(u);
        int size = intOf(r.get("count"), 10), pageNo = intOf(r.get("page"), 1);
        JSONArray list = new JSONArray();
        for (Site.User x : page(all, pageNo, size)) {
            BigDecimal saved = BigDecimal.ZERO;
            for (Site.Order o : site.orders) {
                // Only orders with status "2" count toward a referred member's saved total.
                if (o.username.equals(x.username) && "2".equals(o.status)) {
                    saved = saved.add(o.money);
                }
            }
            list.put(obj("id", x.id, "site_id", "1", "add_time", x.lastLogin, "username", x.username,
                    "save_money", Site.fmt(saved), "spread_promos", Site.fmt(saved.multiply(new BigDecimal("0.01"))),
                    "top_username", u.username));
        }
        return ok("10000", "appurl", server.httpBase() + "app", "data", obj("page", String.valueOf(pageNo),
                "allpage", String.valueOf(pages(all.size(), size)), "list", list));
    }

    private JSONObject spreadUsers(Req r) {
        Site.User u = r.u;
        List<Site.User> all = referred(u);
        // This list pages by 40 by default, against 10 for spreadPromos.
        int size = intOf(r.get("count"), 40), pageNo = intOf(r.get("page"), 1);
        JSONArray list = new JSONArray();
        for (Site.User x : page(all, pageNo, size)) {
            list.put(x.username);
        }
        return ok("10000", "data", obj("page", String.valueOf(pageNo), "allpage",
                String.valueOf(pages(all.size(), size)), "list", list));
    }
}
