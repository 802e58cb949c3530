/*
 * Opens a lottery page in a WebView. The "Web_Tag" extra chooses the title and one of two login
 * URL builders, and each builder gets the session's username and oid plus the "url" and "lid"
 * extras. Back steps through the page history before it closes the activity.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.qwer.asd.quanminle.R;

import fall.out.api.request.ApiRequests;
import fall.out.app.base.BaseActivity;
import fall.out.app.util.WebViewHelper;

/**
 * 官方彩(Web_Tag 1) / 经典彩(Web_Tag 0) 的彩票网页
 */
public class Game3DSCpActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game3_ds_cp);
        super.onCreate(savedInstanceState);
        int lid = getIntent().getIntExtra("lid", 0);
        int webTag = getIntent().getIntExtra("Web_Tag", 0);
        String formUrl = getIntent().getStringExtra("url");

        String url;
        // Any value other than 1 takes the else branch. That includes a missing extra, which
        // defaults to 0.
        if (webTag == 1) {
            showTitle("官方彩");
            url = ApiRequests.buildFenfenLoginUrl(userSession.getUsername(), userSession.getOid(), formUrl, lid);
        } else {
            showTitle("经典彩");
            url = ApiRequests.buildLottoLoginUrl(userSession.getUsername(), userSession.getOid(), formUrl, lid);
        }

        webView = (WebView) findViewById(R.id.webView1);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        WebViewHelper.initWebSettings(webView);
        WebViewHelper.initWebClients(this, webView, progressBar, null, false);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history, so a user deep inside the site stays in it. The
        // activity finishes only when there is no page to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
