/*
 * Base class for the app's screens: onCreate records the activity in ActivityStack, loads the
 * UserSession singleton, attaches swipe-back for most screen types, registers a title-bar balance
 * watcher with AccountManager, pads under the status bar, and subscribes to foreground/background
 * changes and EventBus. The foreground listener flips static flags in NoticeHelper,
 * CountDownRedPackUtil and PayNewFragment, which other classes read. Teardown is split in two:
 * finish() removes the activity from ActivityStack and the watcher from AccountManager, while
 * onDestroy drops the foreground listener and the EventBus registration. Subclasses hook in
 * through onCustomerServiceClick, onMessageEvent, getSelf and the title-bar ids handled in
 * onClickTitleBar.
 */
package fall.out.app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import com.umeng.analytics.MobclickAgent;
import fall.out.bbb.activity.AboutDetailActivity;
import fall.out.bbb.activity.Game3DSCpActivity;
import fall.out.bbb.activity.Game3LiveGameAGActivity;
import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.bbb.activity.GuideActivity;
import fall.out.bbb.activity.InComeListActivity;
import fall.out.bbb.activity.InitActivity;
import fall.out.bbb.activity.MysteryActivity;
import fall.out.bbb.activity.PayDetailActvity;
import fall.out.bbb.activity.RoomChatActivity;
import fall.out.bbb.activity.SaleDetailActivity;
import fall.out.bbb.activity.SelectAvatarActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.activity.TrendActivity;
import fall.out.bbb.activity.TrendMapActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.bbb.activity.UserRegistActivity;
import fall.out.bbb.activity.WebViewActivity;
import fall.out.bbb.activity.YInLianWebActivity;
import fall.out.bbb.activity.fragment.PayNewFragment;
import fall.out.bbb.app.FOBApplication;
import fall.out.bbb.event.MessageEvent;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.ActivityStack;
import fall.out.app.dialog.BalanceWatcherHelper;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.dialog.UserSession;
import fall.out.dialog.ChatRoomMenuDialog;
import fall.out.dialog.HttpingDialog;
import fall.out.dialog.PlayRoomMenuDialog;
import fall.out.bbb.third.swipeback.SwipeBackLayout;
import fall.out.app.util.AppInfo;
import fall.out.app.util.CountDownRedPackUtil;
import fall.out.app.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base Activity with shared setup and Eventbus handler
 */
public class BaseActivity extends Activity {
    /**
     * Built in onCreate from the tb_layout view; it can be null, so every use checks for null
     * first. It is unregistered from AccountManager in finish().
     */
    private BalanceWatcherHelper titleBarPresenter;
    /**
     * Set from outside through setTitleBarHost; onPause cancels it if it is showing, so the dialog
     * is dismissed whenever the screen leaves the foreground.
     */
    private HttpingDialog titleBarHost;

    private SwipeBackLayout swipeBackLayout;
    protected UserSession userSession;

    /**
     * Every subclass except the listed types gets swipe-back. The layout is inflated without a
     * parent, which is why the inflate lint warning is suppressed, and is then handed the activity
     * through attachToActivity.
     */
    @SuppressLint("InflateParams")
    private final void attachSwipeBack() {
        if (!(this instanceof TabBarActivity)
                && !(this instanceof InitActivity)
                && !(this instanceof AboutDetailActivity)
                && !(this instanceof YInLianWebActivity)
                && !(this instanceof Game3DSCpActivity)
                && !(this instanceof GuideActivity)
                && !(this instanceof Game3LiveGameAGActivity)
                && !(this instanceof MysteryActivity)
                && !(this instanceof TrendActivity)
                && !(this instanceof GameRoomPlayActivity)
                && !(this instanceof SaleDetailActivity)
                && !(this instanceof UserLoginActivity)
                && !(this instanceof UserRegistActivity)
                && !(this instanceof SelectAvatarActivity)
                && !(this instanceof RoomChatActivity)
                && !(this instanceof PayDetailActvity)
                && !(this instanceof TrendMapActivity)
                && !(this instanceof InComeListActivity)) {
            // attach Swipe-Back
            swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(
                    R.layout.third_swipeback_base, null);
            swipeBackLayout.attachToActivity(this);
        }
    }

    /**
     * The listener is keyed by this activity and removed again in onDestroy. getInstance() is
     * called before each write of the static enabled flag, so the singleton exists by then.
     */
    private void registerForegroundListener() {
        AppInfo.addForegroundListener(this, new AppInfo.ForegroundListener() {
            @Override
            public void onForeground() {
                FOBApplication.getInstance().refreshServerAddresses();
                NoticeHelper.isBackground = false;
                CountDownRedPackUtil.getInstance();
                CountDownRedPackUtil.enabled = true;
                PayNewFragment.needsRefresh = true;
            }

            @Override
            public void onBackground() {
                NoticeHelper.isBackground = true;
                CountDownRedPackUtil.getInstance();
                CountDownRedPackUtil.enabled = false;
                PayNewFragment.needsRefresh = false;
            }
        });
        // The red-pack countdown starts disabled and is switched on only by a later onForeground
        // callback.
        CountDownRedPackUtil.getInstance();
        CountDownRedPackUtil.enabled = false;
    }

    // --- UI utilities ---

    private void applyStatusBarPadding() {
        // Applies only above KITKAT, that is API 20 and up. On API 19 and below the title bar gets
        // no padding.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.fitStatusBar(this,
                    findViewById(R.id.tb_layout));
        }
    }

    public void setTitleBarHost(HttpingDialog hostDialog) {
        this.titleBarHost = hostDialog;
    }

    /**
     * The current layout must contain a TextView with the id tb_title.
     */
    protected void showTitle(String title) {
        ((TextView) findViewById(R.id.tb_title)).setText(title);
    }

    public void onClick(View v) {
    }

    /**
     * The cleanup runs as soon as the screen is closed through finish(), and the watcher is
     * removed only if onCreate created one.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityStack.getInstance().remove(this);
        if (null != titleBarPresenter) {
            AccountManager.getInstance(this).removeWatcher(titleBarPresenter);
        }
    }

    /**
     * Ids not listed here are ignored. Login and register use request code 0.
     */
    public void onClickTitleBar(View v) {
        switch (v.getId()) {
            case R.id.tb_back:
                finish();
                break;
            case R.id.tb_login:
                // Skips the launch when a login screen is already in the stack, so repeated taps
                // don't pile up duplicate login screens.
                if(!ActivityStack.getInstance().contains(UserLoginActivity.class)){
                    startActivityForResult(new Intent(BaseActivity.this,
                            UserLoginActivity.class), 0);
                }
                break;
            case R.id.tb_regist:
                if(!ActivityStack.getInstance().contains(UserRegistActivity.class)) {
                    startActivityForResult(new Intent(BaseActivity.this,
                            UserRegistActivity.class), 0);
                }
                break;
            case R.id.tb_kefu:
                onCustomerServiceClick();
                break;
            // Both menu dialogs are given the title bar's current height. RoomChatActivity gets
            // the chat-room menu, and every other screen gets the play-room menu.
            case R.id.tb_menu:
                //CP 聊天室菜单
                if(this instanceof RoomChatActivity){
                    ChatRoomMenuDialog dialog = new ChatRoomMenuDialog(this, findViewById(R.id.tb_layout).getHeight());
                    dialog.show();
                }
                else {
                    //CP 游戏房间菜单
                    PlayRoomMenuDialog dialog = new PlayRoomMenuDialog(this, findViewById(R.id.tb_layout).getHeight());
                    dialog.show();
                }
                break;
        }
    }

    // --- Events ---

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering in ActivityStack first means the stack already holds this screen when the
        // later setup steps and the title-bar checks run.
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
        this.userSession = UserSession.getInstance(this);
        attachSwipeBack();
        // This looks up tb_layout from whatever content view is set at this point.
        titleBarPresenter = BalanceWatcherHelper.create(findViewById(R.id.tb_layout),
                userSession);
        if (null != titleBarPresenter) {
            AccountManager.getInstance(this)
                    .addWatcher(titleBarPresenter);
        }
        // WebViewActivity is the one type that skips the status-bar padding.
        if (!(this instanceof WebViewActivity)) {
            this.applyStatusBarPadding();
        }

        this.registerForegroundListener();

        // EventBus throws if the same subscriber registers twice, hence the guard. Registration
        // also needs at least one @Subscribe method, and onMessageEvent below provides it.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering here pairs with the registration in onCreate, so a destroyed screen gets no
     * further events or foreground callbacks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppInfo.removeForegroundListener(this);

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        // The dialog is cancelled before super.onPause. Any exception is printed and swallowed, so
        // the analytics calls below still run.
        try {
            if (null != titleBarHost && titleBarHost.isShowing()) {
                titleBarHost.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
        // The page name comes from getSelf(), so a subclass that overrides getSelf changes the
        // name reported. It matches the onPageStart name sent in onResume.
        MobclickAgent.onPageEnd(getSelf().getClass()
                .getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getSelf().getClass()
                .getSimpleName());
        MobclickAgent.onResume(this);
        String label = "当前页面 " + this.getClass().getSimpleName();
    }

    protected void onCustomerServiceClick() {
    }

    protected BaseActivity getSelf() {
        return this;
    }

    /**
     * MAIN mode delivers events on the UI thread. The default handler does nothing, and subclasses
     * override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

}
