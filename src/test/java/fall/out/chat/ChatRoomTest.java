package fall.out.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.qwer.asd.quanminle.R;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import fall.out.app.adapter.RoomChatAapter;
import fall.out.app.dialog.ConfigManager;
import fall.out.bbb.activity.RoomChatActivity;
import fall.out.bbb.entity.ChatMsg;
import fall.out.server.FakeServer;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** The global chat room over the WebSocket. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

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

    /** A member with a nickname signed in, the home tab's chat-room icon tapped: the chat room. */
    static Activity enterChatRoom(FakeServer server) {
        server.site().addUser("zhang01", "abc12345", "100.00").nickname = "小张";
        AppHost.logIn("zhang01", "abc12345");
        ConfigManager.getInstance().setFirstLaunch(false);
        Activity chat = AppHost.open(AppHost.home(), R.id.iv_chat_room);
        assertTrue(chat instanceof RoomChatActivity);
        AppHost.run(2000);
        return chat;
    }

    static void say(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_text)).setText(text);
        chat.findViewById(R.id.tv_send_emoji).performClick();
        AppHost.run(1500);
    }

    /** The first view under root showing this text, or null. */
    static View withText(View root, String text) {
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

    static String dialogNotice() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(R.id.tv_notice)).getText().toString();
    }

    /** Another member's phone in the chat room: a plain WebSocket client that logs in as the app does. */
    static final class Phone extends WebSocketClient {
        final BlockingQueue<JSONObject> got = new LinkedBlockingQueue<>();
        private final Site.User user;

        Phone(FakeServer server, Site.User user) throws Exception {
            super(new URI(server.wsUrl()));
            this.user = user;
            connectBlocking(5, TimeUnit.SECONDS);
            send(new JSONObject().put("type", "chat_room_login").put("site_id", "1")
                    .put("client_name", user.username).put("oid", server.site().login(user)).toString());
        }

        void say(String text) throws Exception {
            send(new JSONObject().put("type", "chat_room_msg_send").put("site_id", "1").put("client_name", user.username)
                    .put("oid", user.oid).put("msg", text).put("message_type", "1").toString());
        }

        /** The next message of this type that reaches the phone, or null after 5 s. */
        JSONObject next(String type) throws InterruptedException {
            long end = System.currentTimeMillis() + 5000;
            for (JSONObject m; (m = got.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
                if (type.equals(m.optString("type"))) {
                    return m;
                }
            }
            return null;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            try {
                got.add(new JSONObject(message));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    @Test
    public void aMessageReachesEveryoneInTheRoomAndTheirsReachTheScreen() throws Exception {
        Site.User li = server.site().addUser("li02", "abc12345", "0");
        li.nickname = "小李";
        Phone phone = new Phone(server, li);
        chat = enterChatRoom(server);
        phone.got.clear();

        say(chat, "大家好");
        JSONObject heard = phone.next("chat_room_msg_send");
        assertEquals("大家好", heard.getString("msg"));
        assertEquals("小张", heard.getString("nickname"));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_text)).getText().toString());

        phone.say("你好，小张");
        AppHost.run(1500);
        View root = chat.getWindow().getDecorView();
        assertNotNull(withText(root, "大家好"));
        assertNotNull(withText(root, "你好，小张"));
        assertNotNull(withText(root, "小李"));
        assertEquals("聊天室\n2人", ((TextView) chat.findViewById(R.id.tb_title)).getText().toString());
        phone.close();
    }

    @Test
    public void aClosedRoomSaysSoAndSendsNothing() {
        chat = enterChatRoom(server);
        server.setChatOpen(false);
        AppHost.run(1000);
        assertEquals("聊天室尚未开放", dialogNotice());

        say(chat, "有人吗");
        assertEquals("聊天室尚未开放", ShadowToast.getTextOfLatestToast());
        assertTrue(server.site().chatHistory().isEmpty());
    }

    @Test
    public void aMutedMemberIsToldWhenTheyMaySpeakAgain() {
        chat = enterChatRoom(server);
        long until = System.currentTimeMillis() / 1000 + 3600;
        server.mute("zhang01", until);
        AppHost.run(1000);

        say(chat, "大家好");
        assertTrue(dialogNotice(), dialogNotice().startsWith("您已被禁言！恢复时间:"));
        assertTrue(server.site().chatHistory().isEmpty());
    }

    @Test
    public void aMemberBelowEveryConditionMayNotSpeak() {
        server.site().chatMoney = "500";
        chat = enterChatRoom(server);

        say(chat, "大家好");
        assertEquals("您不符合发言条件!至少满足以下条件中的一种：\n1.账户总资产达到￥500.00", dialogNotice());
        assertTrue(server.site().chatHistory().isEmpty());
    }

    @Test
    public void theHistoryKeepsTheLatestTwoHundredOfTheServerAndTheLastVisit() {
        for (int i = 0; i < 250; i++) {
            Site.ChatMsg m = new Site.ChatMsg();
            m.uniqueId = "c" + i;
            m.username = "li02";
            m.nickname = "小李";
            m.avatar = "";
            m.msg = "第" + i + "条";
            m.messageType = "1";
            m.time = String.valueOf(1700000000L + i);
            server.site().chat.add(m);
            if (i == 199) {
                chat = enterChatRoom(server);
                chat.findViewById(R.id.tb_back).performClick();
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat);
            }
        }
        chat = AppHost.open(AppHost.home(), R.id.iv_chat_room);
        AppHost.run(2000);
        List<ChatMsg> shown = ((RoomChatAapter) ((RecyclerView) chat.findViewById(R.id.lv_msg)).getAdapter()).getData();
        assertEquals(200, shown.size());
        assertEquals("第50条", shown.get(0).content);
        assertEquals("第249条", shown.get(199).content);
    }
}
