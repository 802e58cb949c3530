/*
 * Requests the line configuration from every URL in ApiConfig.lineUrls at once, one thread per
 * URL, and delivers a single result on the main thread. The first non-null parse wins. If none
 * succeeds, the last thread to finish delivers null. With no URLs, null is posted at once.
 */
package fall.out.bbb.download;

import android.os.Handler;
import android.os.Looper;

import fall.out.api.request.ApiRequests;
import fall.out.api.request.ConfigParser;
import fall.out.api.request.HttpUtil;
import fall.out.app.dialog.ApiConfig;
import fall.out.bbb.callback.ResultCallback;
import fall.out.bbb.entity.configMessage.ConfigIPs;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 同时向所有线路配置地址请求线路配置，取最先返回的一份
 */
public final class LineFetchHub {

    public static void loadFirst(final ResultCallback<ConfigIPs> callback) {
        final String[] urls = ApiConfig.lineUrls;
        final Handler handler = new Handler(Looper.getMainLooper());
        if (urls == null || urls.length == 0) {
            // Posted rather than called directly, so the callback always runs on the main thread
            // after loadFirst has returned.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(null);
                }
            });
            return;
        }
        // delivered lets only one thread post a result. remaining counts the threads that have not
        // finished yet.
        final AtomicBoolean delivered = new AtomicBoolean(false);
        final AtomicInteger remaining = new AtomicInteger(urls.length);
        for (final String url : urls) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ConfigIPs result = ConfigParser.parseIpConfig(
                            HttpUtil.getShortTimeout(ApiRequests.getLineJsonUrl(url)));
                    // Decrements before the check, so the final thread knows it is last even when
                    // its own result is null.
                    boolean last = remaining.decrementAndGet() == 0;
                    // Trace with 3 URLs. If the first two return null and the third parses, the
                    // first two see last as false and skip, and the third posts. If all three
                    // fail, the third sees remaining at 0 and posts null. compareAndSet lets only
                    // the first qualifying thread post, and later successes are dropped.
                    if ((result != null || last) && delivered.compareAndSet(false, true)) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(result);
                            }
                        });
                    }
                }
            }).start();
        }
    }
}
