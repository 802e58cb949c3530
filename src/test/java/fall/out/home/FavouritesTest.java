package fall.out.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fall.out.app.dialog.ChannelConfig;
import fall.out.bbb.activity.CollectManagerActivity;
import fall.out.bbb.activity.GameRoomListActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/**
 * The favourite-games grid and its manager. The grid is the first page of HomeFragment2, the home tab of
 * the channels of type 2; the test runs the app as such a channel.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private FakeServer server;
    private int channelType;

    @Before
    public void startServer() {
        server = AppHost.startServer();
        channelType = ChannelConfig.channelType;
        ChannelConfig.channelType = ChannelConfig.typeAlternate;
    }

    @After
    public void stopServer() {
        ChannelConfig.channelType = channelType;
        server.close();
    }

    /** The home tab with its favourites page shown. */
    private static Activity favourites() {
        Activity tab = AppHost.home();
        tab.findViewById(R.id.ll_recoment_collect).performClick();
        AppHost.run(500);
        return tab;
    }

    /** The names on the tiles of a grid, in order ("" for the "+" tile). */
    private static List<String> tiles(RecyclerView grid, int nameId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    private static View tile(RecyclerView grid, int nameId, String name) {
        for (int i = 0; i <= grid.getAdapter().getItemCount(); i += 3) {
            for (int c = 0; c < grid.getChildCount(); c++) {
                View child = grid.getChildAt(c);
                TextView text = child.findViewById(nameId);
                if (text != null && name.equals(text.getText().toString())) {
                    return child;
                }
            }
            grid.scrollToPosition(Math.min(i + 3, grid.getAdapter().getItemCount() - 1));
            AppHost.run(100);
        }
        throw new AssertionError("no tile " + name);
    }

    /** Taps the "+" tile; returns the manager screen and the request that started it. */
    private static Activity openManager(Activity tab, ShadowActivity.IntentForResult[] request) {
        RecyclerView grid = tab.findViewById(R.id.rv_content);
        tile(grid, R.id.tv_game_name, "").performClick();
        request[0] = shadowOf(tab).getNextStartedActivityForResult();
        Activity manager = AppHost.launch(CollectManagerActivity.class, request[0].intent);
        AppHost.run(300);
        return manager;
    }

    private static void check(Activity manager, String name) {
        RecyclerView all = manager.findViewById(R.id.rv_content);
        tile(all, R.id.tv_content, name).findViewById(R.id.rl_content).performClick();
        AppHost.run(100);
    }

    /** Holds a finger on one pinned tile until it is picked up, moves it onto another and lets go. */
    private static void drag(GridView pinned, int from, int onto) {
        View a = pinned.getChildAt(from);
        View b = pinned.getChildAt(onto);
        long down = SystemClock.uptimeMillis();
        pinned.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, a.getLeft() + 10, a.getTop() + 10, 0));
        AppHost.run(1000);
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            pinned.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, b.getLeft() + 10, b.getTop() + 10, 0));
        }
    }

    @Test
    public void aMemberPinsAndReordersGamesAndTheServerKeepsTheChoice() {
        AppHost.signIn(server, "zhang01", "abc12345", "0");
        Activity tab = favourites();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        Activity manager = openManager(tab, request);
        check(manager, "加拿大28");
        check(manager, "PA视讯");
        drag((GridView) manager.findViewById(R.id.gv_content), 1, 0);
        manager.findViewById(R.id.tb_back).performClick();
        assertTrue(manager.isFinishing());
        shadowOf(tab).receiveResult(request[0].intent, shadowOf(manager).getResultCode(), null);
        AppHost.run(1000);
        assertEquals("live_ag, pcdd_jnd_28", server.site().user("zhang01").collect);
        assertEquals(Arrays.asList("PA视讯", "加拿大28", ""), tiles(tab.findViewById(R.id.rv_content), R.id.tv_game_name));
    }

    @Test
    public void theGridShowsTheServersChoiceAndAPinnedRoomOpensItsTables() {
        AppHost.signIn(server, "zhang01", "abc12345", "0");
        server.site().user("zhang01").collect = "dz_pg, pcdd_jnd_28";
        Activity tab = favourites();
        RecyclerView grid = tab.findViewById(R.id.rv_content);
        assertEquals(Arrays.asList("加拿大28", "PG电游", ""), tiles(grid, R.id.tv_game_name));
        tile(grid, R.id.tv_game_name, "加拿大28").performClick();
        assertTrue(HomeTabsTest.started(tab, GameRoomListActivity.class));
    }

    @Test
    public void noMoreThanNineGamesCanBePinned() {
        AppHost.signIn(server, "zhang01", "abc12345", "0");
        Activity tab = favourites();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        Activity manager = openManager(tab, request);
        String[] nine = {"比特币1分28", "加拿大28", "加拿大西28", "台湾宾果28", "官方彩", "经典彩", "PA视讯", "OB视讯", "PA电游"};
        for (String name : nine) {
            check(manager, name);
        }
        check(manager, "MG电游");
        assertEquals("最多只能收藏9个", ShadowToast.getTextOfLatestToast());
        manager.findViewById(R.id.tb_back).performClick();
        shadowOf(tab).receiveResult(request[0].intent, shadowOf(manager).getResultCode(), null);
        AppHost.run(1000);
        assertEquals(9, server.site().user("zhang01").collect.split(", ").length);
        assertTrue(!server.site().user("zhang01").collect.contains("dz_mg"));
    }

    @Test
    public void aVisitorIsAskedToLogInBeforePinning() {
        Activity tab = favourites();
        tile(tab.findViewById(R.id.rv_content), R.id.tv_game_name, "").performClick();
        assertTrue(HomeTabsTest.started(tab, UserLoginActivity.class));
    }
}
