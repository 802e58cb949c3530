/*
 * Loads a payment page from the "url" extra in a WebView. The title is the channel name that
 * PayChannelUtil gives for the "bankCode" extra, or a generic online-payment title when there is
 * none. The client helper also gets a not-installed message for payment apps, and Back walks page
 * history before finishing.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.PayChannelUtil;
import fall.out.app.util.WebViewHelper;

/**
 * 跳转支付页面：在网页中完成充值订单的支付
 */
public class YInLianWebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yin_lian_web);
        super.onCreate(savedInstanceState);
        String bankCode = getIntent().getStringExtra("bankCode");
        // There are two fallbacks. A missing bank code skips the lookup, and a lookup that returns
        // an empty name also falls back to the generic title.
        String payName = EmptyChecks.isEmptyString(bankCode) ? "" : PayChannelUtil.getPayName(bankCode);
        showTitle(EmptyChecks.isEmptyString(payName) ? "在线支付" : payName);

        webView = (WebView) findViewById(R.id.webView1);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        WebViewHelper.initWebSettings(webView);
        WebViewHelper.initWebClients(this, webView, progressBar, "未安装对应的支付应用", false);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
