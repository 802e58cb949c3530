package fall.out.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.bbb.activity.MysteryActivity;
import fall.out.bbb.activity.TrendActivity;
import fall.out.bbb.widget.ScratchView;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** Jobs 33, 34: the trend and analysis charts of a room's game; scratching off the latest result. */
@RunWith(RobolectricTestRunner.class)
public class TrendTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        // Rooms are left before the server closes.
        RoomListTest.leaveRooms();
        server.close();
    }

    /** A finger drawn across the view in rows this far apart, down to this fraction of its height. */
    private static void scratch(View view, int rows, float depth) {
        long t = SystemClock.uptimeMillis();
        for (int r = 0; r < rows; r++) {
            // Each stroke runs along the middle of its band. With 6 rows, depth 0.5 and a
            // 600-pixel-high view, y is 25, 75, … 275, so only the top half is touched.
            float y = view.getHeight() * depth * (r + 0.5f) / rows;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
            // Moves run in 5-pixel steps from 0 up to and including the width, so each stroke
            // spans the whole row.
            for (int x = 0; x <= view.getWidth(); x += 5) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.getWidth(), y, 0));
        }
    }

    @Test
    public void theTrendChartsShowTheGamesDraws() {
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_jnd);
        Activity trend = RoomListTest.track(AppHost.open(room, R.id.tv_trends));
        assertTrue(trend instanceof TrendActivity);
        AppHost.run(2000);
        String shown = RoomListTest.texts(trend.getWindow().getDecorView());
        // The latest draw's term must show somewhere on the chart screen.
        assertTrue(shown, shown.contains(server.site().games.game("keno28").draws.get(0).term));
    }

    @Test
    public void scratchingMostOfTheCoverRevealsTheResult() {
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_jnd);
        Activity mystery = RoomListTest.track(AppHost.open(room, R.id.tv_mipai));
        assertTrue(mystery instanceof MysteryActivity);
        AppHost.run(1500);
        String digits = server.site().games.game("keno28").draws.get(0).originalNum;
        // The first digit of the latest draw is already set under the cover before any scratching.
        assertEquals(digits.substring(0, 1), RoomListTest.text(mystery, R.id.result_bet_tv_1));
        ScratchView cover = mystery.findViewById(R.id.scratch_view);

        // Scratching only the top half must leave the percentage under 70. Scratching the full
        // height must then reach exactly 100.
        scratch(cover, 6, 0.5f);
        assertTrue(String.valueOf(cover.getCurPercent()), cover.getCurPercent() < 70);
        scratch(cover, 12, 1f);
        assertEquals(100, cover.getCurPercent());
    }
}
