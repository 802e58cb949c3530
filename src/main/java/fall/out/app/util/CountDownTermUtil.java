/*
 * Keeps per-game term countdown state up to date once a second. setDomain records the server clock
 * difference, the next refresh time and each game's open/close plan, and gives every game type a
 * fresh CountDownStatusDomain. start posts a runnable that calls updateCountDown every second.
 * Each tick rewrites each game's entry in countDownStatusMap through updateTerm and sends onHide
 * to all listeners. Once the refresh time has passed, and no request is in flight and the app is
 * not in the background, it sends onShow to the listeners. The status and term maps are static and
 * read directly by other code.
 */
package fall.out.app.util;

import android.os.Handler;

import fall.out.bbb.api.ws.CountDownTask;
import fall.out.bbb.callback.VisibilityListener;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ws.CountDownDomain;
import fall.out.bbb.entity.ws.CountDownStatusDomain;
import fall.out.bbb.entity.ws.WSNumberOfOpeningPlans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountDownTermUtil {

    private static CountDownTermUtil instance = null;
    public static Map<String, WSNumberOfOpeningPlans> openingPlansMap = new HashMap<>();//开盘关盘计划列表
    /**
     * Local milliseconds minus server milliseconds, set by setDomain.
     */
    private static long serverTimeDiff;//本地与服务器时间戳差
    /**
     * The server-side refresh time in milliseconds; zero disables the refresh check in
     * updateCountDown.
     */
    private static long refreshTime;//下次刷新游戏倒计时接口时间戳

    /**
     * Holds one status object per game type, which updateTerm writes into. Each game in
     * openingPlansMap needs an entry here, and setDomain creates both together.
     */
    public static Map<String, CountDownStatusDomain> countDownStatusMap = new HashMap<>();
    /**
     * Remembers the last known previous term per game, so it survives ticks where updateTerm
     * cannot derive one.
     */
    public static Map<String, String> lastTermMap = new HashMap<>();//上一期期号
    private Handler handler;

    /**
     * Reposts itself every 1000 ms until stop removes it.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            updateCountDown();
            handler.postDelayed(tickRunnable, 1000);
        }
    };

    private void updateCountDown() {
        for (Map.Entry<String, WSNumberOfOpeningPlans> entry : openingPlansMap.entrySet()) {
            WSNumberOfOpeningPlans plans = entry.getValue();
            updateTerm(plans, 0);
        }

        // onHide is sent on every tick, before the refresh check below can send onShow.
        if (!EmptyChecks.isEmptyList(listeners)) {
            for (VisibilityListener listener : listeners) {
                listener.onHide();
            }
        }

        // Both sides are compared in whole seconds: refresh time plus the clock difference gives
        // the local refresh moment. For example, refreshTime 100000 ms with a difference of 2000
        // ms fires once local time reaches 102 s. The check keeps passing on later ticks until
        // setDomain supplies a newer refresh time.
        if (refreshTime != 0 && System.currentTimeMillis() / 1000 >= refreshTime / 1000 + serverTimeDiff / 1000) {//当前时间大于刷新时间，重新刷新游戏倒计时
            if (!EmptyChecks.isEmptyList(listeners)) {
                for (VisibilityListener listener : listeners) {
                    //If there are any requests being sent in the second second, the repetition is not invoked
                    if (!CountDownTask.isRequesting) {//当前没有请求的数据
                        if (!NoticeHelper.isBackground) {//是否在后台
                            String pathLog = " 再次调用 " + "----- 当前时间 " + System.currentTimeMillis() + "    刷新时间 " + refreshTime;
                            listener.onShow();
                        }
                    }
                }
            }
        }
    }

    /**
     * z is the index of the term being examined. The method returns early when no terms remain
     * from z, and recurses to z + 1 when the current time already lies inside the next term.
     */
    private void updateTerm(WSNumberOfOpeningPlans plans, int z) {
        //判断是否正在开盘且有期数
        if (plans.isOPen == true && plans.terms != null) {
            //没有剩余的期数
            if ((plans.terms.size() - z) <= 0) {
                return;
            }
            String lastTeam = "";//上一期
            // The status object's stored previous term is copied into lastTermMap first. When z >
            // 0, the term just before z overrides it.
            if (countDownStatusMap.get(plans.gameType) != null) {
                lastTeam = countDownStatusMap.get(plans.gameType).getLastTeam();//上一期
                if (!EmptyChecks.isEmptyString(lastTeam)) {
                    lastTermMap.put(plans.gameType, lastTeam);//上一期
                }
            }
            if (z > 0) {
                lastTeam = plans.terms.get(z - 1).term;//上一期
                if (!EmptyChecks.isEmptyString(lastTeam)) {
                    lastTermMap.put(plans.gameType, lastTeam);//上一期
                }
            }

            // nowTime is server time in milliseconds, so every countdownNumber below is a
            // millisecond difference cast to int.
            long nowTime = System.currentTimeMillis() - serverTimeDiff;
            // This is the single-term branch, used when term z is the only one left. While term z
            // is open, the countdown runs to its close with status 0. After the close, the number
            // is 0 with status 1. Before it opens, number 0, status 0 and an empty current term
            // stay.
            if (plans.terms.size() == 1 || (plans.terms.size() - z) == 1) {//只有一期
                String curTeam = "";//当前期
                int countdownStatus = 0;//执行倒计时
                int countdownNumber = 0;//倒计时数字、封盘
                if (nowTime >= plans.terms.get(z).openTime && nowTime < plans.terms.get(z).closeTime) {//没有下一期
                    //当前时间戳大于等于开盘时间戳，并且小于关盘时间戳，则本期为当前期
                    countdownNumber = (int) (plans.terms.get(z).closeTime - nowTime); //当期的关盘时间
                    curTeam = plans.terms.get(z).term;//当前期
                } else if (nowTime >= plans.terms.get(z).closeTime) {//当前期关盘后，下一期开盘之前封盘
                    curTeam = plans.terms.get(z).term;//当前期
                    countdownNumber = 0;//封盘、等待开奖
                    countdownStatus = 1;//执行倒计时
                } else if (nowTime < plans.terms.get(z).openTime && (z + 1) >= plans.terms.size()) {//尚未开盘且没有下一期
                    countdownNumber = 0;//封盘、等待开奖

                }
                CountDownStatusDomain domain = countDownStatusMap.get(plans.gameType);//单个游戏倒计时对象
                // With no following term, the gap between terms is set to 0.
                domain.setCloseTime(0);//相邻两期的时间差

                // When this tick derived no previous term, the one remembered in lastTermMap is
                // used instead; if both are empty, an empty string is set.
                if (EmptyChecks.isEmptyString(lastTeam)) {
                    if (EmptyChecks.isEmptyString(lastTermMap.get(plans.gameType))) {
                        domain.setLastTeam(lastTeam);//上一期
                    } else {
                        domain.setLastTeam(lastTermMap.get(plans.gameType));
                    }
                } else {
                    domain.setLastTeam(lastTeam);//上一期
                }
                domain.setCurTeam(curTeam);//当前期
                domain.setCountdownNumber("" + countdownNumber);//倒计时数字、封盘
                domain.setCountdownStatus(countdownStatus);//执行倒计时
                domain.setGametype(plans.gameType);

            } else {//多期
                long globalTimeDiff = 0;//相邻两期的时间差
                String curTeam = "";//当前期
                int countdownStatus = 0;//执行倒计时
                int countdownNumber = 0;//倒计时数字、封盘
                if (plans.terms.size() >= (z + 1)) {
                    // This is the gap in seconds between the close of term z and the open of term
                    // z + 1. For example, a close at 60000 and a next open at 90000 give 30.
                    globalTimeDiff = (plans.terms.get(z + 1).openTime - plans.terms.get(z).closeTime) / 1000;//相邻两期的时间差
                }
                // Before term z opens, the countdown targets its opening, with status 1 and no
                // current term.
                if (nowTime < plans.terms.get(z).openTime) {//当前时间戳是否小于开盘时间戳
                    //本期还没开始，显示距开盘的倒计时
                    countdownNumber = (int) (plans.terms.get(z).openTime - nowTime);
                    curTeam = "";//当前期
                    countdownStatus = 1;//执行倒计时
                } else if (nowTime >= plans.terms.get(z).openTime && nowTime < plans.terms.get(z).closeTime) {//当前时间戳大于等于开盘时间戳，并且小于关盘时间戳，则本期为当前期
                    // While term z is open, the countdown targets its close with status 0.
                    countdownNumber = (int) (plans.terms.get(z).closeTime - nowTime);//倒计时数字 //当期的关盘时间
                    curTeam = plans.terms.get(z).term;//当前期
                } else if (nowTime >= plans.terms.get(z).closeTime && plans.terms.size() > (z + 1) && plans.terms.get(z + 1) != null && nowTime < plans.terms.get(z + 1).openTime) {//当前封盘且开始下一期之前
                    //本期已封盘，倒计时到下一期开盘
                    countdownNumber = (int) (plans.terms.get(z + 1).openTime - nowTime);//倒计时数字
                    // After term z closes and before term z + 1 opens, the countdown targets the
                    // next opening. Term z stays current with status 1.
                    curTeam = plans.terms.get(z).term;//当前期
                    countdownStatus = 1;//执行倒计时
                } else if (plans.terms.get(z + 1) != null && nowTime >= plans.terms.get(z + 1).openTime) {//当前处于下一期

                    // With terms A, B and C and the current time inside B, the call at z = 0
                    // recurses with z = 1. That makes A the previous term and B the current one.
                    updateTerm(plans, z + 1);

                    return;
                } else {//下一期数据为空
                    // No case above matched, so the game shows number 0, status 0 and no current
                    // term.
                    countdownNumber = 0;//封盘、等待开奖
                    curTeam = "";//当前期
                    countdownStatus = 0;//执行倒计时
                }

                CountDownStatusDomain domain = countDownStatusMap.get(plans.gameType);//单个游戏倒计时对象
                // Unlike the single-term branch, a game without a status object is skipped here.
                if (domain == null) {
                    return;
                }
                domain.setCloseTime(globalTimeDiff);//相邻两期的时间差

                if (!EmptyChecks.isEmptyString(lastTeam)) {
                    lastTermMap.put(plans.gameType, lastTeam);
                }

                if (EmptyChecks.isEmptyString(lastTeam)) {
                    if (EmptyChecks.isEmptyString(lastTermMap.get(plans.gameType))) {
                        domain.setLastTeam(lastTeam);//上一期
                    } else {
                        domain.setLastTeam(lastTermMap.get(plans.gameType));
                    }
                } else {
                    domain.setLastTeam(lastTeam);//上一期
                }

                domain.setCurTeam(curTeam);//当前期
                domain.setCountdownNumber("" + countdownNumber);//倒计时数字、封盘
                domain.setCountdownStatus(countdownStatus);//执行倒计时
                domain.setGametype(plans.gameType);
            }
        } else {
            // A game that is not open or has no term list gets status 2. Its other fields keep
            // their last values.
            CountDownStatusDomain domain = countDownStatusMap.get(plans.gameType);
            domain.setCountdownStatus(2);
            domain.setGametype(plans.gameType);
        }
    }

    private ArrayList<VisibilityListener> listeners;

    private CountDownTermUtil() {
        handler = new Handler();
        listeners = new ArrayList<>();
    }

    public static CountDownTermUtil getInstance() {
        if (instance == null)
            synchronized (CountDownTermUtil.class) {
                if (instance == null)
                    instance = new CountDownTermUtil();
            }
        return instance;
    }

    public void setDomain(CountDownDomain domain) {
        if (domain == null) {
            return;
        }
        // Both values are in milliseconds, so serverTimeDiff is local time minus server time.
        serverTimeDiff = System.currentTimeMillis() - domain.getTimestamp();
        refreshTime = domain.getRefreshTime();
        // last is the milliseconds until the next refresh in local time. It feeds only the log
        // text below.
        long last = refreshTime + serverTimeDiff - System.currentTimeMillis();//距离下次刷新时间
        String pathLog = "----- refershTime  " + refreshTime + "  距下次刷新时间  " + last + "ms      " + (last / 1000) + "s";
        List<WSNumberOfOpeningPlans> plansList = domain.getOpenCloseLists();
        // A later plan with the same game type replaces an earlier one, and its status object is
        // reset to a new empty one. Game types absent from the new list stay in both maps.
        for (WSNumberOfOpeningPlans plans : plansList) {
            openingPlansMap.put(plans.gameType, plans);
            countDownStatusMap.put(plans.gameType, new CountDownStatusDomain());
        }
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
            handler = null;
        }
    }

    public boolean removeListener(VisibilityListener listener) {
        if (listeners == null || listener == null)
            return false;
        if (listeners.contains(listener))
            return listeners.remove(listener);
        else
            return false;
    }

    public void addListener(VisibilityListener listener) {
        if (listeners == null)
            return;
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    /**
     * The previous term is stored only when none is remembered, so an existing value is never
     * overwritten here.
     */
    public void setLastTerm(String gameType, String term) {
        if (EmptyChecks.isEmptyString(lastTermMap.get(gameType))) {
            lastTermMap.put(gameType, term);//上一期
            String pathLog = "----set 上一期为-----" + term;
        }
    }

    /**
     * The first tick is posted at once. After stop, a new handler is created first.
     */
    public void start() {
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(tickRunnable);
    }
}
