package fall.out.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.MessageNotice2Activity;
import fall.out.bbb.activity.MessageNoticeActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Notices and messages, read one, mark all read. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The notices screen, reached by tapping the home tab's marquee. */
    private static Activity notices(Activity tab) {
        // Taps the marquee and returns the screen it started. The wait lets that screen load both
        // lists from the server.
        Activity screen = AppHost.open(tab, R.id.marquee_view_ad);
        AppHost.run(1000);
        assertTrue(screen instanceof MessageNoticeActivity);
        return screen;
    }

    private static String row(ListView list, int position, int id) {
        return HomeTabsTest.text(list.getAdapter().getView(position, null, list), id);
    }

    @Test
    public void aMemberReadsAMessageAndTheServerKeepsItRead() {
        AppHost.signIn(server, "zhang01", "abc12345", "0");
        Site.Message paid = server.site().addMessage("zhang01", "您的存款100元已到账。");
        server.site().addMessage("zhang01", "您的提款已受理。");
        Activity screen = notices(AppHost.home());
        ListView messages = screen.findViewById(R.id.listView_message);
        // Newest first: the message added last is at position 0, so paid, added first, sits at
        // position 1.
        assertEquals("您的提款已受理。", row(messages, 0, R.id.textView1));
        // This view holds the read state as text, and it changes once the message is opened.
        assertEquals("未读", row(messages, 1, R.id.v_shape_circle));
        // The row passed is a freshly built view, not the one on screen. Position and id are both
        // 1.
        messages.performItemClick(messages.getAdapter().getView(1, null, messages), 1, 1);
        Activity detail = AppHost.next(screen);
        AppHost.run(1000);
        assertTrue(detail instanceof MessageNotice2Activity);
        assertEquals("您的存款100元已到账。", HomeTabsTest.text(detail, R.id.tv_content));
        // Opening the detail must mark the message read on the server, not only in the list.
        assertTrue(paid.read);
        assertEquals("已读", row(messages, 1, R.id.v_shape_circle));
        // Position 2 is beyond the two added messages, and tapping it must start no detail screen.
        messages.performItemClick(messages.getAdapter().getView(2, null, messages), 2, 2);
        assertFalse(HomeTabsTest.started(screen, MessageNotice2Activity.class));
    }

    @Test
    public void theNoticesListShowsTheServersNoticesAndOpensOne() {
        Activity screen = notices(AppHost.home());
        ListView notices = screen.findViewById(R.id.listView_notice);
        // These notices are the ones the server starts with; nothing is added in this test.
        assertEquals("系统公告", row(notices, 0, R.id.textView1));
        notices.performItemClick(notices.getAdapter().getView(1, null, notices), 1, 1);
        Activity detail = AppHost.next(screen);
        assertEquals("充值优惠", HomeTabsTest.text(detail, R.id.tv_title));
        assertEquals("首次充值即送10%红利，详情请咨询在线客服。", HomeTabsTest.text(detail, R.id.tv_content));
    }

    @Test
    public void markingAllReadReachesTheServerAndClearsTheBadge() {
        AppHost.signIn(server, "zhang01", "abc12345", "0");
        server.site().addMessage("zhang01", "您的存款100元已到账。");
        server.site().addMessage("zhang01", "您的提款已受理。");
        Activity tab = AppHost.home();
        assertEquals("2", HomeTabsTest.text(tab, R.id.tv_tab_status_message));
        Activity screen = notices(tab);
        screen.findViewById(R.id.tv_all_unread).performClick();
        // Gives the mark-all request time to reach the server and its reply to update both
        // screens.
        AppHost.run(1500);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // Every message of the member must be read on the server, not just the rows shown.
        for (Site.Message m : server.site().messagesOf("zhang01")) {
            assertTrue(m.read);
        }
        assertEquals(View.GONE, screen.findViewById(R.id.tv_all_unread).getVisibility());
        // The home tab is still alive under the notices screen, and its badge must hide as well.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_tab_status_message).getVisibility());
    }

    @Test
    public void aVisitorSeesNoMessagesAndIsAskedToLogIn() {
        // Launched directly with no sign-in, so the screen runs as a visitor.
        Activity screen = AppHost.launch(MessageNoticeActivity.class, new Intent());
        AppHost.run(1000);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_cover).getVisibility());
        assertFalse(((ListView) screen.findViewById(R.id.listView_message)).getAdapter().getCount() > 0);
        screen.findViewById(R.id.tv_login).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
