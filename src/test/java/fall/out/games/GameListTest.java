package fall.out.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fall.out.bbb.activity.Game3LiveGameAGActivity;
import fall.out.bbb.activity.GameAGListActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** Browse a platform's e-games, search them, star favourites and find them under 我的收藏. */
@RunWith(RobolectricTestRunner.class)
public class GameListTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private Activity mgGames(Activity tab) {
        // The MG tile opens the game list screen.
        Activity list = ThirdPartyGameTest.tap(tab, R.id.home_game_mg);
        assertTrue(list instanceof GameAGListActivity);
        AppHost.run(1500);
        return list;
    }

    /** The names of the game cards shown, in order. */
    private static List<String> shown(Activity list) {
        RecyclerView grid = list.findViewById(R.id.rv_ag_game_list);
        List<String> names = new ArrayList<>();
        // A hidden grid counts as showing nothing, even if it still holds cards.
        if (grid.getVisibility() != View.VISIBLE) {
            return names;
        }
        // Only attached children are read: the cards on screen, not every item in the adapter.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_ag_name)).getText().toString());
        }
        return names;
    }

    private static View card(Activity list, String name) {
        RecyclerView grid = list.findViewById(R.id.rv_ag_game_list);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View card = grid.getChildAt(i);
            if (name.equals(((TextView) card.findViewById(R.id.tv_ag_name)).getText().toString())) {
                return card;
            }
        }
        // Null when no card on screen has this name; callers then fail on the click.
        return null;
    }

    @Test
    public void aPlatformsGamesAreListedAndOneOpensOnItsGameAddress() {
        Activity tab = ThirdPartyGameTest.homeTab(server, true);
        Activity list = mgGames(tab);
        assertEquals("MG电游", ThirdPartyGameTest.title(list));
        assertEquals(Arrays.asList("篮球巨星", "幸运双星"), shown(list));

        card(list, "篮球巨星").findViewById(R.id.ll_ag_item_root).performClick();
        AppHost.run(1500);
        Activity game = AppHost.next(list);
        assertTrue(game instanceof Game3LiveGameAGActivity);
        assertEquals("MG电子", ThirdPartyGameTest.title(game));
        // 篮球巨星 is opened with game=MG_2 for the signed-in member.
        assertEquals(server.httpBase() + "game/mggame?user=zhang01&game=MG_2", ThirdPartyGameTest.loadedUrl(game));
    }

    @Test
    public void aStarredGameIsListedUnderMyFavouritesAndUnstarredThere() {
        Activity tab = ThirdPartyGameTest.homeTab(server, true);
        Activity list = mgGames(tab);
        card(list, "幸运双星").findViewById(R.id.iv_collect).performClick();
        AppHost.run(1500);
        // The star stores the game's id, 401 for 幸运双星, not its name.
        assertEquals(Arrays.asList("401"), new ArrayList<>(server.site().user("zhang01").favouriteGames));

        Activity favourites = ThirdPartyGameTest.tap(tab, R.id.home_game_collect);
        AppHost.run(1500);
        assertEquals("我的收藏", ThirdPartyGameTest.title(favourites));
        assertEquals(Arrays.asList("幸运双星"), shown(favourites));

        card(favourites, "幸运双星").findViewById(R.id.iv_collect).performClick();
        AppHost.run(1500);
        assertTrue(server.site().user("zhang01").favouriteGames.isEmpty());
    }

    @Test
    public void searchingShowsTheMatchingGamesOrTheEmptyView() {
        Activity list = mgGames(ThirdPartyGameTest.homeTab(server, true));
        EditText search = list.findViewById(R.id.et_search_game);

        search.setText("篮球");
        // Half a second for the search filter to apply.
        AppHost.run(500);
        assertEquals(Arrays.asList("篮球巨星"), shown(list));

        search.setText("百家乐");
        AppHost.run(500);
        // With no match the empty view shows and the grid is hidden, so shown returns nothing.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_empty).getVisibility());
        assertTrue(shown(list).isEmpty());
    }
}
