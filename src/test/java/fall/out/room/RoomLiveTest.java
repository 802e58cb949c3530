/*
 * Checks a game room that is kept up to date from the server. Draw results and room notices arrive
 * while the room is open, and a second login elsewhere closes the room. Chat tests open the
 * quick-reply panel, send phrases or a gif, and read what a second player connected to the same
 * table received. Each test enters through RoomListTest helpers, which keep track of the rooms
 * they open so that they can be left before the server closes.
 */
package fall.out.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.server.FakeServer;
import fall.out.server.Games;
import fall.out.start.AppHost;

/** Jobs 30, 31: watch the room live (draws pushed over the socket); chat in the room with phrases and gifs. */
@RunWith(RobolectricTestRunner.class)
public class RoomLiveTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        // Rooms are left before the server closes, so no room activity is still talking to a
        // socket that has gone away.
        RoomListTest.leaveRooms();
        server.close();
    }

    /** Taps the phrase with this text in the quick-reply list. */
    private static void tapPhrase(GameRoomPlayActivity room, String phrase) {
        RecyclerView list = room.findViewById(R.id.lv_quick_reply);
        // A RecyclerView holds views only for rows it has laid out; the pause lets it lay them
        // out, and a phrase that is off the list is not found.
        AppHost.run(300);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // The whole joined text of the item must equal the phrase followed by a bar, so a
            // phrase is not matched by another phrase that merely contains it.
            if (RoomListTest.texts(item).equals(phrase + "|")) {
                item.findViewById(R.id.tv_quick_replay).performClick();
                return;
            }
        }
        throw new AssertionError("no phrase " + phrase + " in " + RoomListTest.texts(list));
    }

    @Test
    public void aDrawReachesTheRoomAsItsResultAndASystemMessage() {
        Activity home = RoomListTest.home(server, "wang01", "1000", "玩家wang01");
        Games games = server.site().games;
        // Short periods so a draw happens within the waits below: a period of 5000 ms, with
        // betting closed 1000 ms before the draw.
        games.period = 5000L;
        games.closeLead = 1000L;
        games.drawNow("keno28");
        // The next draw is fixed to digits 3, 5 and 7, so the room must show those digits and
        // their sum, 3+5+7=15.
        games.setNextDraw("keno28", "357");
        // The term is read before the room opens, so the title can be checked against this term
        // and not whatever term is current later.
        String term = games.game("keno28").current.term;
        Activity list = AppHost.open(home, R.id.ll_28_jnd);
        GameRoomPlayActivity room = RoomListTest.track((GameRoomPlayActivity) AppHost.open(list, R.id.fl_one_leve));
        AppHost.run(3000);
        server.postRoomNotice("keno28", "维护公告", "今晚22点系统维护");
        // Together with the wait above this is 8500 ms, more than one 5000 ms period, so at least
        // one draw reaches the room.
        AppHost.run(5500);

        assertEquals("第" + term + "期", RoomListTest.text(room, R.id.tv_lottery_qishu));
        assertEquals("3", RoomListTest.text(room, R.id.tv_lottery_one));
        assertEquals("5", RoomListTest.text(room, R.id.tv_lottery_two));
        assertEquals("7", RoomListTest.text(room, R.id.tv_lottery_three));
        assertEquals("15", RoomListTest.text(room, R.id.tv_lottery_lottery));
        String messages = RoomListTest.texts(room.findViewById(R.id.lv_msg));
        assertTrue(messages, messages.contains("3+5+7=15"));
        // The system message must have its placeholder filled in, not sent as the raw template.
        assertFalse(messages, messages.contains("{term}"));
        assertEquals("维护公告", RoomListTest.text(room, R.id.tv_notice_title));
        assertEquals("今晚22点系统维护", RoomListTest.text(room, R.id.tv_notice_content));

        // Logging the same user in again on the server ends this session; the room must say so
        // with a toast and close itself.
        server.site().login(server.site().user("wang01"));
        AppHost.run(1000);
        assertEquals("您的账号已在其他地方登录", ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
    }

    @Test
    public void phrasesAreSentToEveryoneAtTheTable() throws Exception {
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_jnd);
        // A second player on the same table records everything the socket pushes to it, so the
        // test can check what other players receive.
        BetTest.Player other = new BetTest.Player(server, "zhao03", "keno28", "21");
        room.findViewById(R.id.ib_emoji_btn).performClick();
        room.findViewById(R.id.tv_switch_word).performClick();
        tapPhrase(room, "大家好");
        tapPhrase(room, "跟上");
        room.findViewById(R.id.tv_send_emoji).performClick();
        AppHost.run(1500);
        // The other player is closed before its messages are read, so the list no longer changes
        // while it is checked.
        other.close();

        room.onBackPressed();
        AppHost.run(500);
        String messages = RoomListTest.texts(room.findViewById(R.id.lv_msg));
        assertTrue(messages, messages.contains("大家好|跟上|"));
        List<JSONObject> heard = other.received("msg_get_pic");
        assertEquals(1, heard.size());
        assertEquals("wang01", heard.get(0).getString("username"));
        // Both phrases travel as one message holding a JSON array, in the order they were tapped.
        assertEquals("[\"大家好\",\"跟上\"]", heard.get(0).getJSONArray("msg").toString());
    }

    @Test
    public void noMoreThanThreePhrasesGoInOneMessage() {
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_jnd);
        room.findViewById(R.id.ib_emoji_btn).performClick();
        room.findViewById(R.id.tv_switch_word).performClick();
        tapPhrase(room, "大家好");
        tapPhrase(room, "跟上");
        tapPhrase(room, "恭喜发财");
        // The fourth tap is refused with a toast; the same phrase may appear twice, so the limit
        // counts taps, not distinct phrases.
        tapPhrase(room, "大家好");
        assertEquals("一次只能发送三条语句哟~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGifIsSentAsItsOwnMessage() throws Exception {
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_jnd);
        BetTest.Player other = new BetTest.Player(server, "zhao03", "keno28", "21");
        RecyclerView messages = room.findViewById(R.id.lv_msg);
        int before = messages.getAdapter().getItemCount();
        room.findViewById(R.id.ib_emoji_btn).performClick();
        room.findViewById(R.id.tv_switch_emoji_gif).performClick();
        AppHost.run(300);
        ViewGroup gifs = room.findViewById(R.id.lv_quick_reply);
        gifs.getChildAt(0).findViewById(R.id.ll_git_bot_root).performClick();
        AppHost.run(1500);
        other.close();

        // Exactly one row is added, so the gif is its own message and is not merged with other
        // text.
        assertEquals(before + 1, messages.getAdapter().getItemCount());
        List<JSONObject> heard = other.received("msg_get_gif");
        assertEquals(1, heard.size());
        assertTrue(heard.get(0).toString(), heard.get(0).getJSONArray("msg").getString(0).endsWith("gif/1.gif"));
    }
}
