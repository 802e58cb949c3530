package fall.out.records;

import static fall.out.records.BetRecordTest.row;
import static fall.out.records.BetRecordTest.settledBet;
import static fall.out.records.BetRecordTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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

import java.math.BigDecimal;

import fall.out.bbb.activity.ListWaterFailOrNUmberActivity;
import fall.out.bbb.activity.ListWaterThreeDetailActivity;
import fall.out.bbb.activity.ListWaterTwoDetailActivity;
import fall.out.server.FakeServer;
import fall.out.server.Games;
import fall.out.start.AppHost;

/** The rebate (回水 / 返水) reports, from the totals down to one day's games. */
@RunWith(RobolectricTestRunner.class)
public class RebateTest {

    /**
     * A fresh fake server per test, closed in stopServer, so no bets or users carry over.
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

    @Test
    public void thisWeeksLossGivesItsRebateDownToTheGameOfTheDay() {
        // Both bets are settled before the report opens, so this week's totals already include
        // them.
        AppHost.signIn(server, "zhang01", "abc12345", "1000.00");
        settledBet(server, "zhang01", "keno28", "big", "100", "000");
        settledBet(server, "zhang01", "tw28", "big", "50", "995");
        Activity totals = AppHost.open(AppHost.mineTab(), R.id.tv_mine_back_water);
        AppHost.run(1500);
        assertTrue(totals instanceof ListWaterFailOrNUmberActivity);

        // Chooses the week range explicitly. The totals then read 150.00 staked (100 + 50) and
        // -50.00 won or lost.
        totals.findViewById(R.id.btn_week).performClick();
        AppHost.run(1500);
        assertEquals("150.00", text(totals, R.id.tv_effect_betting));
        assertEquals("-50.00", text(totals, R.id.tv_water_win_or_lose));
        assertEquals("5.00", text(totals, R.id.tv_water_back_money));
        assertEquals("￥5.00", text(totals, R.id.tv_all_water_number_and_fail_money));

        // The day list opens from the totals' row, and it lists only today because both bets were
        // placed today.
        Activity days = AppHost.open(totals, R.id.ll_water_root_fail);
        assertTrue(days instanceof ListWaterTwoDetailActivity);
        AppHost.run(1500);
        RecyclerView dayRows = days.findViewById(R.id.rv_item_two);
        assertEquals(1, dayRows.getAdapter().getItemCount());
        View today = dayRows.getChildAt(0);
        assertEquals(new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date()), text(today, R.id.tv_item_date));
        // Today's row reads 未结算 even though the totals already show a 5.00 rebate.
        assertEquals("未结算", text(today, R.id.tv_item_back_water));

        today.findViewById(R.id.ll_water_item_root).performClick();
        Activity games = AppHost.next(days);
        assertTrue(games instanceof ListWaterThreeDetailActivity);
        AppHost.run(1500);
        RecyclerView lines = games.findViewById(R.id.rv_item_three);
        // There is one line per game played that day: keno28 and tw28.
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("150.00", text(games, R.id.tv_item_effect_betting_sum));
        assertEquals("-50.00", text(games, R.id.tv_item_fail_win_sum));
        // The two game lines are added up so the check holds however the 5.00 rebate is split
        // between the games.
        BigDecimal rebates = new BigDecimal(text(row(lines, 0), R.id.tv_water_back_money))
                .add(new BigDecimal(text(row(lines, 1), R.id.tv_water_back_money)));
        assertEquals("5.00", rebates.toPlainString());
    }

    @Test
    public void betsOnBothSidesOfOneTermCountAsCombinationBetsToday() {
        AppHost.signIn(server, "zhang01", "abc12345", "1000.00");
        Games games = server.site().games;
        games.drawNow("keno28");
        games.bet("zhang01", "keno28", "big", "100");
        games.bet("zhang01", "keno28", "small", "100");
        games.drawNow("tw28");
        games.bet("zhang01", "tw28", "odd", "200");
        Activity totals = AppHost.open(AppHost.mineTab(), R.id.tv_mine_back_water);
        AppHost.run(1500);
        // 400 was staked today (100 + 100 + 200). The 200 on both big and small of one keno28 term
        // counts as combination betting: 200 / 400 = 50.00%.
        assertEquals("50.00%", text(totals, R.id.tv_today_all_combinbetradio));
    }

    @Test
    public void aRangeWithoutBetsOpensNoList() {
        AppHost.signIn(server, "zhang01", "abc12345", "1000.00");
        settledBet(server, "zhang01", "keno28", "big", "100", "000");
        Activity totals = AppHost.open(AppHost.mineTab(), R.id.tv_mine_back_water);
        AppHost.run(1500);

        // Reset before each tap so the assertion sees only that tap's toast, not an earlier one.
        ShadowToast.reset();
        totals.findViewById(R.id.ll_water_root_fail).performClick();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        totals.findViewById(R.id.ll_water_root_number).performClick();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        // Neither tap opened an activity.
        assertNull(AppHost.next(totals));
    }
}
