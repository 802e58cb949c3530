/*
 * Reads app and device details and tracks whether any activity is visible. init registers
 * lifecycle callbacks that count started activities. When the count goes from 0 to 1 every
 * registered ForegroundListener gets onForeground, and when it drops back to 0 each gets
 * onBackground. Listeners are keyed by Activity, so each Activity has at most one, and the map
 * holds the Activity until removeForegroundListener is called. init must run once from the
 * Application before the count means anything.
 */
package fall.out.app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;

import fall.out.bbb.app.FOBApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用与设备信息：渠道、版本、设备号，以及前后台切换监听
 */
public final class AppInfo {

    // 渠道号所在的 application meta-data
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * HashMap, so notification order isn't defined, and registering again for the same Activity
     * replaces its old listener.
     */
    private static final Map<Activity, ForegroundListener> foregroundListeners = new HashMap<>();
    /**
     * Number of activities started but not yet stopped; lifecycle callbacks arrive on the main
     * thread.
     */
    private static int startedCount = 0;

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // When moving from activity A to B, B starts before A stops, so the count goes 1,
                // 2, 1 and no background event fires.
                startedCount++;
                if (startedCount == 1) {
                    // Iterates over a copy so a listener can add or remove listeners while being
                    // notified.
                    for (ForegroundListener listener : new HashMap<>(foregroundListeners).values()) {
                        listener.onForeground();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                if (startedCount == 0) {
                    for (ForegroundListener listener : new HashMap<>(foregroundListeners).values()) {
                        listener.onBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static void addForegroundListener(Activity activity, ForegroundListener listener) {
        foregroundListeners.put(activity, listener);
    }

    public static void removeForegroundListener(Activity activity) {
        foregroundListeners.remove(activity);
    }

    public static String getChannel() {
        Context context = FOBApplication.getInstance();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                // Read from the manifest meta-data under CHANNEL_KEY; toString also handles a
                // number stored there.
                Object channel = info.metaData.get(CHANNEL_KEY);
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Empty string when the key is missing or the package lookup fails.
        return "";
    }

    public static String getPackageName() {
        return FOBApplication.getInstance().getPackageName();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // "" for the name and 0 for the code when the package info can't be read.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getDeviceId(Context context) {
        // ANDROID_ID; from Android 8 it differs per app signing key and user.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Android 8 getRunningServices reports only the caller's own services, so matches are
        // limited to this app's classes there.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : services) {
            if (className.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 全面屏（高宽比不小于 2:1）
     */
    public static boolean isFullScreen() {
        DisplayMetrics metrics = FOBApplication.getInstance().getResources().getDisplayMetrics();
        // Uses the shorter side as width so the ratio doesn't depend on orientation, e.g.
        // 1080×2160 gives exactly 2.0 and counts, while 1080×1920 gives about 1.78 and doesn't.
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        int height = Math.max(metrics.widthPixels, metrics.heightPixels);
        return width > 0 && (float) height / width >= 2.0f;
    }

    public static boolean shouldAdjustDialogWidth() {
        return isFullScreen();
    }

    public static String formatUser(String user) {
        // Wraps the user in newlines so it can be appended to a longer text.
        return "\n用户: " + user + "\n";
    }
}
