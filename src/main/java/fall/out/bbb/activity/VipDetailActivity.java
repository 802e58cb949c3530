/*
 * Shows VIP detail HTML in a zoomable, single-column WebView. onCreate configures the view, then
 * loadVipContent fetches the content through GetPicVipTask and loads it as an HTML string. Link
 * taps are not followed inside the page but are passed to AppInstallChecker.openUrl.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.GetPicVipTask;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.ab.ABActionGetPicVip;
import fall.out.app.util.WebViewHelper;
import fall.out.app.util.AppInstallChecker;

/**
 * 图片
 */

public class VipDetailActivity extends BaseActivity{

	private WebView webView;
	
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_vip_detail);
		super.onCreate(savedInstanceState);
		showTitle("VIP详情");
		webView =  (WebView) findViewById(R.id.webView1);
		WebViewHelper.initWebSettings(webView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.setWebViewClient(new WebViewClient(){
			public void onPageFinished(WebView view, String url) {
				String message = "------------Finish:"+ url;
				super.onPageFinished(view, url);
			};
			
		    
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String message = "-------UrlLoading: "+url;
				AppInstallChecker.openUrl(VipDetailActivity.this,url);
				return true;
			}
			
			
		});
		loadVipContent();
		
	}
	
	private void loadVipContent(){
		new GetPicVipTask(this, new GetPicVipTask.VipListener() {
			@Override
			public void onVip(ABActionGetPicVip obj) {
				// The task may finish after the user has left, so this check skips loading content
				// into a closing activity.
				if(isFinishing()) return;
				webView.loadDataWithBaseURL(null, obj.getData().getContent(), "text/html", "utf-8", null);
			}
		}).execute();
	}
	
	protected void onPause(){
		// Built-in zoom controls are switched off while the activity is paused.
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setSupportZoom(true);
		super.onPause();
	};
	
	
	
	
	protected void onResume() {
		super.onResume();
	}
	
}
