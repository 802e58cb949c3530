package fall.out.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.dialog.PlayRoomMenuDialog;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Log out, from the settings the mine tab opens and from the game room's menu. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private FakeServer server;
    private Site.User user;

    @Before
    public void startServer() {
        server = AppHost.startServer();
        // A nickname is set here so that tapping a table opens the room rather than the nickname
        // dialog a member without one gets.
        user = server.site().addUser("zhang01", "abc12345", "100.00");
        user.nickname = "小明";
        // Every test starts signed in, so each logout path has a session to end.
        AppHost.logIn("zhang01", "abc12345");
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** A table of the first PC28 hall, entered from the home tab. */
    private static Activity room() {
        // PC28 hall list, then its first table.
        Activity list = AppHost.open(AppHost.home(), R.id.ll_28_jnd);
        return AppHost.open(list, R.id.fl_one_leve);
    }

    /** The mine page that a room's menu opens, then its settings. */
    @Test
    public void aMemberLogsOutInTheSettings() {
        Activity room = room();
        room.findViewById(R.id.tb_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_btn_mine).performClick();
        // The tab is the screen the menu's mine button started from the room.
        Activity tab = AppHost.next(room);
        tab.findViewById(R.id.rl_mine).performClick();
        // Lets the tab load the member's details before the username is read.
        AppHost.run(1000);
        assertEquals("zhang01", text(tab, R.id.tv_mine_username));
        Activity settings = AppHost.open(tab, R.id.tv_mine_settings);
        assertTrue(AppHost.signedIn(settings));
        settings.findViewById(R.id.btn_log_exit).performClick();
        AppHost.run(1500);
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.signedIn(settings));
        // Logging out also clears the oid on the site, not only the local session.
        assertNull(user.oid);
        settings.finish();
        // Settings is closed, then the tab is paused and resumed by hand so its resume step
        // redraws it for the signed-out state.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(tab);
        // performResume is not public. It is reached by reflection, so the (boolean, String)
        // parameter list must match the hidden method exactly or the lookup fails.
        ReflectionHelpers.callInstanceMethod(Activity.class, tab, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        // After logout each profile field is blank rather than still showing the old member.
        for (int id : new int[]{R.id.tv_mine_username, R.id.tv_mine_nickname, R.id.tv_mine_vip, R.id.tv_mine_balance}) {
            assertEquals("", text(tab, id));
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aMemberLogsOutFromTheRoomMenu() {
        Activity room = room();
        assertTrue(room instanceof GameRoomPlayActivity);
        room.findViewById(R.id.tb_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof PlayRoomMenuDialog);
        // menu_btn_tc is the room menu's logout entry. No settings screen is involved here.
        menu.findViewById(R.id.menu_btn_tc).performClick();
        AppHost.run(1500);
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.signedIn(room));
        assertNull(user.oid);
    }
}
