package fall.out.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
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
import fall.out.start.AppHost;

/** Open a web page; a load error offers a retry and a network diagnosis that reports to the server. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private FakeServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** The page as TabBarActivity.openWebUrl and the customer-service screens open it. */
    private static Activity page(String url, String title) {
        return AppHost.launch(WebViewActivity.class, new Intent().putExtra("url", url).putExtra("title", title)
                .putExtra(WebViewActivity.comeFromKey, 0));
    }

    /** The page failing to load, as the WebView engine reports it. */
    private static void failToLoad(Activity page, String url) {
        WebView web = page.findViewById(R.id.webView1);
        // The code and description reach the diagnosis screen as shown text.
        shadowOf(web).getWebViewClient().onReceivedError(web, -6, "net::ERR_CONNECTION_REFUSED", url);
    }

    /**
     * Depth-first; returns the first Button, in child order, whose text matches exactly, or null
     * when there is none.
     */
    private static Button button(View root, String text) {
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPageLoadsItsDecodedAddressUnderItsTitle() {
        // The query is percent-encoded. The page must load it decoded, as the assertion below
        // expects.
        String url = server.httpBase() + "kefu.html?from=%E9%A6%96%E9%A1%B5";
        Activity page = page(url, "在线客服");
        WebView web = page.findViewById(R.id.webView1);
        assertEquals(server.httpBase() + "kefu.html?from=首页", shadowOf(web).getLastLoadedUrl());
        assertEquals("在线客服", ((TextView) page.findViewById(R.id.tb_title)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.rl_err_kefu_web).getVisibility());
    }

    @Test
    public void aLoadErrorShowsTheRetryViewAndRetryingLoadsThePageAgain() {
        String url = server.httpBase() + "kefu.html";
        Activity page = page(url, "客服");
        WebView web = page.findViewById(R.id.webView1);
        // The failure is for a followed link. Retrying must load the address the page was opened
        // with, not the link.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.httpBase() + "pay/help.html");
        failToLoad(page, server.httpBase() + "pay/help.html");
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_err_kefu_web).getVisibility());
        page.findViewById(R.id.rl_err_kefu_web).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.rl_err_kefu_web).getVisibility());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theNetworkDiagnosisShowsTheErrorAndReportsItToTheServer() {
        String url = server.httpBase() + "kefu.html";
        Activity page = page(url, "客服");
        failToLoad(page, url);
        Activity diagnosis = AppHost.open(page, R.id.tv_err_net_ask);
        assertTrue(diagnosis instanceof NetErrActivity);
        assertEquals("-6", ((TextView) diagnosis.findViewById(R.id.tv4_code)).getText().toString());
        assertEquals(url, ((TextView) diagnosis.findViewById(R.id.tv8_code)).getText().toString());
        button(diagnosis.getWindow().getDecorView(), "提交错误日志").performClick();
        AppHost.run(1500);
        assertEquals("提交错误日志成功", ShadowToast.getTextOfLatestToast());
        assertTrue(diagnosis.isFinishing());
        // Exactly one log is sent, and it holds both the address and the error description.
        assertEquals(1, server.site().serviceLogs.size());
        assertTrue(server.site().serviceLogs.get(0).contains(url));
        assertTrue(server.site().serviceLogs.get(0).contains("net::ERR_CONNECTION_REFUSED"));
    }

    @Test
    public void aLinkToAnotherAppLeavesTheBrowserAndAWebLinkStaysInIt() {
        Activity page = page(server.httpBase() + "kefu.html", "客服");
        WebView web = page.findViewById(R.id.webView1);
        // A non-web scheme leaves the WebView as an ACTION_VIEW start. An http link is loaded in
        // place.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/chat");
        Intent out = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("weixin://dl/chat", out.getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.httpBase() + "pay/help.html");
        assertEquals(server.httpBase() + "pay/help.html", shadowOf(web).getLastLoadedUrl());
    }
}
