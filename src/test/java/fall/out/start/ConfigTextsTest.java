package fall.out.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.server.FakeServer;

/** The splash loads the site's texts, which the rooms then show. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTextsTest {

    private FakeServer server;
    private Activity room;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        // The listeners are cleared on the class, which stays loaded into the next test. The run
        // lets the finish proceed before the server closes.
        if (room != null) {
            room.finish();
            GameRoomPlayActivity.clearLotteryListener();
            GameRoomPlayActivity.clearBetListener();
            AppHost.run(300);
        }
        server.close();
    }

    @Test
    public void theRoomGreetsWithTheWelcomeTextTheSplashLoaded() {
        server.site().addUser("wang01", "abc12345", "1000.00").nickname = "小王";
        // The login comes before the launcher start, whose splash loads the texts checked below.
        AppHost.logIn("wang01", "abc12345");
        Activity list = AppHost.open(AppHost.fromLauncher(), R.id.ll_28_jnd);
        room = AppHost.open(list, R.id.fl_one_leve);
        assertTrue(room instanceof GameRoomPlayActivity);
        AppHost.run(1000);
        RecyclerView messages = room.findViewById(R.id.lv_msg);
        // findViewHolderForAdapterPosition gives null for a row not laid out. The scroll and the
        // run make row 0 bound first.
        messages.scrollToPosition(0);
        AppHost.run(300);
        TextView first = messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_system_content_xian_e);
        assertEquals("欢迎进入" + server.site().games.game("keno28").name, first.getText().toString());
    }
}
