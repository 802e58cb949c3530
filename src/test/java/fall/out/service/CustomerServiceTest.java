package fall.out.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.ui.ChatActivity;
import com.hyphenate.helpdesk.easeui.util.Config;
import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.KefuSecondActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.bbb.activity.WebViewActivity;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Contact customer service, from its tab and from the title bar's service button. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class CustomerServiceTest {

    private FakeServer server;

    /** The IM stand-in is one per process: an earlier test's IM session ends, as on a fresh install. */
    @Before
    public void startServer() {
        server = AppHost.startServer();
        ChatClient.getInstance().logout(false, null);
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The main screen with the customer-service tab tapped. */
    private static Activity serviceTab() {
        Activity tab = AppHost.home();
        tab.findViewById(R.id.ll_kefu).performClick();
        AppHost.run(1000);
        return tab;
    }

    /** The row of a list whose name view shows this name. */
    private static View row(RecyclerView list, int nameId, String name) {
        // Only laid-out children are searched, so the row must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(nameId);
            if (text != null && name.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Fails, rather than returning null, so the message names the missing row.
        throw new AssertionError("no row " + name);
    }

    /**
     * Drains every queued start and keeps the last one that names a component; starts without a
     * component are skipped. Returns null when none qualifies.
     */
    private static Intent nextStarted(Activity from) {
        Intent last = null;
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null) {
                last = i;
            }
        }
        return last;
    }

    @Test
    public void theServiceTabListsTheServersGroupsAndOpensTheWebChat() {
        Activity tab = serviceTab();
        RecyclerView groups = tab.findViewById(R.id.rv_kefu_list);
        assertEquals(3, groups.getChildCount());
        row(groups, R.id.tv_kefu_name, "在线客服").findViewById(R.id.rl_kefu_root).performClick();
        Activity second = AppHost.next(tab);
        assertTrue(second instanceof KefuSecondActivity);
        assertEquals("在线客服", ((TextView) second.findViewById(R.id.tb_title)).getText().toString());
        row(second.findViewById(R.id.rv_kefu_second), R.id.tv_kefu_name, "在线客服1")
                .findViewById(R.id.rl_kefu_root_yuyin).performClick();
        Intent web = nextStarted(second);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.httpBase() + "kefu.html", web.getStringExtra("url"));
        assertEquals("客服", web.getStringExtra("title"));
    }

    @Test
    public void aGroupUnderMaintenanceSaysSoAndOpensNothing() {
        // Status "0" puts the third group, the QQ one tapped below, under maintenance.
        server.site().kefu.get(2).status = "0";
        Activity tab = serviceTab();
        row(tab.findViewById(R.id.rv_kefu_list), R.id.tv_kefu_name, "QQ客服").findViewById(R.id.rl_kefu_root)
                .performClick();
        assertEquals("维护中...", ShadowToast.getTextOfLatestToast());
        // Tapping a group under maintenance starts no screen at all.
        assertEquals(null, nextStarted(tab));
    }

    @Test
    public void withoutServiceTheTabShowsTheMaintenanceViewUntilRefreshed() {
        // With no groups served, the tab shows its maintenance view.
        server.site().kefu.clear();
        Activity tab = serviceTab();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_protect).getVisibility());
        // One group with one entry is added. The refresh must hide the maintenance view and list
        // exactly that row.
        server.site().addKefuEntry(server.site().addKefu("zaixian", "在线客服"), "在线客服1", "kefu.html", "");
        tab.findViewById(R.id.btn_refresh_kefu).performClick();
        AppHost.run(1000);
        assertEquals(View.GONE, tab.findViewById(R.id.ll_protect).getVisibility());
        assertEquals(1, ((RecyclerView) tab.findViewById(R.id.rv_kefu_list)).getChildCount());
    }

    @Test
    public void theImEntryOfTheServiceTabOpensTheChat() {
        // The second group is the IM one. Its entry opens ChatActivity with the group's chat
        // username, not a web page.
        Site.Kefu im = server.site().kefu.get(1);
        Activity tab = serviceTab();
        row(tab.findViewById(R.id.rv_kefu_list), R.id.tv_kefu_name, "语音客服").findViewById(R.id.rl_kefu_root)
                .performClick();
        Activity second = AppHost.next(tab);
        row(second.findViewById(R.id.rv_kefu_second), R.id.tv_kefu_name, "专属客服")
                .findViewById(R.id.rl_kefu_root_yuyin).performClick();
        Intent chat = nextStarted(second);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(im.toChatUsername, chat.getStringExtra(Config.EXTRA_SERVICE_IM_NUMBER));
    }

    @Test
    public void theServiceButtonStartsTheDefaultServiceOnceTheImServiceIsReady() {
        Site.Kefu im = server.site().kefu.get(1);
        // Moves the default entry from the first group to the IM group's first entry.
        server.site().kefu.get(0).entries.get(0).isDefault = false;
        im.entries.get(0).isDefault = true;
        Activity login = AppHost.launch(UserLoginActivity.class, new Intent());
        login.findViewById(R.id.tb_kefu).performClick();
        // A tap before the IM service has started reports the failure and opens nothing. Once it
        // has had time, the same tap opens the chat.
        assertEquals("客服初始化失败...", ShadowToast.getTextOfLatestToast());
        AppHost.run(1500);
        login.findViewById(R.id.tb_kefu).performClick();
        Intent chat = nextStarted(login);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(im.toChatUsername, chat.getStringExtra(Config.EXTRA_SERVICE_IM_NUMBER));
    }

    @Test
    public void withNoDefaultServiceTheServiceButtonSaysSo() {
        server.site().kefu.get(0).entries.get(0).isDefault = false;
        Activity login = AppHost.launch(UserLoginActivity.class, new Intent());
        login.findViewById(R.id.tb_kefu).performClick();
        // The wait is needed so the message below comes from the ready service, not from the
        // initialisation failure.
        AppHost.run(1500);
        login.findViewById(R.id.tb_kefu).performClick();
        assertEquals("未设置默认客服...", ShadowToast.getTextOfLatestToast());
        // No screen may be started when no entry is marked default.
        assertFalse(nextStarted(login) != null);
    }
}
