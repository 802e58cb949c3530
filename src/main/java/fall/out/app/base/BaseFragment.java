/*
 * Base fragment that ties each screen to a balance-watching title bar, the default EventBus, the
 * status bar and per-page analytics. onAttach and onCreateView cache the host activity and the
 * UserSession. onActivityCreated then wraps the tb_layout view with BalanceWatcherHelper, adds it
 * to AccountManager as a watcher, registers with EventBus and fits the status bar. onDestroy
 * undoes the watcher and bus registration. onResume and onPause bracket analytics page timing
 * under the subclass's simple class name.
 */
package fall.out.app.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qwer.asd.quanminle.R;

import com.umeng.analytics.MobclickAgent;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.BalanceWatcherHelper;
import fall.out.app.dialog.UserSession;
import fall.out.app.event.SerializableBean;
import fall.out.app.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {
    /**
     * Built at most once per fragment instance and kept when the view is recreated, so the same
     * watcher object is added to AccountManager again on each onActivityCreated.
     */
    protected BalanceWatcherHelper titleBar;

    protected UserSession userSession;
    protected Activity activity;

    /**
     * Only ever set to true, in onDestroy; nothing here resets it.
     */
    protected boolean destroyed = false;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast assumes the attaching Context is an Activity; any other Context throws
        // ClassCastException here.
        this.activity = (Activity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched here so the session exists before onActivityCreated passes it to
        // BalanceWatcherHelper.create.
        this.userSession = UserSession.getInstance(getActivity());
        activity = getActivity();
        // Fragment's default returns null, so subclasses supply the actual layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // 设置状态栏背景
    private void initStatusBar() {
        int sdkVersion = Build.VERSION.SDK_INT;
        // Status bar fitting only runs above API level 19; on older devices the layout is left as
        // is.
        if (sdkVersion > 19) {
            View titleBar = getView().findViewById(R.id.tb_layout);
            StatusBarUtil.fitStatusBar(activity, titleBar);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.titleBar == null) {
            View titleBar = getView().findViewById(R.id.tb_layout);
            this.titleBar = BalanceWatcherHelper.create(titleBar, userSession);
        }
        // create may return null, in which case no watcher is registered.
        if (this.titleBar != null) {
            AccountManager.getInstance(getActivity())
                    .addWatcher(this.titleBar);
        }

        // onActivityCreated can run more than once for the same instance, and EventBus throws on a
        // second register, hence the guard.
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initStatusBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
        unregisterTitleBar();

        EventBus.getDefault()
                .unregister(this);
    }

    public void unregisterTitleBar() {
        AccountManager.getInstance(getActivity())
                .removeWatcher(this.titleBar);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SerializableBean event) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must pair with the onPageStart in onResume under the same name.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        String log = "当前页面 " + this.getClass().getSimpleName();
    }
}
