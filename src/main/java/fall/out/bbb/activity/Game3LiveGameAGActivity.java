/*
 * Shows a third-party game page in a WebView, with the title and URL chosen by the "Web_Tag"
 * extra. Most tags read a ready URL from an extra of their own. Tag 9 reads a static field on
 * GameSession. Tag 2 may get its URL later from a background login task. Unknown or missing tags
 * build a login URL from the session and the "plat", "loginAssignType" and "game_type" extras. All
 * branches end in openGame except that delayed one, and Back walks page history before finishing.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.qwer.asd.quanminle.R;

import fall.out.api.request.ApiRequests;
import fall.out.app.base.BaseActivity;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.WebViewHelper;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.global.GameSession;
import fall.out.bbb.task.BbinLoginTask2;

/**
 * 第三方游戏（视讯、电子、体育、棋牌）网页，按 Web_Tag 取游戏地址
 */
public class Game3LiveGameAGActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_game3_live_game_ag);
        super.onCreate(savedInstanceState);
        // Clears the title first, since the default branch and the delayed tag-2 path set their
        // own title only later in the flow.
        showTitle("");
        webView = (WebView) findViewById(R.id.webView1);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        // The WebView is configured before the switch because every branch may load a URL into it
        // straight away.
        WebViewHelper.initWebSettings(webView);
        WebViewHelper.initWebClients(this, webView, progressBar, null, false);

        Intent intent = getIntent();
        // -1 is the value used when the extra is absent, so a missing tag always lands in the
        // default branch.
        switch (intent.getIntExtra("Web_Tag", -1)) {
            case 1:
                openGame("BBIN视讯", intent.getStringExtra("Web_url"));
                break;
            case 2:
                // With no ready URL, the title is set now and the page URL comes from a login task
                // keyed by the "id" extra. The page loads only when that task's callback fires.
                if (EmptyChecks.isEmptyString(intent.getStringExtra("Web_url"))) {
                    showTitle("BBIN电子");
                    new BbinLoginTask2(this, intent.getStringExtra("id"), new StringListener() {
                        @Override
                        public void onStringReceived(String value) {
                            // The callback can arrive after the user has left the screen, and
                            // isFinishing keeps it from loading into a closing activity.
                            if (!isFinishing()) webView.loadUrl(value);
                        }
                    }).execute();
                } else {
                    openGame("BBIN电子", intent.getStringExtra("Web_url"));
                }
                break;
            case 3:
                openGame("BBIN体育", intent.getStringExtra("Web_url"));
                break;
            case 4:
                openGame("MG电子", intent.getStringExtra("MG_Url"));
                break;
            case 5:
                openGame("PT电子", intent.getStringExtra("PT_Url"));
                break;
            case 7:
                openGame("H8体育", intent.getStringExtra("H8_Url"));
                break;
            case 8:
                openGame("AG体育", intent.getStringExtra("ag_sport_url"));
                break;
            case 9:
                // This tag takes its URL from shared GameSession state, not the intent, so that
                // field has to be filled before this screen opens or only the title appears.
                openGame("LMG视讯", GameSession.lmgPlayerUrl);
                break;
            case 10:
                openGame("CQ9电子", intent.getStringExtra("CQ9_Url"));
                break;
            case 11:
                openGame("沙巴体育", intent.getStringExtra("saba_sport_url"));
                break;
            case 12:
                openGame("WM电子", intent.getStringExtra("WM_Url"));
                break;
            case 13:
                openGame("OB视讯", intent.getStringExtra("ob_live_url"));
                break;
            case 14:
                openGame("OB体育", intent.getStringExtra("ob_sport_url"));
                break;
            case 17:
                openGame("PG电子", intent.getStringExtra("PG_Url"));
                break;
            case 880:
                openGame("开元棋牌", intent.getStringExtra("KY_Url"));
                break;
            case 881:
                openGame("TH棋牌", intent.getStringExtra("TH_Url"));
                break;
            case 882:
                openGame("VG棋牌", intent.getStringExtra("VG_Url"));
                break;
            default:
                // AG视讯/AG电子：直接用登录地址打开
                String plat = intent.getStringExtra("plat");
                // A plat equal to "m_ag_game" picks one title, and any other value, including
                // null, picks the other. The same plat is passed to the URL builder either way.
                openGame("m_ag_game".equals(plat) ? "AG电子" : "AG视讯",
                        ApiRequests.buildAgLoginUrl(userSession.getUsername(), userSession.getOid(),
                                intent.getStringExtra("loginAssignType"), plat, intent.getStringExtra("game_type")));
                break;
        }
    }

    /**
     * Sets the title, then loads the URL only when EmptyChecks says it is not empty. A missing
     * extra therefore leaves a titled but blank page rather than loading an empty address.
     */
    private void openGame(String title, String url) {
        showTitle(title);
        if (!EmptyChecks.isEmptyString(url)) {
            webView.loadUrl(url);
        }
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
