package fall.out.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import fall.out.bbb.activity.PointCheckinActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** The daily check-in (签到有礼) and its month calendar. */
@RunWith(RobolectricTestRunner.class)
public class CheckinTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Reads from an Activity or a Dialog. PromoteTest reuses it.
     */
    static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((Dialog) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static View todaysCell(Activity checkin) {
        // Calendar cells carry the day of the month as their tag. The boxed int is matched by
        // equals, so tags must be Integers.
        return checkin.findViewById(R.id.calendar_view).findViewWithTag(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void aCheckinEarnsPointsAndMarksTodayOnTheCalendar() {
        AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        Activity checkin = AppHost.open(AppHost.home(), R.id.tv_check_gift);
        AppHost.run(1500);
        assertTrue(checkin instanceof PointCheckinActivity);
        // Today must start unmarked, or the marking below would prove nothing.
        assertFalse(todaysCell(checkin).isSelected());

        checkin.findViewById(R.id.btn_commit).performClick();
        AppHost.run(1500);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        // The member starts with no points, so the first check-in of the month counts 1 and earns
        // 10.
        assertEquals("1", text(done, R.id.tv_num));
        assertEquals("10", text(done, R.id.tv_points));
        assertEquals(10, server.site().user("zhang01").points);
        assertEquals("本月已签到1次，剩余积分10", text(checkin, R.id.textView2));
        assertTrue(todaysCell(checkin).isSelected());
        Button button = checkin.findViewById(R.id.btn_commit);
        assertEquals("已签到", button.getText().toString());
        assertFalse(button.isEnabled());
    }

    @Test
    public void aMemberWhoCheckedInTodayFindsTheButtonSpent() {
        AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        // Recording today before the screen opens stands for a check-in done earlier today.
        server.site().user("zhang01").checkinDays.add(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        Activity checkin = AppHost.open(AppHost.home(), R.id.tv_check_gift);
        AppHost.run(1500);
        Button button = checkin.findViewById(R.id.btn_commit);
        assertEquals("已签到", button.getText().toString());
        assertFalse(button.isEnabled());
        assertTrue(todaysCell(checkin).isSelected());
    }
}
