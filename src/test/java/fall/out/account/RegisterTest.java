package fall.out.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.app.dialog.UserSession;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.bbb.activity.UserRegistActivity;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Register a member account, from the login screen's register button. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static Activity registerScreen() {
        Activity login = AppHost.launch(UserLoginActivity.class, new Intent());
        // On the login screen this id is the register button.
        Activity regist = AppHost.open(login, R.id.btn_commit);
        assertTrue(regist instanceof UserRegistActivity);
        return regist;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the form (intro code, username, password, real name) and taps the register button. */
    private static void submit(Activity regist, String intro, String username, String password, String trueName) {
        type(regist, R.id.editText1, intro);
        type(regist, R.id.editText2, username);
        type(regist, R.id.editText3, password);
        type(regist, R.id.et_truth_name, trueName);
        regist.findViewById(R.id.btn_commit).performClick();
        // Registering may also sign in, so it gets a longer wait than the other forms.
        AppHost.run(2000);
    }

    @Test
    public void aNewMemberRegistersAndIsSignedInAtOnce() {
        Activity regist = registerScreen();
        // An empty intro code is accepted unless registerSp requires one (see
        // theFormIsCheckedBeforeAskingTheServer).
        submit(regist, "", "wang03", "abc12345", "王小明");
        Site.User user = server.site().user("wang03");
        assertEquals("abc12345", user.password);
        assertEquals("王小明", user.realname);
        assertTrue(regist.isFinishing());
        UserSession session = UserSession.getInstance(regist);
        assertTrue(session.isLoggedIn());
        assertEquals("wang03", session.getUsername());
        assertEquals(user.id, session.getId());
    }

    @Test
    public void whenTheSiteDoesNotSignInNewMembersTheyAreAskedToLogIn() {
        // The account is still created and the screen closes, but no session starts.
        server.site().registerLogsIn = false;
        Activity regist = registerScreen();
        submit(regist, "", "wang03", "abc12345", "王小明");
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        assertTrue(regist.isFinishing());
        assertFalse(AppHost.signedIn(regist));
        assertEquals("王小明", server.site().user("wang03").realname);
    }

    @Test
    public void aPromotionCodeNamesTheReferringMember() {
        Site.User top = server.site().addUser("zhao05", "abc12345");
        Activity regist = registerScreen();
        // A promotion code is "sp" followed by the referrer's site id, the same form the share
        // screen shows.
        submit(regist, "sp" + top.id, "wang03", "abc12345", "王小明");
        assertEquals("zhao05", server.site().user("wang03").topUsername);
    }

    @Test
    public void theFormIsCheckedBeforeAskingTheServer() {
        // With this setting an empty intro code is refused. The last step relies on it.
        server.site().registerSp = "2";
        Activity regist = registerScreen();
        // "ab" has 2 characters, under the minimum of 4.
        submit(regist, "", "ab", "abc12345", "王小明");
        assertEquals("用户名为4-11位数字或字母", ShadowToast.getTextOfLatestToast());
        // The underscore is not a letter or a digit.
        submit(regist, "", "wang_03", "abc12345", "王小明");
        assertEquals("用户名为4-11位数字或字母", ShadowToast.getTextOfLatestToast());
        // "abc123" has 6 characters, under the minimum of 8.
        submit(regist, "", "wang03", "abc123", "王小明");
        assertEquals("密码为8-12位数字或字母", ShadowToast.getTextOfLatestToast());
        // The real name must be Chinese, so Latin letters fail.
        submit(regist, "", "wang03", "abc12345", "Wang");
        assertEquals("真实姓名必须是2-16位中文", ShadowToast.getTextOfLatestToast());
        // Ten digits are refused. A blank mobile passes, as the steps after it show.
        type(regist, R.id.et_mobile, "1381234567");
        submit(regist, "", "wang03", "abc12345", "王小明");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_mobile, "");
        submit(regist, "abc", "wang03", "abc12345", "王小明");
        assertEquals("介绍人推广码不正确", ShadowToast.getTextOfLatestToast());
        submit(regist, "", "wang03", "abc12345", "王小明");
        assertEquals("介绍人推广码不能为空", ShadowToast.getTextOfLatestToast());
        // No bad form created the account, and the screen stays open.
        assertNull(server.site().user("wang03"));
        assertFalse(regist.isFinishing());
    }

    @Test
    public void aTakenUsernameIsRefusedWithTheServersMessage() {
        // The existing account's password must survive the refused attempt.
        server.site().addUser("wang03", "xyz98765");
        Activity regist = registerScreen();
        submit(regist, "", "wang03", "abc12345", "王小明");
        assertEquals("该用户名已被注册", ShadowToast.getTextOfLatestToast());
        assertEquals("xyz98765", server.site().user("wang03").password);
        assertFalse(regist.isFinishing());
        assertFalse(AppHost.signedIn(regist));
    }

    @Test
    public void tooManyAccountsFromOneAddressAreRefused() {
        // Both registrations come from the same test address, so the second one goes over the
        // limit of one.
        server.site().registersPerIp = 1;
        Activity regist = registerScreen();
        submit(regist, "", "wang03", "abc12345", "王小明");
        Activity again = registerScreen();
        submit(again, "", "wang04", "abc12345", "王小红");
        assertEquals("注册失败，同一IP注册账号过多！", ShadowToast.getTextOfLatestToast());
        assertNull(server.site().user("wang04"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void whenRegistrationIsClosedTheScreenSaysSo() {
        server.site().registerOpen = false;
        Activity regist = registerScreen();
        submit(regist, "", "wang03", "abc12345", "王小明");
        assertEquals("注册功能已关闭", ShadowToast.getTextOfLatestToast());
        assertNull(server.site().user("wang03"));
    }

    @Test
    public void theImageCaptchaMustMatchThePicture() {
        // Turns on the image captcha, so an empty or wrong code is refused before any account is
        // made.
        server.site().registerCode = "1";
        Activity regist = registerScreen();
        submit(regist, "", "wang03", "abc12345", "王小明");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_verification_code, "0000");
        submit(regist, "", "wang03", "abc12345", "王小明");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(server.site().user("wang03"));
        // The site's last issued code, so the third attempt succeeds.
        type(regist, R.id.et_verification_code, server.site().lastCaptcha());
        submit(regist, "", "wang03", "abc12345", "王小明");
        assertTrue(AppHost.signedIn(regist));
    }
}
