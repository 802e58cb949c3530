package fall.out.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import fall.out.app.util.Md5Util;
import fall.out.bbb.activity.GameRoomListActivity;
import fall.out.bbb.activity.InitActivity;
import fall.out.bbb.activity.PointCheckinActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.bbb.service.MyJPushReceiver;
import fall.out.bbb.service.PushIntentService;
import fall.out.server.FakeServer;

/** A Getui message becomes a notification whose tap opens the home tab at the pushed place; JPush. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** A pass-through message as the Getui SDK hands it to the app's PushIntentService. */
    private static void push(String payload) {
        Intent delivery = new Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.GET_MSG_DATA)
                .putExtra("transmit_data", new GTTransmitMessage("m1", payload.getBytes(StandardCharsets.UTF_8)));
        Robolectric.buildService(PushIntentService.class, delivery).create().startCommand(0, 1);
        AppHost.run(1000);
    }

    private static List<Notification> notifications() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The user taps the notification: the screen its intent names starts, then the deep link runs. */
    private static Activity tap(Notification notification) {
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        Activity tab = AppHost.launch(TabBarActivity.class, open);
        AppHost.run(2000);
        return tab;
    }

    @Test
    public void aRoomMessageOpensThatGamesRoomList() {
        push("{\"title\":\"加拿大28\",\"content\":\"新一期已开盘，快来下注\",\"type\":\"room\",\"type_id\":\"keno28\","
                + "\"contentTicker\":\"加拿大28开盘\"}");
        assertEquals(1, notifications().size());
        Notification n = notifications().get(0);
        assertEquals("加拿大28", shadowOf(n).getContentTitle().toString());
        assertEquals("新一期已开盘，快来下注", shadowOf(n).getContentText().toString());
        Activity list = AppHost.next(tap(n));
        assertTrue(list instanceof GameRoomListActivity);
        assertEquals(server.site().games.game("keno28").name, ((TextView) list.findViewById(R.id.tb_title)).getText().toString());
    }

    @Test
    public void aGiftMessageOpensTheCheckInForAMemberAndTheLoginForAGuest() {
        push("{\"title\":\"签到有礼\",\"content\":\"今日签到送积分\",\"type\":\"gift\",\"type_id\":\"\"}");
        Notification n = notifications().get(0);
        assertTrue(AppHost.next(tap(n)) instanceof UserLoginActivity);
        server.site().addUser("qian06", "abc12345", "0");
        AppHost.logIn("qian06", "abc12345");
        assertTrue(AppHost.next(tap(n)) instanceof PointCheckinActivity);
    }

    @Test
    public void aPayloadThatIsNotJsonPostsNothing() {
        push("签到有礼");
        assertEquals(0, notifications().size());
    }

    @Test
    public void signingInGivesJPushTheMd5OfTheUsernameAsAlias() throws ReflectiveOperationException {
        AppHost.signIn(server, "sun07", "abc12345", "0");
        AppHost.run(300);
        Field alias = JPushInterface.class.getDeclaredField("sAlias");
        alias.setAccessible(true);
        assertEquals(Md5Util.md5Hex("sun07"), alias.get(null));
    }

    @Test
    public void openingAJPushNotificationLaunchesTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        new MyJPushReceiver().onReceive(app, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1001).putExtra("cn.jpush.android.ALERT", "今日签到送积分"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(InitActivity.class.getName(), started.getComponent().getClassName());
    }
}
