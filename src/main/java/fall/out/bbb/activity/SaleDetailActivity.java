/*
 * Shows one promotion's details. It reads a promotion id from the launching intent, fetches the
 * detail with GetPromotionDetailTask, and fills a title, an activity time line, two banner views
 * and a WebView with the HTML body. Tapping the small banner opens a zoomable copy in an overlay,
 * which a tap, the close icon or the back key dismisses. Long-pressing a web image shows a popup
 * whose save item takes the bitmap from ImageCacheUtil or loads it on a thread pool. Both paths
 * end in onBitmapLoaded, which writes the bitmap to a file.
 */
package fall.out.bbb.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.bbb.entity.ab.ABActionGetpromotionDetail;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.dialog.ImageFileUtil;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.callback.ImageLoadListener;
import fall.out.bbb.task.GetPromotionDetailTask;
import fall.out.bbb.threads.ThreadPools;
import fall.out.app.util.DensityUtil2;
import fall.out.app.util.ImageCacheUtil;
import fall.out.app.util.BitmapLoader;
import fall.out.app.util.BitmapSaveUtils;
import fall.out.app.util.AppInstallChecker;
import fall.out.app.util.WebViewHelper;
import fall.out.bbb.widget.LongClickPopupWindow;
import fall.out.bbb.widget.photoview.Info;
import fall.out.bbb.widget.photoview.PhotoView;

import java.io.File;

/**
 * Implements ImageLoadListener so the activity itself receives the result of the BitmapLoader
 * started from the save item.
 */
public class SaleDetailActivity extends BaseActivity implements ImageLoadListener {
    private WebView webView;
    private PhotoView ivBanner, ivBigBanner;
    private TextView tvTime, tvTitle;
    private String promotionId;
    private DateFormatter dateHelper = new DateFormatter();
    RelativeLayout rlImgContent;
    ImageView ivClose;
    /**
     * Position info of the small banner, captured when the overlay opens and reused by the close
     * animation to shrink the large image back to it.
     */
    Info bannerInfo;
    /**
     * Replaced by a new popup on every long press whose hit type is known.
     */
    private LongClickPopupWindow popupWindow;
    /**
     * 用来记录当前长按网页的位置
     */
    private int touchX, touchY;
    /**
     * 需要保存的网页图片的url地址
     */
    private String saveImgUrl;

    /**
     * Detaches every view of the decor view, the WebView included, before the normal finish runs.
     */
    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // While the enlarged banner overlay is showing, back closes it at once, with no animation,
        // and restores the small banner instead of leaving the screen.
        if (rlImgContent.getVisibility() == View.VISIBLE) {
            ivBigBanner.setVisibility(View.GONE);
            rlImgContent.setVisibility(View.GONE);
            ivBanner.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    // 手势
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            // Coordinates are local to the WebView, which is the frame the popup's showAtLocation
            // offsets are given in.
            touchX = (int) event.getX();
            touchY = (int) event.getY();
            // Returning false leaves the event unconsumed, so the WebView still scrolls and still
            // detects long presses.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sale_detail);
        super.onCreate(savedInstanceState);
        showTitle("优惠详情");
        webView = (WebView) findViewById(R.id.webView1);
        ivBanner = (PhotoView) findViewById(R.id.iv_banner);
        ivBigBanner = (PhotoView) findViewById(R.id.iv_big_banner);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rlImgContent = (RelativeLayout) findViewById(R.id.rl_img_content);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        promotionId = getIntent().getStringExtra("Extra_ID");
        // With no or an empty "Extra_ID", setup stops here. The WebView then gets no client or
        // listeners, the banner taps are not wired and nothing is loaded.
        if (TextUtils.isEmpty(promotionId)) {
            return;
        }
        WebViewHelper.initWebSettings(webView);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Single-column layout reflows the body text to the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                String message = "------------Finish:" + url;
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String message = "-------UrlLoading: " + url;
                // Each link the page tries to follow is passed to AppInstallChecker.openUrl, and
                // returning true keeps the WebView from loading it itself.
                AppInstallChecker.openUrl(SaleDetailActivity.this, url);
                return true;
            }

        });

        // 长按事件监听
        webView.setOnLongClickListener(longClickListener);
        // 加手势
        webView.setOnTouchListener(touchListener);
        initBigImage();
        loadPromotionDetail();
    }

    /**
     * 长按点击事件
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        public boolean onLongClick(View v) {
            final WebView.HitTestResult hitTestResult = ((WebView) v).getHitTestResult();
            if (hitTestResult == null) {
                return false;
            }
            int hitTestResultType = hitTestResult.getType();
            // Unknown hit types leave the long press unhandled and build no popup.
            if (hitTestResultType == WebView.HitTestResult.UNKNOWN_TYPE) {
                // 如果是未知类型
                return false;
            }
            // The popup is built with the image type and a 120 by 45 dp size, whatever kind of
            // element was pressed.
            popupWindow = new LongClickPopupWindow(SaleDetailActivity.this, WebView.HitTestResult.IMAGE_TYPE,
                    DensityUtil2.dpToPx(SaleDetailActivity.this, 120), DensityUtil2.dpToPx(SaleDetailActivity.this, 45));
            // Only image hits record a URL and show the popup. Other known types still build the
            // popup and wire its save item without showing it.
            if (hitTestResultType == WebView.HitTestResult.IMAGE_TYPE) {
                // 如果是图片类型
                saveImgUrl = hitTestResult.getExtra();
                String message = " ------- saveImgUrl  " + saveImgUrl;
                // Places the popup at the last recorded touch point, 10 pixels lower.
                popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, touchX, touchY + 10);
            }
            /**
             * 保存图片
             */
            popupWindow.getItemView(R.id.item_longclicked_saveImage)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            // A bitmap already in ImageCacheUtil is saved straight away. Otherwise
                            // BitmapLoader runs on the large pool with this activity as its
                            // listener.
                            Bitmap bitmap = ImageCacheUtil.get(saveImgUrl);
                            if (bitmap != null) {
                                onBitmapLoaded(bitmap);
                            } else {
                                ThreadPools.getLargePool().execute(new BitmapLoader(SaleDetailActivity.this, saveImgUrl, SaleDetailActivity.this));
                            }
                        }
                    });
            // False lets the WebView go on with its own long-press handling after the popup opens.
            return false;
        }
    };

    @Override
    protected void onPause() {
        // Built-in zoom controls are switched off on pause, while zoom support itself stays on.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 活动详情
     */
    private void loadPromotionDetail() {

        // onFailure does nothing, so on failure the title, time, banners and page stay as the
        // layout defines them.
        new GetPromotionDetailTask(this, promotionId, new GetPromotionDetailTask.PromotionDetailCallback() {

            @Override
            public void onDetail(ABActionGetpromotionDetail result) {
                // Results that arrive after the activity has begun finishing are dropped.
                if (isFinishing()) return;
                // Plain-text bodies get a style block that keeps images inline and no wider than
                // the view. A body such as "a<br>b<img src=x>" qualifies, "<p>a</p>" does not.
                if (isPlainText(result.content)) {
                    webView.loadDataWithBaseURL(null, "<style>img{" + "display: inline;"
                            + "height: auto;" + "max-width: 100%;" + "}" + "</style>".toString()
                            + result.content, "text/html", "utf-8", null);
                } else {
                    webView.loadDataWithBaseURL(null, result.content, "text/html", "utf-8",
                            null);
                }
                if (!TextUtils.isEmpty(result.title)) {
                    tvTitle.setText(result.title);
                }
                // Times of zero or less count as unset. Both unset hides the line, start only
                // shows a long-term activity, end only shows a deadline, and both show the range.
                // Each time is passed to formatTime as a decimal string.
                if (result.start_time <= 0 && result.end_time <= 0) {
                    tvTime.setText("");
                    tvTime.setVisibility(View.GONE);
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                    if (result.start_time > 0 && result.end_time <= 0) {
                        tvTime.setText("活动时间: " + "长期活动");
                    } else if (result.start_time <= 0 && result.end_time > 0) {
                        tvTime.setText("活动时间: " + "截止日期至" + dateHelper.formatTime((result.end_time + "")));

                    } else if (result.start_time > 0 && result.end_time > 0) {
                        tvTime.setText("活动时间: " + dateHelper.formatTime((result.start_time + "")) + "至" + dateHelper.formatTime((result.end_time + "")));
                    }
                }


                // Both banners load the same URL, img_host followed by picurl, so the enlarged
                // copy matches the small one. A failed load shows the promo placeholder drawable.
                Glide.with(SaleDetailActivity.this).load(result.img_host + result.picurl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.pic_promo_loading).into(ivBanner);
                Glide.with(SaleDetailActivity.this).load(result.img_host + result.picurl).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.pic_promo_loading).into(ivBigBanner);

            }

            @Override
            public void onFailure() {
            }
        }).execute();
    }

    /**
     * html判断是否是纯文字
     */
    public boolean isPlainText(String str) {
        // Null or empty input gives false. Otherwise every "<img" and "<br" is removed, and the
        // text is plain only if no "<" is left. For example, "x<br/>y" gives true and "<b>x</b>"
        // gives false.
        boolean isTxt = false;
        if (!TextUtils.isEmpty(str)) {
            String temp = str;
            if (str.contains("<img")) {
                temp = temp.replaceAll("<img", "");
            }
            if (temp.contains("<br")) {
                temp = temp.replaceAll("<br", "");
            }
            if (!temp.contains("<")) {
                isTxt = true;
            }
        }
        return isTxt;
    }

    private void initBigImage() {
        // The small banner only opens the overlay. Zooming is enabled on the large copy alone.
        ivBanner.disableZoom();
        ivBanner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // INVISIBLE rather than GONE keeps the small banner's place in the layout while
                // the large copy animates out of the position read from it.
                ivBanner.setVisibility(View.INVISIBLE);
                ivBigBanner.setVisibility(View.VISIBLE);
                rlImgContent.setVisibility(View.VISIBLE);
                bannerInfo = ivBanner.getInfo();
                ivBigBanner.animateFrom(bannerInfo);
            }
        });
        ivBigBanner.enableZoom();
        ivBigBanner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shrinks the large image back to the saved banner info, and only when the
                // animation ends restores the small banner and hides the overlay.
                ivBigBanner.animateTo(bannerInfo, new Runnable() {
                    @Override
                    public void run() {
                        ivBigBanner.setVisibility(View.GONE);
                        rlImgContent.setVisibility(View.GONE);
                        ivBanner.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The close icon restores the views at once, without the shrink animation used by
                // a tap on the image.
                ivBigBanner.setVisibility(View.GONE);
                rlImgContent.setVisibility(View.GONE);
                ivBanner.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onUrlReady(String msg) {
        // The message is ignored. Any call reports that saving failed and asks the user to take a
        // screenshot.
        NoticeHelper.showToast(this, "保存图片失败，请手动截屏");
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Skips saving once the activity is finishing.
        if (isFinishing()) return;

        File file = ImageFileUtil.createImageFile(this);
        String message = "---- 获取图片成功 ---- " + file.getPath().toString();
        // A false result from saveBitmap shows the failure toast and returns before the success
        // toast.
        if (!BitmapSaveUtils.saveBitmap(this, bitmap, file)) {
            NoticeHelper.showToast(this, "保存图片失败，请手动截屏");
            return;
        }
        NoticeHelper.showToast(this, "保存图片成功，正保存至相册");
    }
}
