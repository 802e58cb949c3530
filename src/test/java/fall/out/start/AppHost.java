package fall.out.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;

import fall.out.app.dialog.ApiConfig;
import fall.out.app.dialog.ChannelConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.dialog.UserSession;
import fall.out.bbb.activity.InitActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.server.FakeServer;

/** Runs the app under Robolectric against the server stand-in: the setting, the main looper, the screens. */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the stand-in and points the app's server setting (ApiConfig) at it, after the channel filled it. */
    public static FakeServer startServer() {
        forgetSingletons();
        FakeServer server = FakeServer.start();
        // Reads ChannelConfig before the assignments below, the order the method comment asks for.
        String channel = ChannelConfig.channelKey;
        ApiConfig.baseUrl = server.httpBase();
        ApiConfig.defaultConfigUrl = server.configUrl();
        ApiConfig.configUrl = server.configUrl();
        ApiConfig.lineUrls = new String[]{server.configUrl()};
        ApiConfig.socketUrl = server.wsUrl();
        return server;
    }

    /**
     * Robolectric gives each test a new Application but keeps the classes loaded: the app's singletons, which
     * hold the previous Application's preferences and session, start anew as in a new process.
     */
    private static void forgetSingletons() {
        String[] singletons = {"fall.out.app.util.SoundPlayer", "fall.out.app.util.ResumeRefresher",
                "fall.out.app.util.CrashHandler", "fall.out.app.util.CountDownTermUtil", "fall.out.app.util.CountDownRedPackUtil",
                "fall.out.app.dialog.ConfigManager", "fall.out.app.dialog.UserSession", "fall.out.app.dialog.AccountManager",
                "fall.out.app.dialog.ActivityStack", "fall.out.bbb.entity.CollectConfigs", "fall.out.bbb.entity.RedChats",
                "fall.out.bbb.download.OssLineClient", "com.hyphenate.helpdesk.easeui.UIProvider"};
        try {
            for (String name : singletons) {
                // Every listed class must have a static field named "instance". A missing class or
                // field fails the whole setup.
                Field instance = Class.forName(name).getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the background tasks run for this long of the app's time. */
    public static void run(long millis) {
        // The bound is real time, never under 300 ms. Each pass idles the main looper through 100
        // ms of its clock. It then sleeps 20 ms so background threads can post their results.
        long end = System.currentTimeMillis() + Math.max(millis, 300);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // On interrupt the wait ends early, and the interrupt flag stays cleared.
                return;
            }
        }
    }

    /** Screens animate for ever (marquees, banners): frames come at 60 Hz of the app's time, as on a device. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Paused, frames are scheduled 16 ms apart on the looper clock, so endless animations
        // advance only as run moves that clock.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // setup() takes the screen through create, start and resume. The short run lets its first
        // posted work happen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        run(300);
        return controller.get();
    }

    /** The screen the given one started last, started the way Android would; null when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started intent is consumed even when it yields null, as with a start that names no
        // component.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen that tapping this view of the given one starts, as next gives it. */
    public static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return next(from);
    }

    /** The main screen as InitActivity starts it, on its home tab. */
    public static Activity home() {
        // The longer run gives the home tab time for its first loads.
        Activity tab = launch(TabBarActivity.class, new Intent());
        run(2000);
        return tab;
    }

    /** The app started from its launcher, not for the first time: the splash, then the main screen it starts. */
    public static Activity fromLauncher() {
        // Marked as not a first launch before the splash starts.
        ConfigManager.getInstance().setFirstLaunch(false);
        Activity init = launch(InitActivity.class, new Intent(Intent.ACTION_MAIN));
        // The splash is given 5 seconds before its started screen is taken.
        run(5000);
        Activity home = next(init);
        run(2000);
        return home;
    }

    /** The main screen with its 我的 tab tapped. */
    public static Activity mineTab() {
        return tab(R.id.rl_mine);
    }

    /** The main screen with its pay tab tapped. */
    public static Activity payTab() {
        return tab(R.id.ll_pay);
    }

    private static Activity tab(int tabId) {
        // Each call launches a new main screen; none is reused.
        Activity tab = launch(TabBarActivity.class, new Intent());
        tab.findViewById(tabId).performClick();
        run(1500);
        return tab;
    }

    /**
     * A member of the stand-in with this balance, signed in the way a user does it: the login screen, typed and
     * tapped. Returns the login screen (finished once the login succeeded).
     */
    public static Activity signIn(FakeServer server, String username, String password, String money) {
        server.site().addUser(username, password, money);
        return logIn(username, password);
    }

    /** The login screen, these credentials typed and the login button tapped. */
    public static Activity logIn(String username, String password) {
        // The returned screen is not finished when the login fails, which lets callers tell the
        // two outcomes apart.
        Activity login = launch(UserLoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.editText1)).setText(username);
        ((EditText) login.findViewById(R.id.editText2)).setText(password);
        login.findViewById(R.id.button2).performClick();
        run(2000);
        return login;
    }

    public static boolean signedIn(Context context) {
        return UserSession.getInstance(context).isLoggedIn();
    }

    /** The visible views of a screen, one a line: class, id and text. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getName() + "\n");
        describe(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        // An INVISIBLE or GONE view is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        if (view.getId() != View.NO_ID) {
            try {
                // Ids that have no resource entry fall back to their number.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        // A view with neither id nor text is listed only when it is a group, so the nesting stays
        // readable.
        if (line.length() > 0 || view instanceof ViewGroup) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(view.getClass().getSimpleName()).append(line).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
