package fall.out.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.UpdateLoginPwdActivity;
import fall.out.bbb.activity.UpdateWithdrawPwdActivity;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Jobs 17-18: change the login password and the withdrawal password, from the mine tab's settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private FakeServer server;
    private Site.User user;

    @Before
    public void startServer() {
        server = AppHost.startServer();
        user = server.site().addUser("zhang01", "abc12345", "100.00");
        // The old withdrawal password must be known for the change and refusal cases.
        user.withdrawPassword = "1234";
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** Mine tab → settings → the given settings entry. */
    private static Activity fromSettings(int entry) {
        // Logs in inside the helper, after @Before has added the member.
        AppHost.logIn("zhang01", "abc12345");
        Activity settings = AppHost.open(AppHost.mineTab(), R.id.tv_mine_settings);
        return AppHost.open(settings, entry);
    }

    private static void change(Activity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.editText1)).setText(old);
        ((EditText) screen.findViewById(R.id.editText2)).setText(fresh);
        ((EditText) screen.findViewById(R.id.editText3)).setText(again);
        screen.findViewById(R.id.btn_commit).performClick();
        // Gives the server round trip time to finish before a toast is asserted.
        AppHost.run(1500);
    }

    @Test
    public void aMemberChangesTheLoginPassword() {
        Activity screen = fromSettings(R.id.btn_update_login_pwd);
        assertTrue(screen instanceof UpdateLoginPwdActivity);
        change(screen, "abc12345", "xyz98765", "xyz98765");
        assertEquals("修改登录密码成功，请牢记新密码", ShadowToast.getTextOfLatestToast());
        assertEquals("xyz98765", user.password);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongOldLoginPasswordIsRefused() {
        Activity screen = fromSettings(R.id.btn_update_login_pwd);
        change(screen, "abc99999", "xyz98765", "xyz98765");
        assertEquals("修改密码失败，原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("abc12345", user.password);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theNewLoginPasswordIsCheckedBeforeAskingTheServer() {
        Activity screen = fromSettings(R.id.btn_update_login_pwd);
        // Each call fixes the previous error, so exactly one rule fails per step. The checks run
        // old password, new length, repeat present, repeat matches.
        change(screen, "", "xyz98765", "xyz98765");
        assertEquals("请输入原登录密码", ShadowToast.getTextOfLatestToast());
        // "xyz987" has 6 characters, under the minimum of 8.
        change(screen, "abc12345", "xyz987", "xyz987");
        assertEquals("请输入8-12位字母与数字的组合", ShadowToast.getTextOfLatestToast());
        change(screen, "abc12345", "xyz98765", "");
        assertEquals("请再次输入新登录密码", ShadowToast.getTextOfLatestToast());
        change(screen, "abc12345", "xyz98765", "xyz98766");
        assertEquals("两次输入的新密码必须一致", ShadowToast.getTextOfLatestToast());
        // The password is unchanged, so none of the bad forms changed it on the site.
        assertEquals("abc12345", user.password);
    }

    @Test
    public void aMemberChangesTheWithdrawalPassword() {
        Activity screen = fromSettings(R.id.btn_update_withdraw_pwd);
        assertTrue(screen instanceof UpdateWithdrawPwdActivity);
        change(screen, "1234", "567890", "567890");
        assertEquals("修改提现密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("567890", user.withdrawPassword);
        // Changing the withdrawal password leaves the login password alone.
        assertEquals("abc12345", user.password);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aWrongOrShortWithdrawalPasswordIsRefused() {
        Activity screen = fromSettings(R.id.btn_update_withdraw_pwd);
        // "567" has 3 characters, under the minimum of 4 for a withdrawal password.
        change(screen, "1234", "567", "567");
        assertEquals("请输入4-12位新的提现密码", ShadowToast.getTextOfLatestToast());
        // A mismatch is caught before the old password is even considered.
        change(screen, "1234", "5678", "5679");
        assertEquals("两次输入的新密码必须一致", ShadowToast.getTextOfLatestToast());
        // This form passes the length and match rules, so only the wrong old password is left to
        // refuse it.
        change(screen, "4321", "5678", "5678");
        assertEquals("修改密码失败，原密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", user.withdrawPassword);
        assertFalse(screen.isFinishing());
    }
}
