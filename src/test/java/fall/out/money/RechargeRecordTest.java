package fall.out.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fall.out.bbb.activity.PayRecordingActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** Recharge records, from the pay tab. */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** A member with a credited WeChat deposit and a pending bank transfer, on the records screen. */
    private Activity records() {
        // One credited WeChat order of 100 and one pending bank order of 800. The other member's
        // order must never be listed.
        AppHost.signIn(server, "rec01", "abc12345", "0");
        server.confirmOrder(server.site().addOrder("rec01", "wechat_QR", "100", "weixin").billno);
        server.site().addOrder("rec01", "savebankorder", "800", "yinhangzhuanzhang");
        server.site().addUser("other", "abc12345", "0");
        server.site().addOrder("other", "savebankorder", "50", "weixin");
        Activity records = AppHost.open(AppHost.payTab(), R.id.tv_pay_recording_unselect);
        AppHost.run(1000);
        assertTrue(records instanceof PayRecordingActivity);
        return records;
    }

    /** The rows of the list: way, money and state. */
    private static String rows(Activity records) {
        RecyclerView list = records.findViewById(R.id.rv_pay_recording);
        StringBuilder out = new StringBuilder();
        // Only laid-out children are read, which holds here because the list is short.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.append(text(row, R.id.tv_pay_way)).append(' ').append(text(row, R.id.tv_pay_money)).append(' ')
                    .append(text(row, R.id.tv_pay_status)).append('\n');
        }
        return out.toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysDepositsAreListedWithTheirWayAndState() {
        Activity records = records();
        // Newest first, amounts shown with two decimals. The other member's 50 is absent.
        assertEquals("银行卡转账 800.00 处理中\n微信支付 100.00 已成功\n", rows(records));
        assertEquals(View.GONE, records.findViewById(R.id.root_no_data).getVisibility());
    }

    @Test
    public void theStateAndWayFiltersNarrowTheList() {
        Activity records = records();
        records.findViewById(R.id.ll_all_status).performClick();
        RechargeTest.pick("处理中");
        AppHost.run(1000);
        assertEquals("银行卡转账 800.00 处理中\n", rows(records));
        records.findViewById(R.id.ll_all_status).performClick();
        // The state filter is reset first; otherwise it would still narrow the way filter's
        // result.
        RechargeTest.pick("全部状态");
        records.findViewById(R.id.ll_all_way).performClick();
        // The way picker needs time to open before an option is picked from it.
        AppHost.run(1000);
        RechargeTest.pick("微信支付");
        AppHost.run(1000);
        assertEquals("微信支付 100.00 已成功\n", rows(records));
        records.findViewById(R.id.ll_all_way).performClick();
        RechargeTest.pick("支付宝");
        AppHost.run(1000);
        // No Alipay orders exist, so the list is empty and the no-data view shows.
        assertEquals("", rows(records));
        assertEquals(View.VISIBLE, records.findViewById(R.id.root_no_data).getVisibility());
    }
}
