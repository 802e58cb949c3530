/*
 * Offers two sign-out paths: logout drops the stored password and user, while clearUser drops only
 * the user. Both then notify account watchers, reset the tab bar's fragments, schedule a delayed
 * chat reset and post a UserChangedEvent on the default EventBus.
 */
package fall.out.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.entity.RedChats;
import fall.out.bbb.event.UserChangedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Clears session state and posts an update event to refresh account UI.
 */
public final class LogoutHelper {

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, normally the main thread. The chat list and lottery type are cleared 500 ms
     * later.
     */
    public static void resetRedChats() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RedChats.getInstatnce().setChatmsgList(new ArrayList<>());
                RedChats.getInstatnce().lotteryType = "";
            }
        }, 500);
    }

    /**
     * Uses the top activity when it is the tab bar, and otherwise looks one up in the stack. Both
     * lookups may yield null, and each step is skipped in that case.
     */
    private static void refreshTopActivity() {
        Activity current = ActivityStack.getInstance().getCurrentActivity();
        TabBarActivity tabbar = null;
        if (current instanceof TabBarActivity) {
            tabbar = (TabBarActivity) current;
        } else {
            tabbar = ActivityStack.getInstance().getTabBarActivity();
        }
        if (null != current) {
            AccountManager.getInstance(current).notifyAccountChanged();
        }
        if (null != tabbar) {
            tabbar.resetFragments();
        }
    }

    public static final void logout(Context context) {
        UserSession.getInstance(context).clearSession();
        refreshTopActivity();
        resetRedChats();

        EventBus.getDefault().post(new UserChangedEvent());
    }

    public static void clearUser(Context context) {
        UserSession.getInstance(context).clearUser();
        refreshTopActivity();
        resetRedChats();
        EventBus.getDefault().post(new UserChangedEvent());
    }
}
