package fall.out.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fall.out.app.dialog.ConfigManager;
import fall.out.bbb.activity.InitActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.server.FakeServer;

/** The splash shows the server's advertisement and keeps it for the next launch. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private static Activity splash() {
        Activity init = AppHost.launch(InitActivity.class, new Intent(Intent.ACTION_MAIN));
        AppHost.run(2500);
        return init;
    }

    private static boolean showsAd(Activity init) {
        return init.findViewById(R.id.iv_bg).getBackground() instanceof GlideDrawable
                && init.findViewById(R.id.ll_bottom_view).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theSplashShowsTheServersAdvertisement() {
        server.site().adPicture = "ad_spring.png";
        Activity init = splash();
        assertTrue(showsAd(init));
        assertEquals(server.httpBase() + "img/ad_spring.png", ConfigManager.getInstance().getAdImageUrl());
    }

    @Test
    public void withoutAnAdvertisementTheSplashKeepsItsOwnBackground() {
        server.site().adPicture = null;
        Activity init = splash();
        assertTrue(init.findViewById(R.id.iv_bg).getBackground() instanceof GradientDrawable);
        assertEquals(View.GONE, init.findViewById(R.id.ll_bottom_view).getVisibility());
        assertEquals("", ConfigManager.getInstance().getAdImageUrl());
    }

    @Test
    public void theLastAdvertisementShowsAtTheNextLaunchThoughTheServerHasNoneNow() {
        ConfigManager.getInstance().setFirstLaunch(false);
        Activity init = splash();
        AppHost.run(2500);
        Activity home = AppHost.next(init);
        assertTrue(home instanceof TabBarActivity);
        AppHost.run(1000);
        server.site().adPicture = null;
        Activity again = splash();
        assertTrue(showsAd(again));
        assertEquals(server.httpBase() + "img/ad.png", ConfigManager.getInstance().getAdImageUrl());
    }
}
