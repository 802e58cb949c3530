package fall.out.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.app.util.DensityUtil2;
import fall.out.bbb.activity.AllCpActivity;
import fall.out.bbb.activity.SingleCpActivity;
import fall.out.bbb.activity.TrendMapActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** The classic lottery hall (each game's latest draw), a game's trend map and draw history, going to bet. */
@RunWith(RobolectricTestRunner.class)
public class ClassicLotteryTest {

    /**
     * A fresh fake server per test, closed in stopServer.
     */
    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The app started from its launcher (the splash keeps the line config, whose jdcIp serves the history), the home tab's trend entry tapped. */
    private static Activity hall() {
        // 2000 ms gives the hall time to load every game's latest draw.
        Activity hall = AppHost.open(AppHost.fromLauncher(), R.id.tv_trends);
        AppHost.run(2000);
        return hall;
    }

    /** The hall's row of this game, scrolled into view. */
    private static View row(Activity hall, String name) {
        RecyclerView list = hall.findViewById(R.id.rv_all_lottery);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only rows near the screen, so each position is scrolled to and
            // given time to bind before its holder is read.
            list.scrollToPosition(i);
            AppHost.run(300);
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) item.findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                return item;
            }
        }
        throw new AssertionError(name + " not in the hall");
    }

    @Test
    public void theHallShowsEachGamesLatestDrawAndOpensItsTrendAndHistory() {
        Activity hall = hall();
        assertTrue(hall instanceof AllCpActivity);
        String keno = server.site().games.game("keno28").name;
        String shown = RoomListTest.texts(row(hall, keno));
        // draws.get(0) is the latest draw, which the hall row shows.
        assertTrue(shown, shown.contains(server.site().games.game("keno28").draws.get(0).term));

        // The row is looked up again before each tap because the earlier view may have been
        // rebound.
        row(hall, keno).findViewById(R.id.tv_result_trend).performClick();
        Activity trend = AppHost.next(hall);
        assertTrue(trend instanceof TrendMapActivity);
        AppHost.run(2000);
        assertEquals(View.GONE, trend.findViewById(R.id.rl_empty).getVisibility());
        // Counts the left trend view's height in 30 dp rows. More than one row means draws were
        // laid out, not just a header.
        int rows = trend.findViewById(R.id.leftTrendView).getLayoutParams().height / DensityUtil2.dpToPx(trend, 30);
        assertTrue(String.valueOf(rows), rows > 1);

        row(hall, keno).findViewById(R.id.tv_history_result).performClick();
        Activity history = AppHost.next(hall);
        assertTrue(history instanceof SingleCpActivity);
        AppHost.run(2000);
        String drawn = RoomListTest.texts(history.getWindow().getDecorView());
        // The history must reach past the latest draw, here to draws.get(1).
        assertTrue(drawn, drawn.contains(server.site().games.game("keno28").draws.get(1).term));
    }

    @Test
    public void goingToBetOnAClosedGameSaysItIsClosed() {
        // Set before the hall loads, so its list already carries tw28 as closed.
        server.site().games.game("tw28").open = false;
        Activity hall = hall();
        row(hall, server.site().games.game("tw28").name).findViewById(R.id.tv_go_bet).performClick();
        assertEquals("已关盘...", ShadowToast.getTextOfLatestToast());
    }
}
