package fall.out.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertTrue(countdown, countdown.matches("\\d\\d:\\d\\d:\\d\\d|封盘中|等待开盘"));
    }

    @Test
    public void laterLaunchesGoStraightToTheHomeTab() {
        ConfigManager.getInstance().setFirstLaunch(false);
        assertTrue(splash() instanceof TabBarActivity);
    }

    @Test
    public void maintenanceShowsTheServersNotice() {
        server.site().setProtect("m_all", true, "系统维护", "系统维护中，预计一小时后恢复");
        Activity protect = splash();
        assertTrue(protect instanceof ProtectAllActivity);
        assertEquals("系统维护中，预计一小时后恢复", ((TextView) protect.findViewById(R.id.tv_tip)).getText().toString());
    }
}
