package fall.out.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fall.out.app.dialog.ApiConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.dialog.UserSession;
import fall.out.bbb.activity.Game3DSCpActivity;
import fall.out.bbb.activity.Game3LiveGameAGActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** Open a third-party platform from the home tab: the platform's game page in a WebView. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyGameTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    static Activity homeTab(FakeServer server, boolean signedIn) {
        if (signedIn) {
            AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        }
        // Cleared before the home tab opens.
        ConfigManager.getInstance().setFirstLaunch(false);
        return AppHost.home();
    }

    static Activity tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppHost.run(1500);
        // The next screen started, or null when the tap opened nothing.
        return AppHost.next(screen);
    }

    static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tb_title)).getText().toString();
    }

    static String loadedUrl(Activity screen) {
        // The shadow gives the last address passed to the WebView; no page is fetched.
        return shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl();
    }

    /** The page a WebView ends on for this address, redirects followed. */
    static String page(String url) throws Exception {
        // HttpURLConnection follows redirects by default, so this reads the final page.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aSportsBookOpensOnTheGameAddressTheServerGaveForTheMember() {
        Activity tab = homeTab(server, true);
        Activity game = tap(tab, R.id.iv_bbin_sport);
        assertTrue(game instanceof Game3LiveGameAGActivity);
        assertEquals("BBIN体育", title(game));
        assertEquals(server.httpBase() + "game/bbsport?user=zhang01", loadedUrl(game));
    }

    @Test
    public void theOfficialLotteryOpensThePlatformLoginWithTheMembersSessionAndTheLottery() throws Exception {
        // The lottery's login address is built on baseUrl, so it must point at the fake server.
        ApiConfig.baseUrl = server.apiBase(); // the php root of the line chosen at the program's start
        Activity tab = homeTab(server, true);
        Activity lottery = tap(tab, R.id.tv_gf_jnd_28);
        assertTrue(lottery instanceof Game3DSCpActivity);
        assertEquals("官方彩", title(lottery));
        String url = loadedUrl(lottery);
        String oid = UserSession.getInstance(tab).getOid();
        assertTrue(url, url.startsWith(server.httpBase()));
        // The oid must be the member's current session oid.
        assertTrue(url, url.contains("/login.php?action=fenfen&username=zhang01&oid=" + oid + "&"));
        assertTrue(url, url.endsWith("&lid=10"));
        // The login page forwards to /game/fenfen, whose page names its own path.
        assertEquals("<html><body><h1>/game/fenfen</h1></body></html>", page(url));
    }

    @Test
    public void aPlatformUnderMaintenanceShowsTheNoticeAndOpensNothing() {
        server.site().setProtect("m_ky_chess", true, "维护中", "开元棋牌维护中，请稍后再来");
        Activity tab = homeTab(server, true);
        // Null: nothing was started.
        assertNull(tap(tab, R.id.ll_ky_chess));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开元棋牌维护中，请稍后再来", ((TextView) dialog.findViewById(R.id.tv_notice)).getText().toString());
    }

    @Test
    public void aVisitorIsSentToLogInFirst() {
        Activity tab = homeTab(server, false);
        assertTrue(tap(tab, R.id.ll_vg_chess) instanceof UserLoginActivity);
    }
}
