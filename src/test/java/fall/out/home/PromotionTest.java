package fall.out.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.SaleDetailActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.server.FakeServer;
import fall.out.start.AppHost;

/** The promotions tab and a promotion's page, also reached from the home banner. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The banner of the given place in the server's list (the pages go round), swiped to and shown. */
    private static View banner(Activity tab, int index) {
        ViewPager pager = tab.findViewById(R.id.vp_banner);
        // One indicator per banner, so this child count is the number of banners in the server's
        // list.
        int count = ((ViewGroup) tab.findViewById(R.id.rg_banner)).getChildCount();
        // Moves to the start of the current round, then forward by index. With 3 banners and
        // current item 301: 301 - 1 + 0 = 300.
        int page = pager.getCurrentItem() - pager.getCurrentItem() % count + index;
        // false skips the smooth scroll, so there is no animation to wait out.
        pager.setCurrentItem(page, false);
        AppHost.run(100);
        // Returns the page view for that position, whose click listener is the one under test.
        return (View) pager.getAdapter().instantiateItem(pager, page);
    }

    @Test
    public void thePromotionsTabListsTheServersPromotionsAndOpensOne() {
        Activity tab = AppHost.home();
        tab.findViewById(R.id.ll_sale).performClick();
        AppHost.run(1500);
        ListView list = tab.findViewById(R.id.lv_sale);
        // The server starts with two promotions.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("优惠活动2", HomeTabsTest.text(row, R.id.tv_title));
        list.performItemClick(row, 1, 1);
        Activity detail = AppHost.next(tab);
        AppHost.run(1000);
        assertTrue(detail instanceof SaleDetailActivity);
        assertEquals("优惠活动2", HomeTabsTest.text(detail, R.id.tv_title));
        // Only the prefix is checked, since the time that follows comes from server data.
        assertTrue(HomeTabsTest.text(detail, R.id.tv_time).startsWith("活动时间: "));
        WebView web = detail.findViewById(R.id.webView1);
        // The body reaches the WebView through loadDataWithBaseURL, read back from its shadow.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>每日签到领积分</p>"));
    }

    @Test
    public void theHomeBannerOpensItsPromotion() {
        Activity tab = AppHost.home();
        banner(tab, 0).performClick();
        Activity detail = AppHost.next(tab);
        AppHost.run(1000);
        assertTrue(detail instanceof SaleDetailActivity);
        assertEquals("优惠活动1", HomeTabsTest.text(detail, R.id.tv_title));
    }

    @Test
    public void theRechargeBannerAsksAVisitorToLogIn() {
        Activity tab = AppHost.home();
        // The third banner in the server's list is the recharge one. For a visitor it must lead to
        // login.
        banner(tab, 2).performClick();
        assertTrue(HomeTabsTest.started(tab, UserLoginActivity.class));
    }

    @Test
    public void aPromotionTheServerNoLongerHasSaysSo() {
        Activity detail = AppHost.launch(SaleDetailActivity.class,
                new Intent().putExtra("Extra_ID", "99"));
        AppHost.run(1000);
        assertEquals("获取优惠内容失败.", ShadowToast.getTextOfLatestToast());
    }
}
