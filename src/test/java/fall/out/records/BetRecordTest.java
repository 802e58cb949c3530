package fall.out.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import fall.out.bbb.activity.ListZdActivity;
import fall.out.bbb.activity.ListZdDetailActivity;
import fall.out.server.FakeServer;
import fall.out.server.Games;
import fall.out.start.AppHost;

/** The bet records report, by day and by game, down to the bet lines. */
@RunWith(RobolectricTestRunner.class)
public class BetRecordTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** One settled bet of this member: the term drawn with these digits. */
    static void settledBet(FakeServer server, String username, String game, String type, String money, String digits) {
        Games games = server.site().games;
        // The bet falls between two draws. setNextDraw fixes the digits of the second draw, which
        // settles it.
        games.drawNow(game);
        // The bet must be accepted, or the report has nothing settled to show.
        assertEquals("10000", games.bet(username, game, type, money).optString("status"));
        games.setNextDraw(game, digits);
        games.drawNow(game);
    }

    /** On the option picker shown last: turns its wheel to this option and taps 确定. */
    static void pick(String option) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View content = picker.getWindow().getDecorView();
        // The wheel is found as the view tagged Boolean false, and the confirm button as the one
        // tagged "submit".
        NumberPicker wheel = content.findViewWithTag(false);
        // setValue is given the option's index, which works only while the wheel's minimum is 0.
        // An option not on the wheel gives -1.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        content.findViewWithTag("submit").performClick();
        AppHost.run(1500);
    }

    /** The row a list shows at this place, bound as the list binds it (the screen lays out only the first rows). */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        // getAdapter returns a wildcard type, hence the unchecked cast. The bound holder is never
        // attached to the list.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysReportTotalsTheSettledBetsOfTheDay() {
        AppHost.signIn(server, "zhang01", "abc12345", "1000.00");
        // With 000 drawn, keno28 "big" loses its 100 and tw28 "small" wins 50 net. The day nets
        // -50.00 on 150.00 bet.
        settledBet(server, "zhang01", "keno28", "big", "100", "000");
        settledBet(server, "zhang01", "tw28", "small", "50", "000");

        Activity report = AppHost.open(AppHost.mineTab(), R.id.tv_mine_bet_record);
        AppHost.run(1500);
        assertTrue(report instanceof ListZdActivity);
        ViewGroup rows = report.findViewById(R.id.ll_items);
        View day = rows.getChildAt(0);
        assertEquals(today(), text(day, R.id.tv_col1));
        assertEquals("-50.00", text(day, R.id.tv_col2));
        assertEquals("150.00", text(day, R.id.tv_col3));
        // The last child is the total row.
        View total = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("总计：(1)", text(total, R.id.tv_col1));
        assertEquals("-50.00", text(total, R.id.tv_col2));
    }

    @Test
    public void oneGamesRowOpensItsBetLines() {
        AppHost.signIn(server, "zhang01", "abc12345", "1000.00");
        settledBet(server, "zhang01", "keno28", "big", "100", "000");
        settledBet(server, "zhang01", "tw28", "small", "50", "000");
        Activity report = AppHost.open(AppHost.mineTab(), R.id.tv_mine_bet_record);
        AppHost.run(1500);

        report.findViewById(R.id.rl_type).performClick();
        AppHost.run(1000);
        // Filtering to keno28 leaves only its lost 100.00 in the row.
        pick(server.site().games.game("keno28").name);

        assertEquals(server.site().games.game("keno28").name, text(report, R.id.tv_type));
        ViewGroup rows = report.findViewById(R.id.ll_items);
        assertEquals("总计：(1)", text(rows.getChildAt(rows.getChildCount() - 1), R.id.tv_col1));
        View row = rows.getChildAt(0);
        assertEquals("-100.00", text(row, R.id.tv_col2));
        row.performClick();
        Activity detail = AppHost.next(report);
        assertTrue(detail instanceof ListZdDetailActivity);
        AppHost.run(1500);
        RecyclerView lines = detail.findViewById(R.id.rv_history_bet_detail);
        assertEquals(1, lines.getAdapter().getItemCount());
        View line = lines.getChildAt(0);
        Games.Bet bet = server.site().games.bets("zhang01").get(0);
        assertEquals(bet.billNo, text(line, R.id.tv_bet_number));
        // The bet line shows the creation time at a fixed GMT-04:00 offset, whatever the device
        // zone. startsWith allows the text that follows it.
        SimpleDateFormat eastern = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        eastern.setTimeZone(TimeZone.getTimeZone("GMT-04:00"));
        String time = eastern.format(new Date(bet.createTime)), content = text(line, R.id.tv_bet_content);
        assertTrue(content, content.startsWith("第" + bet.term + "期\n大 @2.00\n" + time));
        assertEquals("100.00", text(line, R.id.tv_bet_money));
        assertEquals("-100.00", text(line, R.id.tv_bet_own_money));
        // A single bet line fills one page.
        assertEquals("1/1", text(detail, R.id.btn_page));
    }

    @Test
    public void aDayWithoutBetsSaysSo() {
        AppHost.signIn(server, "zhang01", "abc12345", "1000.00");
        Activity report = AppHost.open(AppHost.mineTab(), R.id.tv_mine_bet_record);
        AppHost.run(1500);
        // With no bets, a toast appears and the empty view replaces the content.
        assertEquals("没有查到投注记录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, report.findViewById(R.id.tv_null).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.sv_content).getVisibility());
    }

    private static String today() {
        // Uses the default zone, unlike the fixed offset of the bet time.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
