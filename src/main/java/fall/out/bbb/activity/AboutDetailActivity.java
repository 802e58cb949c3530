/*
 * Shows an article in a WebView chosen by the Tag extra: when a Game_Rules extra is present it
 * loads through GetNewsTask, otherwise through NewsListTask. Both results go to showNews, which
 * sets the title and page body.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.WebViewHelper;
import fall.out.bbb.entity.ab.ABActionGetnews;
import fall.out.bbb.task.GetNewsTask;
import fall.out.bbb.task.NewsListTask;

/**
 * 关于我们、责任声明、玩法规则等文章，按 Tag 加载
 */
public class AboutDetailActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_detail);
        super.onCreate(savedInstanceState);
        showTitle("");
        webView = (WebView) findViewById(R.id.webView1);
        WebViewHelper.initWebSettings(webView);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());

        String tag = getIntent().getStringExtra("Tag");
        // Without a tag the page stays blank under an empty title.
        if (EmptyChecks.isEmptyString(tag)) {
            return;
        }
        // Only the presence of Game_Rules matters, not its value.
        if (getIntent().getStringExtra("Game_Rules") != null) {
            loadGameRules(tag);
        } else {
            loadNews(tag);
        }
    }

    private void loadNews(String tag) {
        new NewsListTask(this, tag, new NewsListTask.NewsListListener() {
            @Override
            public void onNewsLoaded(ABActionGetnews newsInfo) {
                showNews(newsInfo);
            }
        }).execute();
    }

    private void loadGameRules(String tag) {
        new GetNewsTask(this, tag, new GetNewsTask.OnNewsListener() {
            @Override
            public void onNews(ABActionGetnews action) {
                showNews(action);
            }
        }).execute();
    }

    private void showNews(ABActionGetnews news) {
        // Skips late results and responses without data; otherwise the article name replaces the
        // empty title.
        if (isFinishing() || news.data == null) {
            return;
        }
        showTitle(news.data.name);
        // With a null base URL, relative links in the content have nothing to resolve against.
        webView.loadDataWithBaseURL(null, news.data.content, "text/html", "utf-8", null);
    }
}
