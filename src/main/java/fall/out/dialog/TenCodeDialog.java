/*
 * Fills the screen with a WebView that loads a bundled HTML page, the login or the register
 * variant depending on isLogin. It then waits for the page to report back through a JavaScript
 * bridge named "jsBridge". When the page calls getData with a JSON string, the string becomes a
 * TenCodeBean that goes to the ResultCallback, and the dialog closes itself. All setup runs in the
 * constructor, so the dialog can be shown as soon as it is built.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qwer.asd.quanminle.R;

import com.google.gson.Gson;
import fall.out.bbb.callback.ResultCallback;
import fall.out.bbb.entity.TenCodeBean;
import fall.out.bbb.js.JsBridge;

public class TenCodeDialog extends Dialog {

    private ResultCallback<TenCodeBean> callback;

    private WebView webView;
    private boolean isLogin;
    Activity activity;

    public TenCodeDialog(Activity activity, boolean isLogin, ResultCallback<TenCodeBean> callback) {
        super(activity, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_ten_yan_z);
        this.activity = activity;
        this.callback = callback;
        this.isLogin = isLogin;
        // The layout is set above first, so this lookup finds the WebView; initWebView below
        // relies on it.
        webView = (WebView) findViewById(R.id.webview);

        initWebView();
    }

    private void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWebView() {
        WindowManager wm = activity.getWindowManager();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = wm.getDefaultDisplay();
        // Sizes the dialog window to the full default display.
        lp.height = d.getHeight();
        lp.width = d.getWidth();
        dialogWindow.setAttributes(lp);

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Cache mode is LOAD_NO_CACHE.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigation inside this same WebView instead of handing it to another
                // app.
                view.loadUrl(url);
                return true;
            }
        });

        webSettings.setJavaScriptEnabled(true);

        // The page's script must call the object by the name "jsBridge" given below. Methods
        // annotated @JavascriptInterface run on the WebView's bridge thread, not the UI thread, so
        // the callback runs there too.
        webView.addJavascriptInterface(new JsBridge() {

            @JavascriptInterface
            @Override
            public void getData(final String data) {
                // Malformed JSON yields null, and the callback receives that null; the dialog
                // still dismisses.
                TenCodeBean bean = parseBean(data);
                callback.onResult(bean);
                dismissSafely();
            }
        }, "jsBridge");

        String url = "";
        // isLogin chooses between the login and register asset pages.
        if (isLogin) {
            url = "file:///android_asset/indexTenLogin.html";
        } else {
            url = "file:///android_asset/indexTenRegister.html";
        }

        webView.loadUrl(url);

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(255);
    }

    /**
     * Any Gson parse exception is printed and turned into a null result.
     */
    private TenCodeBean parseBean(String data) {
        try {
            return new Gson().fromJson(data, TenCodeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
