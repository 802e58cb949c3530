/*
 * Runs the app's main tab screen: it swaps five tab fragments inside one container and routes
 * requests to open games, lotteries, web pages and point features. Tab clicks, incoming intents,
 * deep-link extras and login results each reach a show…Fragment method, usually paired with an
 * update…Tab method that marks the chosen label selected and sets every tab icon for the current
 * channel type. The show methods build one transaction that hides the existing home, sale, pay,
 * kefu and mine fragments, then adds the target lazily and shows it. Login-gated actions start the
 * login screen for a result, and onActivityResult maps each request code back to a tab or falls
 * back to home. Game launches first run a maintenance check for a platform code, then dispatch on
 * a tag to a task that returns a launch URL for a web game activity.
 */
package fall.out.bbb.activity;

import android.Manifest;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.igexin.sdk.PushManager;
import com.qwer.asd.quanminle.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import fall.out.bbb.activity.fragment.PayNewFragment;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.callback.StartStopListener;
import fall.out.bbb.callback.StringListener;
import fall.out.app.dialog.ActivityStack;
import fall.out.app.dialog.ChannelConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.dialog.LogoutHelper;
import fall.out.app.dialog.NoticeHelper;
import fall.out.dialog.DialogHelper;
import fall.out.dialog.IpChoiceDialog;
import fall.out.dialog.NickEditDialog;
import fall.out.bbb.entity.ab.ABAactionGetAgApp;
import fall.out.bbb.entity.ab.ABActionGetmessage;
import fall.out.bbb.entity.ab.AdPicDomain;
import fall.out.bbb.entity.configMessage.ConfigIPs;
import fall.out.bbb.entity.configMessage.IpsMore;
import fall.out.bbb.entity.ws.WSTableAndRoom;
import fall.out.bbb.global.GameSession;
import fall.out.bbb.task.AdDomainTask;
import fall.out.bbb.task.AgAppTask;
import fall.out.bbb.task.GameLoginTask;
import fall.out.bbb.task.BbinLoginTask;
import fall.out.bbb.task.BbinQuickLoginTask;
import fall.out.bbb.task.GameLaunchWithDialogTask;
import fall.out.bbb.task.GameLoginRetryTask;
import fall.out.bbb.task.GameLoginTask2;
import fall.out.bbb.task.GetMessageTask;
import fall.out.bbb.task.PlayerPathTask;
import fall.out.bbb.task.ProtectStatusTask;
import fall.out.bbb.task.PtmgGameLoginAltTask;
import fall.out.bbb.task.PtmgGameLoginTask;
import fall.out.bbb.task.PtmgQiPaiGameLoginTask;
import fall.out.bbb.task.QuickGameLoginTask;
import fall.out.bbb.service.DNSVpnService;
import fall.out.bbb.service.PushIntentService;
import fall.out.bbb.service.PushService;
import fall.out.bbb.tab.HomeFragment;
import fall.out.bbb.tab.HomeFragment2;
import fall.out.bbb.tab.KeFuSysFragment;
import fall.out.bbb.tab.MineFragment;
import fall.out.bbb.tab.SaleFragment;
import fall.out.app.util.AnimationHelper;
import fall.out.app.util.AppInfo;
import fall.out.app.util.AppInstallChecker;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.LineListUtils;
import fall.out.app.util.MtrTracer;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.WebGameLauncher;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener so the five tab containers share one handler; userSession, used
 * unqualified throughout, is not declared here and so comes from BaseActivity.
 */
public class TabBarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Ten lottery code strings shared as a public static array; the trailing comma adds no
     * eleventh element.
     */
    public static final String[] lotteryCodes = new String[]{"xy28", "keno28", "cq28", "xj28", "tw28", "jndx28", "slfk28", "elg28", "fastbtb28", "slowbtb28",};

    /**
     * Static, so one value is shared by every instance of this activity and can be read by other
     * classes without a reference to it.
     */
    public static WSTableAndRoom wsTableRoom;

    /**
     * Both arrays have five entries, so any index valid in one is valid in the other.
     */
    public static final String[] recordTypeNames = new String[]{"全部记录", "比特币1分28", "加拿大28", "台湾宾果28", "加拿大西28"};
    public static final String[] lotteryFilters = new String[]{"", "fastbtb28", "keno28", "tw28", "jndx28"};

    /**
     * Each tab has a container, an icon and a label, bound by ButterKnife.bind in onCreate and
     * null before that call; the label's selected state is what onClick and isTabSelected read to
     * know the current tab.
     */
    @Bind(R.id.ll_home)
    LinearLayout ll_home;
    @Bind(R.id.iv_home)
    ImageView iv_home;
    @Bind(R.id.tv_home)
    TextView tv_home;

    @Bind(R.id.ll_sale)
    LinearLayout ll_sale;
    @Bind(R.id.iv_sale)
    ImageView iv_sale;
    @Bind(R.id.tv_sale)
    TextView tv_sale;

    @Bind(R.id.ll_pay)
    LinearLayout ll_pay;
    @Bind(R.id.iv_pay)
    ImageView iv_pay;
    @Bind(R.id.tv_pay)
    TextView tv_pay;

    @Bind(R.id.ll_kefu)
    LinearLayout ll_kefu;
    @Bind(R.id.iv_kefu)
    ImageView iv_kefu;
    @Bind(R.id.tv_kefu)
    TextView tv_kefu;

    @Bind(R.id.rl_mine)
    RelativeLayout rl_mine;
    @Bind(R.id.iv_mine)
    ImageView iv_mine;
    @Bind(R.id.tv_mine)
    TextView tv_mine;

    /**
     * Badge for the unread-message count, shown by showMessageCount and hidden by
     * hideMessageCount.
     */
    @Bind(R.id.tv_tab_status_message)
    TextView tv_tab_status_message;
    /**
     * Tab fragments are created on first show and then kept, hidden, for reuse; resetFragments
     * drops the sale, pay and mine instances so they are rebuilt on their next show.
     */
    private KeFuSysFragment kefuFragment;
    /**
     * Used in place of homeFragment when the channel type is not standard; both home variants are
     * added under the same homeTag.
     */
    private HomeFragment2 homeFragment2;
    private HomeFragment homeFragment;
    private SaleFragment saleFragment;
    private PayNewFragment payFragment;
    private MineFragment mineFragment;
    int currentTab = 0;

    /**
     * Tags passed to FragmentTransaction.add; homeTag serves whichever home variant is created.
     */
    private String homeTag = "home";
    private String saleTag = "youhui";
    private String payTag = "pay";
    private String kefuTag = "kefu";
    private String mineTag = "mine";

    /**
     * Created in onCreate and reused by requestStoragePermission, so that method needs onCreate to
     * have run.
     */
    private RxPermissions rxPermissions;
    /**
     * Each branch returns early when its label is already selected, so tapping the current tab
     * does nothing. For pay and mine the update…Tab call still runs when the show method sent the
     * user to login instead, so the tab looks selected until onActivityResult shows the fragment
     * or resets to home.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_home:
                if (tv_home.isSelected()) return;
                showHomeOrTab();
                updateHomeTab();
                break;
            case R.id.ll_sale:
                if (tv_sale.isSelected()) return;
                showSaleFragment();
                updateSaleTab();
                break;
            case R.id.ll_pay:
                if (tv_pay.isSelected()) return;
                showPayFragment();
                updatePayTab();
                // Stops the wobble started by showPayAnimation; the field is null when that
                // animation was disabled or has not started yet.
                if (payShakeAnimation != null) {
                    payShakeAnimation.cancel();
                }
                break;
            case R.id.ll_kefu:
                if (tv_kefu.isSelected()) return;
                showKefuFragment();
                updateKefuTab();
                break;
            case R.id.rl_mine:
                if (tv_mine.isSelected()) return;
                showMineFragment();
                updateMineTab();
                break;
        }
    }

    /**
     * Order matters here: setContentView must come before ButterKnife.bind, and bind before any
     * listener or initTabState touches the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        ButterKnife.bind(this);
        rxPermissions=new RxPermissions(this);
        // RxPermissions emits true only when both storage permissions are granted; a denial only
        // shows a toast and startup continues.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE//SD card
                )
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean granted) {
                        // granted is a boxed Boolean; unboxing it in the negation relies on the
                        // library emitting a non-null value.
                        if (!granted) {
                            NoticeHelper.showToast(TabBarActivity.this,"读写未授权权限，部分功能不能使用");
                        }
                    }
                });

        ll_home.setOnClickListener(this);
        ll_sale.setOnClickListener(this);
        ll_pay.setOnClickListener(this);
        ll_kefu.setOnClickListener(this);
        rl_mine.setOnClickListener(this);

        // Shows the home tab and its icons before anything else; showPayAnimation follows and
        // initializes the push SDK with PushService next.
        initTabState();
        showPayAnimation();

        // 注册个推DeivceID推送服务
        PushManager.getInstance().initialize(getApplicationContext(), PushService.class);

        // Extras are copied into finals now because the delayed Runnable reads them one second
        // later.
        final String type = getIntent().getStringExtra("type");
        final String typeId = getIntent().getStringExtra("type_id");
        // The one-second delay lets the home transaction committed by initTabState run first; the
        // "room" deep link checks homeFragment.isAdded, which stays false until that commit
        // executes.
        ll_home.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleDeepLink(type, typeId);
            }
        }, 1000);

        // Starts the ad image lookup after the tabs and deep-link timer are set up.
        loadStartupAd();
    }

    /**
     * The existing instance is reused instead of recreated, so the tab is chosen from the new
     * intent's extras; the parameter is read because getIntent() still returns the original intent
     * unless setIntent is called.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ActivityStack.getInstance().finishOthers();
        String comeFrom = intent.getStringExtra(ChannelConfig.fromKey);
        // A switch on a null String throws NullPointerException, so the switch is reached only
        // after the isEmptyString check; unknown values leave the current tab unchanged.
        if (!EmptyChecks.isEmptyString(comeFrom)) {
            switch (comeFrom) {
                case "home":
                    showHomeOrTab();
                    updateHomeTab();
                    break;
                case "pay":
                    showPayFragment();
                    updatePayTab();
                    break;
                case "mine":
                    // Both "mine" and the GameRoomPlayActivity source mark the mine tab before
                    // showing it, so the tab looks selected even if showMineFragment redirects to
                    // login.
                    updateMineTab();
                    showMineFragment();
                    break;
                case "GameRoomPlayActivity":
                    updateMineTab();
                    showMineFragment();
                    break;
            }
        }

        // type is not declared final but is never reassigned, so the anonymous Runnable may still
        // capture it as effectively final.
        String type = intent.getStringExtra("type");
        final String typeId = intent.getStringExtra("type_id");
        ll_home.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleDeepLink(type, typeId);
            }
        }, 1000);
    }

    /**
     * The URL choice dialog is dismissed only when the activity pauses without finishing; a
     * finishing activity skips this branch.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!isFinishing()) {
            if (urlListDialog != null && urlListDialog.isShowing()) {
                urlListDialog.dismiss();
            }
        }
    }

    /**
     * Registers the push intent service on every resume, after initialize was called once in
     * onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 注册推送服务
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), PushIntentService.class);
    }

    /**
     * Request codes 1 to 4 come back from the login screen for sale, pay, kefu and mine; a
     * logged-in result shows that fragment without calling its update…Tab, so the highlight is
     * whatever was set before login opened. A logged-out result resets to home. Code 6 comes from
     * ensureLoggedIn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if(userSession.isLoggedIn()){
                    showSaleFragment();
                }else{
                    showHomeOrTab();
                    updateHomeTab();
                }
                break;
            case 2:
                if(userSession.isLoggedIn()){
                    showPayFragment();
                }else{
                    showHomeOrTab();
                    updateHomeTab();
                }
                break;
            case 3:
                if(userSession.isLoggedIn()){
                    showKefuFragment();
                }else{
                    showHomeOrTab();
                    updateHomeTab();
                }
                break;
            case 4:
                if(userSession.isLoggedIn()){
                    showMineFragment();
                }else{
                    showHomeOrTab();
                    updateHomeTab();
                }
                break;
            case 6:
                // In the standard channel with homeFragment added, an OK result refreshes its last
                // clicked item and returns; otherwise control falls to the homeFragment2 check
                // below.
                if (ChannelConfig.channelType == ChannelConfig.typeStandard) {
                    if (this.homeFragment != null && this.homeFragment.isAdded()) {
                        if (resultCode == RESULT_OK && this.homeFragment != null) {
                            this.homeFragment.refreshLastClicked();
                        }
                        return;
                    }
                }
                // Reached for the alternate channel, or for the standard channel when homeFragment
                // is null or not yet added; a non-OK result does nothing.
                if (resultCode == RESULT_OK && this.homeFragment2 != null) {
                    this.homeFragment2.reloadCurrent();
                }
                break;
        }
    }

    /**
     * Any channel type other than typeStandard uses HomeFragment2.
     */
    private void showHomeOrTab() {
        if (ChannelConfig.channelType == ChannelConfig.typeStandard) {
            showHomeFragment();
        } else {
            showHomeFragment2();
        }
    }

    /**
     * Kept as a field so onPause can dismiss it; each showUrlList call replaces the previous
     * dialog.
     */
    private IpChoiceDialog urlListDialog;
    /**
     * Type 0 builds the line list from the jdc URLs and type 1 from the gfc URLs; any other type
     * gives an empty list. getConfigIPs is not null-checked here, but both callers only reach this
     * after checking it is non-null and holds more than one URL.
     */
    private void showUrlList(int lid, int type) {
        ArrayList<IpsMore> ipsMores = new ArrayList<>();
        if (type == 0) {
            ipsMores = LineListUtils.buildLineList(ConfigManager.getInstance().getConfigIPs().getJdcUrlList());
        } else if (1 == type) {
            ipsMores = LineListUtils.buildLineList(ConfigManager.getInstance().getConfigIPs().getGfcUrlList());
        }
        urlListDialog = new IpChoiceDialog(this, ipsMores, lid, type);
        // Showing a dialog on a finishing activity fails with a window token error, so the dialog
        // is built but not shown in that case.
        if (!TabBarActivity.this.isFinishing()) {
            urlListDialog.show();
        }
    }
    /**
     * Clears only the label selection; icons are set separately by each update…Tab method.
     */
    private void clearTabSelection() {
        tv_home.setSelected(false);
        tv_sale.setSelected(false);
        tv_pay.setSelected(false);
        tv_kefu.setSelected(false);
        tv_mine.setSelected(false);
    }

    /**
     * Only index 0 (home) and index 2 (pay) are checked; any other index returns false even when
     * that tab is selected.
     */
    public synchronized boolean isTabSelected(int index){
        boolean selected = false;
        if(index == 0){
            selected = this.tv_home.isSelected();
        }else if(index == 2){
            selected = this.tv_pay.isSelected();
        }
        return selected;
    }

    /**
     * Tap counter and window start for handleDoubleTapExit; zero means no window is open.
     */
    int tapCount = 0;
    long lastTapTime = 0;

    /**
     * Logged-out users are sent to login with request code 4 and the transaction is never begun;
     * onActivityResult shows this fragment or home depending on the login outcome.
     */
    private void showMineFragment() {
        if (!userSession.isLoggedIn()) {
            startActivityForResult(new Intent(this, UserLoginActivity.class), 4);//如果都没有没登陆就去登陆
            return;
        }
        // commitAllowingStateLoss lets the switch run even after onSaveInstanceState, at the cost
        // of the change being lost if the activity state is restored.
        FragmentTransaction transaction = beginHideTransaction();
        if (this.mineFragment == null) {
            this.mineFragment = new MineFragment();
            transaction.add(R.id.fl_tab_content, mineFragment, mineTag);
        }
        transaction.show(mineFragment);
        transaction.commitAllowingStateLoss();
    }


    //点menu 改变中间的页面
    private void showKefuFragment() {
        // Needs no login, unlike pay and mine; otherwise the same hide, lazy add and show
        // sequence.
        FragmentTransaction transaction = beginHideTransaction();
        if (kefuFragment == null) {
            this.kefuFragment = new KeFuSysFragment();
            transaction.add(R.id.fl_tab_content, kefuFragment, kefuTag);
        }
        transaction.show(kefuFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Logged-out users go to login with request code 2, which onActivityResult maps back to this
     * fragment.
     */
    private void showPayFragment() {
        if (!userSession.isLoggedIn()) {
            startActivityForResult(new Intent(this, UserLoginActivity.class), 2);//如果都没有没登陆就去登陆
            return;
        }
        FragmentTransaction transaction = beginHideTransaction();
        if (payFragment == null) {
            payFragment = new PayNewFragment();
            transaction.add(R.id.fl_tab_content, payFragment, payTag);
        }
        transaction.show(payFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Needs no login; onActivityResult code 1 also calls this after a login.
     */
    private void showSaleFragment() {
        FragmentTransaction transaction = beginHideTransaction();
        if (saleFragment == null) {
            saleFragment = new SaleFragment();
            transaction.add(R.id.fl_tab_content, saleFragment, saleTag);
        }
        transaction.show(saleFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The transaction is built first, then dropped uncommitted if the activity is finishing or
     * destroyed, so nothing on screen changes in that case.
     */
    private void showHomeFragment() {
        FragmentTransaction transaction = beginHideTransaction();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.fl_tab_content, homeFragment, homeTag);
        }
        transaction.show(homeFragment);
        // Checked after add and show because committing a transaction on a destroyed activity
        // fails.
        if (ActivityStack.isFinishingOrDestroyed(this)) {
            return;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Same as showHomeFragment but for the alternate home variant, under the same homeTag.
     */
    private void showHomeFragment2() {
        FragmentTransaction transaction = beginHideTransaction();
        if (homeFragment2 == null) {
            homeFragment2 = new HomeFragment2();
            transaction.add(R.id.fl_tab_content, homeFragment2, homeTag);
        }
        transaction.show(homeFragment2);
        if (ActivityStack.isFinishingOrDestroyed(this)) {
            return;
        }
        transaction.commitAllowingStateLoss();
    }

    //隐藏其他的 显示自己
    private FragmentTransaction beginHideTransaction() {
        // Hiding and the caller's add/show go into one transaction, so a single commit swaps the
        // visible tab; fragments not yet created are skipped.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (saleFragment != null) {
            transaction.hide(saleFragment);
        }
        if (payFragment != null) {
            transaction.hide(payFragment);
        }
        if (kefuFragment != null) {
            transaction.hide(kefuFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        return transaction;
    }

    /**
     * Channel types other than standard and alternate leave the icons unchanged. In the standard
     * set the unselected icons come in _left and _right variants: with home selected, sale, pay
     * and kefu take _left.
     */
    private void updateHomeTab() {
        clearTabSelection();
        tv_home.setSelected(true);
        if (ChannelConfig.channelType == ChannelConfig.typeStandard) {
            iv_home.setImageResource(R.drawable.icon_home_s);
            iv_sale.setImageResource(R.drawable.icon_tab_two_unselect_left);
            iv_pay.setImageResource(R.drawable.icon_tab_three_unselect_left);
            iv_kefu.setImageResource(R.drawable.icon_tab_four_unselect_left);
            iv_mine.setImageResource(R.drawable.icon_tab_five_unselect);
        } else if (ChannelConfig.channelType == ChannelConfig.typeAlternate) {
            iv_home.setImageResource(R.drawable.tab_home_one_selected);
            iv_sale.setImageResource(R.drawable.tab_home_two);
            iv_pay.setImageResource(R.drawable.tab_home_three);
            iv_kefu.setImageResource(R.drawable.tab_home_four);
            iv_mine.setImageResource(R.drawable.tab_home_five);
        }
    }

    /**
     * With kefu selected in the standard set, sale and pay take the _right variants.
     */
    private void updateKefuTab() {
        clearTabSelection();
        tv_kefu.setSelected(true);
        if (ChannelConfig.channelType == ChannelConfig.typeStandard) {
            iv_home.setImageResource(R.drawable.icon_tab_one_unselect);
            iv_sale.setImageResource(R.drawable.icon_tab_two_unselect_right);
            iv_pay.setImageResource(R.drawable.icon_tab_three_unselect_right);
            iv_kefu.setImageResource(R.drawable.icon_kefu_s);
            iv_mine.setImageResource(R.drawable.icon_tab_five_unselect);
        } else if (ChannelConfig.channelType == ChannelConfig.typeAlternate) {
            iv_home.setImageResource(R.drawable.tab_home_one);
            iv_sale.setImageResource(R.drawable.tab_home_two);
            iv_pay.setImageResource(R.drawable.tab_home_three);
            iv_kefu.setImageResource(R.drawable.tab_home_four_selected);
            iv_mine.setImageResource(R.drawable.tab_home_five);
        }
    }

    /**
     * With mine selected in the standard set, sale and pay take _right while kefu takes _left.
     */
    private void updateMineTab() {
        clearTabSelection();
        tv_mine.setSelected(true);
        if (ChannelConfig.channelType == ChannelConfig.typeStandard) {
            iv_home.setImageResource(R.drawable.icon_tab_one_unselect);
            iv_sale.setImageResource(R.drawable.icon_tab_two_unselect_right);
            iv_pay.setImageResource(R.drawable.icon_tab_three_unselect_right);
            iv_kefu.setImageResource(R.drawable.icon_tab_four_unselect_left);
            iv_mine.setImageResource(R.drawable.icon_mine_s);
        } else if (ChannelConfig.channelType == ChannelConfig.typeAlternate) {
            iv_home.setImageResource(R.drawable.tab_home_one);
            iv_sale.setImageResource(R.drawable.tab_home_two);
            iv_pay.setImageResource(R.drawable.tab_home_three);
            iv_kefu.setImageResource(R.drawable.tab_home_four);
            iv_mine.setImageResource(R.drawable.tab_home_five_selected);
        }
    }

    //ll_pay点击会调用的方法
    private void updatePayTab() {
        // With pay selected in the standard set, sale takes _right and kefu _left.
        clearTabSelection();
        tv_pay.setSelected(true);
        if (ChannelConfig.channelType == ChannelConfig.typeStandard) {
            iv_home.setImageResource(R.drawable.icon_tab_one_unselect);
            iv_sale.setImageResource(R.drawable.icon_tab_two_unselect_right);
            iv_pay.setImageResource(R.drawable.icon_chongzhi_s);
            iv_kefu.setImageResource(R.drawable.icon_tab_four_unselect_left);
            iv_mine.setImageResource(R.drawable.icon_tab_five_unselect);
        } else if (ChannelConfig.channelType == ChannelConfig.typeAlternate) {
            iv_home.setImageResource(R.drawable.tab_home_one);
            iv_sale.setImageResource(R.drawable.tab_home_two);
            iv_pay.setImageResource(R.drawable.tab_home_three_selected);
            iv_kefu.setImageResource(R.drawable.tab_home_four);
            iv_mine.setImageResource(R.drawable.tab_home_five);
        }

    }


    /**
     * With sale selected in the standard set, pay and kefu take _left.
     */
    private void updateSaleTab() {
        clearTabSelection();
        tv_sale.setSelected(true);
        if (ChannelConfig.channelType == ChannelConfig.typeStandard) {
            iv_home.setImageResource(R.drawable.icon_tab_one_unselect);
            iv_sale.setImageResource(R.drawable.icon_promo_s);
            iv_pay.setImageResource(R.drawable.icon_tab_three_unselect_left);
            iv_kefu.setImageResource(R.drawable.icon_tab_four_unselect_left);
            iv_mine.setImageResource(R.drawable.icon_tab_five_unselect);
        } else if (ChannelConfig.channelType == ChannelConfig.typeAlternate) {
            iv_home.setImageResource(R.drawable.tab_home_one);
            iv_sale.setImageResource(R.drawable.tab_home_two_selected);
            iv_pay.setImageResource(R.drawable.tab_home_three);
            iv_kefu.setImageResource(R.drawable.tab_home_four);
            iv_mine.setImageResource(R.drawable.tab_home_five);
        }
    }

    /**
     * Web_Tag 1 marks the gfc kind. With no config or an empty gfc list the game opens with no url
     * extra; with exactly one URL it is passed as "url"; with more, say three, showUrlList(lid, 1)
     * lets the user choose and no activity starts here.
     */
    public void openGfcLottery(int lid) {
        Intent intent = new Intent(TabBarActivity.this, Game3DSCpActivity.class);
        intent.putExtra("lid", lid);
        intent.putExtra("Web_Tag", 1);
        ConfigIPs configIPs = ConfigManager.getInstance().getConfigIPs();
        if (configIPs == null || EmptyChecks.isEmptyList(configIPs.getGfcUrlList())) {
            startActivity(intent);
        } else {
            if (configIPs.getGfcUrlList().size() == 1) {
                intent.putExtra("url", configIPs.getGfcUrlList().get(0));
                startActivity(intent);
            } else {
                showUrlList(lid, 1);
            }
        }
    }

    /**
     * Same selection as openGfcLottery but with Web_Tag 0 and the jdc URL list, shown through
     * showUrlList type 0.
     */
    public void openJdcLottery(int lid) {
        Intent intent = new Intent(TabBarActivity.this, Game3DSCpActivity.class);
        intent.putExtra("lid", lid);
        intent.putExtra("Web_Tag", 0);
        ConfigIPs configIPs = ConfigManager.getInstance().getConfigIPs();
        if (configIPs == null || EmptyChecks.isEmptyList(configIPs.getJdcUrlList())) {
            startActivity(intent);
        } else {
            if (configIPs.getJdcUrlList().size() == 1) {
                intent.putExtra("url", configIPs.getJdcUrlList().get(0));
                startActivity(intent);
            } else {
                showUrlList(lid, 0);
            }
        }
    }

    /**
     * Maps a code to a platform code and tag for openPlatform, which adds the login gate and
     * maintenance check. An unmatched code opens SaleDetailActivity with the code as Extra_ID, so
     * new codes fall through to that page until a case is added.
     */
    public void openGameByCode(String code) {
        // Empty codes are ignored before the switch, which would throw on null.
        if(EmptyChecks.isEmptyString(code)) return ;
        switch (code) {
            // Opens login without a request code here, so onActivityResult does not switch to pay
            // after login.
            case "CHONGZHIYE":
                if (userSession.isLoggedIn()) {
                    showPayTab();
                } else {
                    startActivity(new Intent(TabBarActivity.this, UserLoginActivity.class));
                }
                break;
            case "AGBJL":
                openPlatform("m_ag_live", "tag_ag_live", "");
                break;
            case "BBINBJL":
                openPlatform("m_bb_live", "tag_bbin_live", "");
                break;
            case "LMGBJL":
                openPlatform("m_lmg_live", "tag_lmg_live", "");
                break;
            case "AGDY":
                openPlatform("m_ag_game", "tag_ag_game", "");
                break;
            case "MGDY":
                openPlatform("m_mg_game", "tag_mg_game", "");
                break;
            case "GUANFANGCAI":
                openPlatform("m_ds_fenfen", "tag_gfc", "0");
                break;
            case "BBINDY":
                openPlatform("m_bb_game", "tag_bbin_game", "");
                break;
            case "PTDY":
                openPlatform("m_pt_game", "tag_pt_game", "");
                break;
            case "THQP":
                openPlatform("m_th_chess", "tag_th_qipai", "");
                break;
            case "WMDY":
                openPlatform("m_wm_game", "tag_wm_game", "");
                break;
            case "PGDY":
                openPlatform("m_pg_game", "tag_pg_game", "");
                break;
            case "VGQP":
                openPlatform("m_vg_chess", "tag_vg", "");
                break;
            case "AGTY":
                openPlatform("m_ag_sport", "tag_ag_sport", "");
                break;
            case "CQ9DY":
                openPlatform("m_cq9_game", "tag_cq_game", "");
                break;
            case "H8TY":
                openPlatform("m_hb_sport", "tag_h8_sport", "");
                break;
            case "BBINTY":
                openPlatform("m_bb_sport", "tag_bbin_sport", "");
                break;
            case "SBTY":
                openPlatform("m_saba_sport", "tag_saba_sport", "");
                break;
            case "KYQP":
                openPlatform("m_ky_chess", "tag_ky", "");
                break;
            case "JINGDIANCAI":
                openPlatform("m_ds_lotto_jd", "tag_jdc", "0");
                break;
            // The two lottery codes above pass "0", which openGameByTag parses into lid 0.
            default:
                startActivity(new Intent(TabBarActivity.this, SaleDetailActivity.class).putExtra("Extra_ID", code));
        }
    }

    /**
     * "2" and "3" open the game list with that code as openWay; "1" asks AgAppTask for app info
     * and tries to open the installed app, falling back to a web page in the browser. Other codes
     * do nothing.
     */
    private void openAgByCode(String code) {
        switch (code) {

            case "2":
            case "3":
                Intent intent = new Intent(TabBarActivity.this, GameAGListActivity.class);
                intent.putExtra("openWay", code);
                startActivity(intent);
                break;
            case "1":
                new AgAppTask(TabBarActivity.this, "", "", new AgAppTask.AgAppListener() {
                    @Override
                    public void onAgAppReady(ABAactionGetAgApp agApp) {
                        // openApp returning false is taken to mean the app could not be opened, so
                        // the fallback VIEW intent is started.
                        if (!AppInstallChecker.openApp(TabBarActivity.this, agApp.info)) {
                            Uri uri = Uri.parse("http://agmbet.com/");
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            startActivity(intent);
                        }
                    }
                }).execute(new Void[0]);
                break;
        }
    }

    /**
     * Always takes the list path with openWay "2".
     */
    public void openAgGame() {
        openAgByCode("2");
    }

    /**
     * "1" follows the same app-or-browser path as openAgByCode; "2" starts the live activity
     * directly with plat m_ag_live and empty type extras; other values do nothing.
     */
    private void openAgLiveByType(String mtype) {
        switch (mtype) {
            case "1":
                new AgAppTask(TabBarActivity.this, "", "", new AgAppTask.AgAppListener() {
                    @Override
                    public void onAgAppReady(ABAactionGetAgApp agApp) {
                        if (!AppInstallChecker.openApp(TabBarActivity.this, agApp.info)) {
                            Uri uri = Uri.parse("http://agmbet.com/");
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            startActivity(intent);
                        }
                    }
                }).execute(new Void[0]);
                break;
            case "2":
                Intent intent = new Intent(TabBarActivity.this, Game3LiveGameAGActivity.class);
                intent.putExtra("loginAssignType", "");
                intent.putExtra("plat", "m_ag_live");
                intent.putExtra("game_type", "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Always takes the direct-activity path "2".
     */
    public void openAgLive() {
        this.openAgLiveByType("2");
    }

    /**
     * The task delivers a launch URL; Web_Tag 8 is paired with the ag_sport_url extra. Other
     * launchers below pair different Web_Tag numbers with their own extra keys.
     */
    private void openAgSport() {
        new GameLoginTask(TabBarActivity.this, new StringListener() {
            @Override
            public void onStringReceived(String value) {
                Intent intent = new Intent(TabBarActivity.this, Game3LiveGameAGActivity.class);
                intent.putExtra("Web_Tag", 8);
                intent.putExtra("ag_sport_url", value);
                startActivity(intent);
            }
        }).execute(new Void[0]);
    }


    /**
     * Hands off to WebGameLauncher with an empty argument; no login task runs in this class for
     * this game.
     */
    public void openBbinGame() {
        WebGameLauncher.launchWebGame(this, "");
    }

    /**
     * Web_Tag 3 with the URL under Web_url.
     */
    public void openBbinSport() {
        new BbinLoginTask(TabBarActivity.this, new StringListener() {
            @Override
            public void onStringReceived(String value) {
                Intent intent = new Intent(TabBarActivity.this, Game3LiveGameAGActivity.class);
                intent.putExtra("Web_Tag", 3);
                intent.putExtra("Web_url", value);
                startActivity(intent);
            }
        }).execute(new Void[0]);
    }

    /**
     * Shares the Web_url key with openBbinSport and differs only by Web_Tag 1 and the task used.
     */
    public void openBbinLive() {
        new BbinQuickLoginTask(TabBarActivity.this, new StringListener() {
            @Override
            public void onStringReceived(String value) {
                Intent intent = new Intent(TabBarActivity.this, Game3LiveGameAGActivity.class);
                intent.putExtra("Web_Tag", 1);
                intent.putExtra("Web_url", value);
                startActivity(intent);
            }
        }).execute(new Void[0]);
    }


    /**
     * List screen with the CQ9 type and openWay "2".
     */
    public void openCq9Game() {
        Intent intent = new Intent(TabBarActivity.this, GameAGListActivity.class);
        intent.putExtra("Web_Tag", GameAGListActivity.TYPE_CQ9);
        intent.putExtra("openWay", "2");
        startActivity(intent);
    }

    /**
     * The URL goes into the static GameSession.lmgPlayerUrl instead of an extra, so it must be
     * stored before the activity with Web_Tag 9 starts.
     */
    public void openLmgLive() {
        new PlayerPathTask(TabBarActivity.this, new StringListener() {
            @Override
            public void onStringReceived(String value) {
                GameSession.lmgPlayerUrl = value;
                startActivity(new Intent(TabBarActivity.this, Game3LiveGameAGActivity.class)
                        .putExtra("Web_Tag", 9));
            }
        }).execute(new Void[0]);
    }

    /**
     * List screen with the MG type and openWay "2".
     */
    public void openMgGame() {
        Intent intent = new Intent(TabBarActivity.this, GameAGListActivity.class);
        intent.putExtra("Web_Tag", GameAGListActivity.TYPE_MG);
        intent.putExtra("openWay", "2");
        startActivity(intent);
    }

    /**
     * List screen with the PG type and openWay "2".
     */
    public void openPgGame() {
        Intent intent = new Intent(TabBarActivity.this, GameAGListActivity.class);
        intent.putExtra("Web_Tag", GameAGListActivity.TYPE_PG);
        intent.putExtra("openWay", "2");
        startActivity(intent);
    }

    /**
     * Uses openWay "1", unlike the MG, PG, WM and CQ9 lists, which pass "2".
     */
    public void openPtGame() {
        Intent intent = new Intent(TabBarActivity.this, GameAGListActivity.class);
        intent.putExtra("Web_Tag", GameAGListActivity.TYPE_PT);
        intent.putExtra("openWay", "1");
        startActivity(intent);
    }

    /**
     * Web_Tag 7 with the URL under H8_Url.
     */
    private void openH8Sport() {
        new PtmgGameLoginTask(TabBarActivity.this, new StringListener() {
            @Override
            public void onStringReceived(String value) {
                Intent intent = new Intent(TabBarActivity.this, Game3LiveGameAGActivity.class);
                intent.putExtra("Web_Tag", 7);
                intent.putExtra("H8_Url", value);
                startActivity(intent);
            }
        }).execute(new Void[0]);
    }

    /**
     * List screen with the WM type and openWay "2".
     */
    public void openWmGame() {
        Intent intent = new Intent(TabBarActivity.this, GameAGListActivity.class);
        intent.putExtra("Web_Tag", GameAGListActivity.TYPE_WM);
        intent.putExtra("openWay", "2");
        startActivity(intent);
    }

    /**
     * Web_Tag 11 with the URL under saba_sport_url.
     */
    private void openSabaSport() {
        new PtmgGameLoginAltTask(TabBarActivity.this, new StringListener() {
            @Override
            public void onStringReceived(String value) {
                Intent intent = new Intent(TabBarActivity.this, Game3LiveGameAGActivity.class);
                intent.putExtra("Web_Tag", 11);
                intent.putExtra("saba_sport_url", value);
                startActivity(intent);
            }
        }).execute(new Void[0]);
    }

    /**
     * Web_Tag 14 with the URL under ob_sport_url; reached through the tag_ob_sport case of
     * openGameByTag.
     */
    private void openObSport() {
        new GameLoginRetryTask(TabBarActivity.this, new StringListener() {
            @Override
            public void onStringReceived(String value) {
                Intent intent = new Intent(TabBarActivity.this, Game3LiveGameAGActivity.class);
                intent.putExtra("Web_Tag", 14);
                intent.putExtra("ob_sport_url", value);
                startActivity(intent);
            }
        }).execute(new Void[0]);
    }

    /**
     * Web_Tag 13 with the URL under ob_live_url; reached through the tag_ob_live case of
     * openGameByTag.
     */
    private void openObLive() {
        new GameLoginTask2(TabBarActivity.this, new StringListener() {
            @Override
            public void onStringReceived(String value) {
                Intent intent = new Intent(TabBarActivity.this, Game3LiveGameAGActivity.class);
                intent.putExtra("Web_Tag", 13);
                intent.putExtra("ob_live_url", value);
                startActivity(intent);
            }
        }).execute(new Void[0]);
    }

    /**
     * keyPrice is passed to the login task; from openGameByCode it arrives as "". The result uses
     * Web_Tag 881 and TH_Url.
     */
    private void openThGame(final String keyPrice) {
        new PtmgQiPaiGameLoginTask(TabBarActivity.this, keyPrice, new StringListener() {
            @Override
            public void onStringReceived(String value) {
                Intent intent = new Intent(TabBarActivity.this, Game3LiveGameAGActivity.class);
                intent.putExtra("TH_Url", value);
                intent.putExtra("Web_Tag", 881);
                startActivity(intent);
            }
        }).execute(new Void[0]);
    }

    /**
     * keyType is passed to the login task; the result uses Web_Tag 880 and KY_Url.
     */
    public void openKyGame(final String keyType) {
        new QuickGameLoginTask(TabBarActivity.this, keyType, new StringListener() {
            @Override
            public void onStringReceived(String value) {
                Intent intent = new Intent(TabBarActivity.this, Game3LiveGameAGActivity.class);
                intent.putExtra("KY_Url", value);
                intent.putExtra("Web_Tag", 880);
                startActivity(intent);
            }
        }).execute(new Void[0]);
    }


    /**
     * ID is passed to the task; the result uses Web_Tag 882 and VG_Url.
     */
    private void openVgGame(final String ID) {
        new GameLaunchWithDialogTask(TabBarActivity.this, ID, new StringListener() {
            @Override
            public void onStringReceived(String value) {
                Intent intent = new Intent(TabBarActivity.this, Game3LiveGameAGActivity.class);
                intent.putExtra("VG_Url", value);
                intent.putExtra("Web_Tag", 882);
                startActivity(intent);
            }
        }).execute(new Void[0]);
    }

    /**
     * Empty URLs are ignored; otherwise the page opens with an empty title and comeFromKey 0.
     */
    public void openWebUrl(String indexUrl) {
        if(EmptyChecks.isEmptyString(indexUrl)) return ;
        Intent setupServiceWeb = new Intent(TabBarActivity.this, WebViewActivity.class);
        setupServiceWeb.putExtra("url", indexUrl);
        setupServiceWeb.putExtra("title", "");
        setupServiceWeb.putExtra(WebViewActivity.comeFromKey, 0);
        startActivity(setupServiceWeb);
    }


    /**
     * Opens the lottery list without a login check.
     */
    public void openAllCp() {
        startActivity(new Intent(TabBarActivity.this, AllCpActivity.class));
    }

    /**
     * When logged out, ensureLoggedIn opens login and returns false, so the check-in screen does
     * not open after login and the user must ask again.
     */
    public void openCheckin() {
        if (ensureLoggedIn()) {
            startActivity(new Intent(TabBarActivity.this, PointCheckinActivity.class));
        }
    }

    /**
     * Same login gate as openCheckin, for the wheel screen.
     */
    public void openWheel() {
        if (ensureLoggedIn()) {
            startActivity(new Intent(TabBarActivity.this, PointWheelActivity.class));
        }
    }

    /**
     * A logged-in user without a nickname first gets the nickname dialog and the chat opens from
     * its success callback. A logged-out user skips that check and goes straight to the stack
     * check below.
     */
    public void openRoomChat() {
        // The stack check is not applied on the nickname path, so that path starts the chat screen
        // even if one is already open.
        if (userSession.isLoggedIn() && !userSession.hasNickname()) {
            NickEditDialog nickDialog = new NickEditDialog(TabBarActivity.this, new NickEditDialog.NickChangeListener() {
                @Override
                public void onSuccess() {
                    startActivity(new Intent(TabBarActivity.this, RoomChatActivity.class));
                }
            });//没有昵称 去设置昵称
            nickDialog.show();
            return;
        }
        // Prevents a second chat activity when one is already in ActivityStack.
        if (!ActivityStack.getInstance().contains(RoomChatActivity.class)) {
            startActivity(new Intent(TabBarActivity.this, RoomChatActivity.class));
        }
    }


    /**
     * Same login gate as openCheckin, for the share-code screen.
     */
    public void openShareCode() {
        if (ensureLoggedIn()) {
            startActivity(new Intent(TabBarActivity.this, ShareCodeActivity.class));
        }
    }

    /**
     * plat is the code sent to the maintenance check and tag chooses the launcher afterwards. For
     * example, "AGTY" gives m_ag_sport and tag_ag_sport; if not under maintenance, openAgSport
     * runs, otherwise the maintenance dialog shows status and message.
     */
    public void openPlatform(String plat, final String tag, final String tagValue) {
        if (ensureLoggedIn()) {
            new ProtectStatusTask(TabBarActivity.this, plat, new ProtectStatusTask.ProtectStatusListener() {
                @Override
                public void onProtectStatus(boolean isProtect, String status, String protectMessage) {
                    if (isProtect) {
                        DialogHelper.showProtectDialog(TabBarActivity.this, status, protectMessage);//维护中
                    } else {
                        openGameByTag(tag, tagValue);
                    }
                }
            }).execute(new String[0]);
        }
    }

    /**
     * tagValue is used only by gfc and jdc, which parse it into a lottery id, and by vg, ky and
     * th, which pass it to their login tasks.
     */
    private void openGameByTag(final String tag, final String tagValue) {
        switch (tag) {
            case "tag_ag_live":
                openAgLive();
                break;
            case "tag_ag_game":
                openAgGame();
                break;
            case "tag_ag_sport":
                openAgSport();
                break;
            case "tag_bbin_live":
                openBbinLive();
                break;
            case "tag_bbin_game":
                openBbinGame();
                break;
            case "tag_ob_live":
                openObLive();
                break;
            case "tag_lmg_live":
                openLmgLive();
                break;
            case "tag_mg_game":
                openMgGame();
                break;
            case "tag_pg_game":
                openPgGame();
                break;
            case "tag_pt_game":
                openPtGame();
                break;
            case "tag_gfc":
                // parseIntSafe turns the string id into the int lid that openGfcLottery and
                // openJdcLottery put into the intent.
                openGfcLottery(NumberUtils.parseIntSafe(tagValue));
                break;
            case "tag_wm_game":
                openWmGame();
                break;
            case "tag_h8_sport":
                openH8Sport();
                break;
            case "tag_ob_sport":
                openObSport();
                break;
            case "tag_bbin_sport":
                openBbinSport();
                break;
            case "tag_saba_sport":
                openSabaSport();
                break;
            case "tag_vg":
                openVgGame(tagValue);
                break;
            case "tag_ky":
                openKyGame(tagValue);
                break;
            case "tag_jdc":
                openJdcLottery(NumberUtils.parseIntSafe(tagValue));
                break;
            case "tag_cq_game":
                openCq9Game();
                break;
            case "tag_th_qipai":
                openThGame(tagValue);
                break;
            // An unknown tag shows the tag and value in a toast instead of launching anything.
            default:
                NoticeHelper.showToast(this, tag + "  " + tagValue);
        }

    }

    /**
     * Opens the game list with the collection type and openWay "2" after the login gate.
     */
    public void openGameListIfLoggedIn() {
        if (ensureLoggedIn()) {
            Intent intent = new Intent(TabBarActivity.this, GameAGListActivity.class);
            intent.putExtra("Web_Tag", GameAGListActivity.TYPE_COLLECTION);
            intent.putExtra("openWay", "2");
            startActivity(intent);
        }
    }



    /**
     * Assigned inside the Runnable posted by showPayAnimation, so it stays null until that runs or
     * when the animation is disabled.
     */
    TranslateAnimation payShakeAnimation;




    /**
     * Three taps inside 2000 ms of the first tap start the storage permission request. Trace: taps
     * at 0, 500 and 900 ms give counts 1, 2, 3 with a 900 ms gap, so the request runs; a third tap
     * at 2500 ms instead opens a new window and the count becomes 1.
     */
    public void handleDoubleTapExit() {
        long currentTime = System.currentTimeMillis();
        // A gap over 2000 ms from the window start, or the first tap when lastTapTime is 0, opens
        // a new window before this tap is counted.
        if (currentTime - lastTapTime > 2000) {
            lastTapTime = currentTime;
            tapCount = 0;
        }

        tapCount++;
        // The braceless inner if belongs to this count check; on success both fields reset so the
        // next tap starts a fresh window.
        if(tapCount==3)
        if (currentTime - lastTapTime < 2000) {
            tapCount = 0;
            lastTapTime = 0;
            requestStoragePermission();
        }
    }

    /**
     * On a grant it starts the MtrTracer trace and shows a toast; on a denial it only shows a
     * toast. RxPermissions emits true only when both permissions are granted.
     */
    private void requestStoragePermission()  {
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            MtrTracer.getInstance().startTrace();
                            NoticeHelper.showToast(TabBarActivity.this,"日志开始上传");
                        } else {
                            //没有授权时的处理
                            NoticeHelper.showToast(TabBarActivity.this,"读写未授权权限，部分功能不能使用");
                        }
                    }

                });
    }


    /**
     * super.onBackPressed is not called, so Back never closes the screen directly; the choice
     * dialog decides, and only its onStop callback closes anything, while onStart does nothing.
     */
    @Override
    public void onBackPressed() {
        final String msg = "不多玩一会儿吗?";
        String title = getResources().getString(R.string.app_name);
        // onStop resets the chat red marks before finishing so that state is cleared when the
        // screen closes.
        DialogHelper.showChoiceDialog(this, title, msg, new StartStopListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {
                LogoutHelper.resetRedChats();
                finish();
                // When the DNSVpnService is running, System.exit ends the whole process rather
                // than only this activity.
                if (AppInfo.isServiceRunning(TabBarActivity.this, DNSVpnService.class.getName())) {
                    System.exit(0);
                }
            }
        });
    }

    /**
     * Runs at most once per time the config flag is set, because the flag is cleared right away,
     * not when the animation ends.
     */
    private void showPayAnimation() {
        if (ConfigManager.getInstance().isPayAnimationEnabled()) {
            // Posted to iv_pay so the animation starts after the pending layout pass instead of on
            // a view that has not been measured.
            iv_pay.post(new Runnable() {
                @Override
                public void run() {
                    payShakeAnimation = AnimationHelper.wobble(iv_pay, 1700);
                }
            });
            ConfigManager.getInstance().setPayAnimationEnabled(false);
        }
    }


    public void showMessageCount(int count) {
        tv_tab_status_message.setVisibility(View.VISIBLE);
        // The int is turned into text first; passing it straight to setText would treat it as a
        // string resource id.
        tv_tab_status_message.setText("" + count);
    }

    public void hideMessageCount() {
        tv_tab_status_message.setVisibility(View.GONE);
    }

    /**
     * A logged-out user gets the badge hidden and no request. Otherwise the badge is hidden in the
     * callback and counts messages whose mstatus is "0"; statuses "0", "1", "0" show 1 then 2, and
     * no match leaves it hidden.
     */
    public void refreshMessageCount() {
        if (!userSession.isLoggedIn()) {
            hideMessageCount();
            return;
        }
        new GetMessageTask(this, new GetMessageTask.MessageListener() {
            @Override
            public void onResult(final ABActionGetmessage msg) {
                hideMessageCount();
                int sum = 0;
                for (ABActionGetmessage.Message la : msg.data.message) {
                    if ("0".equals(la.mstatus)) {
                        sum++;
                        // Called with the running sum for each match, so the value left on the
                        // badge is the final count.
                        showMessageCount(sum);
                    }
                }
            }
        }).execute(new Void[0]);
    }

    /**
     * Shows home first, while the old fragment fields are still set, so beginHideTransaction can
     * hide them; then drops the sale, pay and mine references so their next show creates new
     * instances. Home and kefu fragments are kept.
     */
    public void resetFragments() {
        showHomeOrTab();
        updateHomeTab();
        // unregisterTitleBar is called before the reference is cleared, while the instance is
        // still reachable.
        if (saleFragment != null) saleFragment.unregisterTitleBar();
        saleFragment = null;
        if (payFragment != null) payFragment.unregisterTitleBar();
        payFragment = null;
        if (mineFragment != null) mineFragment.unregisterTitleBar();
        mineFragment = null;
        refreshMessageCount();
        // Runs after the reset so a site under maintenance leaves for the maintenance page from a
        // home-tab state.
        checkProtectAll();
    }

    // Whole-site maintenance check: opens the maintenance page and closes the tabs
    private void checkProtectAll() {
        // Unlike openPlatform there is no login gate, and only the message is passed on, as the
        // content extra; a site not under maintenance changes nothing.
        new ProtectStatusTask(TabBarActivity.this, "m_all", new ProtectStatusTask.ProtectStatusListener() {
            @Override
            public void onProtectStatus(boolean isProtect, String status, String protectMessage) {
                if (isProtect) {
                    startActivity(new Intent(TabBarActivity.this, ProtectAllActivity.class)
                            .putExtra("content", protectMessage));
                    finish();
                }
            }
        }).execute(new String[0]);
    }



    /**
     * Sets the home icons and label, then shows the home variant for the channel; it touches bound
     * views, so it must run after ButterKnife.bind.
     */
    public void initTabState() {
        updateHomeTab();
        showHomeOrTab();
    }

    /**
     * Same pair as a pay-tab click but without stopping the pay animation; logged-out users are
     * sent to login with request code 2.
     */
    public void showPayTab() {
        showPayFragment();
        updatePayTab();
    }


    /**
     * Runs one second after onCreate or onNewIntent. A null type returns at once because the
     * switch would throw, and unknown types do nothing. "gift" and "prize" open login without a
     * request code, so no screen follows login automatically.
     */
    private void handleDeepLink(String type, String typeId) {
        if (type == null) return;
        switch (type) {
            case "gift":
                if (!userSession.isLoggedIn()) {
                    startActivity(new Intent(TabBarActivity.this, UserLoginActivity.class));
                } else {
                    startActivity(new Intent(TabBarActivity.this, PointCheckinActivity.class));
                }
                break;
            case "prize":
                if (!userSession.isLoggedIn()) {
                    startActivity(new Intent(TabBarActivity.this, UserLoginActivity.class));
                } else {
                    startActivity(new Intent(TabBarActivity.this, PointWheelActivity.class));
                }
                break;
            case "room":
                // Only acts in the standard channel once homeFragment exists and is added, and
                // only when typeId is non-empty; otherwise the link is dropped.
                if (ChannelConfig.channelType == ChannelConfig.typeStandard && homeFragment != null) {
                    if (homeFragment.isAdded() && !TextUtils.isEmpty(typeId)) {
                        homeFragment.openGameByTag(typeId);
                    }
                }
                break;
            case "sale":
                showSaleFragment();
                updateSaleTab();
                break;
            case "ag":
                if ("live".equals(typeId)) {
                    openPlatform("m_ag_live", "tag_ag_live", "");
                } else if ("game".equals(typeId)) {
                    openPlatform("m_ag_game", "tag_ag_game", "");
                }
                break;
            case "bbin":
                if ("live".equals(typeId)) {
                    openPlatform("m_bb_live", "tag_bbin_live", "");
                } else if ("game".equals(typeId)) {
                    openPlatform("m_bb_game", "tag_bbin_game", "");
                } else if ("sport".equals(typeId)) {
                    openPlatform("m_bb_sport", "tag_bbin_sport", "");
                }
                break;
            case "mg":
                if ("game".equals(typeId)) {
                    openPlatform("m_mg_game", "tag_mg_game", "");
                }
                break;
            case "gfc":
                openPlatform("m_ds_fenfen", "tag_gfc", "0");
                break;
            case "jdc":
                // typeId is parsed and turned back into a string, for example "12" becomes "12",
                // and openGameByTag parses it again as the jdc lottery id.
                if (typeId != null) {
                    openPlatform("m_ds_lotto_jd", "tag_jdc", "" + NumberUtils.parseIntSafe(typeId));
                }
                break;
        }
    }


    /**
     * Joins img_host and url into one address, stores it in ConfigManager, and has Glide fetch it
     * with DiskCacheStrategy.ALL into an empty SimpleTarget, so the image is only cached here and
     * not displayed.
     */
    private void loadAdImage() {
        AdDomainTask adDomainTask = new AdDomainTask(TabBarActivity.this, new AdDomainTask.AdDomainCallback() {
            @Override
            public void onAdDomainLoaded(AdPicDomain adPicDomain) {
                ConfigManager.getInstance().setAdImageUrl(adPicDomain.img_host + adPicDomain.url);
                // Image loading is tied to this activity through Glide.with, so the request
                // follows the activity's lifecycle.
                Glide.with(TabBarActivity.this).load(adPicDomain.img_host + adPicDomain.url).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<GlideDrawable>() {

                    @Override
                    public void onResourceReady(GlideDrawable arg0, GlideAnimation<? super GlideDrawable> flag) {

                    }
                });

            }
        });
        adDomainTask.execute(new Void[0]);
    }


    /**
     * Only delegates to loadAdImage.
     */
    private void loadStartupAd() {

        loadAdImage();
    }


    /**
     * When logged out it starts login with request code 6 and returns false; onActivityResult
     * handles code 6 by refreshing the home fragment, and the caller's action is not retried.
     */
    private boolean ensureLoggedIn() {
        if (userSession.isLoggedIn()) {
            return true;
        } else {
            startActivityForResult(new Intent(TabBarActivity.this, UserLoginActivity.class), 6);
            return false;
        }
    }
}
