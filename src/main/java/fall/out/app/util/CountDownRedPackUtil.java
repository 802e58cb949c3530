/*
 * Runs a single shared one-second ticker for a red packet countdown. setRedPack stores the packet
 * and the local-minus-server clock offset, and start posts a runnable that calls tick every
 * second. Each tick reports the server-side current time and the seconds left until the packet's
 * start time to every listener. Every refreshInterval ticks it also sends onReset to the first
 * listener. Listeners are kept in a list without duplicates.
 */
package fall.out.app.util;

import android.os.Handler;

import fall.out.bbb.callback.TimeRangeListener;
import fall.out.bbb.entity.ab.RedPackBean;

import java.util.ArrayList;

public class CountDownRedPackUtil {
    private static CountDownRedPackUtil instance;
    private Handler handler;
    private RedPackBean redPack;//红包对象
    private long serverTimeOffset;//本地时间戳-服务器时间戳，单位秒

    private String tag = CountDownRedPackUtil.class.getSimpleName();
    private ArrayList<TimeRangeListener> listeners;
    long tickCount = 0;//秒
    long refreshInterval = 300;//刷新间隔，单位秒

    private CountDownRedPackUtil() {
        handler = new Handler();
        listeners = new ArrayList<>();
    }

    /**
     * The runnable reposts itself after each run, so once started it ticks every 1000 ms until
     * stop removes it.
     */
    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tick();
            handler.postDelayed(tickRunnable, 1000);
        }
    };

    /**
     * Nothing happens, and tickCount does not advance, until setRedPack has supplied a packet.
     */
    private void tick() {
        if (redPack == null) {
            return;
        }
        tickCount++;
        long currentTime = System.currentTimeMillis() / 1000;
        // timeLeft is the current server time in seconds: local seconds minus the offset. For
        // example, local 1000 with an offset of 10 gives 990, and a start time of 1050 then gives
        // countDownSeconds 60.
        long timeLeft = currentTime - serverTimeOffset;
        long countDownSeconds = redPack.getActive_time_start() - timeLeft;

        if (listeners != null && listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onTimeRange(timeLeft, countDownSeconds);
            }
            // With refreshInterval at 300, the first listener gets onReset on every 300th counted
            // tick, about every five minutes, and the counter restarts from zero.
            if (tickCount % refreshInterval == 0) {
                tickCount = 0;
                listeners.get(0).onReset();
            }
        }
    }

    /**
     * Creates the shared instance lazily, checking again under the class lock so two threads
     * cannot both create one.
     */
    public static CountDownRedPackUtil getInstance() {
        if (instance == null)
            synchronized (CountDownRedPackUtil.class) {
                if (instance == null)
                    instance = new CountDownRedPackUtil();
            }
        return instance;
    }

    public void stop() {
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
            // Nulling the handler lets the next start create a fresh one.
            handler = null;
        }
    }

    //通知第一个监听者
    public void notifyFirstListener() {
        if (listeners != null && listeners.size() > 0) {
            listeners.get(0).onReset();
        }
    }

    public boolean removeListener(TimeRangeListener listener) {
        if (listeners == null || listener == null)
            return false;
        if (listeners.contains(listener))
            return listeners.remove(listener);
        else
            return false;
    }

    public void addListener(TimeRangeListener listener) {
        if (listeners == null || listeners.contains(listener))
            return;
        listeners.add(listener);
    }

    public static boolean enabled = false;

    public void setRedPack(RedPackBean redPack) {
        if (redPack == null) {
            return;
        }
        this.redPack = redPack;
        // redPack.getTime() is taken as server seconds, so the offset is local seconds minus
        // server seconds and can be negative.
        serverTimeOffset = System.currentTimeMillis() / 1000 - redPack.getTime();
    }

    public void start() {
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(tickRunnable);
    }
}
