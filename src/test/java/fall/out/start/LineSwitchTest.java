package fall.out.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import fall.out.app.dialog.ApiConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.bbb.service.DNSVpnService;
import fall.out.bbb.widget.chooseline.XScrollView;
import fall.out.server.FakeServer;

/** The home header lists the server lines with their speed; choosing one moves the app to it; the DNS VPN. */
@RunWith(RobolectricTestRunner.class)
public class LineSwitchTest {

    private FakeServer server;
    private FakeServer second;

    @Before
    public void startServer() {
        server = AppHost.startServer();
        second = FakeServer.start();
        server.site().addLine(second.httpBase(), second.wsUrl());
    }

    @After
    public void stopServer() {
        server.close();
        second.close();
    }

    /** The line header, pulled open by tapping the line name on the home title. */
    private static ViewGroup openLines(Activity home) {
        home.findViewById(R.id.ll_home_line_select).performClick();
        AppHost.run(3000);
        return (ViewGroup) ((XScrollView) home.findViewById(R.id.sv_home_root)).headerView;
    }

    private static RecyclerView list(ViewGroup header) {
        for (int i = 0; i < header.getChildCount(); i++) {
            if (header.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) header.getChildAt(i);
            }
        }
        throw new AssertionError("no line list");
    }

    private static View row(ViewGroup header, String lineName) {
        RecyclerView lines = list(header);
        for (int i = 0; i < lines.getChildCount(); i++) {
            View row = lines.getChildAt(i);
            if (lineName.equals(text(row, R.id.tv_home_line_number))) {
                return row;
            }
        }
        throw new AssertionError("no row " + lineName);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static TextView withText(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = withText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The system's VPN consent, which VpnService.prepare asked for, given. */
    private static void allowVpn(Activity home) {
        AppHost.run(300);
        Intent consent = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(consent, Activity.RESULT_OK, null);
        AppHost.run(300);
    }

    @Test
    public void choosingTheSecondLineMovesTheAppToThatServer() {
        Activity home = AppHost.fromLauncher();
        ViewGroup header = openLines(home);
        assertTrue(text(row(header, "线路二"), R.id.tv_home_speed).trim().matches("\\d+ms"));
        row(header, "线路二").findViewById(R.id.tv_sele_bth).performClick();
        AppHost.run(1000);
        assertEquals("线路二", text(home.getWindow().getDecorView(), R.id.tv_home_line_select));
        assertEquals(second.apiBase(), ApiConfig.baseUrl);
        assertEquals(second.wsUrl(), ApiConfig.socketUrl);
        assertEquals("线路二", ConfigManager.getInstance().getSelectedIp().getLineName());
        second.site().addUser("zhao05", "abc12345", "0");
        assertTrue(AppHost.signedIn(AppHost.logIn("zhao05", "abc12345")));
    }

    @Test
    public void aLineThatDoesNotAnswerShowsATimeoutAndCannotBeChosen() {
        server.site().addLine("http://127.0.0.1:1/", "ws://127.0.0.1:1/");
        Activity home = AppHost.fromLauncher();
        ViewGroup header = openLines(home);
        View dead = row(header, "线路三");
        assertEquals("超时...", text(dead, R.id.tv_home_speed));
        dead.findViewById(R.id.tv_sele_bth).performClick();
        dead.performClick();
        AppHost.run(500);
        assertEquals("线路一", text(home.getWindow().getDecorView(), R.id.tv_home_line_select));
        assertEquals(server.apiBase(), ApiConfig.baseUrl);
    }

    @Test
    public void theSpeedUpSwitchStartsTheDnsVpnAfterAWarningAndStopsIt() {
        Activity home = AppHost.fromLauncher();
        ViewGroup header = openLines(home);
        withText(header, "开启加速").performClick();
        allowVpn(home);
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(warning);
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.run(300);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DNSVpnService.class.getName(), started.getComponent().getClassName());
        withText(header, "关闭加速").performClick();
        allowVpn(home);
        assertNotNull(withText(header, "开启加速"));
        boolean stopSent = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            stopSent |= "fall.out.boy.servince.DNSVpnService".equals(sent.getAction());
        }
        assertTrue(stopSent);
        assertFalse(warning.isShowing());
    }
}
