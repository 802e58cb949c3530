package fall.out.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fall.out.bbb.activity.NetErrActivity;
import fall.out.bbb.activity.WebViewActivity;
import fall.out.server.FakeServer;

/** A page that fails to load leads to the network report, which is sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {

    /**
     * Port 1 on loopback: an address that does not answer. The error itself is delivered by hand
     * below.
     */
    private static final String PAGE = "http://127.0.0.1:1/kefu.html";

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The customer-service page opened on an address that does not answer, the WebView reporting it. */
    private static Activity failedPage() {
        Activity web = AppHost.launch(WebViewActivity.class,
                new Intent().putExtra("url", PAGE).putExtra("title", "客服"));
        WebView view = web.findViewById(R.id.webView1);
        shadowOf(view).getWebViewClient().onReceivedError(view, -6, "net::ERR_CONNECTION_REFUSED", PAGE);
        AppHost.run(300);
        return web;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first; Buttons match too, being TextViews. Returns null when no view has exactly this
     * text, and the tap on the result then fails.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity report() {
        Activity web = failedPage();
        // The retry view must be showing, since the report is opened from its link.
        assertEquals(View.VISIBLE, web.findViewById(R.id.rl_err_kefu_web).getVisibility());
        Activity report = AppHost.open(web, R.id.tv_err_net_ask);
        assertTrue(report instanceof NetErrActivity);
        return report;
    }

    @Test
    public void theReportOfAFailedPageReachesTheServer() {
        Activity report = report();
        assertEquals("-6", text(report, R.id.tv4_code));
        assertEquals("net::ERR_CONNECTION_REFUSED", text(report, R.id.tv5_code));
        assertEquals(PAGE, text(report, R.id.tv8_code));
        withText(report.getWindow().getDecorView(), "提交错误日志").performClick();
        AppHost.run(1500);
        assertEquals("提交错误日志成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
        assertEquals(1, server.site().serviceLogs.size());
        String log = server.site().serviceLogs.get(0);
        // The log's labels and separators, including the full-width colon, the semicolon and the
        // double space, must match character for character.
        assertTrue(log, log.contains("url ： " + PAGE) && log.contains("got_code : -6")
                && log.contains("why_fail ; net::ERR_CONNECTION_REFUSED")
                && log.contains("net_category :  " + text(report, R.id.tv7_code)));
    }

    @Test
    public void aReportTheServerCannotTakeStaysOnScreen() {
        Activity report = report();
        // With the server gone, the submission fails. The report stays open, and no success
        // message appears.
        server.close();
        withText(report.getWindow().getDecorView(), "提交错误日志").performClick();
        AppHost.run(1500);
        assertFalse(report.isFinishing());
        assertFalse("提交错误日志成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
