/*
 * Opens a payment URL from the url extra. A non-http scheme goes straight to the matching app and
 * the page closes. An http URL loads in a WebView whose non-http redirects are handed to apps,
 * with the page closing after each handoff.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.WebViewHelper;

/**
 * 唤起支付应用：打开充值订单的支付链接，由对应的支付应用完成支付
 */
public class AppWakeUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_app_wake_up);
        super.onCreate(savedInstanceState);
        showTitle("正在打开支付应用");
        String url = getIntent().getStringExtra("url");
        // An empty URL shows a toast and closes the page.
        if (EmptyChecks.isEmptyString(url)) {
            NoticeHelper.showToast(this, "支付链接错误");
            finish();
            return;
        }
        if (!url.startsWith("http")) {
            // finish runs even when no app was found, after the toast.
            wakeUpApp(url);
            finish();
            return;
        }
        WebView webView = (WebView) findViewById(R.id.webView1);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        WebViewHelper.initWebSettings(webView);
        // true makes the page finish after any non-http link, whether or not an app opened.
        WebViewHelper.initWebClients(this, webView, progressBar, "未安装对应的支付应用", true);
        webView.loadUrl(url);
    }

    private void wakeUpApp(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            NoticeHelper.showToast(this, "未安装对应的支付应用");
        }
    }
}
