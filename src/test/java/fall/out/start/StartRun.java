package fall.out.start;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.GuideActivity;
import fall.out.bbb.activity.InitActivity;
import fall.out.server.FakeServer;

/** The program's start: FOBApplication, then the launcher and every screen it goes on to, printed. */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void start() {
        try (FakeServer server = AppHost.startServer()) {
            System.out.println("server stand-in at " + server.httpBase() + " and " + server.wsUrl());
            Activity screen = AppHost.launch(InitActivity.class, new Intent(Intent.ACTION_MAIN));
            while (screen != null) {
                AppHost.run(11000);
                System.out.println(AppHost.describe(screen));
                if (screen instanceof GuideActivity) {
                    enterFromGuide(screen);
                }
                screen = AppHost.next(screen);
            }
        }
    }

    /** A user on the first-launch guide: pages to its last page and taps the button that appears there. */
    static void enterFromGuide(Activity guide) {
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppHost.run(300);
        Button start = guide.findViewById(R.id.btn_start_guide);
        System.out.println("tap \"" + start.getText() + "\"");
        start.performClick();
    }
}
