/*
 * Wraps either a title bar holding login and register buttons or a balance TextView with an
 * optional ProgressBar, and redraws them when AccountManager calls showLoading or update. Both
 * factories return null for a null view, and AccountManager.addWatcher ignores null, so a result
 * can be passed straight through.
 */
package fall.out.app.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.util.BalanceTextUtils;

/**
 * 余额显示：标题栏的登录/注册按钮，或显示余额的文字与加载圈
 */
public final class BalanceWatcherHelper {
    private View titleBar;
    private TextView balanceText;
    private ProgressBar progressBar;
    private UserSession session;

    private BalanceWatcherHelper() {
    }

    public static BalanceWatcherHelper create(View titleBar, UserSession session) {
        if (titleBar == null) {
            return null;
        }
        BalanceWatcherHelper helper = new BalanceWatcherHelper();
        // A TextView passed as the title bar is treated as the balance text, so button visibility
        // is then never touched.
        if (titleBar instanceof TextView) {
            helper.balanceText = (TextView) titleBar;
        } else {
            helper.titleBar = titleBar;
        }
        helper.session = session;
        return helper;
    }

    public static BalanceWatcherHelper create(TextView balanceText, ProgressBar progressBar) {
        if (balanceText == null) {
            return null;
        }
        BalanceWatcherHelper helper = new BalanceWatcherHelper();
        helper.balanceText = balanceText;
        helper.progressBar = progressBar;
        return helper;
    }

    void showLoading() {
        // Without a ProgressBar the text stays visible and unchanged while loading.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            balanceText.setVisibility(View.INVISIBLE);
        }
    }

    void update(String balance) {
        if (titleBar != null) {
            // Login and register buttons are hidden while logged in and shown otherwise, including
            // when no session was given.
            int visibility = session != null && session.isLoggedIn() ? View.GONE : View.VISIBLE;
            View login = titleBar.findViewById(R.id.tb_login);
            View regist = titleBar.findViewById(R.id.tb_regist);
            if (login != null) {
                login.setVisibility(visibility);
            }
            if (regist != null) {
                regist.setVisibility(visibility);
            }
        }
        if (balanceText != null) {
            // A null balance, as set for logged-out users, shows a placeholder instead of a
            // number.
            if (balance == null) {
                balanceText.setText("--.--");
            } else {
                BalanceTextUtils.setBalanceText(balanceText, balance);
            }
            balanceText.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
