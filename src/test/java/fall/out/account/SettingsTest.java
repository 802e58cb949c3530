package fall.out.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.SettingsActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** The settings screen, from the mine tab: the wallets the site lets a member bind, clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void settingsListTheBindableWalletsAndClearTheCache() {
        AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        Activity settings = AppHost.open(AppHost.mineTab(), R.id.tv_mine_settings);
        assertTrue(settings instanceof SettingsActivity);
        // Lets the settings load the site's wallet list before the rows are counted.
        AppHost.run(1000);
        assertEquals("全民乐 1.0", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        ViewGroup wallets = (ViewGroup) settings.findViewById(R.id.llSettingPayRoot);
        // One row per wallet the site offers, checked by position: CGPay first, then GOPay.
        assertEquals(2, wallets.getChildCount());
        assertEquals("绑定CGPay", ((Button) wallets.getChildAt(0).findViewById(R.id.btn_bind_wallet_pay)).getText().toString());
        assertEquals("绑定GOPay", ((Button) wallets.getChildAt(1).findViewById(R.id.btn_bind_wallet_pay)).getText().toString());
        // No wait follows the click, so clearing the cache must show its toast at once.
        settings.findViewById(R.id.btn_clear_cache).performClick();
        assertEquals("清除本地缓存成功", ShadowToast.getTextOfLatestToast());
    }
}
