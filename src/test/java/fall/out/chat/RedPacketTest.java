package fall.out.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import fall.out.app.dialog.ConfigManager;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Grab a red packet in the chat room; the floating automatic red packet on the home tab. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

    private FakeServer server;
    private Activity chat;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        if (chat != null) {
            chat.finish();
        }
        server.close();
    }

    private static View card(Activity chat, String title) {
        View titleView = ChatRoomTest.withText(chat.getWindow().getDecorView(), title);
        assertNotNull(titleView);
        // The card is the title's parent, which must also hold ll_hongbao.
        return (View) titleView.getParent();
    }

    private static View redPackDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Another member's phone grabs the packet (the same request the app sends). */
    private void grabElsewhere(String username, String redId) throws Exception {
        Site.User u = server.site().addUser(username, "abc12345", "0");
        // The form body is not URL-encoded; the names and ids used here need none.
        String body = "username=" + username + "&oid=" + server.site().login(u) + "&red_id=" + redId;
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiBase() + "action.php?action=chatRoomRedPack")
                .openConnection();
        // Writing a body makes this a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // The body is only closed; the test reads nothing from it.
        c.getInputStream().close();
    }

    @Test
    public void grabbingTheAdminsRedPacketCreditsTheBalance() {
        chat = ChatRoomTest.enterChatRoom(server);
        // 10.00 shared by 2 gives 5.00 each, so zhang01 goes from 100.00 to 105.00.
        server.sendRedPack("恭喜发财", "10.00", 2);
        AppHost.run(1500);
        View card = card(chat, "恭喜发财");
        assertNotNull(ChatRoomTest.withText(card, "查看红包"));

        card.findViewById(R.id.ll_hongbao).performClick();
        AppHost.run(1500);
        assertEquals("5.00", ((TextView) redPackDialog().findViewById(R.id.tv_money)).getText().toString());
        assertEquals("105.00", server.site().balance("zhang01").toPlainString());
        assertNotNull(ChatRoomTest.withText(card(chat, "恭喜发财"), "已领取"));
    }

    @Test
    public void aPacketOthersEmptiedFirstSaysSo() throws Exception {
        chat = ChatRoomTest.enterChatRoom(server);
        // A single share, so one grab elsewhere empties the packet.
        String redId = server.sendRedPack("手慢无", "8.00", 1);
        AppHost.run(1500);
        grabElsewhere("li02", redId);

        card(chat, "手慢无").findViewById(R.id.ll_hongbao).performClick();
        AppHost.run(1500);
        assertEquals("很遗憾！\n本次红包已抢完！",
                ((TextView) redPackDialog().findViewById(R.id.tv_errow_msg)).getText().toString());
        // The failed grab leaves the balance untouched.
        assertEquals("100.00", server.site().balance("zhang01").toPlainString());
        assertNotNull(ChatRoomTest.withText(card(chat, "手慢无"), "红包已被领完"));
    }

    private static void tap(View v) {
        // A down and an up at the same point 50 ms apart with no move between, so the view reads a
        // tap and not a drag.
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0);
        v.dispatchTouchEvent(down);
        v.dispatchTouchEvent(up);
        AppHost.run(1500);
    }

    private Activity homeTab() {
        AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        ConfigManager.getInstance().setFirstLaunch(false);
        Activity tab = AppHost.home();
        AppHost.run(1000);
        return tab;
    }

    private static TextView floatingRedPack(Activity tab) {
        // The floating packet is the first child of draggableLayout.
        return (TextView) ((ViewGroup) tab.findViewById(R.id.draggableLayout)).getChildAt(0);
    }

    @Test
    public void theFloatingRedPacketOnTheHomeTabIsGrabbedOnceItOpens() {
        // Opened one second ago; 20.00 in 4 shares gives 5.00, balance 105.00.
        server.site().setAutoRedPack("整点红包", "20.00", 4, System.currentTimeMillis() / 1000 - 1);
        Activity tab = homeTab();
        TextView redPack = floatingRedPack(tab);
        assertEquals(View.VISIBLE, redPack.getVisibility());
        assertEquals("抢红包", redPack.getText().toString());

        tap(redPack);
        assertEquals("5.00", ((TextView) redPackDialog().findViewById(R.id.tv_money)).getText().toString());
        assertEquals("105.00", server.site().balance("zhang01").toPlainString());
    }

    @Test
    public void theFloatingRedPacketCountsDownAndCannotBeGrabbedEarly() {
        // Opens in 120 s, so the countdown reads 02:00 or, after setup time passes, 01:xx.
        server.site().setAutoRedPack("整点红包", "20.00", 4, System.currentTimeMillis() / 1000 + 120);
        Activity tab = homeTab();
        TextView redPack = floatingRedPack(tab);
        assertTrue(redPack.getText().toString(), redPack.getText().toString().matches("红包\n0[12]:\\d\\d"));

        tap(redPack);
        assertEquals("红包活动尚未开始", ShadowToast.getTextOfLatestToast());
        assertEquals("100.00", server.site().balance("zhang01").toPlainString());
    }
}
