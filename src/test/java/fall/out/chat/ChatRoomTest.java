package fall.out.chat;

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

import fall.out.app.dialog.ConfigManager;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {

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
    public void explore() {
        server.site().addUser("zhang01", "abc12345", "100.00").nickname = "小张";
        AppHost.logIn("zhang01", "abc12345");
        ConfigManager.getInstance().setFirstLaunch(false);
        Activity tab = AppHost.launch(TabBarActivity.class, new Intent());
        AppHost.run(3000);
        System.out.println(AppHost.describe(tab));
        tab.findViewById(R.id.iv_chat_room).performClick();
        AppHost.run(1000);
        Activity chat = AppHost.next(tab);
        System.out.println("next " + chat + " toast " + ShadowToast.getTextOfLatestToast());
        AppHost.run(3000);
        System.out.println(AppHost.describe(chat));
        ((EditText) chat.findViewById(R.id.et_text)).setText("大家好");
        chat.findViewById(R.id.tv_send_emoji).performClick();
        AppHost.run(2000);
        System.out.println(AppHost.describe(chat));
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        System.out.println("history " + server.site().chatHistory().size());
    }
}
