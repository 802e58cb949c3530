package fall.out.records;

import static fall.out.records.BetRecordTest.pick;
import static fall.out.records.BetRecordTest.row;
import static fall.out.records.BetRecordTest.settledBet;
import static fall.out.records.BetRecordTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.ListMoneyActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** The fund ledger (资金交易), by date range and by kind. */
@RunWith(RobolectricTestRunner.class)
public class FundLedgerTest {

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
    public void todaysDepositBetAndPayoutShowWithTheBalanceAfterEach() {
        AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        // 100.00 + 200 deposit = 300.00, less the 40 bet = 260.00. With 995 drawn, big pays 80.00,
        // giving 260.00 + 80.00.
        server.deposit("zhang01", "200");
        settledBet(server, "zhang01", "keno28", "big", "40", "995");

        Activity ledger = AppHost.open(AppHost.mineTab(), R.id.tv_mine_money_record);
        AppHost.run(1500);
        assertTrue(ledger instanceof ListMoneyActivity);
        RecyclerView rows = ledger.findViewById(R.id.rv_money_pay);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Newest first: payout, bet, deposit. Only row 0 is read from the laid-out children; the
        // rest are bound through row().
        View payout = rows.getChildAt(0);
        assertEquals("派彩", text(payout, R.id.tv_col2_01));
        assertEquals("+80.00", text(payout, R.id.tv_col3_01));
        // The payout row's balance is the member's final balance, compared as the server's
        // BigDecimal prints it.
        assertEquals("余额 " + server.site().balance("zhang01"), text(payout, R.id.tv_col4_01));
        View bet = row(rows, 1);
        assertEquals("投注", text(bet, R.id.tv_col2_01));
        assertEquals("-40.00", text(bet, R.id.tv_col3_01));
        assertEquals("余额 260.00", text(bet, R.id.tv_col4_01));
        View deposit = row(rows, 2);
        assertEquals("公司入款", text(deposit, R.id.tv_col2_01));
        assertEquals("+200.00", text(deposit, R.id.tv_col3_01));
        assertEquals("余额 300.00", text(deposit, R.id.tv_col4_01));
    }

    @Test
    public void theKindPickerAsksForTransfersOrDepositsAlone() {
        AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        server.deposit("zhang01", "200");
        Activity ledger = AppHost.open(AppHost.mineTab(), R.id.tv_mine_money_record);
        AppHost.run(1500);

        ledger.findViewById(R.id.rl_type).performClick();
        AppHost.run(500);
        // With only a deposit on record, the transfer kind is empty: toast, empty view shown, list
        // hidden.
        pick("转账记录");
        assertEquals("转账记录", text(ledger, R.id.tv_type));
        assertEquals("当前时间范围内没有记录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ledger.findViewById(R.id.tv_none).getVisibility());
        assertEquals(View.GONE, ledger.findViewById(R.id.ll_items).getVisibility());

        ledger.findViewById(R.id.rl_type).performClick();
        AppHost.run(500);
        // The deposit/withdraw kind brings back the one deposit.
        pick("存/提款记录");
        assertEquals(View.VISIBLE, ledger.findViewById(R.id.ll_items).getVisibility());
        RecyclerView rows = ledger.findViewById(R.id.rv_money_pay);
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
