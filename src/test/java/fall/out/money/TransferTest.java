package fall.out.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.BalanceChangeActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** Transfer between the main wallet and the game wallets (额度转换). */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    /**
     * A fresh fake server for each test. Each test signs in its own member against it, and
     * stopServer closes it.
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

    /** Signed in with this main balance, the transfer screen opened from the pay tab. */
    private Activity transferScreen(String money) {
        AppHost.signIn(server, "move01", "abc12345", money);
        Activity screen = AppHost.open(AppHost.payTab(), R.id.tv_transfer_unselect);
        AppHost.run(1500);
        // The pay tab's transfer entry must land on BalanceChangeActivity, because the helpers
        // below read that screen's view ids.
        assertTrue(screen instanceof BalanceChangeActivity);
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The wallet to move into chosen, the amount typed, 转换 tapped. */
    private static void transfer(Activity screen, String to, String money) {
        // A null wallet leaves the earlier choice in place, so later calls in the same test reuse
        // the wallet picked last.
        if (to != null) {
            screen.findViewById(R.id.rl_balance_in).performClick();
            RechargeTest.pick(to);
        }
        ((EditText) screen.findViewById(R.id.et_money)).setText(money);
        screen.findViewById(R.id.btn_change).performClick();
        AppHost.run(1500);
    }

    @Test
    public void moneyMovesFromTheMainWalletToAGameWallet() {
        Activity screen = transferScreen("500.00");
        transfer(screen, "PA余额", "200");
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
        // 500.00 - 200 = 300.00 stays in the main wallet. Wallet 2 is the one the PA余额 choice
        // fills, and the screen's tv_balance_ag row shows it.
        assertEquals("300.00", server.site().balance("move01").toPlainString());
        assertEquals("200.00", server.site().wallet("move01", 2).toPlainString());
        assertEquals("￥200.00", text(screen, R.id.tv_balance_ag));
    }

    @Test
    public void theWalletsAndAPositiveAmountWithinTheBalanceAreRequired() {
        Activity screen = transferScreen("100.00");
        // The checks run in this order: wallet, empty amount, zero, main balance. The first call
        // has no wallet yet. The second picks MG余额, which the later null calls keep.
        transfer(screen, null, "50");
        assertEquals("请选择转入账户", ShadowToast.getTextOfLatestToast());
        transfer(screen, "MG余额", "");
        assertEquals("请输入转账金额", ShadowToast.getTextOfLatestToast());
        transfer(screen, null, "0");
        assertEquals("请输入大于0的转账金额", ShadowToast.getTextOfLatestToast());
        // 150 is over the 100.00 main balance, and the balance stays 100.00.
        transfer(screen, null, "150");
        assertEquals("主账户余额不足150", ShadowToast.getTextOfLatestToast());
        assertEquals("100.00", server.site().balance("move01").toPlainString());
    }

    @Test
    public void anEmptyWalletIsRefusedByTheServer() {
        Activity screen = transferScreen("100.00");
        // The amount passes the screen's checks. The PT wallet holds nothing, so the refusal comes
        // from the server and no money moves.
        screen.findViewById(R.id.rl_balance_out).performClick();
        RechargeTest.pick("PT余额");
        transfer(screen, "DT-主账户", "30");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("100.00", server.site().balance("move01").toPlainString());
    }

    @Test
    public void mergingBringsEveryGameWalletBackToTheMainWallet() {
        Activity screen = transferScreen("100.00");
        // 100.00 + 40 + 60.50 = 200.50 comes back to the main wallet, and each game wallet is
        // emptied.
        server.site().setWallet("move01", 2, "40");
        server.site().setWallet("move01", 16, "60.50");
        screen.findViewById(R.id.btn_merge).performClick();
        AppHost.run(1500);
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
        assertEquals("200.50", server.site().balance("move01").toPlainString());
        assertEquals("0.00", server.site().wallet("move01", 16).toPlainString());
    }

    @Test
    public void theFreeTransferSwitchTurnsOnAndOff() {
        Activity screen = transferScreen("100.00");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_mine_mianzhuan).getVisibility());
        // The same icon toggles. The first tap turns the server user's noTransfer flag on and the
        // second turns it off.
        screen.findViewById(R.id.iv_mian_zhuan).performClick();
        AppHost.run(1000);
        assertEquals("免转钱包已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(server.site().user("move01").noTransfer);
        screen.findViewById(R.id.iv_mian_zhuan).performClick();
        AppHost.run(1000);
        assertEquals("免转钱包已关闭", ShadowToast.getTextOfLatestToast());
        assertTrue(!server.site().user("move01").noTransfer);
    }
}
