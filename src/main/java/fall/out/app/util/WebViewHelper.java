/*
 * Configures WebViews for the app's pages: initWebSettings turns on JavaScript, DOM storage and
 * fit-to-width scaling, and initWebClients sends non-http links to external apps while driving a
 * progress bar. initWebClients replaces any WebViewClient or WebChromeClient set earlier on the
 * same view.
 */
package fall.out.app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import fall.out.app.dialog.NoticeHelper;

public final class WebViewHelper {

    public static void initWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport combined with overview mode scales pages to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * 非 http 的链接交给对应的应用打开(打不开时提示 noAppNotice，finishAfterApp 时随后关闭页面)，进度条随网页加载
     */
    public static void initWebClients(final Activity activity, WebView webView, final ProgressBar progressBar,
                                      final String noAppNotice, final boolean finishAfterApp) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL starting with http, https included, stays in the WebView because false
                // lets it load normally.
                if (url.startsWith("http")) {
                    return false;
                }
                try {
                    // Other schemes go to whichever app handles ACTION_VIEW; if none does, the
                    // start throws and the notice is shown.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    NoticeHelper.showToast(activity, noAppNotice);
                }
                // The activity finishes whether or not an app was opened.
                if (finishAfterApp) {
                    activity.finish();
                }
                // Returning true stops the WebView from trying to load the non-http URL itself.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 and reappears on any lower value, such as when the next
                // page begins loading.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
