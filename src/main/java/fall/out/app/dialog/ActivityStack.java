/*
 * Tracks open activities in the order they were added so callers can find the top one, check
 * whether a class is open, reach the TabBarActivity or close everything else. Nothing in this
 * class adds or removes entries on its own, and only getInstance is synchronized.
 */
package fall.out.app.dialog;

import android.app.Activity;
import android.os.Build;

import fall.out.bbb.activity.TabBarActivity;

import java.util.ArrayList;

/**
 * 已打开的 Activity 栈
 */
public final class ActivityStack {
    private static ActivityStack instance;
    private final ArrayList<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * isDestroyed exists only from API 17 (JELLY_BEAN_MR1); on older versions only isFinishing is
     * checked.
     */
    public static boolean isFinishingOrDestroyed(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public boolean contains(Class<?> activityClass) {
        for (Activity activity : activities) {
            // Exact class match, so an instance of a subclass of activityClass does not count.
            if (activity.getClass() == activityClass) {
                return true;
            }
        }
        return false;
    }

    public Activity getCurrentActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        // The most recently added entry is treated as the current one.
        return activities.get(activities.size() - 1);
    }

    public TabBarActivity getTabBarActivity() {
        // Returns the first TabBarActivity found, counting from the oldest entry.
        for (Activity activity : activities) {
            if (activity instanceof TabBarActivity) {
                return (TabBarActivity) activity;
            }
        }
        return null;
    }

    /**
     * 关闭主页以外的所有页面
     */
    public void finishOthers() {
        // Loops over a copy because entries are removed from the list inside the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof TabBarActivity)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }
}
