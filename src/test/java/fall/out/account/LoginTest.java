package fall.out.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.app.dialog.UserSession;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** Log in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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
    public void aMemberLogsInAndTheSessionHoldsTheServersToken() {
        // signIn must also add "zhang01" to the site, since the id check below reads that user
        // back from it.
        Activity login = AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        // A successful login closes the login screen. A refused one leaves it open (see the next
        // test).
        assertTrue(login.isFinishing());
        UserSession session = UserSession.getInstance(login);
        assertTrue(session.isLoggedIn());
        assertEquals("zhang01", session.getUsername());
        assertEquals(server.site().user("zhang01").id, session.getId());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        // The account exists, so the refusal can only come from the password.
        server.site().addUser("li02", "abc12345", "0");
        Activity login = AppHost.logIn("li02", "abc99999");
        assertFalse(login.isFinishing());
        assertFalse(AppHost.signedIn(login));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyPasswordIsCaughtBeforeAskingTheServer() {
        // No "li02" exists in this test, yet the empty-password toast still appears, so that check
        // runs before any lookup.
        Activity login = AppHost.logIn("li02", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(AppHost.signedIn(login));
    }
}
