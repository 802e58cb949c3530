/*
 * Launches the app from its splash activity against a fake server and checks which screen it lands
 * on: the guide on first launch, the home tab on later launches, or the maintenance screen when
 * the server turns maintenance on. The splash helper waits for the start-up requests and returns
 * whatever activity the splash opened next. One test runs at a fixed phone size with native
 * graphics and walks every screen on the way in by touch. It checks that each visible, clickable
 * control with an id has a size, lies inside the window once scrolled to, and really gets the
 * touch at its middle.
 */
package fall.out.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import fall.out.app.dialog.ConfigManager;
import fall.out.bbb.activity.GuideActivity;
import fall.out.bbb.activity.InitActivity;
import fall.out.bbb.activity.ProtectAllActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.server.FakeServer;

/** The splash fetches the lines and enters the first that answers; maintenance; the first-launch guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private Activity splash() {
        Activity init = AppHost.launch(InitActivity.class, new Intent(Intent.ACTION_MAIN));
        // Five seconds covers fetching the lines and trying them before the splash moves on.
        AppHost.run(5000);
        return AppHost.next(init);
    }

    @Test
    public void firstLaunchGoesThroughTheGuideToTheHomeTabWithTheServersRooms() {
        Activity guide = splash();
        assertTrue(guide instanceof GuideActivity);
        StartRun.enterFromGuide(guide);
        Activity home = AppHost.next(guide);
        assertTrue(home instanceof TabBarActivity);
        AppHost.run(2000);
        assertEquals(server.site().games.game("keno28").name, ((TextView) home.findViewById(R.id.tv_28_jnd)).getText().toString());
        String countdown = ((TextView) home.findViewById(R.id.tv_28_jnd_countdown)).getText().toString();
        // The countdown is either a time as hh:mm:ss or one of two state labels, depending on
        // where the game's period stands when the screen is read.
        assertTrue(countdown, countdown.matches("\\d\\d:\\d\\d:\\d\\d|封盘中|等待开盘"));
    }

    @Test
    public void laterLaunchesGoStraightToTheHomeTab() {
        // Clearing the first-launch flag before the splash runs makes it skip the guide.
        ConfigManager.getInstance().setFirstLaunch(false);
        assertTrue(splash() instanceof TabBarActivity);
    }

    @Test
    public void maintenanceShowsTheServersNotice() {
        // With this switch on, the splash opens the maintenance screen, which shows the message
        // text and not the title.
        server.site().setProtect("m_all", true, "系统维护", "系统维护中，预计一小时后恢复");
        Activity protect = splash();
        assertTrue(protect instanceof ProtectAllActivity);
        assertEquals("系统维护中，预计一小时后恢复", ((TextView) protect.findViewById(R.id.tv_tip)).getText().toString());
    }

    /**
     * On a phone of 360 x 740 dp, from the first screen by touch: the guide, the notices the home tab pops up,
     * the five tabs, the login and register screens, and the member's tabs. Every control on them has a size,
     * lies on the screen (once its list scrolls to it) and takes a touch at its middle.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public void theWayInFitsAPhoneAndEveryControlTakesATouch() {
        Activity guide = splash();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Jumps straight to the last page without a smooth scroll, so that page is laid out when
        // its controls are checked.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppHost.run(300);
        assertControlsTakeATouch(guide.getWindow().getDecorView());
        guide.findViewById(R.id.btn_start_guide).performClick();
        Activity home = AppHost.next(guide);
        AppHost.run(2000);
        // Home may stack several notices; each is checked and closed by its button until none is
        // showing, since the latest dialog is the one now on top.
        for (Dialog notice = ShadowDialog.getLatestDialog(); notice != null && notice.isShowing(); notice = ShadowDialog.getLatestDialog()) {
            assertControlsTakeATouch(notice.getWindow().getDecorView());
            notice.findViewById(R.id.btn_commit).performClick();
            AppHost.run(300);
        }
        for (int tab : new int[]{R.id.ll_home, R.id.ll_sale, R.id.ll_kefu}) {
            home.findViewById(tab).performClick();
            AppHost.run(1000);
            assertControlsTakeATouch(home.getWindow().getDecorView());
        }
        Activity login = AppHost.open(home, R.id.ll_pay);
        AppHost.run(1000);
        assertControlsTakeATouch(login.getWindow().getDecorView());
        // Signed out, the pay tab opens login, and login's commit button leads to registration.
        Activity register = AppHost.open(login, R.id.btn_commit);
        AppHost.run(1000);
        assertControlsTakeATouch(register.getWindow().getDecorView());
        AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        for (int tab : new int[]{R.id.rl_mine, R.id.ll_pay}) {
            // A fresh home activity is launched for each tab after signing in, so each check
            // starts from a new screen in the member's state.
            Activity member = AppHost.launch(TabBarActivity.class, new Intent());
            member.findViewById(tab).performClick();
            AppHost.run(1500);
            assertControlsTakeATouch(member.getWindow().getDecorView());
        }
    }

    /** Each shown, clickable view with an id: scrolled to, it has a size, lies within the window and a touch presses it. */
    private static void assertControlsTakeATouch(View view) {
        View window = view.getRootView();
        // Children of a ViewPager are skipped: those are the pages themselves, not controls on
        // them.
        if (view.isShown() && view.isClickable() && view.getId() != View.NO_ID && !(view.getParent() instanceof ViewPager)) {
            // App resource ids have 0x7f as their top byte, so only those have an entry name that
            // can be looked up; other ids fall back to the view's own description.
            String name = view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            // Passing true scrolls any scrolling parent at once, so a control further down a list
            // is checked where a user would see it.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(name + " is off the screen at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
            long now = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
            // The pause is longer than the platform's tap timeout, so views inside scrolling
            // parents, which wait before showing as pressed, are pressed by the time they are
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            // A touch reaches the control if it or a child became pressed, or if the view on top
            // at its middle lies within the control; otherwise something is covering it.
            boolean reached = pressed(view) || inside(topmost(window, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2), view);
            // A cancel ends the gesture without a click, so checking a control never moves to
            // another screen.
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0));
            assertTrue(name + " is covered: a touch at its middle does not reach it", reached);
        }
        // Only visible groups are entered; views under a hidden or gone parent are not shown, so
        // they are not checked.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                assertControlsTakeATouch(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The view drawn last at this point of the window. */
    private static View topmost(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Returns null when the point is outside this view or the view is not visible, so hidden
        // siblings never win.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        // Children are tried from last to first because later children are drawn on top; the
        // deepest view hit is returned, or the view itself when no child contains the point.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View top = topmost(((ViewGroup) view).getChildAt(i), x, y);
            if (top != null) {
                return top;
            }
        }
        return view;
    }

    private static boolean inside(View view, View group) {
        // Walks up the parents from the view until it meets the group or runs out of parents; a
        // null view is never inside.
        return view == group || view != null && view.getParent() instanceof View && inside((View) view.getParent(), group);
    }

    private static boolean pressed(View view) {
        boolean pressed = view.isPressed();
        // True if this view or any view below it is pressed, because a touch often presses an
        // inner child instead of the clickable parent.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            pressed |= pressed(((ViewGroup) view).getChildAt(i));
        }
        return pressed;
    }
}
