package fall.out.records;

import static fall.out.records.BetRecordTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.ListPointActivity;
import fall.out.bbb.activity.PointCheckinActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** The points balance on the mine tab and the points ledger (积分记录). */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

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
    public void todaysCheckinPointsShowInTheBalanceAndInTheLastSevenDays() {
        AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        Activity checkin = AppHost.launch(PointCheckinActivity.class, new Intent());
        // One check-in earns 10 points, which the mine tab then shows as the balance.
        checkin.findViewById(R.id.btn_commit).performClick();
        AppHost.run(1500);

        Activity tab = AppHost.mineTab();
        assertEquals("10", text(tab, R.id.tv_mine_points));
        Activity ledger = AppHost.open(tab, R.id.tv_mine_point_record);
        assertTrue(ledger instanceof ListPointActivity);
        AppHost.run(1500);
        // The ledger's opening range does not list today's check-in; the seven-day button does.
        assertEquals("当前时间范围内没有记录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, ledger.findViewById(R.id.tv_none).getVisibility());

        ledger.findViewById(R.id.btn_week).performClick();
        AppHost.run(1500);
        assertEquals(View.VISIBLE, ledger.findViewById(R.id.ll_items).getVisibility());
        RecyclerView rows = ledger.findViewById(R.id.rv_integral_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        // Columns: kind, the +10 change, and the 10 points held after it.
        View row = rows.getChildAt(0);
        assertEquals("签到", text(row, R.id.tv_col2_01));
        assertEquals("+10", text(row, R.id.tv_col3_01));
        assertEquals("10", text(row, R.id.tv_col4_01));
    }
}
