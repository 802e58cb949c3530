package fall.out.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.dialog.PlayRoomMenuDialog;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Job 13: log out, from the settings the mine tab opens and from the game room's menu. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private FakeServer server;
    private Site.User user;

    @Before
    public void startServer() {
        server = AppHost.startServer();
        user = server.site().addUser("zhang01", "abc12345", "100.00");
        user.nickname = "小明";
        AppHost.logIn("zhang01", "abc12345");
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void aMemberLogsOutInTheSettings() {
        Activity tab = AppHost.launch(TabBarActivity.class, new Intent());
        tab.findViewById(R.id.rl_mine).performClick();
        AppHost.run(1000);
        tab.findViewById(R.id.tv_mine_settings).performClick();
        Activity settings = AppHost.next(tab);
        assertTrue(AppHost.signedIn(settings));
        settings.findViewById(R.id.btn_log_exit).performClick();
        AppHost.run(1500);
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.signedIn(settings));
        assertNull(user.oid);
    }

    @Test
    public void aMemberLogsOutFromTheRoomMenu() {
        Activity home = AppHost.launch(TabBarActivity.class, new Intent());
        AppHost.run(2000);
        home.findViewById(R.id.ll_28_jnd).performClick();
        Activity list = AppHost.next(home);
        list.findViewById(R.id.fl_one_leve).performClick();
        Activity room = AppHost.next(list);
        assertTrue(room instanceof GameRoomPlayActivity);
        room.findViewById(R.id.tb_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof PlayRoomMenuDialog);
        menu.findViewById(R.id.menu_btn_tc).performClick();
        AppHost.run(1500);
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.signedIn(room));
        assertNull(user.oid);
    }
}
