package fall.out.room;

import android.app.Activity;
import android.content.Intent;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fall.out.bbb.activity.TabBarActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

@RunWith(RobolectricTestRunner.class)
public class RoomListTest {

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
        server.site().addUser("wang01", "abc12345", "1000.00").nickname = "小王";
        server.site().games.period = 600000L;
        server.site().games.drawNow("keno28");
        Activity login = AppHost.logIn("wang01", "abc12345");
        System.out.println("after login " + AppHost.signedIn(login) + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Activity home = AppHost.launch(TabBarActivity.class, new Intent());
        AppHost.run(2000);
        System.out.println("after home " + AppHost.signedIn(login) + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println(AppHost.describe(home));
        home.findViewById(R.id.ll_28_jnd).performClick();
        Activity list = AppHost.next(home);
        System.out.println(AppHost.describe(list));
        list.findViewById(R.id.fl_one_leve).performClick();
        System.out.println("after list " + AppHost.signedIn(login));
        Activity room = AppHost.next(list);
        System.out.println("after room " + AppHost.signedIn(login));
        System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + org.robolectric.shadows.ShadowToast.showedToast("用户已经登出"));
        AppHost.run(4000);
        System.out.println(AppHost.describe(room));
        room.findViewById(R.id.btn_bet_show).performClick();
        AppHost.run(500);
        android.app.Dialog bet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("dialog " + bet + " " + bet.isShowing() + " signed " + AppHost.signedIn(room) + " next " + org.robolectric.Shadows.shadowOf(room).peekNextStartedActivity());
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) System.out.println("shown " + d + texts(d.getWindow().getDecorView()));
        bet.findViewById(R.id.cb_big).performClick();
        ((android.widget.EditText) bet.findViewById(R.id.et_money)).setText("20");
        System.out.println("total " + ((android.widget.TextView) bet.findViewById(R.id.tv_all_money)).getText());
        bet.findViewById(R.id.btn_bet).performClick();
        AppHost.run(500);
        android.app.Dialog sure = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("dialog " + sure + " " + sure.isShowing());
        sure.findViewById(R.id.btn_ok).performClick();
        AppHost.run(3000);
        System.out.println("toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        System.out.println("bets " + server.site().games.bets("wang01").size() + " money " + server.site().user("wang01").wallet(1));
        System.out.println(AppHost.describe(room));
    }

    static String texts(android.view.View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.widget.TextView) sb.append(" [").append(((android.widget.TextView) v).getText()).append("]");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
