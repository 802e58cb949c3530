package fall.out.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.GameRoomListActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** The home hub, its popup notices and room tiles, and the five tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * Each test gets its own fake server, so notices, users and messages added in one test are
     * gone by the next.
     */
    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether the screen has started a screen of this class (and forgets what it started). */
    static boolean started(Activity from, Class<? extends Activity> type) {
        boolean found = false;
        // Every call takes one intent off the queue, so the loop empties it. A second call only
        // sees activities started after this one.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            // This uses |= rather than an early return, so the queue is still emptied after a
            // match.
            found |= i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theHomeTabPopsUpTheServersNoticesOneAfterTheOther() {
        // The server already holds the notice titled 充值优惠, and it pops up first. This added notice
        // has to follow it.
        server.site().addNotice("2", "提款公告", "周日系统升级，提款暂停两小时。");
        AppHost.home();
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("充值优惠", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.findViewById(R.id.btn_commit).performClick();
        // Runs the queued work so the next popup exists before it is looked up.
        AppHost.run(300);
        Dialog second = ShadowDialog.getLatestDialog();
        // Comparing identity matters here: the same dialog would mean the second notice never
        // showed.
        assertTrue(second != first && second.isShowing());
        assertEquals("周日系统升级，提款暂停两小时。", ((TextView) second.findViewById(R.id.tv_notice)).getText().toString());
    }

    @Test
    public void theMineTabShowsTheMembersNameAndBalance() {
        AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        Activity tab = AppHost.mineTab();
        assertEquals("zhang01", text(tab, R.id.tv_mine_username));
        assertEquals("100.00", text(tab, R.id.tv_mine_balance));
    }

    @Test
    public void thePayAndMineTabsAskAVisitorToLogInAndFallBackToHome() {
        Activity tab = AppHost.home();
        tab.findViewById(R.id.rl_mine).performClick();
        assertTrue(started(tab, UserLoginActivity.class));
        tab.findViewById(R.id.ll_pay).performClick();
        assertTrue(started(tab, UserLoginActivity.class));
        // A cancelled login must leave the home tab selected, not the tab that asked for login.
        shadowOf(tab).receiveResult(new Intent(tab, UserLoginActivity.class), Activity.RESULT_CANCELED, null);
        assertTrue(((TextView) tab.findViewById(R.id.tv_home)).isSelected());
    }

    @Test
    public void unreadMessagesShowAsACountOnTheTabBar() {
        AppHost.signIn(server, "zhang01", "abc12345", "0");
        server.site().addMessage("zhang01", "您的存款已到账。");
        // This one is already read, so only two of the three messages count toward the badge.
        server.site().addMessage("zhang01", "恭喜获得红包。").read = true;
        server.site().addMessage("zhang01", "您的提款已受理。");
        Activity tab = AppHost.home();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_tab_status_message).getVisibility());
        assertEquals("2", text(tab, R.id.tv_tab_status_message));
    }

    @Test
    public void aClosedLotteryTileSaysSoInsteadOfOpeningItsRooms() {
        // The game is closed before the home screen is built, so the tile sees that state when
        // tapped.
        server.site().games.game("keno28").open = false;
        Activity tab = AppHost.home();
        tab.findViewById(R.id.ll_28_jnd).performClick();
        AppHost.run(300);
        assertEquals("已关盘...", ShadowToast.getTextOfLatestToast());
        // This also clears the started queue, so a start of any other screen is consumed here too.
        assertFalse(started(tab, GameRoomListActivity.class));
    }
}
