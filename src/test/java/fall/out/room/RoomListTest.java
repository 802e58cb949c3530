package fall.out.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.AboutDetailActivity;
import fall.out.bbb.activity.GameRoomListActivity;
import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.dialog.NickEditDialog;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** Choose a lottery on the home tab and a table in its room list. */
@RunWith(RobolectricTestRunner.class)
public class RoomListTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        leaveRooms();
        server.close();
    }

    private static final List<Activity> rooms = new ArrayList<>();

    /** A room started in a test: its socket would reconnect to the next test's server unless it is closed. */
    static <T extends Activity> T track(T room) {
        rooms.add(room);
        return room;
    }

    /**
     * Finishes the tracked rooms and drops the static listeners GameRoomPlayActivity keeps. It
     * then runs 300 ms so the finishes take effect.
     */
    static void leaveRooms() {
        for (Activity room : rooms) {
            room.finish();
        }
        rooms.clear();
        GameRoomPlayActivity.clearLotteryListener();
        GameRoomPlayActivity.clearBetListener();
        AppHost.run(300);
    }

    /** The home tab of a member with this balance and nickname (empty: none), terms of ten minutes. */
    static Activity home(FakeServer server, String user, String money, String nickname) {
        // The nickname is set on the server's user. "" makes a table tap ask for a nickname first.
        server.site().addUser(user, "abc12345", money).nickname = nickname;
        AppHost.logIn(user, "abc12345");
        server.site().games.period = 600000L;
        // Every game is drawn once, so each has a current term when the home tab loads.
        for (String game : new String[]{"fastbtb28", "keno28", "tw28", "jndx28"}) {
            server.site().games.drawNow(game);
        }
        return AppHost.home();
    }

    /** A member with a nickname taps the home tile, then the first table: the room, connected. */
    static GameRoomPlayActivity enterRoom(FakeServer server, String user, String money, int tile) {
        // The nickname 玩家 + user means entering a table is never stopped by the nickname dialog.
        Activity list = AppHost.open(home(server, user, money, "玩家" + user), tile);
        GameRoomPlayActivity room = track((GameRoomPlayActivity) AppHost.open(list, R.id.fl_one_leve));
        // 3000 ms for the room's socket to connect and load.
        AppHost.run(3000);
        return room;
    }

    /** All texts under a view, in order, separated by "|". */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Only visible text views count. Each text is followed by '|', so a single text reads
        // "phrase|".
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static String texts(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aHomeTileListsTheServersTablesAndATableOpensItsRoom() {
        Activity list = AppHost.open(home(server, "wang01", "1000", "小王"), R.id.ll_28_jnd);
        assertTrue(list instanceof GameRoomListActivity);
        assertEquals("中级房", text(list, R.id.tv_level02));
        assertEquals("最低50元\n最高20000元", text(list, R.id.tv_level02_2));
        Activity page = AppHost.open(list, R.id.tv_two_room_detail);
        assertTrue(page instanceof AboutDetailActivity);
        AppHost.run(2000);
        assertEquals("加拿大28中级房赔率说明", text(page, R.id.tb_title));
        Activity rules = AppHost.open(list, R.id.btn_rule);
        AppHost.run(2000);
        assertEquals("加拿大28玩法规则", text(rules, R.id.tb_title));

        // The second table, fl_two_leve, is the 中级房 room.
        Activity room = track(AppHost.open(list, R.id.fl_two_leve));
        assertTrue(room instanceof GameRoomPlayActivity);
        AppHost.run(3000);
        assertEquals("加拿大28", text(room, R.id.tb_room));
        assertEquals("中级房", text(room, R.id.tb_table));
        assertEquals("第" + server.site().games.game("keno28").current.term + "期", text(room, R.id.tv_qishu_now));
    }

    @Test
    public void aClosedLotteryIsNotEntered() {
        server.site().games.game("tw28").open = false;
        Activity home = home(server, "wang01", "1000", "小王");
        home.findViewById(R.id.ll_28_tw_bg).performClick();
        assertEquals("已关盘...", ShadowToast.getTextOfLatestToast());
        // The closed lottery started no activity.
        assertNull(AppHost.next(home));
    }

    @Test
    public void aMemberWithoutNicknameIsAskedForOneBeforeEnteringATable() {
        Activity list = AppHost.open(home(server, "li02", "1000", ""), R.id.ll_28_jnd);
        list.findViewById(R.id.fl_one_leve).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NickEditDialog);
        // The dialog comes instead of the room, and no activity starts.
        assertNull(AppHost.next(list));
    }
}
