package fall.out.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.BalanceChangeActivity;
import fall.out.bbb.activity.InComeDetailActivity;
import fall.out.bbb.activity.TransferIntoActivity;
import fall.out.bbb.activity.TransferOutActivity;
import fall.out.bbb.activity.YuEBaoActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** YuEBao, the interest wallet, reached from the transfer screen. */
@RunWith(RobolectricTestRunner.class)
public class YueBaoTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private Activity balanceScreen() {
        AppHost.signIn(server, "yeb01", "abc12345", "500.00");
        // Launched directly rather than through the pay tab, after signing in with 500.00.
        Activity screen = AppHost.launch(BalanceChangeActivity.class, new Intent());
        AppHost.run(1500);
        return screen;
    }

    /** The YuEBao row of the transfer screen tapped. */
    private Activity yuebao() {
        Activity balances = balanceScreen();
        assertEquals(View.VISIBLE, balances.findViewById(R.id.ll_yuebao).getVisibility());
        balances.findViewById(R.id.ll_yuebao).performClick();
        AppHost.run(1000);
        Activity yuebao = AppHost.next(balances);
        AppHost.run(1000);
        assertTrue(yuebao instanceof YuEBaoActivity);
        return yuebao;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Activity open(Activity from, int button) {
        from.findViewById(button).performClick();
        AppHost.run(500);
        return AppHost.next(from);
    }

    @Test
    public void moneyGoesIntoYueBaoAndComesBackOut() {
        Activity yuebao = yuebao();
        assertEquals("0.00", text(yuebao, R.id.tv_all_money));
        // 300 moves in: 500.00 - 300 = 200.00 stays in main and 300.00 goes to YuEBao. The deposit
        // screen finishes and opens the income detail, while the YuEBao screen shows the new
        // total.
        Activity into = open(yuebao, R.id.tv_in);
        assertTrue(into instanceof TransferIntoActivity);
        ((EditText) into.findViewById(R.id.et_input)).setText("300");
        into.findViewById(R.id.btn_commit).performClick();
        AppHost.run(1500);
        assertTrue(into.isFinishing());
        assertTrue(AppHost.next(into) instanceof InComeDetailActivity);
        assertEquals("200.00", server.site().balance("yeb01").toPlainString());
        assertEquals("300.00", server.site().user("yeb01").yuebao.toPlainString());
        assertEquals("300.00", text(yuebao, R.id.tv_all_money));

        // 120.50 comes back out: 200.00 + 120.50 = 320.50 in main, and 300.00 - 120.50 = 179.50 is
        // left.
        Activity out = open(yuebao, R.id.tv_out);
        assertTrue(out instanceof TransferOutActivity);
        assertEquals("￥300.00", text(out, R.id.tv_yuebao));
        ((EditText) out.findViewById(R.id.et_input)).setText("120.50");
        out.findViewById(R.id.btn_commit).performClick();
        AppHost.run(1500);
        assertEquals("320.50", server.site().balance("yeb01").toPlainString());
        assertEquals("179.50", text(yuebao, R.id.tv_all_money));

        Activity ledger = open(yuebao, R.id.tv_income_detail);
        AppHost.run(1000);
        // Newest entry first, so the last move out is row 0.
        View last = ((RecyclerView) ledger.findViewById(R.id.rv_content)).getChildAt(0);
        assertEquals("转出至主账户", ((TextView) last.findViewById(R.id.tv_reason)).getText().toString());
        assertEquals("-120.50", ((TextView) last.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void nothingComesOutOfAnEmptyYueBaoNorMoreThanItHolds() {
        Activity yuebao = yuebao();
        // With 0.00 held, the out button refuses with a toast and starts no screen.
        yuebao.findViewById(R.id.tv_out).performClick();
        assertEquals("余额不足,无法转出", ShadowToast.getTextOfLatestToast());
        assertEquals(null, org.robolectric.Shadows.shadowOf(yuebao).getNextStartedActivity());
        server.site().user("yeb01").yuebao = new java.math.BigDecimal("50.00");
        // The intent extra and the server figure are both 50.00, so 60 is over the amount held.
        Activity out = AppHost.launch(TransferOutActivity.class, new Intent().putExtra("money_amount", "50.00"));
        EditText input = out.findViewById(R.id.et_input);
        input.setText("60");
        // The expected text ends in a space, and the match includes it.
        assertEquals("余额宝总金额不足 ", text(out, R.id.tv_remind_info));
        assertFalse(out.findViewById(R.id.btn_commit).isEnabled());
        // A third decimal is cut, not rounded: 10.555 becomes 10.55, and the toast appears.
        input.setText("10.555");
        assertEquals("转出金额为整数或2位小数", ShadowToast.getTextOfLatestToast());
        assertEquals("10.55", input.getText().toString());
    }

    @Test
    public void depositsKeepTwoDecimalsAndStayWithinTheMainBalance() {
        Activity into = open(yuebao(), R.id.tv_in);
        EditText input = into.findViewById(R.id.et_input);
        // 12.345 is cut to 12.34, not rounded.
        input.setText("12.345");
        assertEquals("存款金额为整数或2位小数", ShadowToast.getTextOfLatestToast());
        assertEquals("12.34", input.getText().toString());
        // 900 and 2000000 both exceed the 500.00 main balance. The remind text again ends in a
        // space, and commit stays disabled.
        input.setText("900");
        assertEquals("账户余额不足 ", text(into, R.id.tv_remind_info));
        input.setText("2000000");
        assertEquals("账户余额不足 ", text(into, R.id.tv_remind_info));
        assertFalse(into.findViewById(R.id.btn_commit).isEnabled());
    }

    @Test
    public void underMaintenanceTheYueBaoRowIsHidden() {
        // Maintenance is set before the screen opens, and the row is then gone.
        server.site().setProtect("m_yuebao", true, "余额宝维护", "余额宝维护中");
        Activity balances = balanceScreen();
        assertEquals(View.GONE, balances.findViewById(R.id.ll_yuebao).getVisibility());
    }
}
