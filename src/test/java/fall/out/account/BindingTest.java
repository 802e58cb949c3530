package fall.out.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import fall.out.bbb.activity.BindCGPayWalletActivity;
import fall.out.bbb.activity.BindGoPayWalletActivity;
import fall.out.bbb.activity.BindWalletActivity;
import fall.out.bbb.activity.BindingBankActivity;
import fall.out.bbb.activity.UpdateBankcardActivity;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Bind a bank card, USDT addresses and other wallets, from the mine tab's settings. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private FakeServer server;
    private Site.User user;

    @Before
    public void startServer() {
        server = AppHost.startServer();
        // A fresh member with balance "100.00" on a fresh server for every test.
        user = server.site().addUser("zhang01", "abc12345", "100.00");
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Mine tab → settings. */
    private static Activity settings() {
        // Logs in first, so every screen helper starts from a signed-in session.
        AppHost.logIn("zhang01", "abc12345");
        Activity settings = AppHost.open(AppHost.mineTab(), R.id.tv_mine_settings);
        AppHost.run(1000);
        return settings;
    }

    /**
     * Clicks the entry, lets the app run, then returns the activity started from the given one.
     */
    private static Activity open(Activity from, View entry) {
        entry.performClick();
        AppHost.run(1000);
        return AppHost.next(from);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Takes the first entry of the picker the screen shows. */
    private static void pickFirst() {
        // Confirming without scrolling takes the first entry.
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
    }

    // ---- bank card ----

    private Activity bankCards() {
        Activity settings = settings();
        Activity cards = open(settings, settings.findViewById(R.id.btn_update_card));
        assertTrue(cards instanceof BindingBankActivity);
        return cards;
    }

    private static View firstItem(Activity cards) {
        RecyclerView list = (RecyclerView) cards.findViewById(R.id.rv_bank_card);
        // Position 0 is the add entry, or the first bound card once one exists. The holder must
        // already be laid out, or this returns null and the next access throws.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private Activity cardForm() {
        Activity cards = bankCards();
        // With no card bound, the first item's rl_bank_card_yh opens the card form.
        Activity form = open(cards, firstItem(cards).findViewById(R.id.rl_bank_card_yh));
        assertTrue(form instanceof UpdateBankcardActivity);
        return form;
    }

    private static void fillCard(Activity form, String name, String mobile, String account, String password) {
        // Name, mobile, account and withdrawal password; the other form fields are picked, not
        // typed.
        type(form, R.id.editText1, name);
        type(form, R.id.editText2, mobile);
        type(form, R.id.editText3, account);
        type(form, R.id.editText5, password);
    }

    private static void submit(Activity form) {
        form.findViewById(R.id.btn_commit).performClick();
        AppHost.run(1500);
    }

    @Test
    public void aMemberBindsTheFirstBankCard() {
        Activity form = cardForm();
        fillCard(form, "王小明", "13812345678", "6222020200112233445", "1234");
        // Bank picker first, then the address picker.
        form.findViewById(R.id.ll_bank_root).performClick();
        AppHost.run(1000);
        pickFirst();
        assertEquals("中国工商银行", ((TextView) form.findViewById(R.id.tv_bank_text)).getText().toString());
        form.findViewById(R.id.ll_addr_root).performClick();
        AppHost.run(1000);
        pickFirst();
        submit(form);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        Site.Card card = user.cards.get(0);
        assertEquals("中国工商银行", card.bankName);
        assertEquals("6222020200112233445", card.account);
        assertEquals("北京市  北京市  东城区", card.address);
        // The card form also sets the member's realname and withdrawal password.
        assertEquals("王小明", user.realname);
        assertEquals("1234", user.withdrawPassword);
    }

    @Test
    public void theCardFormIsCheckedFieldByField() {
        Activity form = cardForm();
        // Checking order: name, mobile, bank, account, address, password, and only then the card
        // number's format. "62220202" (8 digits) is refused only at that last step.
        submit(form);
        assertEquals("银行卡姓名不能为空", ShadowToast.getTextOfLatestToast());
        fillCard(form, "王小明", "", "", "");
        submit(form);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        fillCard(form, "王小明", "13812345678", "", "");
        submit(form);
        assertEquals("请选择出款银行", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.ll_bank_root).performClick();
        AppHost.run(1000);
        pickFirst();
        submit(form);
        assertEquals("请输入银行帐号", ShadowToast.getTextOfLatestToast());
        fillCard(form, "王小明", "13812345678", "6222020200112233445", "");
        submit(form);
        assertEquals("请输入开户地址", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.ll_addr_root).performClick();
        AppHost.run(1000);
        pickFirst();
        submit(form);
        assertEquals("请输入取款密码", ShadowToast.getTextOfLatestToast());
        fillCard(form, "王小明", "13812345678", "62220202", "1234");
        submit(form);
        assertEquals("银行卡号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(user.cards.isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aBoundCardIsListedInsteadOfTheAddEntry() {
        // The list shows the member's realname, so it is set before the card is added. Bank id "2"
        // maps to the name asserted below.
        user.realname = "王小明";
        server.site().addCard(user, "2", "6222020200112233445", "上海市  上海市  黄浦区");
        Activity cards = bankCards();
        View item = firstItem(cards);
        assertEquals("中国建设银行", ((TextView) item.findViewById(R.id.tv_binding_bank_name)).getText().toString());
        assertEquals("王小明", ((TextView) item.findViewById(R.id.tv_binding_bank_user_name)).getText().toString());
    }

    // ---- USDT addresses ----

    private static Activity usdtScreen() {
        Activity settings = settings();
        return open(settings, settings.findViewById(R.id.btn_bind_wallet));
    }

    @Test
    public void aMemberBindsAUsdtAddress() {
        Activity wallet = usdtScreen();
        assertTrue(wallet instanceof BindWalletActivity);
        type(wallet, R.id.editText1, "TXa1b2c3d4e5f6g7h8i9j0");
        wallet.findViewById(R.id.btn_commit).performClick();
        AppHost.run(1500);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The first field on the USDT screen is stored under trc20, and editText2 under erc20.
        assertEquals("TXa1b2c3d4e5f6g7h8i9j0", user.addresses.get("trc20"));
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void anEmptyUsdtFormIsRefused() {
        Activity wallet = usdtScreen();
        wallet.findViewById(R.id.btn_commit).performClick();
        AppHost.run(500);
        assertEquals("请输入钱包地址", ShadowToast.getTextOfLatestToast());
        assertTrue(user.addresses.isEmpty());
    }

    @Test
    public void aBoundUsdtAddressIsShownLockedAndTheOthersCanStillBeBound() {
        // A bound address field is disabled, and submit stays off until an unbound field gets
        // text. Submitting leaves trc20 as it was.
        user.addresses.put("trc20", "TXa1b2c3d4e5f6g7h8i9j0");
        Activity wallet = usdtScreen();
        EditText trc20 = (EditText) wallet.findViewById(R.id.editText1);
        assertEquals("TXa1b2c3d4e5f6g7h8i9j0", trc20.getText().toString());
        assertFalse(trc20.isEnabled());
        assertFalse(wallet.findViewById(R.id.btn_commit).isEnabled());
        type(wallet, R.id.editText2, "0x1234567890abcdef");
        assertTrue(wallet.findViewById(R.id.btn_commit).isEnabled());
        wallet.findViewById(R.id.btn_commit).performClick();
        AppHost.run(1500);
        assertEquals("0x1234567890abcdef", user.addresses.get("erc20"));
        assertEquals("TXa1b2c3d4e5f6g7h8i9j0", user.addresses.get("trc20"));
    }

    // ---- other wallets ----

    /** The settings' pay-wallet entry whose label is the given text. */
    private static Button payEntry(Activity settings, String label) {
        // Entries are built at runtime inside llSettingPayRoot, so they are found by label; a
        // missing label fails the test.
        ViewGroup root = (ViewGroup) settings.findViewById(R.id.llSettingPayRoot);
        for (int i = 0; i < root.getChildCount(); i++) {
            Button b = (Button) root.getChildAt(i).findViewById(R.id.btn_bind_wallet_pay);
            if (label.equals(b.getText().toString())) {
                return b;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    @Test
    public void aMemberBindsAGoPayWalletFromTheSettingsList() {
        Activity settings = settings();
        Activity gopay = open(settings, payEntry(settings, "绑定GOPay"));
        assertTrue(gopay instanceof BindGoPayWalletActivity);
        type(gopay, R.id.editText1, "GP88886666");
        gopay.findViewById(R.id.btn_commit).performClick();
        AppHost.run(1500);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("GP88886666", user.addresses.get("gopay"));
        assertTrue(gopay.isFinishing());
    }

    @Test
    public void aBoundWalletOpensLockedWithItsAddress() {
        user.addresses.put("cgpay", "CG12345678");
        Activity settings = settings();
        Activity cgpay = open(settings, payEntry(settings, "绑定CGPay"));
        EditText address = (EditText) cgpay.findViewById(R.id.editText1);
        assertEquals("CG12345678", address.getText().toString());
        assertFalse(address.isEnabled());
        // A bound wallet hides submit entirely, while the USDT screen only disables it.
        assertEquals(View.GONE, cgpay.findViewById(R.id.btn_commit).getVisibility());
    }

    @Test
    public void theCgPayScreenBindsTheCgPayWallet() {
        AppHost.logIn("zhang01", "abc12345");
        // Launched directly rather than through settings. Submit starts disabled until an address
        // is typed.
        Activity cgpay = AppHost.launch(BindCGPayWalletActivity.class, new Intent());
        assertFalse(cgpay.findViewById(R.id.btn_commit).isEnabled());
        type(cgpay, R.id.editText1, "CG12345678");
        cgpay.findViewById(R.id.btn_commit).performClick();
        AppHost.run(1500);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("CG12345678", user.addresses.get("cgpay"));
    }
}
