package fall.out.room;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fall.out.bbb.activity.BitNumberActivity;
import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.server.FakeServer;
import fall.out.server.Games;
import fall.out.start.AppHost;

/** The official number source (block hashes) of a BTC game, from its room. */
@RunWith(RobolectricTestRunner.class)
public class NumberSourceTest {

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

    @Test
    public void aBtcRoomShowsTheDrawsWithTheirSource() {
        // The ll_28_bj tile leads to the fastbtb28 room, whose draws are checked below.
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_bj);
        // Tracked so leaveRooms finishes it along with the room.
        Activity source = RoomListTest.track(AppHost.open(room, R.id.tv_haoyuan));
        assertTrue(source instanceof BitNumberActivity);
        AppHost.run(2000);
        // draws.get(0) is fastbtb28's latest draw.
        Games.Draw last = server.site().games.game("fastbtb28").draws.get(0);
        String shown = RoomListTest.texts(source.getWindow().getDecorView());
        assertTrue(shown, shown.contains(last.term));
    }
}
