package fall.out.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.ListPrizeActivity;
import fall.out.bbb.activity.MemberEquityActivity;
import fall.out.bbb.activity.PointWheelActivity;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Jobs 51, 52: red packets and bonuses, listed and extracted; the VIP level and its salaries. */
@RunWith(RobolectricTestRunner.class)
public class BonusTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The prize list, opened from the wheel screen's 奖金 button: the red packet tab shows first. */
    private Activity prizes() {
        // The wheel screen is launched directly; the prize list is reached through its button.
        Activity wheel = AppHost.launch(PointWheelActivity.class, new Intent());
        Activity list = AppHost.open(wheel, R.id.btn_prize);
        AppHost.run(1500);
        assertTrue(list instanceof ListPrizeActivity);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aRedPacketIsListedAndExtractedIntoTheMainWallet() {
        AppHost.signIn(server, "gift01", "abc12345", "10.00");
        server.site().addPrize("gift01", "2", "8.88", "聊天室红包");
        // Two prizes exist, yet the first tab below lists one. The 首存奖金 prize must be kept out of
        // it.
        server.site().addPrize("gift01", "1", "50", "首存奖金");
        Activity list = prizes();
        ListView red = list.findViewById(R.id.listView1);
        assertEquals(1, red.getAdapter().getCount());
        // getChildAt gives the laid-out row, so the click reaches the adapter's real listener.
        View row = red.getChildAt(0);
        assertEquals("8.88", text(row, R.id.textView1));
        assertEquals("提取", text(row, R.id.textView5));
        row.findViewById(R.id.textView5).performClick();
        AppHost.run(1500);
        assertEquals("提取成功", ShadowToast.getTextOfLatestToast());
        // 10.00 starting balance + 8.88 red packet = 18.88 on the server.
        assertEquals("18.88", server.site().balance("gift01").toPlainString());
        // Read again from the list, since the row is redrawn after extraction.
        assertEquals("已提取", text(red.getChildAt(0), R.id.textView5));
    }

    @Test
    public void aPrizeTakenMeanwhileIsRefusedWithTheServersReason() {
        AppHost.signIn(server, "gift02", "abc12345", "0");
        Site.Prize prize = server.site().addPrize("gift02", "2", "5.00", "聊天室红包");
        Activity list = prizes();
        // Changed after the list loaded, so the app still offers extraction. The refusal and its
        // reason come from the server.
        prize.status = "3";
        ListView red = list.findViewById(R.id.listView1);
        red.getChildAt(0).findViewById(R.id.textView5).performClick();
        AppHost.run(1500);
        assertEquals("提取奖金失败：该奖金已提取", ShadowToast.getTextOfLatestToast());
        // The balance is unchanged, with two decimals.
        assertEquals("0.00", server.site().balance("gift02").toPlainString());
    }

    @Test
    public void depositsAndBetsRaiseTheVipLevelAndTheDaysSalaryIsExtracted() {
        AppHost.signIn(server, "vip01", "abc12345", "5000.00");
        // The confirmed deposit of 1000 and the drawn bet of 3000 together must lift the member to
        // VIP2.
        server.confirmOrder(server.site().addOrder("vip01", "savebankorder", "1000", "yinhangzhuanzhang").billno);
        server.site().games.bet("vip01", "keno28", "big", "3000");
        server.site().games.drawNow("keno28");
        Activity equity = AppHost.open(AppHost.mineTab(), R.id.tv_mine_equity);
        AppHost.run(1500);
        assertTrue(equity instanceof MemberEquityActivity);
        assertEquals("VIP2", text(equity.getWindow().getDecorView(), R.id.tv_level_before));
        RecyclerView list = equity.findViewById(R.id.rv_equity_list);
        // Child 1 is the daily salary; child 3 is not yet active at this level.
        View daily = list.getChildAt(1);
        assertEquals("日俸禄", text(daily, R.id.tv_equity_name));
        assertEquals("待领取", text(daily, R.id.tv_equity_status));
        assertEquals("未激活", text(list.getChildAt(3), R.id.tv_equity_status));
        java.math.BigDecimal before = server.site().balance("vip01");
        daily.findViewById(R.id.tv_equity_status).performClick();
        AppHost.run(1500);
        assertEquals("提取成功", ShadowToast.getTextOfLatestToast());
        // BigDecimal.equals also compares scale, so the server balance must carry the same scale
        // as before + 4.00.
        assertEquals(before.add(new java.math.BigDecimal("4.00")), server.site().balance("vip01"));
        assertEquals("已提取", text(list.getChildAt(1), R.id.tv_equity_status));
    }
}
