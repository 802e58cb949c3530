package fall.out.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.UserRegistAgentActivity;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Register as an agent, from the menu a visitor opens in a game room. */
@RunWith(RobolectricTestRunner.class)
public class AgentRegisterTest {

    private FakeServer server;

    /**
     * A fresh server per test, so users added in one test never leak into another.
     */
    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Path: home, then the ll_28_jnd list, then a room, then its menu dialog, then the
     * agent-register entry.
     */
    private static Activity agentForm() {
        Activity list = AppHost.open(AppHost.home(), R.id.ll_28_jnd);
        Activity room = AppHost.open(list, R.id.fl_one_leve);
        room.findViewById(R.id.tb_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.menu_btn_dlzc).performClick();
        Activity form = AppHost.next(room);
        assertTrue(form instanceof UserRegistAgentActivity);
        return form;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the form: username, password, real name, phone, email, QQ, card number. */
    private static void fill(Activity form, String... fields) {
        // Ids follow the order of the values passed in. Exactly seven are needed, and an empty
        // string leaves that field blank.
        int[] ids = {R.id.editText1, R.id.editText2, R.id.editText4, R.id.editText5, R.id.editText6, R.id.editText7,
                R.id.editText8};
        for (int i = 0; i < ids.length; i++) {
            type(form, ids[i], fields[i]);
        }
    }

    private static void submit(Activity form) {
        form.findViewById(R.id.btn_commit).performClick();
        // Lets the app run after the click, so the reply is handled before toasts or server state
        // are checked.
        AppHost.run(1500);
    }

    /** Takes the first entry of the picker the form shows. */
    private static void pickFirst(Activity form, int opener) {
        form.findViewById(opener).performClick();
        AppHost.run(1000);
        // The picker's confirm button is found by its "submit" tag. Confirming without scrolling
        // takes the first entry.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
    }

    @Test
    public void aVisitorRegistersAsAnAgentWithABankCard() {
        Activity form = agentForm();
        fill(form, "agent01", "abc12345", "王小明", "13812345678", "wang@qq.com", "12345678", "6222020200112233445");
        // Bank and address can only be set through pickers; the first entries give the values
        // asserted below.
        pickFirst(form, R.id.tv_bank);
        pickFirst(form, R.id.ll_bank_address);
        // Address parts are joined with two spaces.
        assertEquals("北京市  北京市  东城区", ((TextView) form.findViewById(R.id.tv_bank_address)).getText().toString());
        submit(form);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("代理注册成功，请联系在线客服审核", ((TextView) done.findViewById(R.id.tv_notice)).getText().toString());
        Site.User agent = server.site().user("agent01");
        // The agent flag is the string "1"; a plain member reads "0".
        assertEquals("1", agent.agent);
        assertEquals("abc12345", agent.password);
        assertEquals("王小明", agent.realname);
        assertEquals("13812345678", agent.mobile);
        assertEquals("中国工商银行", agent.cards.get(0).bankName);
        assertEquals("6222020200112233445", agent.cards.get(0).account);
        assertEquals("北京市  北京市  东城区", agent.cards.get(0).address);
        // Confirming the success dialog is what closes the form.
        done.findViewById(R.id.btn_ok).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void theAgentFormIsCheckedBeforeAskingTheServer() {
        Activity form = agentForm();
        // Each step fixes the field just reported and breaks the next, so the toasts follow the
        // form's checking order. "ag" has 2 characters and "abc1234" has 7.
        fill(form, "ag", "abc12345", "王小明", "13812345678", "", "", "");
        submit(form);
        assertEquals("用户名为3-11位数字或字母", ShadowToast.getTextOfLatestToast());
        fill(form, "agent01", "abc1234", "王小明", "13812345678", "", "", "");
        submit(form);
        assertEquals("密码为8-12位数字或字母", ShadowToast.getTextOfLatestToast());
        fill(form, "agent01", "abc12345", "Wang", "13812345678", "", "", "");
        submit(form);
        assertEquals("真实姓名必须是2-16位中文", ShadowToast.getTextOfLatestToast());
        fill(form, "agent01", "abc12345", "王小明", "1381234567", "", "", "");
        submit(form);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        // QQ is checked before email, even though email is filled first.
        fill(form, "agent01", "abc12345", "王小明", "13812345678", "", "0123", "");
        submit(form);
        assertEquals("QQ号码格式不正确", ShadowToast.getTextOfLatestToast());
        fill(form, "agent01", "abc12345", "王小明", "13812345678", "wang.qq.com", "", "");
        submit(form);
        assertEquals("电子邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        fill(form, "agent01", "abc12345", "王小明", "13812345678", "", "", "622202");
        submit(form);
        assertEquals("银行卡号格式不正确", ShadowToast.getTextOfLatestToast());
        // None of the refused submissions created the user.
        assertNull(server.site().user("agent01"));
    }

    @Test
    public void aTakenUsernameIsRefusedWithTheServersMessage() {
        // The name already belongs to a plain member, and registration must leave it unchanged.
        server.site().addUser("agent01", "xyz98765");
        Activity form = agentForm();
        fill(form, "agent01", "abc12345", "王小明", "13812345678", "", "", "");
        submit(form);
        assertEquals("该用户名已被注册", ShadowToast.getTextOfLatestToast());
        assertEquals("0", server.site().user("agent01").agent);
        // The form stays open so the entries can be corrected.
        assertFalse(form.isFinishing());
    }
}
