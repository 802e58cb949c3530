package fall.out.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.bbb.activity.ZdDetailActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** The member's open bets, from the room's 注单 button. */
@RunWith(RobolectricTestRunner.class)
public class CurrentBetsTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        RoomListTest.leaveRooms();
        server.close();
    }

    private static Activity openBets(GameRoomPlayActivity room) {
        // 1500 ms for the open bets to load.
        Activity bets = AppHost.open(room, R.id.tv_zhudan);
        assertTrue(bets instanceof ZdDetailActivity);
        AppHost.run(1500);
        return bets;
    }

    @Test
    public void theRoomsBetsAreListedWithTheirTotals() {
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_jnd);
        BetTest.bet(room, "20", R.id.cb_big);
        Activity bets = openBets(room);

        // One bet of 20.
        assertEquals("1", RoomListTest.text(bets, R.id.tv_bet_all_number));
        assertEquals("20.00", RoomListTest.text(bets, R.id.tv_bet_all_money));
        assertEquals("40.00/32.00", RoomListTest.text(bets, R.id.tv_bet_own_all_money));
        String list = RoomListTest.texts(bets.findViewById(R.id.rv_zd_detail));
        assertTrue(list, list.contains(server.site().games.bets("wang01").get(0).term));
    }

    @Test
    public void tenBetsMakeAPageAndTheButtonsKeepToThePages() {
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_jnd);
        // Twelve choices at 10 each make twelve bets: page 1 holds 10 and page 2 the remaining 2,
        // hence 1/2 and then 2/2.
        BetTest.bet(room, "10", R.id.cb_big, R.id.cb_small, R.id.cb_odd, R.id.cb_even, R.id.cb_big_odd,
                R.id.cb_small_odd, R.id.cb_big_even, R.id.cb_small_even, R.id.cb_max, R.id.cb_min, R.id.cb_red,
                R.id.cb_green);
        Activity bets = openBets(room);
        assertEquals("1/2", RoomListTest.text(bets, R.id.btn_page));
        assertEquals("10", RoomListTest.text(bets, R.id.tv_bet_all_number));

        // Previous is disabled on the first page, and next on the last.
        assertFalse(bets.findViewById(R.id.btn_prev).isEnabled());

        bets.findViewById(R.id.btn_next).performClick();
        AppHost.run(1500);
        assertEquals("2/2", RoomListTest.text(bets, R.id.btn_page));
        // The count is per page, not for all bets.
        assertEquals("2", RoomListTest.text(bets, R.id.tv_bet_all_number));
        assertFalse(bets.findViewById(R.id.btn_next).isEnabled());
        bets.findViewById(R.id.btn_prev).performClick();
        AppHost.run(1500);
        assertEquals("1/2", RoomListTest.text(bets, R.id.btn_page));
    }

    @Test
    public void noOpenBetsShowsTheEmptyNotice() {
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_jnd);
        Activity bets = openBets(room);
        assertEquals("0", RoomListTest.text(bets, R.id.tv_bet_all_number));
        // With no bets the count reads 0 and the empty notice is shown.
        assertEquals(View.VISIBLE, bets.findViewById(R.id.ll_root_item_2).getVisibility());
    }
}
