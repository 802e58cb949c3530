/*
 * Loads the page named by the "url" extra (URL-decoded first) under the "title" extra, with a
 * progress bar and an error panel. Navigation is intercepted: non-http schemes go to an
 * ACTION_VIEW intent, and other links either load in place with a Referer header or, when
 * COME_FROM is 1, go to AppInstallChecker.openUrl. Load errors show rl_err_kefu_web and keep their
 * details for NetErrActivity. Page file pickers run through startActivityForResult with request
 * code 0 and are answered in onActivityResult.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.app.util.WebViewHelper;
import fall.out.app.util.AppInstallChecker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class WebViewActivity extends BaseActivity implements View.OnClickListener{

	private WebView webView;
	/**
	 * These are the pending page file-chooser callbacks: a single-Uri form used before Lollipop
	 * and an array form, which onShowFileChooser stores and onActivityResult answers.
	 */
	private ValueCallback<Uri> fileCallback;
	private ValueCallback<Uri[]> fileCallbackLollipop;
	private String url;
	/**
	 * The intent extra key read into fromType. A value of 1 routes links to openUrl; any other
	 * value loads them in this view.
	 */
	public static String comeFromKey = "COME_FROM";
	int fromType = 0;
	/**
	 * Details of the last load error, stored by onReceivedError and passed on to NetErrActivity.
	 * They stay null until an error occurs.
	 */
	String failUrl;
	String failWhy;
	String errorCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_web_view);
		super.onCreate(savedInstanceState);
		// Fills the @Bind fields. This must run after setContentView and before initWebView, which
		// sets listeners on those fields.
		ButterKnife.bind(this);
		initWebView();
	}
	@Bind(R.id.tv_err_net_ask)
	TextView tv_err_net_ask;
	@Bind(R.id.rl_err_kefu_web)
	RelativeLayout rl_err_kefu_web;
	private void initWebView(){
		url = getIntent().getStringExtra("url");
		fromType = getIntent().getIntExtra(comeFromKey, 0);
		showTitle(getIntent().getStringExtra("title"));
		webView = (WebView) findViewById(R.id.webView1);
		final ProgressBar mProgressBars = (ProgressBar) findViewById(R.id.progressBar1);
		tv_err_net_ask.setOnClickListener(this);
		rl_err_kefu_web.setOnClickListener(this);;
		WebViewHelper.initWebSettings(webView);

		// Remove built-in JavaScript interfaces on older platforms
		final int SDK_VERSION = Build.VERSION.SDK_INT;
		if (SDK_VERSION < 17) {
			webView.removeJavascriptInterface("searchBoxJavaBridge_");
		}
		if (SDK_VERSION < 19) {
			webView.removeJavascriptInterface("accessibilityTraversal");
			webView.removeJavascriptInterface("accessibility");
		}
		
		// From API 21, lets pages served over https load http subresources.
		if (SDK_VERSION >= 21) {
			webView.getSettings().setMixedContentMode(
					WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		String message = "webView url "+url;
		webView.setWebViewClient(new WebViewClient() {

			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			};

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				WebViewActivity.this.errorCode = errorCode+"";
				WebViewActivity.this.failWhy = description;
				WebViewActivity.this.failUrl = failingUrl;
				// Shows the retry panel; tapping it hides the panel and reloads url.
				rl_err_kefu_web.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				// Any certificate error cancels the load, so such pages are not shown.
				handler.cancel();

				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String message = "------- UrlLoading"+ url;
				// startsWith("http") also matches https. Other schemes, such as tel:, are sent to
				// an app through ACTION_VIEW. If no app handles the scheme, startActivity throws
				// and the catch falls back to the same routing used for http links.
				if (!url.startsWith("http")) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(url));
						startActivity(intent);
						return true;
					} catch (Exception e) {
						// 防止crash (如果手机上没有安装处理某个scheme开头的url的APP,
						// 会导致crash)
						String tip = " 手机上未安装这个app " + e.toString();
						HashMap<String, String> extraHeaders = new HashMap<String, String>();
						extraHeaders.put("Referer", view.getUrl());
						if(fromType==1){
							AppInstallChecker.openUrl(WebViewActivity.this, url);
							
						}else{
							view.loadUrl(url, extraHeaders);
						}
						return true;
					}

				}
				// The current page is sent as the Referer. Returning true stops the WebView from
				// navigating by itself, because this code has already loaded the url or handed it
				// off.
				HashMap<String, String> extraHeaders = new HashMap<String, String>();
				extraHeaders.put("Referer", view.getUrl());
				if(fromType==1){
					AppInstallChecker.openUrl(WebViewActivity.this, url);
					
				}else{
					view.loadUrl(url, extraHeaders);
				}
				return true;
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onShowFileChooser(WebView webView,
					ValueCallback<Uri[]> filePathCallback,
					FileChooserParams fileChooserParams) {
				fileCallbackLollipop = filePathCallback;

				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(
						Intent.createChooser(i, "File Browser"), 0);
				return true;
			}



			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				mProgressBars.setProgress(newProgress);
				String message = "--------------"+newProgress;
				// The bar hides only at 100 and reappears for any lower value.
				if(newProgress == 100 ){
					mProgressBars.setVisibility(View.GONE);
				}else{
					mProgressBars.setVisibility(View.VISIBLE);
				}
				super.onProgressChanged(view, newProgress);
			}


			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				String message = "----- title "+title;
			}

		
		});

		try {
			// Decoding happens after the clients are set, and the decoded value is kept in url, so
			// a retry reloads the same address. For example, %2F becomes /.
			url = URLDecoder.decode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		rl_err_kefu_web.setVisibility(View.GONE);
		webView.loadUrl(url);
	

		
	}


	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// A cancelled or failed pick still answers the Lollipop callback with null and clears it,
		// so the page is not left waiting.
		if (resultCode != RESULT_OK) {
			if (requestCode == 0 && null != fileCallbackLollipop) {
				fileCallbackLollipop.onReceiveValue(null);
				fileCallbackLollipop = null;
			}
			return;
		}

		switch (requestCode) {
		case 0:
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				if (null != intent) {
					// Only the single Uri from getData is passed on, as a one-element array.
					Uri[] result = new Uri[] { intent.getData() };

					if (null != fileCallbackLollipop) {
						fileCallbackLollipop.onReceiveValue(result);
					}
				}
			} else {
				if (null != intent) {
					Uri result = intent.getData();
					if (null != fileCallback) {
						fileCallback.onReceiveValue(result);
					}
				}
			}
			break;

		default:
			break;
		}
	}


	@Override
	protected void onDestroy() {
		// Removes every view from the window before destruction, which detaches the WebView.
		ViewGroup view = (ViewGroup) this.getWindow().getDecorView();
		view.removeAllViews();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v)
	{
		// BaseActivity handles each click first.
		super.onClick(v);
		switch (v.getId()) {
		
		case R.id.rl_err_kefu_web:
			rl_err_kefu_web.setVisibility(View.GONE);
			webView.loadUrl(url);
			
		break;
		case R.id.tv_err_net_ask:
			Intent it = new Intent(this,NetErrActivity.class); 
			it.putExtra("code", errorCode);
			it.putExtra("failUrl", failUrl);
			it.putExtra("failWhy", failWhy);
			startActivity(it);
			break;
		}
	}

	
}
