/*
 * Stand-in for the site's member reports: the fund ledger (balance.php sys800), points (point.php balance, sys800),
 * PC28 rebates and combination bets (balance.php memberWaterTotal, memberWaterList, memberWaterDetail,
 * todayPortfolio) and the VIP level with its promotion gifts and salaries (action.php getVipLevel; they are prizes
 * that getprizesout extracts).
 */
package fall.out.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import static fall.out.server.Api.err;
import static fall.out.server.Api.intOf;
import static fall.out.server.Api.obj;
import static fall.out.server.Api.ok;

final class ReportApi {

    /** 回水: the share of a day's net PC28 loss given back. */
    static final BigDecimal LOSS_REBATE = new BigDecimal("0.05");
    /** Bets on both sides of one term (组合投注). */
    static final String[][] OPPOSITE = {{"big", "small"}, {"odd", "even"}, {"big_odd", "small_even"},
            {"big_even", "small_odd"}};
    /** VIP0-10: total deposits and valid bets a level needs, and its promotion gift. */
    static final int[] VIP_DEPOSIT = {0, 0, 1000, 5000, 20000, 50000, 100000, 300000, 500000, 1000000, 3000000};
    static final int[] VIP_BETS = {0, 0, 3000, 15000, 60000, 150000, 300000, 900000, 1500000, 3000000, 9000000};
    static final int[] VIP_GIFT = {0, 0, 18, 58, 188, 588, 1288, 2888, 5888, 12888, 28888};
    /** 俸禄: bounsType, name, valid bets needed in the day / week / month, money per VIP level. */
    static final String[][] SALARY = {{"4", "日俸禄", "100", "2"}, {"5", "周俸禄", "1000", "10"},
            {"6", "月俸禄", "5000", "38"}};

    private final Site site;

    ReportApi(Api api) {
        this.site = api.site;
    }

    Object balance(Api.Req r) {
        Site.User u = r.u;
        switch (r.action) {
            case "sys800":
                return ledger(site.funds, u, r.get("fromKeyType"), r, "103045");
            case "todayPortfolio": return portfolio(u);
            case "memberWaterTotal": return waterTotal(u, r.get("startDate"), r.get("endDate"));
            case "memberWaterList": return waterList(u, r);
            case "memberWaterDetail": return waterDetail(u, r.get("typeDate"), r.get("type"));
            default: return err("404", "未知接口");
        }
    }

    Object point(Api.Req r) {
        Site.User u = r.u;
        switch (r.action) {
            case "balance": return ok("1000", "data", obj("point", String.valueOf(u.points)));
            case "sys800": return ledger(site.pointLog, u, r.get("type"), r, "1000");
            default: return err("404", "未知接口");
        }
    }

    private JSONObject ledger(List<Site.Ledger> book, Site.User u, String kind, Api.Req r, String code) {
        List<Site.Ledger> mine = new ArrayList<>();
        for (int i = book.size() - 1; i >= 0; i--) {
            Site.Ledger l = book.get(i);
            if (l.username.equals(u.username) && (kind.isEmpty() || kind.equals(l.kind))
                    && MoneyApi.within(l.time, r.get("beginTime"), r.get("endTime"))) {
                mine.add(l);
            }
        }
        int size = intOf(r.get("pageSize"), 10), pageNo = intOf(r.get("page"), 1);
        JSONArray data = new JSONArray();
        for (Site.Ledger l : Api.page(mine, pageNo, size)) {
            data.put(obj("mtime", l.time, "mtype", l.type, "mgold", l.amount.toPlainString(),
                    "mnowmoney", l.after.toPlainString(), "mnote", l.type, "billno", l.no));
        }
        return ok(code, "pagation", obj("page", pageNo, "pageSize", size, "totalNumber", mine.size(),
                "allPage", Api.pages(mine.size(), size)), "data", data);
    }

    // ---- rebates ----

    /** Settled bets of the days in [from, to] ("yyyy-MM-dd"), by day, newest day first. */
    private Map<String, List<Games.Bet>> byDay(Site.User u, String from, String to) {
        List<Games.Bet> all = site.games.betsOf(u.username);
        Map<String, List<Games.Bet>> days = new LinkedHashMap<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            Games.Bet b = all.get(i);
            String day = Site.day(b.createTime);
            if (b.settled && day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
                days.computeIfAbsent(day, k -> new ArrayList<>()).add(b);
            }
        }
        return days;
    }

    /** Valid bets, win / lose, rebate (given per day and game, on that day's net loss in that game). */
    private static BigDecimal[] water(List<Games.Bet> bets) {
        BigDecimal valid = BigDecimal.ZERO.setScale(2), win = BigDecimal.ZERO.setScale(2);
        Map<String, BigDecimal> nets = new LinkedHashMap<>();
        for (Games.Bet b : bets) {
            valid = valid.add(b.money);
            win = win.add(b.win.subtract(b.money));
            nets.merge(Site.day(b.createTime) + b.gameType, b.win.subtract(b.money), BigDecimal::add);
        }
        BigDecimal bonus = BigDecimal.ZERO.setScale(2);
        for (BigDecimal net : nets.values()) {
            bonus = bonus.add(net.signum() < 0 ? net.negate().multiply(LOSS_REBATE).setScale(2, RoundingMode.DOWN)
                    : BigDecimal.ZERO);
        }
        return new BigDecimal[]{valid, win, bonus};
    }

    private static BigDecimal combined(List<Games.Bet> bets) {
        Map<String, List<Games.Bet>> terms = new LinkedHashMap<>();
        for (Games.Bet b : bets) {
            terms.computeIfAbsent(b.gameType + "_" + b.term, k -> new ArrayList<>()).add(b);
        }
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (List<Games.Bet> term : terms.values()) {
            Set<String> types = new HashSet<>();
            for (Games.Bet b : term) {
                types.add(b.type);
            }
            boolean both = false;
            for (String[] o : OPPOSITE) {
                both |= types.contains(o[0]) && types.contains(o[1]);
            }
            for (int i = 0; both && i < term.size(); i++) {
                sum = sum.add(term.get(i).money);
            }
        }
        return sum;
    }

    private static String ratio(BigDecimal part, BigDecimal whole) {
        return whole.signum() == 0 ? "0" : part.divide(whole, 4, RoundingMode.HALF_UP).toPlainString();
    }

    /** negativeProfit is the PC28 rooms' 回水; otherGame the third-party games' 返水 (no such bets are held here). */
    private JSONObject waterTotal(Site.User u, String start, String end) {
        List<Games.Bet> bets = new ArrayList<>();
        for (List<Games.Bet> day : byDay(u, start, end).values()) {
            bets.addAll(day);
        }
        BigDecimal[] w = water(bets);
        return ok("10000", "data", obj("negativeProfit", obj("type", "pc28", "gameName", "PC28回水",
                "validBetMoney", Site.fmt(w[0]), "lossMoney", Site.fmt(w[1]), "lossMoneyBonus", Site.fmt(w[2])),
                "otherGame", obj("type", "other", "gameName", "电子真人体育返水", "validBetMoney", "0.00",
                        "lossMoneyBonus", "0.00")));
    }

    private JSONObject waterList(Site.User u, Api.Req r) {
        Map<String, List<Games.Bet>> days = "pc28".equals(r.get("type"))
                ? byDay(u, r.get("fromDate"), r.get("toDate")) : new LinkedHashMap<>();
        List<String> keys = new ArrayList<>(days.keySet());
        List<Games.Bet> all = new ArrayList<>();
        for (List<Games.Bet> day : days.values()) {
            all.addAll(day);
        }
        String today = Site.day(System.currentTimeMillis());
        int size = intOf(r.get("pageSize"), 20), pageNo = intOf(r.get("pageNumber"), 1);
        JSONArray content = new JSONArray();
        for (String day : Api.page(keys, pageNo, size)) {
            BigDecimal[] w = water(days.get(day));
            content.put(obj("id", day, "betTime", day, "validBetMoney", Site.fmt(w[0]), "lossMoney", Site.fmt(w[1]),
                    "lossMoneyBonus", Site.fmt(w[2]), "state", today.equals(day) ? "未结算" : Site.fmt(w[2]),
                    "combinBetRatio", ratio(combined(days.get(day)), w[0])));
        }
        return ok("10000", "pagation", obj("page", pageNo, "pageSize", size, "totalNumber", keys.size(),
                "allPage", Api.pages(keys.size(), size)), "data", obj("content", content,
                "totalMap", obj("combinBetRatio", ratio(combined(all), water(all)[0]))));
    }

    private JSONObject waterDetail(Site.User u, String day, String type) {
        Map<String, List<Games.Bet>> games = new LinkedHashMap<>();
        if ("pc28".equals(type)) {
            List<Games.Bet> bets = byDay(u, day, day).get(day);
            for (int i = 0; bets != null && i < bets.size(); i++) {
                games.computeIfAbsent(bets.get(i).gameType, k -> new ArrayList<>()).add(bets.get(i));
            }
        }
        JSONArray data = new JSONArray();
        for (Map.Entry<String, List<Games.Bet>> e : games.entrySet()) {
            BigDecimal[] w = water(e.getValue());
            data.put(obj("gameType", site.games.games.get(e.getKey()).name, "validBetMoney", Site.fmt(w[0]),
                    "lossMoney", Site.fmt(w[1]), "lossMoneyBonus", Site.fmt(w[2])));
        }
        return ok("10000", "data", data);
    }

    private JSONObject portfolio(Site.User u) {
        String today = Site.day(System.currentTimeMillis());
        List<Games.Bet> bets = new ArrayList<>(), settled = new ArrayList<>();
        Set<String> terms = new HashSet<>();
        for (Games.Bet b : site.games.betsOf(u.username)) {
            if (Site.day(b.createTime).equals(today)) {
                bets.add(b);
                terms.add(b.gameType + "_" + b.term);
                if (b.settled) {
                    settled.add(b);
                }
            }
        }
        BigDecimal total = BigDecimal.ZERO.setScale(2), combin = combined(bets);
        for (Games.Bet b : bets) {
            total = total.add(b.money);
        }
        Games.Bet last = bets.isEmpty() ? null : bets.get(bets.size() - 1);
        String tableName = "";
        for (int i = 0; last != null && i < site.games.games.get(last.gameType).tables.size(); i++) {
            Games.Table t = site.games.games.get(last.gameType).tables.get(i);
            tableName = String.valueOf(t.id).equals(last.tableId) ? t.name : tableName;
        }
        BigDecimal[] w = water(settled);
        return ok("10000", "data", obj("username", u.username, "originalUsername", u.username, "siteId", "1",
                "operator", "", "createTime", today + " 00:00:00", "updateTime", Site.now(),
                "betMoney", Site.fmt(total), "combinBetMoney", Site.fmt(combin), "combinBetRatio", ratio(combin, total),
                "basicBetMoney", Site.fmt(total.subtract(combin)), "basicBetRatio", ratio(total.subtract(combin), total),
                "lossMoney", Site.fmt(w[1]), "lossMoneyBonus", Site.fmt(w[2]), "betTermCount", terms.size(),
                "tableId", last == null ? "" : last.tableId, "name", tableName, "activityMode", "0"));
    }

    // ---- VIP ----

    private Site.Prize prize(Site.User u, String type, String marks) {
        for (Site.Prize p : site.prizes) {
            if (p.username.equals(u.username) && p.type.equals(type) && p.marks.equals(marks)) {
                return p;
            }
        }
        return null;
    }

    /** 2 待领取, 3 已提取, 1 未激活. */
    private static JSONObject bonus(Site.Prize p, Object... kv) {
        return Api.put(Api.put(obj(kv), "bounsId", p == null ? 0 : Integer.parseInt(p.id)), "bounsStatus",
                p == null ? 1 : "2".equals(p.status) ? 2 : 3);
    }

    /** The level follows total deposits and valid bets; reaching one grants its gift, betting in a period its salary. */
    JSONObject vip(Site.User u) {
        BigDecimal deposits = BigDecimal.ZERO, bets = BigDecimal.ZERO;
        for (Site.Order o : site.orders) {
            if (o.username.equals(u.username) && "2".equals(o.status)) {
                deposits = deposits.add(o.money);
            }
        }
        for (Games.Bet b : site.games.betsOf(u.username)) {
            bets = bets.add(b.settled ? b.money : BigDecimal.ZERO);
        }
        while (u.vipLevel < 10 && deposits.intValue() >= VIP_DEPOSIT[u.vipLevel + 1]
                && bets.intValue() >= VIP_BETS[u.vipLevel + 1]) {
            u.vipLevel++;
        }
        JSONArray top = new JSONArray();
        for (int level = 2; level <= 10; level++) {
            String marks = "VIP" + level + "晋级礼金";
            Site.Prize p = prize(u, "vip", marks);
            if (p == null && level <= u.vipLevel) {
                p = site.addPrize(u.username, "vip", String.valueOf(VIP_GIFT[level]), marks);
            }
            top.put(bonus(p, "level", level));
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long day = c.getTimeInMillis();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        long week = c.getTimeInMillis();
        c.setTimeInMillis(day);
        c.set(Calendar.DAY_OF_MONTH, 1);
        long[] starts = {day, week, c.getTimeInMillis()};
        JSONArray fl = new JSONArray();
        for (int i = 0; i < SALARY.length; i++) {
            String marks = SALARY[i][1] + " " + Site.day(starts[i]);
            Site.Prize p = prize(u, "salary", marks);
            BigDecimal periodBets = BigDecimal.ZERO;
            for (Games.Bet b : site.games.betsOf(u.username)) {
                periodBets = periodBets.add(b.settled && b.createTime >= starts[i] ? b.money : BigDecimal.ZERO);
            }
            if (p == null && u.vipLevel >= 1 && periodBets.intValue() >= Integer.parseInt(SALARY[i][2])) {
                p = site.addPrize(u.username, "salary",
                        String.valueOf(u.vipLevel * Integer.parseInt(SALARY[i][3])), marks);
            }
            fl.put(bonus(p, "bounsType", Integer.parseInt(SALARY[i][0])));
        }
        int next = Math.min(10, u.vipLevel + 1);
        return ok("10000", "data", obj("vipLevel", u.vipLevel, "exper", obj("deposit", deposits.intValue(),
                "totalDeposit", VIP_DEPOSIT[next], "vgod", bets.intValue(), "totalVgod", VIP_BETS[next]),
                "topBouns", top, "flBouns", fl));
    }
}
