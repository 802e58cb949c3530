package fall.out.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.qwer.asd.quanminle.R;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.dialog.BetConfirmDialog;
import fall.out.dialog.BetDialog;
import fall.out.dialog.ForbiddenBetDialog;
import fall.out.dialog.HttpingDialog;
import fall.out.server.FakeServer;
import fall.out.server.Games;
import fall.out.server.Site;
import fall.out.start.AppHost;

/** Jobs 28, 29: place a bet in a room over its socket; follow another player's bet. */
@RunWith(RobolectricTestRunner.class)
public class BetTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        // Room sockets and static listeners are released before the server goes, so they cannot
        // reach the next test's server.
        RoomListTest.leaveRooms();
        server.close();
    }

    /** Opens the bet panel, ticks these choices and types the amount per choice; returns the panel. */
    static BetDialog choose(GameRoomPlayActivity room, String amount, int... choices) {
        room.findViewById(R.id.btn_bet_show).performClick();
        AppHost.run(500);
        // The tap must have opened a BetDialog, or this cast fails the test.
        BetDialog panel = (BetDialog) ShadowDialog.getLatestDialog();
        for (int choice : choices) {
            panel.findViewById(choice).performClick();
        }
        ((EditText) panel.findViewById(R.id.et_money)).setText(amount);
        return panel;
    }

    /** Chooses, taps 投注 on the panel and 确定 on the confirmation, and waits for the socket's answer. */
    static void bet(GameRoomPlayActivity room, String amount, int... choices) {
        choose(room, amount, choices).findViewById(R.id.btn_bet).performClick();
        AppHost.run(300);
        // The confirmation comes before any balance or server check, so it is always the latest
        // dialog here.
        BetConfirmDialog confirm = (BetConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        AppHost.run(2000);
    }

    /** Another player at a table: a socket client of its own, logged in to the room; keeps what it receives. */
    static final class Player extends WebSocketClient {
        final String user, oid, gameType, tableId;
        /**
         * Messages arrive on the client's own thread while the test reads the list, hence a
         * copy-on-write list.
         */
        final List<JSONObject> received = new CopyOnWriteArrayList<>();

        /**
         * Each player is a new user with 5000 and the nickname 路人 + name, which is what the room's
         * cards show. The oid from login goes into every message.
         */
        Player(FakeServer server, String user, String gameType, String tableId) throws Exception {
            super(URI.create(server.wsUrl()));
            Site.User u = server.site().addUser(user, "abc12345", "5000");
            u.nickname = "路人" + user;
            this.user = user;
            this.oid = server.site().login(u);
            this.gameType = gameType;
            this.tableId = tableId;
            // Fails the test unless the socket opens within 5 seconds. The login message is only
            // sent on an open socket.
            assertTrue(connectBlocking(5, TimeUnit.SECONDS));
            send(message("login").toString());
        }

        /**
         * Every message carries the same identity fields, with room_id fixed to "2".
         */
        JSONObject message(String type) throws Exception {
            return new JSONObject().put("type", type).put("site_id", "1").put("client_name", user).put("oid", oid)
                    .put("game_type", gameType).put("room_id", "2").put("table_id", tableId);
        }

        /**
         * One bet entry per call. Its msg is the type followed by the amount, e.g. "big50".
         */
        void bet(String term, String type, String money, String odds) throws Exception {
            JSONArray content = new JSONArray().put(new JSONObject().put("type", type).put("money", money)
                    .put("num", "").put("odds", odds).put("odds_1314", "1.60").put("msg", type + money));
            send(message("bet").put("now_term", term).put("content", content).toString());
        }

        /**
         * optString gives "" for a message without a type, so such messages never match.
         */
        List<JSONObject> received(String type) {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : received) {
                if (type.equals(m.optString("type"))) {
                    out.add(m);
                }
            }
            return out;
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            try {
                received.add(new JSONObject(message));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    @Test
    public void aBetIsTakenFromTheBalanceAndShownAsTheMembersCard() {
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_jnd);
        bet(room, "20", R.id.cb_big, R.id.cb_odd);

        assertEquals("投注成功", ShadowToast.getTextOfLatestToast());
        // Two choices at 20 each take 40 from 1000.
        assertEquals(new BigDecimal("960.00"), server.site().user("wang01").wallet(Site.MAIN));
        List<Games.Bet> bets = server.site().games.bets("wang01");
        assertEquals(2, bets.size());
        // The first stored bet is the first choice ticked.
        assertEquals("big", bets.get(0).type);
        assertEquals(server.site().games.game("keno28").current.term, bets.get(0).term);
        AppHost.run(1000);
        assertEquals("960.00", RoomListTest.text(room, R.id.tv_balance_main));
        String card = RoomListTest.texts(room.findViewById(R.id.lv_msg));
        assertTrue(card, card.contains("玩家wang01"));
    }

    @Test
    public void thePanelWantsAChoiceAndAnAmount() {
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_jnd);
        choose(room, "20").findViewById(R.id.btn_bet).performClick();
        assertEquals("请选择投注项目", ShadowToast.getTextOfLatestToast());

        BetDialog panel = (BetDialog) ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.cb_small).performClick();
        ((EditText) panel.findViewById(R.id.et_money)).setText("");
        panel.findViewById(R.id.btn_bet).performClick();
        assertEquals("下注金额为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.site().games.bets("wang01").isEmpty());
    }

    @Test
    public void aBetAboveTheBalanceOffersTheCashierAndIsNotSent() {
        // A balance of 30 cannot cover two choices at 20 each (40).
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "30", R.id.ll_28_jnd);
        bet(room, "20", R.id.cb_big, R.id.cb_small);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(RoomListTest.texts(dialog), RoomListTest.texts(dialog).contains("余额不足，投注失败。是否前往充值？"));
        assertTrue(server.site().games.bets("wang01").isEmpty());
        assertEquals(new BigDecimal("30.00"), server.site().user("wang01").wallet(Site.MAIN));
    }

    @Test
    public void aBetTheServerRefusesShowsItsReasonAndKeepsTheMoney() {
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_jnd);
        // 5 is below the range the server names in its refusal (10-5000).
        bet(room, "5", R.id.cb_big);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(RoomListTest.texts(dialog), RoomListTest.texts(dialog).contains("单注金额须在10-5000元之间"));
        // No loading dialog may be left showing once the refusal arrives.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof HttpingDialog && shown.isShowing());
        }
        assertTrue(server.site().games.bets("wang01").isEmpty());
        assertEquals(new BigDecimal("1000.00"), server.site().user("wang01").wallet(Site.MAIN));
    }

    @Test
    public void aClosedTermForbidsBetting() {
        // Set before entering, so the room's first countdown already reads 封盘中 and the bet button
        // opens the forbidden dialog instead of the panel.
        server.site().games.closeLead = 599000L;
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_jnd);
        assertEquals("封盘中", RoomListTest.text(room, R.id.tv_countdown));
        room.findViewById(R.id.btn_bet_show).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ForbiddenBetDialog);
    }

    @Test
    public void anotherPlayersBetIsFollowedWithTheSameChoicesAndAmount() throws Exception {
        GameRoomPlayActivity room = RoomListTest.enterRoom(server, "wang01", "1000", R.id.ll_28_jnd);
        Player other = new Player(server, "zhao03", "keno28", "21");
        // The bet is on the term now open, so the server accepts it and pushes it to the room.
        other.bet(server.site().games.game("keno28").current.term, "big", "50", "2.00");
        AppHost.run(1500);
        String cards = RoomListTest.texts(room.findViewById(R.id.lv_msg));
        assertTrue(cards, cards.contains("路人zhao03"));

        // Tapping another player's card offers to follow that bet.
        room.findViewById(R.id.lv_msg).findViewById(R.id.other_rl_msg).performClick();
        AppHost.run(300);
        BetConfirmDialog confirm = (BetConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(RoomListTest.texts(confirm), RoomListTest.texts(confirm).contains(room.getString(R.string.gentou_bet)));
        confirm.findViewById(R.id.btn_ok).performClick();
        AppHost.run(2000);
        // Closed once the follow is done, so its socket does not outlive the server.
        other.close();

        List<Games.Bet> mine = server.site().games.bets("wang01");
        assertEquals(1, mine.size());
        assertEquals("big", mine.get(0).type);
        // The follow copies the amount of 50, so the balance goes from 1000 to 950.
        assertEquals(new BigDecimal("50.00"), mine.get(0).money);
        assertEquals(new BigDecimal("950.00"), server.site().user("wang01").wallet(Site.MAIN));
    }
}
