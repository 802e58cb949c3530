/*
 * Drives the withdraw flow through the screens against a fake server: the mine tab opens the audit
 * screen, its next button opens the method list, and picking a method opens the submit screen with
 * amount, password and card. Each test seeds a signed-in member with a balance, a card and a
 * withdraw password, then checks what the screens show, which toast refuses bad input, and what
 * the server recorded. The helpers must run in order, because each takes the activity the previous
 * one opened. The balance and the withdrawal list on the server show whether money actually moved.
 */
package fall.out.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.WithdrawCheckActivity;
import fall.out.bbb.activity.WithdrawSubmitActivity;
import fall.out.bbb.activity.WithdrawTypeActivity;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Withdraw, from the mine tab: the audit, the method, the card, the amount and the withdraw password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * Started fresh before every test and closed after it, so users, orders and withdrawals never
     * carry over between tests.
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

    /** A member with a bound card and a withdraw password, signed in. */
    private Site.User member(String money) {
        // The user also needs a real name, a withdraw password and a bound card, or the submit
        // screen refuses at a later check; the login comes last so the session sees all three.
        Site.User u = server.site().addUser("take01", "abc12345", money);
        u.realname = "王五";
        u.withdrawPassword = "6688";
        server.site().addCard(u, "1", "6222020200112233", "北京朝阳支行");
        AppHost.logIn("take01", "abc12345");
        return u;
    }

    /** The mine tab's withdraw button: the audit screen. */
    private Activity audit() {
        // The pause lets the audit request come back before the screen's texts are read.
        Activity check = AppHost.open(AppHost.mineTab(), R.id.btn_mine_withdraw);
        AppHost.run(1500);
        assertTrue(check instanceof WithdrawCheckActivity);
        return check;
    }

    /** From the audit screen: 下一步, then the method with this name. */
    private Activity submitScreen(Activity check, String method) {
        check.findViewById(R.id.btn_commit).performClick();
        AppHost.run(1500);
        Activity types = AppHost.next(check);
        assertTrue(types instanceof WithdrawTypeActivity);
        RecyclerView list = types.findViewById(R.id.rv_content);

        // The method row is found by its visible text, so a renamed method in the server's list
        // fails here instead of picking another row.
        list.findContainingItemView(RechargeTest.withText(list, method)).performClick();
        Activity submit = AppHost.next(types);
        AppHost.run(1500);
        assertTrue(submit instanceof WithdrawSubmitActivity);
        return submit;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Both fields are set on every call, so an empty string clears what an earlier call typed.
     */
    private static void take(Activity submit, String money, String password) {
        ((EditText) submit.findViewById(R.id.editText1)).setText(money);
        ((EditText) submit.findViewById(R.id.editText2)).setText(password);
        submit.findViewById(R.id.btn_commit).performClick();
        // Long enough for a local toast or confirmation dialog, but not for a server round trip;
        // callers wait longer after confirming.
        AppHost.run(500);
    }

    @Test
    public void aMemberWithdrawsToTheBoundCard() {
        member("1000.00");
        Activity check = audit();

        Activity submit = submitScreen(check, "银行卡");
        submit.findViewById(R.id.ll_more_bank_one).performClick();
        RechargeTest.pick("中国工商银行  (2233)");
        // The balance was 1000.00 and the withdrawal is 300, so 700.00 must remain; with no fee
        // the arrival equals the amount.
        take(submit, "300", "6688");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("提现￥300.00\n扣除手续费后实际提现￥300.00", ((TextView) confirm.findViewById(R.id.tv_notice)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        AppHost.run(1500);
        assertEquals("添加提现订单成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_notice)).getText().toString());
        assertEquals("700.00", server.site().balance("take01").toPlainString());
        Site.Withdrawal w = server.site().withdrawals().get(0);
        assertEquals("6222020200112233", w.account);
        assertEquals("300.00", w.arrival.toPlainString());
    }

    @Test
    public void theAmountThePasswordAndTheCardAreCheckedAndAWrongPasswordIsRefused() {
        member("1000.00");
        Activity submit = submitScreen(audit(), "银行卡");
        // The checks run in a fixed order, and each call trips only the first one that fails:
        // empty amount, below 100, above 50000, more than the 1000.00 balance (2000), no password,
        // then no card chosen.
        take(submit, "", "");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        take(submit, "50", "");
        assertEquals("提现金额必须大于100.00", ShadowToast.getTextOfLatestToast());
        take(submit, "60000", "");
        assertEquals("提现金额必须小于50000.00", ShadowToast.getTextOfLatestToast());
        take(submit, "2000", "");
        assertEquals("您的余额不足", ShadowToast.getTextOfLatestToast());
        take(submit, "300", "");
        assertEquals("请输入提现密码", ShadowToast.getTextOfLatestToast());
        take(submit, "300", "6688");
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());
        submit.findViewById(R.id.ll_more_bank_one).performClick();
        RechargeTest.pick("中国工商银行  (2233)");
        // A wrong password passes the local checks and is refused only by the server after
        // confirmation, so the balance stays 1000.00 and no withdrawal is stored.
        take(submit, "300", "1111");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        AppHost.run(1500);
        assertEquals("出款密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("1000.00", server.site().balance("take01").toPlainString());
        assertTrue(server.site().withdrawals().isEmpty());
    }

    @Test
    public void anUnbetDepositCostsTheAdministrationFeeShownByTheAudit() {
        member("1000.00");
        // A confirmed deposit of 500 that is never bet on fails the audit, which charges a fee of
        // 250.00 on the next withdrawal.
        server.confirmOrder(server.site().addOrder("take01", "savebankorder", "500", "yinhangzhuanzhang").billno);
        Activity check = audit();
        assertEquals("常态性稽核：没通过常态稽核，需收取行政费用：￥250.00", text(check, R.id.tv_third));
        Activity submit = submitScreen(check, "银行卡");
        submit.findViewById(R.id.ll_more_bank_one).performClick();
        RechargeTest.pick("中国工商银行  (2233)");
        // Withdrawing 200 with that fee gives 200 − 250 = −50.00 to arrive, which the screen shows
        // and then refuses, so nothing reaches the server.
        take(submit, "200", "6688");
        assertEquals("-50.00", text(submit, R.id.tv_money_ok));
        assertEquals("可到账金额必须大于0", ShadowToast.getTextOfLatestToast());
        assertTrue(server.site().withdrawals().isEmpty());
    }
}
