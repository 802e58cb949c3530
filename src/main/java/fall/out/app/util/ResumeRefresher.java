/*
 * Refreshes the account balance through the AccountManager bound to the activity currently on top
 * of the ActivityStack. refresh itself does not read the public pending flag; that flag is only
 * stored here.
 */
package fall.out.app.util;

import android.app.Activity;

import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.ActivityStack;

/**
 * 页面回到前台时刷新余额（pending 为 true 时）
 */
public final class ResumeRefresher {
    public static boolean pending = false;
    private static ResumeRefresher instance;

    public static synchronized ResumeRefresher getInstance() {
        if (instance == null) {
            instance = new ResumeRefresher();
        }
        return instance;
    }

    public void refresh() {
        Activity current = ActivityStack.getInstance().getCurrentActivity();
        // With no current activity nothing is refreshed.
        if (current != null) {
            AccountManager.getInstance(current).refresh();
        }
    }
}
