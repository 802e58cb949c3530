package fall.out.activity;

import static fall.out.activity.CheckinTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import fall.out.bbb.activity.PointWheelActivity;
import fall.out.dialog.AwardResultDialog;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** The points lucky wheel (积分摇奖), one draw or five. */
@RunWith(RobolectricTestRunner.class)
public class WheelTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Signs zhang01 in with a balance of 100.00, then sets the points, so the wheel opens already
     * showing them.
     */
    private Activity wheelWithPoints(int points) {
        AppHost.signIn(server, "zhang01", "abc12345", "100.00");
        server.site().user("zhang01").points = points;
        Activity wheel = AppHost.open(AppHost.home(), R.id.tv_won_the_prize);
        AppHost.run(1500);
        assertTrue(wheel instanceof PointWheelActivity);
        return wheel;
    }

    /** Lets the app run this long with a frame every 50 ms, as a device shows them: the wheel's animations run. */
    private static void spin(Activity screen, long millis) {
        View wheel = screen.findViewById(R.id.iv_wheel);
        // One pass per 50 ms frame: spinning 8000 ms runs 160 frames.
        for (long t = 0; t < millis; t += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Animation turning = wheel.getAnimation();
            if (turning != null) {
                // Steps the animation to the current animation clock, so it reaches its end and
                // calls any listener waiting for it.
                turning.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the spin early and does not restore the interrupt flag.
                return;
            }
        }
    }

    @Test
    public void aDrawSpendsTenPointsAndShowsItsPrize() {
        Activity wheel = wheelWithPoints(100);
        assertEquals("当前积分：100", text(wheel, R.id.tv_points));

        wheel.findViewById(R.id.imageView_start).performClick();
        spin(wheel, 8000);
        int left = server.site().user("zhang01").points;
        // The prize is random, so both 90 (ten points spent) and 100 are accepted; the label must
        // match whichever the server kept.
        assertTrue(String.valueOf(left), left == 90 || left == 100);
        assertEquals("当前积分：" + left, text(wheel, R.id.tv_points));
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result instanceof AwardResultDialog);
        assertTrue(result.isShowing());
        // The start button is enabled again once the spin ends, so another draw can begin.
        assertTrue(wheel.findViewById(R.id.imageView_start).isEnabled());
    }

    @Test
    public void fiveDrawsListEachPrize() {
        Activity wheel = wheelWithPoints(100);
        wheel.findViewById(R.id.ll_05_time).performClick();
        spin(wheel, 8000);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals(5, ((RecyclerView) result.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        assertEquals("当前积分：" + server.site().user("zhang01").points, text(wheel, R.id.tv_points));
    }

    @Test
    public void tooFewPointsAreRefusedByTheServer() {
        // 30 points are fewer than five draws cost (five at ten each is 50).
        Activity wheel = wheelWithPoints(30);
        Dialog before = ShadowDialog.getLatestDialog();
        wheel.findViewById(R.id.ll_05_time).performClick();
        AppHost.run(3000);
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals(30, server.site().user("zhang01").points);
        assertTrue(wheel.findViewById(R.id.ll_05_time).isEnabled());
        // Either no dialog was opened after the tap, or the latest one is already closed.
        assertTrue(ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing());
    }
}
