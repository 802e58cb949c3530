/*
 * Runs the home tab. It inflates the layout and wires the click handlers, then starts two
 * countdown singletons and builds a three-page game pager. It also loads rooms, the banner
 * carousel and the notices, and checks for updates. A pull-down header holds a server line
 * chooser: a refresh walks a chain of config tasks until one returns a line list, fills the
 * adapter and pings every line, and choosing a line saves it. Room data goes into
 * TabBarActivity.wsTableRoom and the RedChats singleton, and from there drives the chat-room
 * entry, the red-packet layout and the countdown request. currentTab is shared by tab clicks,
 * pager swipes and CountedFlag events, so the pager height always follows the visible page.
 */
package fall.out.bbb.tab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;
import com.tmall.ultraviewpager.UltraViewPager;

import fall.out.bbb.task.GetRotateTask;
import fall.out.bbb.task.NoticeTask;
import fall.out.bbb.config.ConfigIpsAtIndexTask;
import fall.out.bbb.config.ConfigIpsDefaultTask;
import fall.out.bbb.config.ConfigIpsTask;
import fall.out.bbb.config.PingTask;
import fall.out.bbb.update.UpdateCheckTask;
import fall.out.bbb.api.ws.CountDownTask;
import fall.out.bbb.api.ws.RoomListTask;
import fall.out.bbb.activity.AboutDetailActivity;
import fall.out.bbb.activity.GameRoomListActivity;
import fall.out.bbb.activity.MessageNoticeActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.activity.fragment.AllGameFragment;
import fall.out.bbb.activity.fragment.RecomentCollectFragment;
import fall.out.bbb.activity.fragment.ZongHeFragment;
import fall.out.app.adapter.BannerPagerAdapter;
import fall.out.app.adapter.FragmentTabAdapter;
import fall.out.app.adapter.IpSelectAdapter;
import fall.out.app.base.BaseFragment;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.ActivityStack;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.dialog.ApiConfig;
import fall.out.app.dialog.MessageDialogs;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.event.CountedFlag;
import fall.out.app.util.AppInfo;
import fall.out.app.util.CountDownRedPackUtil;
import fall.out.app.util.CountDownTermUtil;
import fall.out.app.util.DensityUtil2;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.LineListUtils;
import fall.out.app.util.AnimationHelper;
import fall.out.app.util.CacheUtils;
import fall.out.bbb.app.FOBApplication;
import fall.out.bbb.callback.ResultCallback;
import fall.out.bbb.callback.SimpleCallback;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.callback.VisibilityListener;
import fall.out.bbb.download.LineFetchHub;
import fall.out.bbb.entity.RedChats;
import fall.out.bbb.entity.ab.ABActionGetnotice;
import fall.out.bbb.entity.ab.ABActionGetrotate;
import fall.out.bbb.entity.configMessage.ConfigIPs;
import fall.out.bbb.entity.configMessage.IpsMore;
import fall.out.bbb.entity.ws.CountDownDomain;
import fall.out.bbb.entity.ws.WSTableAndRoom;
import fall.out.bbb.service.DNSVpnService;
import fall.out.dialog.DialogHelper;
import fall.out.dialog.NoticeDialog;
import fall.out.bbb.widget.DraggableRedPackageLayout;
import fall.out.bbb.widget.HorizontalMarqueeView;
import fall.out.bbb.widget.chooseline.HeadLoadingView;
import fall.out.bbb.widget.chooseline.XScrollView;
import fall.out.bbb.widget.chooseline.LineChooseListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Besides click handling, this class takes the header's LineChooseListener callbacks (refresh,
 * collapse, select, VPN switch, finish refresh). It also takes VisibilityListener callbacks
 * (onHide, onShow), which start once loadRooms registers it on connectionManager.
 */
public class HomeFragment2 extends BaseFragment implements View.OnClickListener , LineChooseListener , VisibilityListener {
    @Bind(R.id.tv_recoment_collect)
    TextView tv_recoment_collect;
    @Bind(R.id.iv_tab_one)
    ImageView iv_tab_one;
    @Bind(R.id.tv_all_game)
    TextView tv_all_game;
    @Bind(R.id.iv_tab_two)
    ImageView iv_tab_two;
    @Bind(R.id.tv_zh_game)
    TextView tv_zh_game;
    @Bind(R.id.iv_tab_three)
    ImageView iv_tab_three;
    @Bind(R.id.view_pager)
    ViewPager view_pager;
    @Bind(R.id.ll_recoment_collect)
    LinearLayout ll_recoment_collect;
    @Bind(R.id.ll_all_game)
    LinearLayout ll_all_game;
    @Bind(R.id.ll_zh_game)
    LinearLayout ll_zh_game;
    @Bind(R.id.fl_banner)
    FrameLayout fl_banner;
    @Bind(R.id.draggableLayout)
    DraggableRedPackageLayout draggableLayout;
    @Bind(R.id.iv_chat_room)
    ImageView iv_chat_room;
    @Bind(R.id.ll_chat_room)
    LinearLayout ll_chat_room;
    @Bind(R.id.tv_invite_friend)
    TextView tv_invite_friend;
    @Bind(R.id.tv_check_gift)
    TextView tv_check_gift;
    @Bind(R.id.tv_won_the_prize)
    TextView tv_won_the_prize;
    @Bind(R.id.tv_trends)
    TextView tv_trends;
    /**
     * Row in the page that opens the line chooser header when tapped; its label lineSelectText
     * shows the saved line name.
     */
    private View lineSelectLayout;
    private ImageView lineArrow;
    private TextView lineSelectText;
    private XScrollView rootScroll;
    /**
     * Notices from the last successful load. showNextNotice treats it as a queue and removes each
     * popup notice once its dialog is done.
     */
    private ArrayList<ABActionGetnotice.Notice> notices;
    private NoticeDialog noticeDialog;
    private IpSelectAdapter lineAdapter;
    /**
     * Current line list, rebuilt from the stored config after every fetch step; testLineSpeeds
     * pings each entry of whatever list is here.
     */
    private ArrayList<IpsMore> lines;
    private HorizontalMarqueeView marqueeView;

    /**
     * Holds one indicator dot per banner item. initBanner clears and refills it on every
     * successful rotate load.
     */
    LinearLayout  bannerIndicators;
    UltraViewPager  bannerPager;
    BannerPagerAdapter  bannerAdapter;

    private TextView tv28Bj;
    private TextView tv28Jnd;

    @Bind(R.id.tv_bot_tip_about_us)
    TextView tv_bot_tip_about_us;
    @Bind(R.id.tv_bot_tip_no_pro)
    TextView tv_bot_tip_no_pro;
    @Bind(R.id.tv_bot_tip_t_zhichi)
    TextView tv_bot_tip_t_zhichi;
    @Bind(R.id.tv_bot_tip_www)
    TextView tv_bot_tip_www;

    FragmentTabAdapter pagerAdapter;

    /**
     * Header view of rootScroll, set in onCreateView. Fetch callbacks, onResume and the VPN paths
     * all call into it, so it must be set before any of them run.
     */
    HeadLoadingView loadingView;
    /**
     * CountDownTermUtil singleton, started in onCreateView and stopped in onDestroy.
     * requestCountDown feeds it a domain, and loadRooms registers this fragment on it as a
     * listener.
     */
    private CountDownTermUtil connectionManager;

    /**
     * Last view passed to onClick; reloadCurrent replays the click on it.
     */
    private View clickedView;

    List<Fragment> fragments;

    RecomentCollectFragment recommendFragment;
    AllGameFragment  allGameFragment;
    ZongHeFragment   zongHeFragment;
    /**
     * Lets popup notices show only after the first notice load of this instance; later reloads
     * only refresh the marquee.
     */
    public   boolean  firstLoad =  true;
    /**
     * Pager index of the visible tab (0, 1 or 2). onEvent compares it with the CountedFlag count
     * to decide whether to resize.
     */
    private  int currentTab = 0;

    /**
     * False between onPause and onResume; onHide skips the countdown refresh while it is false.
     */
    boolean  resumed = true;

    /**
     * Only Runnables are posted here (header resets and the delayed VPN check), so handleMessage
     * is left empty.
     */
    Handler  handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * Third step of the line fetch chain, reached when fetchLinesSecondary gets no result. A null
     * result here moves on to fetchLinesFromIndex starting at 0. A non-null result with no lines
     * ends the chain with a failure toast.
     */
    private void fetchLinesPrimary(final HeadLoadingView loadingView) {
        new ConfigIpsTask(activity, new ResultCallback<ConfigIPs>() {
            @Override
            public void onResult(ConfigIPs result) {
                if(result != null) {
                    // The config is stored before the list is rebuilt because the list is read
                    // back through LineListUtils, not taken from result directly.
                    ConfigManager.getInstance().setConfigIps(result);

                    lines = LineListUtils.getLineListFromConfig();
                    if (lines != null && lines.size() > 0) {
                        lineAdapter.setIps(lines);
                        loadingView.setState(HeadLoadingView.STATE_SUCCESS);

                        // Pings start only after the adapter holds the new list, so each ping
                        // callback redraws rows that show these same IpsMore objects.
                        testLineSpeeds();
                    } else {
                        loadingView.setState(HeadLoadingView.STATE_FAILED);

                        NoticeHelper.showToast(activity, "获取线路失败，请重试");
                    }
                } else {
                    //第一个线路县没请求到，请求第二个
                    fetchLinesFromIndex(loadingView, 0);
                }
            }
        }).execute();
    }

    /**
     * Resets every line's speed text to a placeholder and starts one PingTask per line, handing it
     * the IpsMore itself. Each callback ignores the response string and only redraws the adapter.
     * A null or empty list does nothing.
     */
    private void testLineSpeeds() {
        if (lines == null || lines.size() <= 0) {
            return;
        }

        for (final IpsMore line : lines) {
            line.setSpend(" -- ");
            new PingTask(activity, line.getIpAddress(), line, new StringListener() {
                @Override
                public void onStringReceived(String response) {
                    lineAdapter.notifyDataSetChanged();
                }
            }, 0).execute();
        }
    }

    /**
     * Second step of the chain, reached when LineFetchHub.loadFirst returns null. A null result
     * falls back to fetchLinesPrimary, and an empty list ends with a failure toast.
     */
    private void fetchLinesSecondary(final HeadLoadingView loadingView) {
        new ConfigIpsDefaultTask(activity, new ResultCallback<ConfigIPs>() {
            @Override
            public void onResult(ConfigIPs result) {
                if(result != null) {
                    ConfigManager.getInstance().setConfigIps(result);
                    lines = LineListUtils.getLineListFromConfig();
                    if (lines != null && lines.size() > 0) {
                        lineAdapter.setIps(lines);
                        loadingView.setState(HeadLoadingView.STATE_SUCCESS);

                        testLineSpeeds();
                    } else {
                        loadingView.setState(HeadLoadingView.STATE_FAILED);

                        NoticeHelper.showToast(activity, "获取线路失败，请重试");
                    }
                } else {
                    fetchLinesPrimary(loadingView);
                }
            }
        }).execute();
    }

    /**
     * Last step of the chain: it tries ApiConfig.lineUrls one index at a time with
     * ConfigIpsAtIndexTask. With three URLs, null results go from index 0 to 1 to 2. At 2, the
     * test 3 > 3 fails, so the cache is cleared and the list is re-read from whatever config is
     * still held.
     */
    private void fetchLinesFromIndex(final HeadLoadingView loadingView, int index) {
        // Covers an index at or past the end, for example an empty lineUrls array when called with
        // 0. The cache is cleared and the state then depends only on the list the config still
        // yields.
        if (ApiConfig.lineUrls.length <= index) {
            CacheUtils.clearCache();
            lines = LineListUtils.getLineListFromConfig();
            if (lines != null && lines.size() > 0) {
                lineAdapter.setIps(lines);
                loadingView.setState(HeadLoadingView.STATE_SUCCESS);

                testLineSpeeds();
            } else {
                loadingView.setState(HeadLoadingView.STATE_FAILED);
            }

            return;
        }

        new ConfigIpsAtIndexTask(activity, new ResultCallback<ConfigIPs>() {
            @Override
            public void onResult(ConfigIPs result) {
                if(result != null) {
                    ConfigManager.getInstance().setConfigIps(result);
                    lines = LineListUtils.getLineListFromConfig();
                    if (lines != null && lines.size() > 0) {
                        lineAdapter.setIps(lines);
                        loadingView.setState(HeadLoadingView.STATE_SUCCESS);

                        testLineSpeeds();
                    } else {
                        // A result that parses but gives no lines also moves to the next URL. On
                        // the last URL, the cache is cleared and the state is set to failed
                        // without re-reading the config.
                        if (ApiConfig.lineUrls.length > index + 1) {
                            fetchLinesFromIndex(loadingView, index + 1);
                        } else {
                            CacheUtils.clearCache();
                            loadingView.setState(HeadLoadingView.STATE_FAILED);
                        }
                    }
                } else {
                    // Here result is always null, so only the URL count decides whether to
                    // advance.
                    if (result == null && ApiConfig.lineUrls.length > index + 1) {
                        fetchLinesFromIndex(loadingView, index + 1);
                    } else {
                        // After the last URL fails, a line list kept in ConfigManager from an
                        // earlier load can still give success even though every request failed.
                        CacheUtils.clearCache();
                        lines = LineListUtils.getLineListFromConfig();
                        if (lines != null && lines.size() > 0) {
                            lineAdapter.setIps(lines);
                            loadingView.setState(HeadLoadingView.STATE_SUCCESS);

                            testLineSpeeds();
                        } else {
                            loadingView.setState(HeadLoadingView.STATE_FAILED);
                        }
                    }
                }
            }
        }, index).execute();
    }

    /**
     * Saves the view before dispatching so reloadCurrent can replay it. A null view, such as a
     * replay before any click, returns right away.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        clickedView = v;
        switch (v.getId()) {
            case R.id.tv_title_update:
                if(activity != null && activity instanceof TabBarActivity){
                    ((TabBarActivity)activity).handleDoubleTapExit();
                }
                break;
            // Opening the chooser only expands the XScrollView header. Line loading starts when
            // the header calls onRefreshLines.
            case R.id.ll_home_line_select:
                rootScroll.expandHeader();
                break;
            // The pager has an explicit height, so each tab switch also resizes it. Tab 1 uses a
            // fixed 178 dp, while tabs 0 and 2 use their fragment's reported content height.
            // setCurrentItem also fires onPageSelected when the page changes, which repeats the
            // same update.
            case R.id.ll_recoment_collect:
                currentTab = 0;
                view_pager.setCurrentItem(0);
                updateTabStyles(0);
                if (recommendFragment != null) {
                    setPagerHeight(recommendFragment.getContentHeight());
                }
                break;
            case R.id.ll_all_game:
                currentTab = 1;
                view_pager.setCurrentItem(1);
                updateTabStyles(1);
                setPagerHeight(178);
                break;
            case R.id.ll_zh_game:
                currentTab = 2;
                view_pager.setCurrentItem(2);
                updateTabStyles(2);
                if (zongHeFragment != null) {
                    setPagerHeight(zongHeFragment.getContentHeight());
                }
                break;
            case R.id.tv_my_collect:
                if (null != activity && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openGameListIfLoggedIn();
                }
                break;
            case R.id.tv_invite_friend:
                if (null != activity && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openShareCode();
                }
                break;
            case R.id.tv_check_gift:
                if (null != activity && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openCheckin();
                }
                break;
            case R.id.tv_won_the_prize:
                if (null != activity && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openWheel();
                }
                break;
            case R.id.tv_trends:
                if (null != activity && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openAllCp();
                }
                break;
            // If rooms have not loaded or came back empty, the tap reloads the banner, notices and
            // rooms instead of opening chat, so the user has to tap again once data arrives.
            case R.id.iv_chat_room:
                if(activity != null && activity instanceof TabBarActivity){
                    WSTableAndRoom table = TabBarActivity.wsTableRoom;
                    ArrayList<WSTableAndRoom.Rooms> list = table == null ? null : table.rooms;
                    //无房需拉下房间列表刷新 || 聊天室房间不存在需拉下房间列表刷新
                    if(list == null || list.size() <= 0){
                        initBanner();
                        loadNotices();
                        loadRooms();
                    }else {
                        ((TabBarActivity)activity).openRoomChat();
                    }
                }
                break;
            // The four game entries share one branch and read their room from the view tag. A
            // missing tag is handled like missing room data: everything is reloaded.
            case R.id.ll_28_bj:
            case R.id.ll_28_jnaxi:
            case R.id.ll_28_jnd:
            case R.id.ll_28_tw_bg:
                Object tag = v.getTag();
                if (tag == null) {
                    initBanner();
                    loadNotices();
                    loadRooms();
                    break;
                }
                WSTableAndRoom.Rooms room = (WSTableAndRoom.Rooms)tag;
                // A stateMsg of "0", "2" or empty opens the room list. "1", "3" and "4" show a
                // toast and reload rooms so the state can update, and any other value does
                // nothing.
                if ("0".equals(room.stateMsg) || "2".equals(room.stateMsg) || EmptyChecks.isEmptyString(room.stateMsg)) {
                    // 0 2 null 可以进入
                    startActivity(new Intent(activity, GameRoomListActivity.class).putExtra("Rooms", room));
                }else if ("1".equals(room.stateMsg)){
                    // 维护中
                    NoticeHelper.showToast(activity, "维护中");
                    loadRooms();
                }else if ("3".equals(room.stateMsg)){
                    // 已关盘
                    NoticeHelper.showToast(activity, "已关盘...");
                    loadRooms();
                }else if ("4".equals(room.stateMsg)){
                    // 休市中
                    NoticeHelper.showToast(activity, "休市中...");
                    loadRooms();
                }
                break;
            // Footer links open AboutDetailActivity with a Tag extra that picks the page; the
            // support entry only shows a toast.
            case R.id.tv_bot_tip_www:
                startActivity(
                        new Intent(activity, AboutDetailActivity.class)
                                .putExtra("Tag", "jiechijiaocheng")
                                .putExtra("Game_Rules", "Game_Rules"));
                break;
            case R.id.tv_bot_tip_about_us:
                startActivity(
                        new Intent(activity, AboutDetailActivity.class)
                                .putExtra("Tag", "about")
                                );
                break;
            case R.id.tv_bot_tip_no_pro :
                startActivity(
                        new Intent(activity, AboutDetailActivity.class)
                                .putExtra("Tag", "zeren")
                );
                break;
            case R.id.tv_bot_tip_t_zhichi:
                NoticeHelper.showToast(activity,"正在升级中~");
                break;
            default:
            break;
        }
    }
    /**
     * Dims a view to 70% opacity while pressed and restores it on release or cancel. It returns
     * false so the touch still reaches click handling.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.7f);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setAlpha(1.0f);
                    break;
            }
            return false;
        }
    };
    /**
     * Order matters here. ButterKnife binds first, then the views it does not cover are found by
     * id and listeners are attached. initPager runs before loadRooms because the room callback
     * pushes data into allGameFragment. The line chooser is set up last, from the header that
     * rootScroll already holds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_home2, container, false);
        ButterKnife.bind(this, rootView);
        rootScroll = (XScrollView) rootView.findViewById(R.id.sv_home_root);
        marqueeView = (HorizontalMarqueeView)rootView.findViewById(R.id.marquee_view_ad);
        bannerPager = (UltraViewPager) rootView.findViewById(R.id.vp_banner);
        marqueeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, MessageNoticeActivity.class));
            }
        });

        rootView.findViewById(R.id.ib_marquee).setOnClickListener(this);
        // ib_marquee carries its ll_marquee container as its tag.
        rootView.findViewById(R.id.ib_marquee).setTag(rootView.findViewById(R.id.ll_marquee));
        rootView.findViewById(R.id.tv_title_update).setOnClickListener(this);
        bannerIndicators = (LinearLayout)rootView.findViewById(R.id.rg_banner);

        tv_invite_friend.setOnClickListener(this);
        tv_check_gift.setOnClickListener(this);
        tv_won_the_prize.setOnClickListener(this);
        tv_trends.setOnClickListener(this);
        iv_chat_room.setOnClickListener(this);
        tv28Bj = (TextView) rootView.findViewById(R.id.tv_28_bj);
        tv28Jnd = (TextView) rootView.findViewById(R.id.tv_28_jnd);
        rootView.findViewById(R.id.tv_my_collect).setOnClickListener(this);
        rootView.findViewById(R.id.ll_28_bj).setOnClickListener(this);
        rootView.findViewById(R.id.ll_28_jnaxi).setOnClickListener(this);
        rootView.findViewById(R.id.ll_28_jnd).setOnClickListener(this);
        rootView.findViewById(R.id.ll_28_tw_bg).setOnClickListener(this);

        tv_bot_tip_about_us.setOnClickListener(this);
        tv_bot_tip_no_pro.setOnClickListener(this);
        tv_bot_tip_t_zhichi.setOnClickListener(this);
        tv_bot_tip_www.setOnClickListener(this);

        ll_recoment_collect.setOnClickListener(this);
        ll_all_game.setOnClickListener(this);
        ll_zh_game.setOnClickListener(this);


        // Both countdown singletons start here and are stopped in onDestroy.
        connectionManager = CountDownTermUtil.getInstance();
        connectionManager.start();

        CountDownRedPackUtil.getInstance().start();

        // Creates allGameFragment, which the loadRooms callback needs, so this call must stay
        // ahead of loadRooms.
        initPager();


        loadRooms();

        initBanner();
        loadNotices();

        new UpdateCheckTask(activity, false).execute();

        refreshTabBar();

        lineSelectLayout = rootView.findViewById(R.id.ll_home_line_select);
        lineArrow = (ImageView)rootView.findViewById(R.id.iv_home_line_arrow);
        lineSelectText = (TextView)rootView.findViewById(R.id.tv_home_line_select);

        // Shows the saved line name, or the default "线路一" label when none is saved or the name is
        // empty; onResume repeats this check.
        IpsMore line = ConfigManager.getInstance().getSelectedIp();
        if (line != null && !EmptyChecks.isEmptyString(line.getLineName())) {
            lineSelectText.setText(line.getLineName());
        } else {
            lineSelectText.setText("线路一");
        }

        // The cast relies on rootScroll's header being a HeadLoadingView. The line adapter used by
        // every fetch callback comes from that header.
        loadingView = (HeadLoadingView) rootScroll.headerView;
        lineAdapter = loadingView.createLineAdapter(activity);
        loadingView.setOnChooseLineListener(this);

        lineSelectLayout.setOnClickListener(this);

        return rootView;
    }

    /**
     * Posted 1000 ms after a stop broadcast to re-read whether DNSVpnService is still running. It
     * only turns the header back on, because the off state was already set when the check was
     * posted.
     */
    private Runnable vpnCheckTask = new Runnable() {
        @Override
        public void run() {
            String  s = "------vpnTask:" +  AppInfo.isServiceRunning(activity, DNSVpnService.class.getName());
            if (AppInfo.isServiceRunning(activity, DNSVpnService.class.getName())) {
                vpnRunning = true;
                loadingView.setVpnRunning(true);
            } else {
                vpnRunning = false;
            }
        }
    };

    /**
     * Decides in onActivityResult whether the VPN toggle starts the service or stops it; onResume
     * and vpnCheckTask keep it in step with the running service.
     */
    private boolean vpnRunning;

    /**
     * The header calls this on refresh. It rotates the arrow, takes the lines already in config,
     * then starts the fetch chain with LineFetchHub.loadFirst. Each null result moves one step:
     * fetchLinesSecondary, then fetchLinesPrimary, then fetchLinesFromIndex.
     */
    @Override
    public void onRefreshLines(final HeadLoadingView loadingView) {
        setLoadingAnimation(true);

        lines = LineListUtils.getLineListFromConfig();

        LineFetchHub.loadFirst(new ResultCallback<ConfigIPs>() {
            @Override
            public void onResult(ConfigIPs result) {
                if(result != null) {
                    ConfigManager.getInstance().setConfigIps(result);

                    lines = LineListUtils.getLineListFromConfig();
                    if (lines != null && lines.size() > 0) {
                        lineAdapter.setIps(lines);
                        loadingView.setState(HeadLoadingView.STATE_SUCCESS);

                        testLineSpeeds();
                    } else {
                        loadingView.setState(HeadLoadingView.STATE_FAILED);

                        NoticeHelper.showToast(activity, "获取线路失败，请重试");
                    }
                } else {
                    fetchLinesSecondary(loadingView);
                }
            }
        });
    }

    /**
     * Turns the arrow back when the header closes.
     */
    @Override
    public void onCollapse() {
        setLoadingAnimation(false);
    }

    /**
     * Collapses the header, shows the chosen name, stamps the line with the current time in
     * milliseconds as a string and saves it. Only after the save does it call
     * refreshServerAddresses on the application.
     */
    @Override
    public void onLineSelected(IpsMore line) {
        rootScroll.collapseHeader();

        lineSelectText.setText(line.getLineName());
        line.setUpdataTime(System.currentTimeMillis()+"");
        ConfigManager.getInstance().saveSelectedIp(line);

        FOBApplication.getInstance().refreshServerAddresses();
    }

    /**
     * VpnService.prepare returns an Intent when the user still has to grant consent and null when
     * consent is already given. In the null case onActivityResult is called directly with request
     * code 0 and RESULT_OK, so both paths end in the same handler.
     */
    @Override
    public void onVpnSwitch() {
        Intent serviceIntent = VpnService.prepare(activity);
        if (serviceIntent != null) {
            startActivityForResult(serviceIntent, 0);
        } else {
            onActivityResult(0, Activity.RESULT_OK, null);
        }
    }
    /**
     * Only a successful countdown reaches connectionManager; the empty and error callbacks leave
     * the current domain unchanged. A null activity means the fragment is detached, so the result
     * is dropped.
     */
    private  void  requestCountDown(){
        new CountDownTask(activity, "", "10", false, new CountDownTask.CountDownListener() {
            @Override
            public void onCountDown(CountDownDomain domain) {
                if (activity == null) {
                    return;
                }
                connectionManager.setDomain(domain);
            }

            @Override
            public void onCountDownEmpty(CountDownDomain domain) {

            }

            @Override
            public void onCountDownError() {

            }
        }).execute();
    }
    /**
     * Runs again on every reload path, so the pager and indicator setup is re-applied before each
     * fetch. The banner uses a 0.96 multi-screen width, a 2:1 ratio and a maximum height of 800,
     * with auto-measured height.
     */
    private void  initBanner(){
        bannerPager.setScrollMode( UltraViewPager.ScrollMode.HORIZONTAL);
        //多界面设置
        bannerPager.setMultiScreen(0.96f);
        bannerPager.setItemRatio(1.0);
        //设置宽高比
        bannerPager.setRatio(2.0f);
        //设置最大高度
        bannerPager.setMaxHeight(800);
        //开启自动测量
        bannerPager.setAutoMeasureHeight( true );

        bannerPager.initIndicator();
        //以下代码设置指示器的位置，及内容
        bannerPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL);
        bannerPager.getIndicator()
                .setFocusIcon(null)
                .setNormalIcon(null)
                .setMargin(0, 0, 0 , 30)
                //水平居中、底部放置
                .setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM)
                .build();

        GetRotateTask getRotateTask = new GetRotateTask(activity, new GetRotateTask.OnRotateListener() {
            @SuppressLint("InflateParams")
            @Override
            public void onRotate(ABActionGetrotate getrotate) {
                // A failed or empty response becomes an empty list, so the pager is shown with an
                // empty adapter and no dots.
                ArrayList<ABActionGetrotate.Data> list = null;
                String imgHost = "";
                if (getrotate != null && !EmptyChecks.isEmptyList(getrotate.data)) {
                    list = getrotate.data;//循环图的数据
                    imgHost = getrotate.img_host;//循环图片域名
                }else {
                    list = new ArrayList<>();
                }
                if (activity == null || list == null) {
                    //页面空  || 数据空
                    return;
                }

                bannerPager.setVisibility(View.VISIBLE);
                //设置适配器
                bannerAdapter = new BannerPagerAdapter(activity);
                bannerAdapter.setBannerData(list,imgHost);
                bannerPager.setAdapter(bannerAdapter);

                LayoutInflater from = LayoutInflater.from(activity);
                // Dots are rebuilt from scratch so their count matches the new list, each with a 5
                // dp left margin.
                bannerIndicators.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    ImageView rb = (ImageView) from.inflate(R.layout.layout_home_banner_image, null);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.leftMargin = DensityUtil2.dpToPx(activity, 5);
                    rb.setLayoutParams(lp);
                    bannerIndicators.addView(rb);
                }
                //设置自动翻页时间
                if (list.size() >= 2) {
                    bannerPager.setAutoScroll(4000, new SparseIntArray());
                    bannerPager.setInfiniteLoop(true);
                }

                // The first dot starts as the selected one, matching page 0 before any page change
                // event.
                if (bannerIndicators.getChildCount() > 0) {
                    ImageView rb = (ImageView) bannerIndicators.getChildAt(0);
                    rb.setImageResource(R.drawable.shape_indicator_s);
                }

                bannerPager.refresh();

                final ArrayList<ABActionGetrotate.Data> finalList = list;
                bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions are reduced modulo the item count so a looping index maps onto
                        // a dot. With 3 items, position 7 selects dot 1.
                        position = position % (finalList.size() );
                        for (int i = 0; i < finalList.size(); i++) {
                            ImageView rbBanner = (ImageView) bannerIndicators.getChildAt(i);
                            if (position == i) {
                                rbBanner.setImageResource(R.drawable.shape_indicator_s);
                            } else {
                                rbBanner.setImageResource(R.drawable.shape_indicator_n);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });

            }

            @Override
            public void onFailure() {
            }

        });

        getRotateTask.execute();
    }

    /**
     * Builds the three tab fragments in pager order. An offscreen limit of 3 keeps every page
     * alive, so content heights can be read from fragments that are not on screen.
     */
    private void initPager() {
        fragments = new ArrayList<>();
        recommendFragment = RecomentCollectFragment.newInstance();
        allGameFragment = AllGameFragment.newInstance();
        zongHeFragment = ZongHeFragment.newInstance();

        fragments.add(recommendFragment);
        fragments.add(allGameFragment);
        fragments.add(zongHeFragment);

        view_pager.setOffscreenPageLimit(3);
        pagerAdapter = new FragmentTabAdapter(getFragmentManager(), fragments);
        view_pager.setAdapter(pagerAdapter);

        // Swipes and setCurrentItem calls end here: currentTab, the pager height and the tab
        // styles follow the selected page.
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                switch (position) {
                    case 0:
                        if (recommendFragment != null) {
                            setPagerHeight(recommendFragment.getContentHeight());
                        }
                        break;
                    case 1:
                        setPagerHeight(178);
                        break;
                    case 2:
                        if (zongHeFragment != null) {
                            setPagerHeight(zongHeFragment.getContentHeight());
                        }
                        break;
                }
                view_pager.setCurrentItem(position);
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Moving from the default page 0 to page 1 fires onPageSelected, which sets the 178 dp
        // height and the tab 1 styles.
        view_pager.setCurrentItem(1);
    }
    /**
     * Converts the dp height to pixels and replaces the pager's layout params with full width. It
     * uses the application as context when the fragment has no activity.
     */
    public void setPagerHeight(int height) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.dpToPx((activity == null ? FOBApplication.getInstance() : activity), height));
        view_pager.setLayoutParams(lp);
    }

    /**
     * The selected tab shows its indicator image and gets bold text, color C444444 and size 18.
     * The others hide their images but keep the space (INVISIBLE) and get normal text, color
     * C999999 and size 16. Any other index changes nothing, and a detached fragment returns first
     * because colors come from activity resources.
     */
    public void updateTabStyles(int selected) {
        if (activity == null) {
            return;
        }
        switch (selected){
            case 0:
                iv_tab_one.setVisibility(View.VISIBLE);
                iv_tab_two.setVisibility(View.INVISIBLE);
                iv_tab_three.setVisibility(View.INVISIBLE);

                tv_recoment_collect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_all_game.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_zh_game.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tv_recoment_collect.setTextColor(activity.getResources().getColor(R.color.C444444));
                tv_all_game.setTextColor(activity.getResources().getColor(R.color.C999999));
                tv_zh_game.setTextColor(activity.getResources().getColor(R.color.C999999));
                tv_recoment_collect.setTextSize(18);
                tv_all_game.setTextSize(16);
                tv_zh_game.setTextSize(16);
            break;
            case 1:
                iv_tab_one.setVisibility(View.INVISIBLE);
                iv_tab_two.setVisibility(View.VISIBLE);
                iv_tab_three.setVisibility(View.INVISIBLE);

                tv_recoment_collect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_all_game.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_zh_game.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tv_recoment_collect.setTextColor(activity.getResources().getColor(R.color.C999999));
                tv_all_game.setTextColor(activity.getResources().getColor(R.color.C444444));
                tv_zh_game.setTextColor(activity.getResources().getColor(R.color.C999999));
                tv_recoment_collect.setTextSize(16);
                tv_all_game.setTextSize(18);
                tv_zh_game.setTextSize(16);
            break;
            case 2 :
                iv_tab_one.setVisibility(View.INVISIBLE);
                iv_tab_two.setVisibility(View.INVISIBLE);
                iv_tab_three.setVisibility(View.VISIBLE);

                tv_recoment_collect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_all_game.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_zh_game.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tv_recoment_collect.setTextColor(activity.getResources().getColor(R.color.C999999));
                tv_all_game.setTextColor(activity.getResources().getColor(R.color.C999999));
                tv_zh_game.setTextColor(activity.getResources().getColor(R.color.C444444));
                tv_recoment_collect.setTextSize(16);
                tv_all_game.setTextSize(16);
                tv_zh_game.setTextSize(18);
            break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Asks AccountManager to refresh once the host activity exists.
        AccountManager.getInstance(activity).refresh();
    }
    /**
     * Stops both countdown singletons started in onCreateView and clears the static room holder
     * before the base teardown.
     */
    @Override
    public void onDestroy() {
        connectionManager.stop();
        CountDownRedPackUtil.getInstance().stop();
        tableAndRoom = null;
        super.onDestroy();
    }
    /**
     * Stores the table where the chat-room click reads it. It records the "home" and "chatroom"
     * chat ids in RedChats, and shows the chat entry only when the entrance value is "10". It then
     * updates the all-games tab, registers for visibility callbacks, requests the red-packet
     * countdown, and binds the draggable layout to the home table id if one was found.
     */
    private void loadRooms() {
        new RoomListTask(activity, new RoomListTask.RoomListListener() {
            @Override
            public void onRoomList(WSTableAndRoom table) {
                TabBarActivity.wsTableRoom = table;
                int color = Color.parseColor("#ffffff");
                for (WSTableAndRoom.Chat chat : table.redChats) {
                    if (chat.type.equals("home")) {
                        RedChats.getInstatnce().homeTableId = chat.id;
                        continue;
                    }
                    if (chat.type.equals("chatroom")) {
                        RedChats.getInstatnce().chatTableId = chat.id;
                        RedChats.getInstatnce().chatEntrance = chat.chatEntrance;
                        if (!TextUtils.isEmpty(chat.chatEntrance) && chat.chatEntrance.equals("10")) {
                            //chat room show
                            ll_chat_room.setVisibility(View.VISIBLE);
                        }else {
                            ll_chat_room.setVisibility(View.GONE);
                        }
                        continue;
                    }
                }

                allGameFragment.updateRooms(table);
                connectionManager.addListener(HomeFragment2.this);

                //home 加载到房间后 请求首页红包倒计时
                requestCountDown();

                if (!TextUtils.isEmpty(RedChats.getInstatnce().homeTableId)) {
                    if (draggableLayout != null) {
                        draggableLayout.bindTableId(RedChats.getInstatnce().homeTableId);
                    }
                }
            }
        }).execute();
    }
    /**
     * CountedFlag events arrive here. With the flag disabled, a count equal to currentTab resizes
     * the pager to that fragment's current content height. Tab 1 is skipped because its height is
     * fixed.
     */
    @Subscribe
    public void onEvent(CountedFlag flag){
        if(flag.getEnabled()){
            //红包结束 刷新家中界面的房间列表
            initBanner();
            loadNotices();
            loadRooms();
        }else {
            if(flag.getCount() == currentTab){
              if(currentTab == 0){
                  if(recommendFragment != null){
                      setPagerHeight(recommendFragment.getContentHeight());
                  }
              }else if(currentTab == 2){
                  if(zongHeFragment != null){
                      setPagerHeight(zongHeFragment.getContentHeight());
                  }
              }
            }
        }
    }

    /**
     * Re-selects the last item in the ZongHe tab, then replays the last click on this fragment.
     * Before any click, the replay returns early.
     */
    public void reloadCurrent() {
        if (zongHeFragment != null) {
            zongHeFragment.reclickLast();
        }

        onClick(clickedView);
    }

    /**
     * Requests notices with type "99". Type "1" notices are joined into the marquee as
     * 【title】content followed by seven spaces. The whole list is kept for popups, which show only
     * on the first load.
     */
    private void loadNotices() {
        final StringBuilder notes = new StringBuilder();


        NoticeTask noticeTask = new NoticeTask(activity, "99", new NoticeTask.NoticeListener() {
            @Override
            public void onNoticeLoaded(ABActionGetnotice result) {
                if (self() == null || result == null || result.data == null ||
                        EmptyChecks.isEmptyList(result.data.notice)) {
                    return;
                }

                for (ABActionGetnotice.Notice notice : result.data.notice) {
                    if ("1".equals(notice.note_type)) {
                        notes.append("【" + notice.note_title + "】" + notice.note_content + "       ");
                    }
                }
                marqueeView.setContent(notes.toString());
                marqueeView.setTextDistance(50);
                marqueeView.setTextSpeed(0.6f);
                marqueeView.setTextColor(R.color.C9b9b9b);
                marqueeView.setTextSize(14);
                marqueeView.initView();
                marqueeView.startScroll();
                notices = result.data.notice;

                if(firstLoad){
                    firstLoad = false;
                    showNextNotice();
                }
            }
        });
        noticeTask.execute();
    }


    /**
     * 在界面展示下个弹窗公告，会递归调用自身
     */
    private void showNextNotice() {
        if (notices == null || notices.size() == 0) {
            return;
        }

        // Shows only the first type "2" notice and returns. Its dialog callback removes that
        // notice and calls this method again, so popups appear one at a time in list order. The
        // removal happens after this loop has exited, so the list is never changed mid-iteration.
        for (final ABActionGetnotice.Notice notice : notices) {
            if ("2".equals(notice.note_type)) {
                if(ActivityStack.isFinishingOrDestroyed(activity)){
                    return;
                }
                noticeDialog = MessageDialogs.showNotice(activity, notice.note_title, notice.note_content, new SimpleCallback() {
                    @Override
                    public void onDone() {
                        notices.remove(notice);
                        showNextNotice();
                    }
                });
                return;
            }
        }
    }

    /**
     * Turns the arrow half a turn over 200 ms when the chooser opens, and back when it closes.
     */
    private void setLoadingAnimation(boolean animate) {
        if (animate) {
            AnimationHelper.animateRotationHalfTurn(lineArrow, 200);
        } else {
            AnimationHelper.animateRotationBack(lineArrow, 200);
        }
    }

    /**
     * Handles request code 0 with RESULT_OK only. When the VPN is off, a warning dialog asks
     * first, and confirming starts DNSVpnService and marks it on. When it is on, the service's
     * action string is broadcast, the header is marked off, and vpnCheckTask re-checks after 1000
     * ms; removeCallbacks keeps repeated taps from stacking checks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            final Intent serviceIntent = new Intent(activity, DNSVpnService.class);
            if (!vpnRunning) {
                DialogHelper.showJumpWarning(activity, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        vpnRunning = true;
                        activity.startService(serviceIntent);
                        loadingView.setVpnRunning(true);
                    }
                });
            } else {
                activity.sendBroadcast(new Intent("fall.out.boy.servince.DNSVpnService"));
                loadingView.setVpnRunning(false);
                //post delay
                handler.removeCallbacks(vpnCheckTask);
                handler.postDelayed(vpnCheckTask, 1000);
            }
        }

    }

    /**
     * Called by connectionManager. While resumed, it asks the all-games tab to refresh its
     * countdowns.
     */
    @Override
    public void onHide() {
        if(!resumed)
            return;
        allGameFragment.refreshCountdowns();
    }
    /**
     * Fetches a new countdown domain when connectionManager reports the view shown.
     */
    @Override
    public void onShow() {
        requestCountDown();
    }
    /**
     * Ends the pull-to-refresh state of the root scroll view.
     */
    @Override
    public void onFinishRefresh() {
        rootScroll.finishRefresh();
    }
    /**
     * Asks the host to refresh its message count. The cast assumes the host is TabBarActivity, and
     * a detached fragment returns early.
     */
    public void refreshTabBar() {
        TabBarActivity tabBarActivity = (TabBarActivity) getActivity();
        if (tabBarActivity == null) {
            return;
        }
        tabBarActivity.refreshMessageCount();
    }
    private HomeFragment2 self() {
        return this;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Resets the header 300 ms after the fragment is hidden, so the chooser is closed when the
        // tab comes back.
        if (hidden) {
            this.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rootScroll.resetHeader();
                }
            },300);
        }
    }

    @Override
    public void onPause() {
       resumed = false;
       // Dismisses an open popup notice on pause. Any exception from the dismiss is printed and
       // ignored so the pause can finish.
       try{
           if(activity != null && noticeDialog != null){
               noticeDialog.dismiss();
           }
       }catch (Exception ex){
           ex.printStackTrace();
       }

        // Resets the header with the same 300 ms delay as the hidden case.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rootScroll.resetHeader();
            }
        },300);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Refreshes the line label in case the selection changed while the fragment was paused.
        IpsMore line = ConfigManager.getInstance().getSelectedIp();
        if (line != null && !EmptyChecks.isEmptyString(line.getLineName())) {
            lineSelectText.setText(line.getLineName());
        } else {
            lineSelectText.setText("线路一");
        }
        // The red-packet flag is used only once. If it is set and the host is TabBarActivity with
        // tab 0 selected, the first listener is notified. Every branch clears the flag, so a later
        // resume does not notify again.
        if(CountDownRedPackUtil.getInstance().enabled){
            if(activity instanceof TabBarActivity){
                if(((TabBarActivity) activity).isTabSelected(0)){
                    if(CountDownRedPackUtil.getInstance().enabled){
                        CountDownRedPackUtil.getInstance().notifyFirstListener();
                        CountDownRedPackUtil.getInstance().enabled = false;
                    }else {
                        CountDownRedPackUtil.getInstance().enabled = false;
                    }
                }else {
                    CountDownRedPackUtil.getInstance().enabled = false;
                }
            }else {
                CountDownRedPackUtil.getInstance().enabled = false;
            }
        }else {
            CountDownRedPackUtil.getInstance().enabled = false;
        }
        // Re-reads the real service state, since the VPN may have stopped or started while the
        // fragment was paused.
        vpnRunning = AppInfo.isServiceRunning(activity, DNSVpnService.class.getName());

        loadingView.setVpnRunning(vpnRunning);
    }
    /**
     * Static room table, cleared in onDestroy; loadRooms stores its table in
     * TabBarActivity.wsTableRoom, not here.
     */
    public   static WSTableAndRoom  tableAndRoom;

}
