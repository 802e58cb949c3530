package fall.out.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import fall.out.bbb.activity.AppWakeUpActivity;
import fall.out.bbb.activity.LineDownAfterActivity;
import fall.out.bbb.activity.PayDetailActvity;
import fall.out.bbb.activity.PayQrShowActivity;
import fall.out.bbb.activity.YInLianWebActivity;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Recharge, from the pay tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class RechargeTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The first view under root showing this text, or null. */
    static View withText(View root, String text) {
        // Depth first: a view is checked before its children, in child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The option with this text chosen on the picker shown last, and 确定 tapped. */
    static void pick(String option) {
        // The picker must be the dialog shown last, so call this right after it opens.
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = firstWheel(picker.getWindow().getDecorView());
        // The option's index is used as the value, which assumes the wheel starts at 0. An option
        // not listed gives -1.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        AppHost.run(300);
    }

    private static NumberPicker firstWheel(View root) {
        if (root instanceof NumberPicker) {
            return (NumberPicker) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The confirm dialog shown last, answered 确定. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Gives the confirmed request time to return.
        AppHost.run(1500);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Signed in, the pay tab open: the method with this name tapped; returns the tab screen. */
    private Activity payTab() {
        AppHost.signIn(server, "pay01", "abc12345", "100.00");
        return AppHost.payTab();
    }

    /** The pay method at this position of the list, tapped: its channel screen. */
    private PayDetailActvity method(Activity tab, int position, String name) {
        RecyclerView list = tab.findViewById(R.id.rv_pay_type_root);
        // Scrolls so the row at this position is laid out; withText searches laid-out views only.
        list.scrollToPosition(position);
        AppHost.run(300);
        View item = withText(list, name);
        assertNotNull(name + " in the pay list", item);
        ((View) item.getParent()).findViewById(R.id.ll_pay_item).performClick();
        AppHost.run(1500);
        return (PayDetailActvity) AppHost.next(tab);
    }

    /** An online channel chosen and an amount typed, then 立即充值. */
    private void payOnline(PayDetailActvity detail, String channel, String amount) {
        // The channel is matched by exact text, trailing spaces included.
        withText(detail.findViewById(R.id.ll_pay_type_way), channel).performClick();
        ((EditText) detail.findViewById(R.id.et_money_other)).setText(amount);
        detail.findViewById(R.id.btn_commit).performClick();
        AppHost.run(1500);
    }

    private Site.Order lastOrder() {
        List<Site.Order> orders = server.site().orders();
        // The newest order, provided orders() keeps creation order.
        return orders.get(orders.size() - 1);
    }

    @Test
    public void thePayTabListsTheSitesMethodsAndAMethodShowsItsChannels() {
        Activity tab = payTab();
        PayDetailActvity detail = method(tab, 0, "微信");
        assertEquals("微信", ((TextView) detail.findViewById(R.id.tb_title)).getText().toString());
        View channels = detail.findViewById(R.id.ll_pay_type_way);
        // The trailing space is part of this channel's label.
        assertNotNull(withText(channels, "APP通道 "));
        assertNotNull(withText(channels, "微信支付跳转"));
        assertNotNull(withText(channels, "微信扫码"));
    }

    @Test
    public void aQrPaymentCreatesTheOrderAndShowsItsCode() {
        PayDetailActvity detail = method(payTab(), 0, "微信");
        payOnline(detail, "微信扫码", "100");
        assertEquals("wechat_QR", lastOrder().kind);
        assertEquals("100.00", lastOrder().money.toPlainString());
        // The QR screen starts only after a longer delay than payOnline waits.
        AppHost.run(3500);
        Activity qr = AppHost.next(detail);
        assertTrue(qr instanceof PayQrShowActivity);
    }

    @Test
    public void aJumpPaymentOpensTheOrdersPayPage() {
        PayDetailActvity detail = method(payTab(), 0, "微信");
        payOnline(detail, "微信支付跳转", "200");
        assertEquals("weixin_jump", lastOrder().kind);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(YInLianWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/pay/" + lastOrder().billno));
    }

    @Test
    public void anAppPaymentWakesThePayApp() {
        PayDetailActvity detail = method(payTab(), 0, "微信");
        payOnline(detail, "APP通道 ", "300");
        assertEquals("wechat_wakeup", lastOrder().kind);
        AppHost.run(3500);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AppWakeUpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/pay/" + lastOrder().billno));
    }

    @Test
    public void onlineAmountsAreCheckedBeforeAnOrderIsMade() {
        PayDetailActvity detail = method(payTab(), 0, "微信");
        payOnline(detail, "微信扫码", "");
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        payOnline(detail, "微信扫码", "5");
        assertEquals("充值金额为10-50000元，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_money_other)).setText("12.345");
        assertEquals("存款金额为整数或2位小数", ShadowToast.getTextOfLatestToast());
        assertEquals("12.34", ((EditText) detail.findViewById(R.id.et_money_other)).getText().toString());
        // None of the refused amounts may create an order.
        assertTrue(server.site().orders().isEmpty());
    }

    // ---- offline transfer ----

    /** The transfer tab of a method: the offline form (LineDownRechargeNewFragment). */
    private View offline(PayDetailActvity detail) {
        // The transfer form lives in its own frame on the channel screen.
        detail.findViewById(R.id.tv_pay_underline).performClick();
        AppHost.run(500);
        return detail.findViewById(R.id.fl_line_down_pay);
    }

    /** The offline form submitted and confirmed. */
    private void submit(View form) {
        form.findViewById(R.id.btn_commit).performClick();
        confirm();
    }

    @Test
    public void aWeChatTransferIsOrderedAndTheCashiersConfirmationCreditsIt() {
        PayDetailActvity detail = method(payTab(), 0, "微信");
        View form = offline(detail);
        // The receiving account shown for WeChat comes from the server.
        assertEquals("6222000011112222", text(form, R.id.tv_zfb_or_wx_account));
        type(form, R.id.et_wx_zfb_user_name, "wx_zhang");
        type(form, R.id.et_wx_zfb_user_money, "500");
        submit(form);
        Activity after = AppHost.next(detail);
        assertTrue(after instanceof LineDownAfterActivity);
        Site.Order order = lastOrder();
        assertEquals("savebankorder", order.kind);
        assertEquals("weixin", order.bankCode);
        assertEquals(order.billno, text(after, R.id.tv_bill_com));
        assertEquals("wx_zhang", text(after, R.id.tv_name_com));
        // Still 100.00 until the cashier confirms; then 100 + 500 = 600.00.
        assertEquals("100.00", server.site().balance("pay01").toPlainString());
        server.confirmOrder(order.billno);
        assertEquals("600.00", server.site().balance("pay01").toPlainString());
    }

    @Test
    public void aBankTransferNeedsTheBankTheDepositorAndTheRemitWay() {
        // The bank method opens straight on its transfer form, with no tab switch.
        PayDetailActvity detail = method(payTab(), 2, "银行转账");
        View form = detail.findViewById(R.id.fl_line_down_pay);
        submit(form);
        // Each submit reports only the first missing field: bank, name, amount, then remit way.
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.ll_yh_select_bank).performClick();
        // Waits for the bank list before picking from it.
        AppHost.run(1000);
        pick("中国建设银行");
        assertEquals("中国建设银行", text(form, R.id.tv_select_yh));
        submit(form);
        assertEquals("请输入存款人姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_yh_name, "李四");
        submit(form);
        assertEquals("请输入汇款金额", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_hy_money, "800");
        submit(form);
        assertEquals("请选择汇款方式", ShadowToast.getTextOfLatestToast());
        assertTrue(server.site().orders().isEmpty());
        form.findViewById(R.id.ll_yh_pay_way).performClick();
        pick("手机银行转账");
        submit(form);
        assertTrue(AppHost.next(detail) instanceof LineDownAfterActivity);
        String order = lastOrder().detail;
        // The order detail carries the remit way and depositor name exactly as chosen and typed.
        assertTrue(order, order.contains("type=手机银行转账") && order.contains("out_bank_id=2") && order.contains("user=李四"));
        assertEquals("800.00", lastOrder().money.toPlainString());
    }

    @Test
    public void walletTransfersNeedTheDepositorAndTheAmount() {
        Activity tab = payTab();
        // The same pay tab is reused; method() takes whichever screen it started last.
        View form = offline(method(tab, 0, "微信"));
        submit(form);
        assertEquals("请输入存款人", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_wx_zfb_user_name, "wx_zhang");
        submit(form);
        assertEquals("请输入存款金额", ShadowToast.getTextOfLatestToast());
        View alipay = offline(method(tab, 1, "支付宝"));
        type(alipay, R.id.et_wx_zfb_user_money, "300");
        submit(alipay);
        // Alipay asks for the depositor's Alipay account, a different message from WeChat's.
        assertEquals("请输入存款人支付宝帐号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.site().orders().isEmpty());
    }

    @Test
    public void aMemberWhoseDepositsAreStoppedIsRefused() {
        Activity tab = payTab();
        // The stop is set on the server after the tab loaded, so only the submit is refused.
        server.site().user("pay01").moneyStopped = true;
        View form = offline(method(tab, 0, "微信"));
        type(form, R.id.et_wx_zfb_user_name, "wx_zhang");
        type(form, R.id.et_wx_zfb_user_money, "500");
        submit(form);
        // The leading space is part of the expected message.
        assertEquals(" 您存/取款操作已被停用，请联系客服", ShadowToast.getTextOfLatestToast());
        assertTrue(server.site().orders().isEmpty());
    }

    // ---- jobs 45, 46: CGPay and USDT ----

    @Test
    public void aCgPayTransferIsOrderedFromTheMembersWallet() {
        PayDetailActvity detail = method(payTab(), 4, "CGPay");
        View cgp = detail.findViewById(R.id.ll_pay_type_way);
        type(cgp, R.id.et_address, "CGP-wallet-0001");
        type(cgp, R.id.et_money, "150");
        // Previews the amount in RMB as typed: 150 gives ¥150.00.
        assertEquals("¥150.00", text(cgp, R.id.tv_mark));
        cgp.findViewById(R.id.btn_commit).performClick();
        confirm();
        Activity after = AppHost.next(detail);
        assertTrue(after instanceof LineDownAfterActivity);
        assertEquals("CGP-wallet-0001", text(after, R.id.tv_name_com));
        assertEquals("CGP", text(after, R.id.tv_unit));
        Site.Order order = lastOrder();
        assertEquals("savecgpayorder", order.kind);
        assertEquals("cgpay", order.bankCode);
        assertEquals("150.00", order.money.toPlainString());
        assertTrue(order.detail.contains("cgpay_address=CGP-wallet-0001"));
    }

    @Test
    public void aCgPayTransferNeedsAnAddressAndAPositiveAmount() {
        PayDetailActvity detail = method(payTab(), 4, "CGPay");
        View cgp = detail.findViewById(R.id.ll_pay_type_way);
        cgp.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入进行转账的钱包地址", ShadowToast.getTextOfLatestToast());
        type(cgp, R.id.et_address, "CGP-wallet-0001");
        cgp.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入转账金额", ShadowToast.getTextOfLatestToast());
        type(cgp, R.id.et_money, "0");
        cgp.findViewById(R.id.btn_commit).performClick();
        assertEquals("转账金额输入不合法", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUsdtTransferIsOrderedInRmbAtTheSitesRate() {
        PayDetailActvity detail = method(payTab(), 3, "USDT");
        // The USDT method first offers a help document; cancelling closes that prompt and keeps
        // the form.
        assertEquals("是否查看USDT入款帮助文档?", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_notice));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        View usdt = detail.findViewById(R.id.ll_pay_type_way);
        assertEquals("TRC20", text(usdt, R.id.tv_protocol));
        assertEquals("1USDT≈7.00RMB", text(usdt, R.id.tv_rate));
        type(usdt, R.id.et_address, "TMemberWallet0001");
        type(usdt, R.id.et_money, "20");
        // 20 USDT × 7.00 rate = ¥140.00.
        assertEquals("¥140.00", text(usdt, R.id.tv_mark));
        usdt.findViewById(R.id.btn_commit).performClick();
        confirm();
        Activity after = AppHost.next(detail);
        assertEquals("USDT", text(after, R.id.tv_unit));
        Site.Order order = lastOrder();
        assertEquals("savevirtualorder", order.kind);
        assertEquals("xunizhifu", order.bankCode);
        // The order is stored in RMB, while the USDT amount goes into the detail.
        assertEquals("140.00", order.money.toPlainString());
        assertTrue(order.detail, order.detail.contains("money_usdt=20") && order.detail.contains("userwallet=TMemberWallet0001"));
    }
}
