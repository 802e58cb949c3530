/*
 * Keeps one shared balance for the logged-in user and pushes it to registered BalanceWatcherHelper
 * views. refresh shows loading on each watcher and fetches through MainBalanceTask. It stores a
 * non-null result in the static fields, then calls notifyAccountChanged, which clears both fields
 * when logged out and calls update on every watcher. getInstance must have received an Activity
 * before refresh can fetch; without one refresh only notifies.
 */
package fall.out.app.dialog;

import android.app.Activity;

import fall.out.bbb.task.MainBalanceTask;

import java.util.ArrayList;

/**
 * 账户余额：刷新主账户余额并通知登记的余额显示
 */
public final class AccountManager {
    /**
     * Static, so the value is shared by every caller; null means unknown and watchers show a
     * placeholder.
     */
    public static String balance;
    public static String availableBalance;

    private static AccountManager instance;
    private Activity activity;
    private final ArrayList<BalanceWatcherHelper> watchers = new ArrayList<>();

    /**
     * Keeps the first instance but replaces its activity with each non-null argument, so the
     * latest caller's Activity is used for login checks and the fetch.
     */
    public static synchronized AccountManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new AccountManager();
        }
        if (activity != null) {
            instance.activity = activity;
        }
        return instance;
    }

    public void addWatcher(BalanceWatcherHelper watcher) {
        // A watcher already in the list is ignored; a new one is drawn at once with the current
        // balance.
        if (watcher != null && !watchers.contains(watcher)) {
            watchers.add(watcher);
            watcher.update(balance);
        }
    }

    public void removeWatcher(BalanceWatcherHelper watcher) {
        watchers.remove(watcher);
    }

    public int getLoginState() {
        return UserSession.getInstance(activity).isLoggedIn() ? 1 : 0;
    }

    public void onLogin() {
        notifyAccountChanged();
        refresh();
    }

    public void notifyAccountChanged() {
        if (getLoginState() == 0) {
            balance = null;
            availableBalance = null;
        }
        // Iterates over a copy so a watcher can add or remove watchers during update without a
        // ConcurrentModificationException.
        for (BalanceWatcherHelper watcher : new ArrayList<>(watchers)) {
            watcher.update(balance);
        }
    }

    public void refresh() {
        if (activity == null || getLoginState() == 0) {
            notifyAccountChanged();
            return;
        }
        for (BalanceWatcherHelper watcher : new ArrayList<>(watchers)) {
            watcher.showLoading();
        }
        new MainBalanceTask(activity, new MainBalanceTask.OnMainBalanceListener() {
            @Override
            public void onMainBalance(String money) {
                // A null result keeps the previous balance, but watchers are still notified so
                // their progress bars are hidden again.
                if (money != null) {
                    balance = money;
                    availableBalance = money;
                }
                notifyAccountChanged();
            }
        }).refreshMainBalance();
    }
}
