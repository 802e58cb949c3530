/*
 * Drives the home tab. onCreateView binds the views, wires the click and press-alpha listeners,
 * starts the shared countdown singletons, and fires async loads for the banner pager, the notice
 * marquee with its popup notices, and the room tiles. Room data from RoomListTask is stored in
 * TabBarActivity.wsTableRoom and attached to the tiles as tags. onClick later reads those tags to
 * either open the room list or show a state toast and refetch. CountDownTermUtil reports back
 * through VisibilityListener, and onHide copies its status map into the four countdown views. A
 * pull-down header lists server lines, refreshed through a chain of fallback tasks that each end
 * by pinging every line, while a Handler message 1 auto-advances the banner and the touch listener
 * pauses and resumes it.
 */
package fall.out.bbb.tab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import fall.out.bbb.activity.AboutDetailActivity;
import fall.out.bbb.activity.GameRoomListActivity;
import fall.out.bbb.activity.MessageNoticeActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.app.adapter.BannerPagerAdapter2;
import fall.out.app.adapter.IpSelectAdapter;
import fall.out.bbb.task.GetRotateTask;
import fall.out.bbb.task.NoticeTask;
import fall.out.bbb.config.ConfigIpsAtIndexTask;
import fall.out.bbb.config.ConfigIpsDefaultTask;
import fall.out.bbb.config.ConfigIpsTask;
import fall.out.bbb.config.PingTask;
import fall.out.bbb.update.UpdateCheckTask;
import fall.out.bbb.api.ws.CountDownTask;
import fall.out.bbb.api.ws.RoomListTask;
import fall.out.bbb.app.FOBApplication;
import fall.out.app.base.BaseFragment;
import fall.out.bbb.callback.ResultCallback;
import fall.out.bbb.callback.SimpleCallback;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.callback.VisibilityListener;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.ActivityStack;
import fall.out.app.dialog.ApiConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.dialog.MessageDialogs;
import fall.out.app.dialog.NoticeHelper;
import fall.out.dialog.DialogHelper;
import fall.out.dialog.NoticeDialog;
import fall.out.bbb.entity.RedChats;
import fall.out.bbb.entity.ab.ABActionGetnotice;
import fall.out.bbb.entity.ab.ABActionGetrotate;
import fall.out.bbb.entity.configMessage.ConfigIPs;
import fall.out.bbb.entity.configMessage.IpsMore;
import fall.out.bbb.entity.ws.CountDownDomain;
import fall.out.bbb.entity.ws.CountDownStatusDomain;
import fall.out.bbb.entity.ws.WSTableAndRoom;
import fall.out.bbb.download.LineFetchHub;
import fall.out.bbb.service.DNSVpnService;
import fall.out.app.util.AnimationHelper;
import fall.out.app.util.AppInfo;
import fall.out.app.util.BannerConfig;
import fall.out.app.util.BannerInit;
import fall.out.app.util.CacheUtils;
import fall.out.app.util.CountDownRedPackUtil;
import fall.out.app.util.CountDownTermUtil;
import fall.out.app.util.DateTimeUtils;
import fall.out.app.util.DialogUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.LineListUtils;
import fall.out.app.util.ScreenUtil;
import fall.out.bbb.widget.DraggableRedPackageLayout;
import fall.out.bbb.widget.HorizontalMarqueeView;
import fall.out.bbb.widget.chooseline.HeadLoadingView;
import fall.out.bbb.widget.chooseline.LineChooseListener;
import fall.out.bbb.widget.chooseline.XScrollView;

import java.util.ArrayList;
import java.util.Map;

/**
 * The fragment is its own click listener for every entry tile, the header's line-choice listener,
 * and the visibility listener registered on CountDownTermUtil, so most behaviour funnels through
 * onClick and the interface callbacks below.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, LineChooseListener, VisibilityListener {

    /**
     * Footer links: three open AboutDetailActivity with different Tag extras and one only shows a
     * toast.
     */
    @Bind(R.id.tv_bot_tip_no_pro)
    TextView tv_bot_tip_no_pro;
    @Bind(R.id.tv_bot_tip_t_zhichi)
    TextView tv_bot_tip_t_zhichi;
    @Bind(R.id.tv_bot_tip_www)
    TextView tv_bot_tip_www;
    @Bind(R.id.tv_bot_tip_about_us)
    TextView tv_bot_tip_about_us;
    /**
     * Sports entry; like the other platform tiles, its tap calls openPlatform on the host with
     * fixed string codes.
     */
    @Bind(R.id.tv_sport_saba)
    TextView tv_sport_saba;
    @Bind(R.id.iv_sport_ob)
    TextView iv_sport_ob;
    @Bind(R.id.iv_bbin_sport)
    TextView iv_bbin_sport;
    /**
     * Game entry tiles: onCreateView gives each a two-line label, the press-alpha listener and
     * this fragment as click handler.
     */
    @Bind(R.id.home_game_collect)
    TextView home_game_collect;
    @Bind(R.id.home_game_mg)
    TextView home_game_mg;
    @Bind(R.id.home_game_bbin)
    TextView home_game_bbin;
    @Bind(R.id.home_game_cq)
    TextView home_game_cq;
    @Bind(R.id.home_game_pt)
    TextView home_game_pt;
    @Bind(R.id.home_game_ag)
    TextView home_game_ag;
    @Bind(R.id.home_game_pg)
    TextView home_game_pg;
    /**
     * Label views only; the clickable containers for the live entries are the rl_live_man layouts
     * further down.
     */
    @Bind(R.id.home_ag_live)
    TextView home_ag_live;
    @Bind(R.id.home_bbin_live)
    TextView home_bbin_live;
    @Bind(R.id.home_live_more)
    TextView home_live_more;
    @Bind(R.id.home_ob_live)
    TextView home_ob_live;
    /**
     * The field name differs from its view id; onClick matches this view on R.id.tv_ag_sport.
     */
    @Bind(R.id.tv_ag_sport)
    TextView home_sport_ag;
    /**
     * Room tiles filled by loadRooms; bindRoomState stores the room object as the tile's tag, and
     * onClick reads it back to decide what a tap does.
     */
    @Bind(R.id.ll_28_bj)
    LinearLayout ll_28_bj;
    @Bind(R.id.ll_28_jnd)
    LinearLayout ll_28_jnd;
    @Bind(R.id.ll_28_jnaxi)
    LinearLayout ll_28_jnaxi;
    @Bind(R.id.ll_28_tw_bg)
    LinearLayout ll_28_tw_bg;
    /**
     * Countdown texts for the four rooms: bindRoomState tags each with a Boolean, and
     * updateCountDownView writes the live countdown only into views tagged true.
     */
    @Bind(R.id.tv_28_bj_countdown)
    TextView tv_28_bj_countdown;
    @Bind(R.id.tv_28_jnd_countdown)
    TextView tv_28_jnd_countdown;
    @Bind(R.id.tv_28_jnd_xi)
    TextView tv_28_jnd_xi;
    @Bind(R.id.tv_28_jnd_xi_countdown)
    TextView tv_28_jnd_xi_countdown;
    @Bind(R.id.tv_28_tw_bg)
    TextView tv_28_tw_bg;
    @Bind(R.id.tv_28_tw_bg_countdown)
    TextView tv_28_tw_bg_countdown;
    @Bind(R.id.ll_th_chess)
    LinearLayout ll_th_chess;//天游棋牌
    @Bind(R.id.ll_vg_chess)
    LinearLayout ll_vg_chess;//VG 棋牌游戏
    @Bind(R.id.ll_ky_chess)
    LinearLayout ll_ky_chess;//KY 棋牌游戏
    @Bind(R.id.ll_expect_chess)
    LinearLayout ll_expect_chess;
    @Bind(R.id.tv_th_chess)
    TextView tv_th_chess;
    @Bind(R.id.tv_vg_chess)
    TextView tv_vg_chess;
    @Bind(R.id.tv_ky_chess)
    TextView tv_ky_chess;
    @Bind(R.id.tv_expect_chess)
    TextView tv_expect_chess;

    @Bind(R.id.rv_pc_game)
    RecyclerView rv_pc_game;

    @Bind(R.id.rl_live_man_see_ag)
    LinearLayout rl_live_man_see_ag;

    @Bind(R.id.rl_live_man_baijial_bbin)
    LinearLayout rl_live_man_baijial_bbin;

    @Bind(R.id.rl_live_man_see_ob)
    LinearLayout rl_live_man_see_ob;

    /**
     * Made visible only when the chatroom entry from the room list carries chatEntrance "10"; an
     * empty or any other value hides it.
     */
    @Bind(R.id.ll_chat_room)
    LinearLayout ll_chat_room;
    @Bind(R.id.tv_my_collect)
    TextView tv_my_collect;
    /**
     * Bound to the home table id once loadRooms has stored one in RedChats.
     */
    @Bind(R.id.draggableLayout)
    DraggableRedPackageLayout draggableLayout;
    @Bind(R.id.tv_check_gift)
    TextView tv_check_gift;
    @Bind(R.id.tv_won_the_prize)
    TextView tv_won_the_prize;
    @Bind(R.id.tv_trends)
    TextView tv_trends;
    private HorizontalMarqueeView marqueeView;//公告信息的轮播
    @Bind(R.id.iv_chat_room)
    ImageView iv_chat_room;
    /**
     * Title views for two room tiles, found by id in onCreateView rather than bound; loadRooms
     * passes them to bindRoomState as the title targets.
     */
    private TextView countdownBj;
    private TextView countdownJnd;
    private IpSelectAdapter lineAdapter;//线路选择适配器
    private ImageView lineArrow;//线路切换符号
    private TextView lineNameView;//线路名称展示
    private View lineSelectView;//线路选择点击控件
    /**
     * The notice popup currently shown by showNextNotice; onPause dismisses it.
     */
    private NoticeDialog noticeDialog;
    /**
     * Assigned only inside loadBanner's callback. bannerHandler reads it on message 1, and that
     * message is first sent from the same callback after this assignment.
     */
    private ViewPager bannerPager;
    /**
     * Starts true so the first successful notice load opens the popup chain; loadNotices clears
     * it, so later reloads only refresh the marquee.
     */
    public boolean noticeShown = true;
    /**
     * Shared countdown singleton, started in onCreateView and stopped in onDestroy; loadCountDown
     * hands it fresh data and loadRooms registers this fragment on it.
     */
    private CountDownTermUtil roomManager;
    /**
     * Lines shown in the header list. Each refresh path rebuilds it from ConfigManager through
     * LineListUtils after saving a new config, and pingLines walks it.
     */
    private ArrayList<IpsMore> lineList;

    /**
     * Lottery entries: each tap passes a group code, a tag and a per-entry string to openPlatform
     * unchanged.
     */
    @Bind(R.id.tv_jnd_pc_28)
    TextView tv_jnd_pc_28;
    @Bind(R.id.tv_jnd_luck_5)
    TextView tv_jnd_luck_5;
    @Bind(R.id.tv_lhc_hongkong)
    TextView tv_lhc_hongkong;
    @Bind(R.id.tv_btb_sc_car)
    TextView tv_btb_sc_car;
    @Bind(R.id.tv_btb_yf)
    TextView tv_btb_yf;
    @Bind(R.id.tv_gf_btb_yf_car)
    TextView tv_gf_btb_yf_car;
    @Bind(R.id.tv_btb_yf_car)
    TextView tv_btb_yf_car;
    @Bind(R.id.tv_gf_jnd_28)
    TextView tv_gf_jnd_28;
    @Bind(R.id.tv_gf_tb_yf)
    TextView tv_gf_tb_yf;
    @Bind(R.id.tv_luck_airship)
    TextView tv_luck_airship;
    @Bind(R.id.tv_jingdian_more)
    TextView tv_jingdian_more;
    @Bind(R.id.tv_gf_more)
    TextView tv_gf_more;
    /**
     * Set on every non-null onClick so refreshLastClicked can replay the most recent tap.
     */
    private View lastClickedView;
    /**
     * Kept so onClick can rerun loadBanner and loadNotices when room data is missing.
     */
    private View rootView;
    /**
     * Notice list from the last load. showNextNotice removes each popup notice from it after
     * dismissal, so it shrinks as the chain proceeds.
     */
    private ArrayList<ABActionGetnotice.Notice> notices;
    @Bind(R.id.tv_invite_friend)
    TextView tv_invite_friend;
    /**
     * Scroll container whose header hosts the line list: a line-select tap expands it, a chosen
     * line collapses it, and it is reset 300 ms after pause or hide.
     */
    private XScrollView scrollRoot;

    /**
     * 加载公告
     */
    private void loadNotices(final View rootView) {
        // Declared outside the callback, so every marquee-type notice in the reply is concatenated
        // into one scrolling string.
        final StringBuilder stringBuilder = new StringBuilder();
        // Requests notices with the argument "99"; the reply feeds both the marquee and the popup
        // chain.
        new NoticeTask(activity, "99", new NoticeTask.NoticeListener() {
            @Override
            public void onNoticeLoaded(ABActionGetnotice data) {
                if (asSelf() == null) {
                    return;
                }
                // A missing body or an empty list returns early and leaves the marquee as it was.
                if (data == null || data.data == null || EmptyChecks.isEmptyList(data.data.notice)) {
                    return;
                }
                for (ABActionGetnotice.Notice notice : data.data.notice) {
                    // Only note_type "1" goes to the marquee, each entry written as 【title】content
                    // followed by spaces that separate it from the next; type "2" notices are
                    // shown as popups by showNextNotice.
                    if ("1".equals(notice.note_type))
                        stringBuilder.append("【" + notice.note_title + "】" + notice.note_content + "       ");
                }
                // All display settings are applied before initView and startScroll are called.
                marqueeView.setContent(stringBuilder.toString());
                marqueeView.setTextDistance(50);
                marqueeView.setTextSpeed((float) 0.6);
                marqueeView.setTextColor(R.color.red);
                marqueeView.setTextSize(14);
                marqueeView.initView();
                marqueeView.startScroll();
                // The whole list is kept, including marquee-only entries; showNextNotice filters
                // for type "2" itself.
                notices = data.data.notice;
                // Only the first successful load starts the popup chain, because noticeShown is
                // cleared here before showNextNotice runs.
                if (noticeShown) {
                    noticeShown = false;
                    showNextNotice();
                }
            }
        }).execute();
    }

    /**
     * 加载倒计时
     */
    private void loadCountDown() {
        // Requests countdown data with the arguments shown. Only the success callback acts, and
        // the empty and error callbacks do nothing, so roomManager keeps whatever domain it
        // already had.
        new CountDownTask(activity, "", "10", false, new CountDownTask.CountDownListener() {
            @Override
            public void onCountDown(CountDownDomain info) {
                // Drops a reply that lands after the fragment has lost its activity.
                if (activity == null) {
                    return;
                }
                roomManager.setDomain(info);
            }

            @Override
            public void onCountDownEmpty(CountDownDomain info) {

            }

            @Override
            public void onCountDownError() {

            }
        }).execute();
    }

    /**
     * 加载广告轮播图
     */
    private void loadBanner(final View rootView) {
        new GetRotateTask(activity, new GetRotateTask.OnRotateListener() {
            @SuppressLint("InflateParams")
            @Override
            public void onRotate(ABActionGetrotate data) {
                ArrayList<ABActionGetrotate.Data> adList;
                String img_host;
                // A null reply or an empty list becomes zero ads with an empty host, so the rest
                // of the setup still runs with no pages.
                if (data == null || EmptyChecks.isEmptyList(data.data)) {
                    adList = new ArrayList<>();
                    img_host = "";
                } else {
                    adList = data.data;
                    img_host = data.img_host;
                }
                FrameLayout flBanner = (FrameLayout) rootView.findViewById(R.id.fl_banner);
                bannerPager = (ViewPager) rootView.findViewById(R.id.vp_banner);
                final RadioGroup rgBanner = (RadioGroup) rootView.findViewById(R.id.rg_banner);

                final ArrayList<ImageView> pagerViews = new ArrayList<>();
                // Checked after the views are looked up but before anything is inflated, because
                // the inflater is built from activity.
                if (activity == null) {
                    return;
                }
                LayoutInflater inflater = LayoutInflater.from(activity);
                ImageLoader imageLoader = ImageLoader.getInstance();
                DisplayImageOptions banner = BannerConfig.getDisplayOptions();
                // One loading listener is shared by all ad images and built from the banner frame,
                // the pager and the screen width.
                ImageLoadingListener l = BannerInit.createLoadingListener(flBanner, bannerPager, ScreenUtil.getScreenWidth(activity));

                // Each ad adds one ImageView page and one RadioButton indicator in the same order,
                // so page i and indicator child i stay paired.
                for (int i = 0; i < adList.size(); i++) {
                    final ABActionGetrotate.Data item = adList.get(i);
                    ImageView imageView = (ImageView) inflater.inflate(R.layout.layout_home_banner_iv, null);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // link_type true opens an in-app game by link, and false opens the
                            // external link_out URL. Both branches need the host to be
                            // TabBarActivity and otherwise ignore the tap.
                            if (item.link_type) {
                                if (activity == null || !(activity instanceof TabBarActivity)) {
                                    return;
                                }
                                ((TabBarActivity) activity).openGameByCode(item.link);
                            } else {
                                if (activity == null || !(activity instanceof TabBarActivity)) {
                                    return;
                                }
                                ((TabBarActivity) activity).openWebUrl(item.link_out);
                            }
                        }
                    });
                    // The image URL is the reply's img_host joined directly to picurl, with no
                    // separator added.
                    imageLoader.displayImage(img_host + item.picurl, imageView, banner, l);
                    pagerViews.add(imageView);
                    rgBanner.addView((RadioButton) inflater.inflate(R.layout.layout_home_banner_rb, null));
                }

                // Lights the first indicator before any page change has been reported.
                if (rgBanner.getChildCount() > 0)
                    ((RadioButton) rgBanner.getChildAt(0)).setChecked(true);
                // Touches pause and resume auto-advance through bannerTouchListener.
                bannerPager.setOnTouchListener(bannerTouchListener);
                bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Maps a pager position onto an indicator index. With 3 ads, position 31
                        // gives 31 % 3 = 1, so the second radio button is checked.
                        int i = position % pagerViews.size();
                        ((RadioButton) rgBanner.getChildAt(i)).setChecked(true);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                BannerPagerAdapter2 adapter = new BannerPagerAdapter2(pagerViews);
                int count = adapter.getCount();

                bannerPager.setAdapter(adapter);
                // When the adapter reports more than two pages, the pager starts at ten times the
                // ad count. For three ads that is item 30, which is a multiple of 3, so
                // onPageSelected maps it to indicator 0.
                if (count > 2)
                    bannerPager.setCurrentItem(pagerViews.size() * 10);
                // Sets the pager's page-change animation to 500 ms.
                DialogUtil.setPagerScrollDuration(activity, bannerPager, 500);
                // The first auto-advance comes 4 s after setup; bannerHandler then reschedules
                // itself every 6 s.
                bannerHandler.sendEmptyMessageDelayed(1, 4000);
            }

            @Override
            public void onFailure() {

            }
        }).execute();
    }

    /**
     * 加载加开房间信息...
     */
    private void loadRooms() {
        new RoomListTask(activity, new RoomListTask.RoomListListener() {
            @Override
            public void onRoomList(WSTableAndRoom data) {
                //保存数据，方便跳转到房间列表
                TabBarActivity.wsTableRoom = data;
                int color = Color.parseColor("#ffffff");
                // Entries of type "home" and "chatroom" are copied into the RedChats singleton;
                // other types are ignored.
                for (WSTableAndRoom.Chat item : data.redChats) {
                    if (item.type.equals("home")) {
                        RedChats.getInstatnce().homeTableId = item.id;
                    } else if (item.type.equals("chatroom")) {
                        RedChats.getInstatnce().chatTableId = item.id;
                        // Stores the chat entrance in RedChats and keeps a local copy for the
                        // visibility decision below.
                        String chatEntrance = RedChats.getInstatnce().chatEntrance = item.chatEntrance;
                        if (!TextUtils.isEmpty(chatEntrance)) {
                            if (item.chatEntrance.equals("10")) {
                                ll_chat_room.setVisibility(View.VISIBLE);
                            } else {
                                ll_chat_room.setVisibility(View.GONE);
                            }
                        } else {
                            ll_chat_room.setVisibility(View.GONE);
                        }
                    }
                }

                // Each room's memo becomes the text of its tile's title view.
                for (WSTableAndRoom.Rooms item : data.rooms) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(item.memo);
                    int start = item.memo.length();
                    int end = builder.length();
                    builder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(new RelativeSizeSpan((float) 0.7), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    // gameType selects which of the four tiles the room binds to. Rooms with any
                    // other type are skipped, and a tile with no matching room keeps a null tag.
                    if ("fastbtb28".equals(item.gameType)) {
                        bindRoomState(item, builder, ll_28_bj, countdownBj, tv_28_bj_countdown);
                    } else if ("keno28".equals(item.gameType)) {
                        bindRoomState(item, builder, ll_28_jnd, countdownJnd, tv_28_jnd_countdown);
                    } else if ("tw28".equals(item.gameType)) {
                        bindRoomState(item, builder, ll_28_tw_bg, tv_28_tw_bg, tv_28_tw_bg_countdown);
                    } else if ("jndx28".equals(item.gameType)) {
                        bindRoomState(item, builder, ll_28_jnaxi, tv_28_jnd_xi, tv_28_jnd_xi_countdown);
                    }
                }
                // Registers the fragment for countdown callbacks only after the tiles have their
                // tags, then loadCountDown fetches data for roomManager.
                roomManager.addListener(HomeFragment.this);
                loadCountDown();

                // Binds the red-package layout only when a home table id exists. RedChats keeps
                // the value across replies, so an id from an earlier reply also counts.
                if (!TextUtils.isEmpty(RedChats.getInstatnce().homeTableId)) {
                    if (draggableLayout != null) {
                        draggableLayout.bindTableId(RedChats.getInstatnce().homeTableId);

                    }
                }
            }
        }).execute();
    }

    /**
     * 返回当前的对象
     *
     * @return {@link HomeFragment}
     */
    private HomeFragment asSelf() {
        // Returns this fragment; loadNotices uses it as its guard before touching the views.
        return this;
    }

    /**
     * 绑定房间状态数据
     *
     * @param item       数据
     * @param builder    字符串
     * @param layout     房间布局
     * @param titleView  房间标题
     * @param stateView  房间状态
     */
    private void bindRoomState(WSTableAndRoom.Rooms item, SpannableStringBuilder builder, LinearLayout layout,
                               TextView titleView, TextView stateView) {
        // The title and the layout both carry the room as their tag; onClick reads the layout's
        // tag to route a tap.
        titleView.setText(builder);
        titleView.setTag(item);
        layout.setTag(item);
        // 0-启用,1-维护,2-等待开盘,3-关闭,4-休市
        if ("0".equals(item.stateMsg)||EmptyChecks.isEmptyString(item.stateMsg)) {//没有状态默认，启用状态
            // Tag true lets updateCountDownView overwrite this view with the live countdown.
            // States 1, 3 and 4 tag it false, so their status text stays put.
            stateView.setTag(true);
        } else if ("1".equals(item.stateMsg)) {
            stateView.setText("维护中");
            stateView.setTag(false);
            stateView.setTextColor(activity.getResources().getColor(com.hyphenate.helpdesk.R.color.orange));
        } else if ("2".equals(item.stateMsg)) {
            stateView.setText("等待开盘...");
            stateView.setTag(true);
            stateView.setTextColor(activity.getResources().getColor(R.color.weichat_bg));
        } else if ("3".equals(item.stateMsg)) {
            stateView.setText("已关盘...");
            stateView.setTag(false);
            stateView.setTextColor(activity.getResources().getColor(R.color.red));
        } else if ("4".equals(item.stateMsg)) {
            // State 4 sets the text and tag but keeps the current colour. A stateMsg outside 0 to
            // 4 changes nothing, so the view keeps any earlier tag and text.
            stateView.setText("休市中...");
            stateView.setTag(false);
        }
    }

    /**
     * 触摸轮播图时暂停自动翻页，松开后继续
     */
    View.OnTouchListener bannerTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent e) {
            // Down cancels the pending advance, and up or cancel requeues it 3 s later. The method
            // returns false so the pager still handles the swipe itself.
            switch (e.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    bannerHandler.sendEmptyMessageDelayed(1, 3000);
                    break;
                case MotionEvent.ACTION_DOWN:
                    bannerHandler.removeMessages(1);
                    break;
            }
            return false;
        }
    };
    /**
     * 接收banner的handler
     */
    Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1 is handled; it is the auto-advance tick.
            if (msg.what == 1) {
                int item = bannerPager.getCurrentItem();
                // Moves forward one page, wrapping from the last adapter position back to 0.
                if (item == bannerPager.getAdapter().getCount() - 1) {
                    item = 0;
                } else {
                    item++;
                }
                bannerPager.setCurrentItem(item);
                // Clears everything queued on this handler before scheduling the next tick, so
                // ticks cannot pile up. This also removes runnables posted here by other code,
                // such as vpnCheckTask and the deferred header reset.
                this.removeCallbacksAndMessages(null);
                // The next tick comes 6 s later, while the touch listener uses a 3 s resume delay.
                sendEmptyMessageDelayed(1, 6000);
            }
        }
    };
    /**
     * The header view taken from scrollRoot in onCreateView; it holds the line adapter and shows
     * the VPN state.
     */
    HeadLoadingView lineHeadView;

    @Override
    public void onRefreshLines(final HeadLoadingView headView) {
        // Rotates the arrow up while the line list is open.
        toggleLineArrow(true);
        // Reads the cached list before any network reply arrives.
        lineList = LineListUtils.getLineListFromConfig();
        // First step of the fallback chain. A null result moves on to requestLinesFallback, while
        // a non-null result with no lines stops here with a failure toast.
        LineFetchHub.loadFirst(new ResultCallback<ConfigIPs>() {
            @Override
            public void onResult(ConfigIPs result) {
                if (result != null) {
                    // The config is saved first because LineListUtils builds the list from
                    // ConfigManager, not from result.
                    ConfigManager.getInstance().setConfigIps(result);
                    lineList = LineListUtils.getLineListFromConfig();
                    if (lineList != null && lineList.size() > 0) {
                        lineAdapter.setIps(lineList);
                        headView.setState(HeadLoadingView.STATE_SUCCESS);
                        pingLines();
                    } else {
                        //如果空的 有提示失败
                        headView.setState(HeadLoadingView.STATE_FAILED);
                        NoticeHelper.showToast(activity, "获取线路失败，请重试");
                    }
                } else {
                    requestLinesFallback(headView);
                }
            }
        });
    }

    /**
     * Starts one PingTask per line, all at once. Each line shows " -- " until its reply arrives,
     * and every reply redraws the whole adapter.
     */
    private void pingLines() {
        if (lineList != null && lineList.size() > 0) {
            for (final IpsMore ips : lineList) {
                ips.setSpend(" -- ");
                // The task receives the line's address and the line object itself; the final
                // argument is 0.
                PingTask pingTask = new PingTask(activity, ips.getIpAddress(), ips, new StringListener() {
                    @Override
                    public void onStringReceived(String result) {
                        lineAdapter.notifyDataSetChanged();
                    }
                }, 0);
                pingTask.execute();
            }
        }
    }

    @Override
    public void onFinishRefresh() {
        // Ends the pull-to-refresh gesture on the scroll root.
        scrollRoot.finishRefresh();
    }

    @Override
    public void onCollapse() {
        // The header has closed, so the arrow rotates back.
        toggleLineArrow(false);
    }

    /**
     * Collapses the header and shows the name, then stamps the line with the current time in
     * milliseconds, saves it as selected, and refreshes the app's server addresses.
     */
    @Override
    public void onLineSelected(IpsMore ips) {
        scrollRoot.collapseHeader();
        lineNameView.setText(ips.getLineName());
        ips.setUpdataTime("" + System.currentTimeMillis());
        ConfigManager.getInstance().saveSelectedIp(ips);
        FOBApplication.getInstance().refreshServerAddresses();
    }

    @Override
    public void onVpnSwitch() {
        // VpnService.prepare returns an Intent when user consent is still needed and null when it
        // is already granted. The null branch calls onActivityResult directly with request 0 and
        // RESULT_OK, so both paths meet there.
        Intent vpnIntent = VpnService.prepare(activity);
        if (vpnIntent != null) {
            startActivityForResult(vpnIntent, 0);
        } else {
            onActivityResult(0, Activity.RESULT_OK, null);
        }
    }

    public void openTabBarTab() {
        // The cast assumes the host is TabBarActivity; the method does nothing when detached and
        // otherwise only refreshes the host's message count.
        TabBarActivity tabBarActivity = (TabBarActivity) getActivity();
        if (tabBarActivity == null) {
            return;
        }
        tabBarActivity.refreshMessageCount();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Refreshes the account state once the host activity has been created.
        AccountManager.getInstance(activity).refresh();
    }


    /**
     * Third step of the chain. A null result starts probing ApiConfig.lineUrls from index 0.
     */
    private void requestLines(final HeadLoadingView headView) {
        new ConfigIpsTask(activity, new ResultCallback<ConfigIPs>() {
            @Override
            public void onResult(ConfigIPs result) {
                if (result != null) {
                    ConfigManager.getInstance().setConfigIps(result);
                    lineList = LineListUtils.getLineListFromConfig();
                    if (lineList != null && lineList.size() > 0) {
                        lineAdapter.setIps(lineList);
                        headView.setState(HeadLoadingView.STATE_SUCCESS);
                        pingLines();
                    } else {
                        //如果空的 有提示失败
                        headView.setState(HeadLoadingView.STATE_FAILED);
                        NoticeHelper.showToast(activity, "获取线路失败，请重试");
                    }
                } else {
                    probeLineAt(headView, 0);
                }
            }
        }).execute();
    }

    /**
     * Second step of the chain, using the default config task.
     */
    private void requestLinesFallback(final HeadLoadingView headView) {
        new ConfigIpsDefaultTask(activity, new ResultCallback<ConfigIPs>() {
            @Override
            public void onResult(ConfigIPs result) {
                requestLines(headView);
                if (result != null) {
                    ConfigManager.getInstance().setConfigIps(result);
                    lineList = LineListUtils.getLineListFromConfig();
                    if (lineList != null && lineList.size() > 0) {
                        lineAdapter.setIps(lineList);
                        headView.setState(HeadLoadingView.STATE_SUCCESS);
                        pingLines();
                    } else {
                        headView.setState(HeadLoadingView.STATE_FAILED);
                        NoticeHelper.showToast(activity, "获取线路失败，请重试");
                    }
                } else {
                    requestLines(headView);
                }
            }
        }).execute();
    }

    /**
     * Tries ApiConfig.lineUrls at index and walks forward through the array on failure. An index
     * beyond the array goes straight to the cache-clearing branch at the bottom.
     */
    private void probeLineAt(final HeadLoadingView headView, final int index) {
        if (ApiConfig.lineUrls.length > index) {
            new ConfigIpsAtIndexTask(activity, new ResultCallback<ConfigIPs>() {
                @Override
                public void onResult(ConfigIPs result) {
                    if (result != null) {
                        ConfigManager.getInstance().setConfigIps(result);
                        lineList = LineListUtils.getLineListFromConfig();
                        if (lineList != null && lineList.size() > 0) {
                            lineAdapter.setIps(lineList);
                            headView.setState(HeadLoadingView.STATE_SUCCESS);
                            pingLines();
                        } else if (ApiConfig.lineUrls.length > (index + 1)) {
                            probeLineAt(headView, index + 1);
                        } else {
                            CacheUtils.clearCache();
                            headView.setState(HeadLoadingView.STATE_FAILED);
                        }
                    } else {
                        // The request failed. index + 2 > length holds only at the last URL; for
                        // example, with 3 URLs, index 2 gives 4 > 3. Then the cache is cleared and
                        // the list is rebuilt from the remaining config; otherwise index + 1 is
                        // tried.
                        if (index + 2 > ApiConfig.lineUrls.length) {
                            CacheUtils.clearCache();
                            lineList = LineListUtils.getLineListFromConfig();
                            if (lineList != null && lineList.size() > 0) {
                                lineAdapter.setIps(lineList);
                                headView.setState(HeadLoadingView.STATE_SUCCESS);
                                pingLines();
                            } else {
                                headView.setState(HeadLoadingView.STATE_FAILED);
                            }
                        } else {
                            probeLineAt(headView, index + 1);
                        }
                    }
                }
            }, index).execute();
        } else {
            // Reached only when called with an index at or past the array length, for example
            // index 0 when lineUrls is empty.
            CacheUtils.clearCache();
            lineList = LineListUtils.getLineListFromConfig();
            if (lineList != null && lineList.size() > 0) {
                lineAdapter.setIps(lineList);
                headView.setState(HeadLoadingView.STATE_SUCCESS);
                pingLines();
            } else {
                headView.setState(HeadLoadingView.STATE_FAILED);
            }
        }
    }

    /**
     * Press feedback: alpha 0.7 while down and 1.0 on up or cancel. It returns false so the click
     * listener still fires.
     */
    View.OnTouchListener buttonAlphaListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    v.setAlpha(1.0F);
                    break;
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.7F);
                    break;
            }
            return false;
        }
    };

    @Override
    public void onClick(final View v) {
        // The guard matters because refreshLastClicked passes lastClickedView, which is null until
        // the first tap.
        if (v == null)
            return;
        // Recorded before dispatch, so refreshLastClicked repeats any tap, including ones that
        // were rejected by the checks below.
        lastClickedView = v;
        switch (v.getId()) {
            case R.id.ib_marquee:
                //关闭公告，隐藏公告消息
                ((View) v.getTag()).setVisibility(View.GONE);
                break;
            case R.id.ll_home_line_select:
                scrollRoot.expandHeader();
                break;
            case R.id.rl_live_man_see_ag: //PA视讯
                // Each platform entry requires the host to be TabBarActivity and passes its three
                // string codes to openPlatform unchanged; a host of any other type ignores the
                // tap.
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ag_live", "tag_ag_live", "");
                }

                break;
            case R.id.rl_live_man_baijial_bbin://bbin 视讯游戏
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_bb_live", "tag_bbin_live", "");
                }

                break;

            case R.id.rl_live_man_see_ob: //ob视讯游戏入口
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ob_live", "tag_ob_live", "");
                }
                break;

            case R.id.ll_ky_chess://Ky 棋牌 游戏入口
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ky_chess", "tag_ky", "0");
                }
                break;

            case R.id.ll_th_chess://天游 棋牌 游戏入口
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_th_chess", "tag_th_qipai", "0");
                }
                break;
            case R.id.ll_vg_chess://VG 棋牌 游戏入口
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_vg_chess", "tag_vg", "0");
                }
                break;
            case R.id.home_game_pg:

                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_pg_game", "tag_pg_game", "");
                }
                break;
            case R.id.home_game_mg:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_mg_game", "tag_mg_game", "");
                }
                break;
            case R.id.home_game_bbin:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_bb_game", "tag_bbin_game", "");
                }

                break;
            case R.id.home_game_pt:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_pt_game", "tag_pt_game", "");
                }

                break;
            case R.id.home_game_ag:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ag_game", "tag_ag_game", "");
                }

                break;
            case R.id.home_game_cq:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_cq9_game", "tag_cq_game", "");
                }
                break;
            case R.id.home_game_collect:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openGameListIfLoggedIn();
                }
                break;

            case R.id.iv_bbin_sport://bbin 体育
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_bb_sport", "tag_bbin_sport", "");
                }

                break;
            case R.id.iv_sport_ob: //ob体育
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ob_sport", "tag_ob_sport", "");
                }

                break;
            case R.id.tv_sport_saba: //saba体育
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_saba_sport", "tag_saba_sport", "");
                }

                break;
            case R.id.tv_ag_sport: //ag体育
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ag_sport", "tag_ag_sport", "");
                }

                break;


            case R.id.ll_28_bj:
            case R.id.ll_28_jnd:
            case R.id.ll_28_jnaxi:
            case R.id.ll_28_tw_bg:
                // The tag is set by bindRoomState. A null tag means room data has not arrived for
                // this tile, so the banner, notices and rooms all reload instead of a room
                // opening.
                WSTableAndRoom.Rooms rooms = (WSTableAndRoom.Rooms) v.getTag();
                if (rooms == null && rootView != null) {
                    loadBanner(rootView);
                    loadNotices(rootView);
                    loadRooms();
                    break;
                }
                // States 0 and 2, or no state, open GameRoomListActivity with the room as the
                // "Rooms" extra. States 1, 3 and 4 show the matching toast and refetch rooms so
                // the tile can pick up a changed state.
                if ("0".equals(rooms.stateMsg) || "2".equals(rooms.stateMsg)||EmptyChecks.isEmptyString(rooms.stateMsg)) {
                    startActivity(new Intent(activity, GameRoomListActivity.class).putExtra("Rooms", rooms));
                } else if ("1".equals(rooms.stateMsg)) {
                    NoticeHelper.showToast(activity, "维护中");
                    //再拉取一次房间信息
                    loadRooms();
                } else if ("3".equals(rooms.stateMsg)) {
                    NoticeHelper.showToast(activity, "已关盘...");
                    //再拉取一次房间信息
                    loadRooms();
                } else if ("4".equals(rooms.stateMsg)) {
                    NoticeHelper.showToast(activity, "休市中...");
                    //再拉取一次房间信息
                    loadRooms();
                }
                break;
            case R.id.iv_chat_room:
                if (activity != null && activity instanceof TabBarActivity) {
                    // With no cached room data the page data is reloaded instead of opening the
                    // chat.
                    if (TabBarActivity.wsTableRoom == null || TabBarActivity.wsTableRoom.rooms == null || TabBarActivity.wsTableRoom.rooms.size() <= 0) {
                        loadBanner(rootView);
                        loadNotices(rootView);
                        loadRooms();
                    } else {
                        ((TabBarActivity) activity).openRoomChat();
                    }
                }
                break;
            case R.id.tv_title_update:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).handleDoubleTapExit();
                }
                break;

            case R.id.tv_trends:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openAllCp();
                }

                break;

            //ds 利用dsid 区分游戏
            case R.id.tv_gf_more:
                // These entries share the same first two codes and differ only in the third
                // string, which is passed on unchanged.
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "0");
                }

                break;
            case R.id.tv_gf_btb_yf_car:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "47");
                }

                break;
            case R.id.tv_gf_tb_yf:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "45");
                }

                break;
            case R.id.tv_gf_jnd_28:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_fenfen", "tag_gfc", "10");
                }

                break;
            case R.id.tv_btb_sc_car:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "48");
                }

                break;
            case R.id.tv_btb_yf:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "45");
                }

                break;
            case R.id.tv_btb_yf_car:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "47");
                }

                break;
            case R.id.tv_jnd_pc_28:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "10");
                }

                break;
            case R.id.tv_jnd_luck_5:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "43");
                }

                break;
            case R.id.tv_jingdian_more:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "0");
                }

                break;
            case R.id.tv_lhc_hongkong:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "7");
                }

                break;
            case R.id.tv_luck_airship:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openPlatform("m_ds_lotto_jd", "tag_jdc", "62");
                }

                break;

            case R.id.tv_my_collect:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openGameListIfLoggedIn();
                }

                break;
            case R.id.tv_check_gift:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openCheckin();
                }

                break;

            case R.id.tv_invite_friend:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openShareCode();
                }
                break;

            case R.id.tv_won_the_prize:
                if (activity != null && activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).openWheel();
                }
                break;

            case R.id.tv_bot_tip_about_us:
                // Each footer link opens AboutDetailActivity with its own Tag extra; the last one
                // also adds a Game_Rules extra.
                startActivity(new Intent(activity, AboutDetailActivity.class).putExtra("Tag", "about"));
                break;
            case R.id.tv_bot_tip_no_pro:
                startActivity(new Intent(activity, AboutDetailActivity.class).putExtra("Tag", "zeren"));
                break;
            case R.id.tv_bot_tip_t_zhichi:
                // This entry only shows a toast.
                NoticeHelper.showToast(activity, "正在升级中~");
                break;
            case R.id.tv_bot_tip_www:
                startActivity(new Intent(activity, AboutDetailActivity.class)
                        .putExtra("Tag", "jiechijiaocheng")
                        .putExtra("Game_Rules", "Game_Rules"));
                break;

        }
    }

    /**
     * Last known state of DNSVpnService, refreshed on resume, by the consent dialog and by
     * vpnCheckTask. onActivityResult uses it to decide between starting and stopping the service.
     */
    private boolean vpnRunning;
    /**
     * False between onPause and onResume; onHide skips countdown updates while it is false.
     */
    boolean resumed = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the tab is hidden, the line header is reset after 300 ms through a runnable posted
        // on bannerHandler.
        if (hidden) {
            bannerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollRoot.resetHeader();
                }
            }, 300);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.fragment_tab_bar_home, container, false);
        rootView = view;
        // ButterKnife must bind before any @Bind field below is used.
        ButterKnife.bind(this, view);
        scrollRoot = (XScrollView) view.findViewById(R.id.sv_home_root);
        marqueeView = (HorizontalMarqueeView) view.findViewById(R.id.marquee_view_ad);
        marqueeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, MessageNoticeActivity.class));
            }
        });
        view.findViewById(R.id.ib_marquee).setOnClickListener(this);
        // The close button carries the marquee container as its tag so onClick can hide it.
        view.findViewById(R.id.ib_marquee).setTag(view.findViewById(R.id.ll_marquee));
        view.findViewById(R.id.tv_title_update).setOnClickListener(this);
        tv_invite_friend.setOnClickListener(this);
        tv_check_gift.setOnClickListener(this);
        tv_won_the_prize.setOnClickListener(this);
        tv_trends.setOnClickListener(this);
        iv_chat_room.setOnClickListener(this);
        // Title views for two room tiles, looked up by id instead of bound.
        countdownBj = (TextView) view.findViewById(R.id.tv_28_bj);
        countdownJnd = (TextView) view.findViewById(R.id.tv_28_jnd);
        //游戏按钮添加点击事件
        ll_28_jnd.setOnClickListener(this);
        ll_28_bj.setOnClickListener(this);
        ll_28_jnaxi.setOnClickListener(this);
        ll_28_tw_bg.setOnClickListener(this);
        //按下时改变透明度
        ll_28_bj.setOnTouchListener(buttonAlphaListener);
        ll_28_jnd.setOnTouchListener(buttonAlphaListener);
        ll_28_jnaxi.setOnTouchListener(buttonAlphaListener);
        ll_28_tw_bg.setOnTouchListener(buttonAlphaListener);

        rl_live_man_see_ag.setOnTouchListener(buttonAlphaListener);
        rl_live_man_baijial_bbin.setOnTouchListener(buttonAlphaListener);

        rl_live_man_see_ob.setOnTouchListener(buttonAlphaListener);
        home_game_mg.setOnTouchListener(buttonAlphaListener);
        home_game_bbin.setOnTouchListener(buttonAlphaListener);
        home_game_ag.setOnTouchListener(buttonAlphaListener);
        home_game_pt.setOnTouchListener(buttonAlphaListener);
        home_game_cq.setOnTouchListener(buttonAlphaListener);
        home_game_collect.setOnTouchListener(buttonAlphaListener);
        home_game_pg.setOnTouchListener(buttonAlphaListener);
        iv_bbin_sport.setOnTouchListener(buttonAlphaListener);
        iv_sport_ob.setOnTouchListener(buttonAlphaListener);
        home_sport_ag.setOnTouchListener(buttonAlphaListener);


        ll_th_chess.setOnTouchListener(buttonAlphaListener);
        ll_vg_chess.setOnTouchListener(buttonAlphaListener);
        ll_ky_chess.setOnTouchListener(buttonAlphaListener);
        tv_luck_airship.setOnClickListener(this);
        tv_jnd_pc_28.setOnClickListener(this);

        tv_jnd_luck_5.setOnClickListener(this);
        tv_lhc_hongkong.setOnClickListener(this);
        tv_btb_yf_car.setOnClickListener(this);
        tv_btb_yf.setOnClickListener(this);
        tv_btb_sc_car.setOnClickListener(this);
        tv_jingdian_more.setOnClickListener(this);
        tv_gf_jnd_28.setOnClickListener(this);
        tv_gf_tb_yf.setOnClickListener(this);
        tv_gf_btb_yf_car.setOnClickListener(this);
        tv_gf_more.setOnClickListener(this);

        rl_live_man_see_ag.setOnClickListener(this);
        rl_live_man_see_ob.setOnClickListener(this);
        rl_live_man_baijial_bbin.setOnClickListener(this);

        home_game_ag.setOnClickListener(this);
        home_game_mg.setOnClickListener(this);
        home_game_bbin.setOnClickListener(this);
        home_game_pt.setOnClickListener(this);
        home_game_cq.setOnClickListener(this);
        home_game_collect.setOnClickListener(this);
        home_game_pg.setOnClickListener(this);
        iv_bbin_sport.setOnClickListener(this);
        iv_sport_ob.setOnClickListener(this);
        home_sport_ag.setOnClickListener(this);

        tv_bot_tip_about_us.setOnClickListener(this);
        tv_bot_tip_no_pro.setOnClickListener(this);
        tv_bot_tip_t_zhichi.setOnClickListener(this);
        tv_bot_tip_www.setOnClickListener(this);
        tv_my_collect.setOnClickListener(this);

        ll_th_chess.setOnClickListener(this);
        ll_vg_chess.setOnClickListener(this);
        ll_ky_chess.setOnClickListener(this);
        tv_sport_saba.setOnClickListener(this);

        // Both countdown singletons start with the view and are stopped in onDestroy.
        roomManager = CountDownTermUtil.getInstance();
        roomManager.start();
        CountDownRedPackUtil.getInstance().start();

        // The initial loads run in parallel, and each callback fills only its own part of the
        // page.
        loadRooms();
        loadBanner(view);
        loadNotices(view);
        new UpdateCheckTask(activity, false).execute();
        openTabBarTab();

        // Gives each entry tile its two-line label; the last argument is passed to setGameLabel
        // unchanged.
        DialogUtil.setGameLabel(home_ag_live, "PA视讯", "PA LIVE GASINO", -1);
        DialogUtil.setGameLabel(home_bbin_live, "BBIN视讯", "BBIN LIVE CASINO", -1);
        DialogUtil.setGameLabel(home_live_more, "敬请期待", "COMING SOON", 4);
        DialogUtil.setGameLabel(home_ob_live, "OB视讯", "OB LIVE CASINO", -1);

        DialogUtil.setGameLabel(home_game_mg, "MG电游", "MICROGAMING", -1);
        DialogUtil.setGameLabel(home_game_ag, "PA电游", "PA GAMES", -1);
        DialogUtil.setGameLabel(home_game_bbin, "BBIN电游", "BBIN GAMES", -1);
        DialogUtil.setGameLabel(home_game_pt, "PT电游", "PT GAMES", -1);
        DialogUtil.setGameLabel(home_game_cq, "CQ9电游", "CQ9 GAMING", -1);
        DialogUtil.setGameLabel(home_game_collect, "我的收藏", "", -1);
        DialogUtil.setGameLabel(home_game_pg, "PG电游", "PG GAMES", -1);
        DialogUtil.setGameLabel(iv_bbin_sport, "BBIN体育", "BBIN SPORTS", -1);
        DialogUtil.setGameLabel(iv_sport_ob, "OB体育", "OB SPORTS", -1);
        DialogUtil.setGameLabel(home_sport_ag, "PA体育", "PA SPORTS", -1);
        DialogUtil.setGameLabel(tv_sport_saba, "沙巴体育", "SPORTBOOK SPORTS", 2);

        DialogUtil.setGameLabel(tv_th_chess, "天游棋牌", "TH GAMING", -1);
        DialogUtil.setGameLabel(tv_vg_chess, "VG棋牌", "VG GAMING", -1);
        DialogUtil.setGameLabel(tv_ky_chess, "KY棋牌", "KY GAMING", -1);
        DialogUtil.setGameLabel(tv_expect_chess, "敬请期待", "COMING SOON", 3);


        lineSelectView = view.findViewById(R.id.ll_home_line_select);
        lineArrow = (ImageView) view.findViewById(R.id.iv_home_line_arrow);
        lineNameView = (TextView) view.findViewById(R.id.tv_home_line_select);
        // Shows the saved line name, or 线路一 when none is saved; onResume repeats this check.
        IpsMore ipModel = ConfigManager.getInstance().getSelectedIp();
        if (ipModel == null || EmptyChecks.isEmptyString(ipModel.getLineName())) {
            lineNameView.setText("线路一");
        } else {
            lineNameView.setText(ipModel.getLineName());
        }
        // The header view inside scrollRoot creates the line adapter and reports line choices back
        // to this fragment.
        lineHeadView = (HeadLoadingView) scrollRoot.headerView;
        lineAdapter = lineHeadView.createLineAdapter(activity);
        lineHeadView.setOnChooseLineListener(this);
        lineSelectView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroy() {
        // Removes pending banner ticks and posted runnables so none run after destruction.
        bannerHandler.removeCallbacksAndMessages(null);
        roomManager.stop();
        CountDownRedPackUtil.getInstance().stop();
        // Clears the shared room snapshot, so a later chat tap reloads the data before opening
        // anything.
        TabBarActivity.wsTableRoom = null;
        super.onDestroy();
    }


    @Override
    public void onPause() {
        resumed = false;
        // Any exception from dismiss is caught and printed so pausing can continue.
        try {
            if (activity != null && noticeDialog != null) {
                noticeDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header reset is deferred 300 ms and posted through bannerHandler.
        bannerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollRoot.resetHeader();
            }
        }, 300);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        IpsMore ipModel = ConfigManager.getInstance().getSelectedIp();
        if (ipModel == null || EmptyChecks.isEmptyString(ipModel.getLineName())) {
            lineNameView.setText("线路一");
        } else {
            lineNameView.setText(ipModel.getLineName());
        }
        // The red-package first-listener notification fires only when the flag is enabled and tab
        // 0 is selected. Every branch ends with enabled set to false, so it fires at most once per
        // enable.
        if (CountDownRedPackUtil.getInstance().enabled && activity instanceof TabBarActivity) {
            if (((TabBarActivity) activity).isTabSelected(0)) {
                if (CountDownRedPackUtil.getInstance().enabled) {
                    CountDownRedPackUtil.getInstance().notifyFirstListener();
                    CountDownRedPackUtil.getInstance().enabled = false;
                } else {
                    CountDownRedPackUtil.getInstance().enabled = false;
                }
            } else {
                CountDownRedPackUtil.getInstance().enabled = false;
            }
        } else {
            CountDownRedPackUtil.getInstance().enabled = false;
        }
        // Re-reads whether DNSVpnService is running on each resume and passes the result to the
        // header.
        vpnRunning = AppInfo.isServiceRunning(activity, DNSVpnService.class.getName());
        lineHeadView.setVpnRunning(vpnRunning);
    }

    /**
     * Posted 1 s after a stop broadcast to recheck the service. Only a still-running service
     * updates the header, since the header was already set to off before posting.
     */
    private Runnable vpnCheckTask = new Runnable() {
        @Override
        public void run() {
            String status = "------vpnTask:" + AppInfo.isServiceRunning(activity, DNSVpnService.class.getName());
            if (AppInfo.isServiceRunning(activity, DNSVpnService.class.getName())) {
                vpnRunning = true;
                lineHeadView.setVpnRunning(true);
            } else {
                vpnRunning = false;
            }
        }
    };

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Only acts on request 0 with RESULT_OK, the request code used by onVpnSwitch.
        if (result == Activity.RESULT_OK && request == 0) {
            final Intent serviceIntent = new Intent(activity, DNSVpnService.class);
            // If the service is not running, a warning dialog must be confirmed before the service
            // starts and the header shows it as on. If it is running, the stop broadcast is sent,
            // the header shows off, and vpnCheckTask rechecks after 1 s.
            if (!vpnRunning) {
                DialogHelper.showJumpWarning(activity, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        vpnRunning = true;
                        activity.startService(serviceIntent);
                        lineHeadView.setVpnRunning(true);
                    }
                });
            } else {
                activity.sendBroadcast(new Intent("fall.out.boy.servince.DNSVpnService"));
                lineHeadView.setVpnRunning(false);
                // Removing the callback first keeps at most one recheck pending when the switch is
                // toggled quickly.
                bannerHandler.removeCallbacks(vpnCheckTask);
                bannerHandler.postDelayed(vpnCheckTask, 1000);
            }
        }
    }

    private void showNextNotice() {
        if (notices == null || notices.size() == 0) {
            return;
        }
        // Shows only the first type "2" notice. Its dismissal callback removes that notice and
        // calls this method again, so popups appear one at a time until none remain.
        for (final ABActionGetnotice.Notice notice : notices) {
            if ("2".equals(notice.note_type)) {
                // Stops the chain when the activity is finishing or destroyed.
                if (ActivityStack.isFinishingOrDestroyed(activity)) return;
                noticeDialog = MessageDialogs.showNotice(activity,
                        notice.note_title, notice.note_content, new SimpleCallback() {
                            @Override
                            public void onDone() {
                                notices.remove(notice);
                                showNextNotice();
                            }
                        });
                // The break keeps one dialog open at a time; the next one comes from the callback.
                break;
            }
        }
    }

    private void toggleLineArrow(boolean up) {
        // Half-turn rotation over 200 ms for up, reversed otherwise.
        if (up) {
            AnimationHelper.animateRotationHalfTurn(lineArrow, 200);
        } else {
            AnimationHelper.animateRotationBack(lineArrow, 200);
        }
    }

    @Override
    public void onShow() {
        // Reloads the countdown data whenever the registered util reports onShow.
        loadCountDown();
    }

    @Override
    public void onHide() {
        // Skipped while paused, so the tiles are not redrawn off-screen.
        if (!resumed) return;
        // Reads the util's static status map keyed by gameType. The four known keys update their
        // tile's countdown view, and any other key is ignored.
        for (Map.Entry<String, CountDownStatusDomain> entry : CountDownTermUtil.countDownStatusMap.entrySet()) {
            String key = entry.getKey();
            if ("fastbtb28".equals(key)) {
                updateCountDownView(tv_28_bj_countdown, entry.getValue());
            } else if ("keno28".equals(key)) {
                updateCountDownView(tv_28_jnd_countdown, entry.getValue());
            } else if ("tw28".equals(key)) {
                updateCountDownView(tv_28_tw_bg_countdown, entry.getValue());
            } else if ("jndx28".equals(key)) {
                updateCountDownView(tv_28_jnd_xi_countdown, entry.getValue());
            }
        }
    }

    /**
     * 刷新房间的倒计时显示
     *
     * @param textView              倒计时控件
     * @param countDownStatusDomain 倒计时状态
     */
    private void updateCountDownView(TextView textView, CountDownStatusDomain countDownStatusDomain) {
        // A null tag means bindRoomState has not run for this tile's state view yet.
        if (textView == null || textView.getTag() == null) {
            return;
        }
        // Unboxes the Boolean set by bindRoomState; false leaves status text such as 维护中 in place.
        boolean isEnabled = (boolean) textView.getTag();
        if (!isEnabled) return;
        // Status 0 shows the remaining time formatted by DateTimeUtils in white, 1 and 2 show
        // fixed text in red and green, and any other status leaves the view unchanged.
        if (countDownStatusDomain.getCountdownStatus() == 0) {
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setText(DateTimeUtils.formatDuration(countDownStatusDomain.getCountdownNumber()));

        } else if (countDownStatusDomain.getCountdownStatus() == 1) {
            textView.setTextColor(Color.parseColor("#ff0900"));
            textView.setText("封盘中");
        } else if (countDownStatusDomain.getCountdownStatus() == 2) {
            textView.setTextColor(Color.parseColor("#5eb95e"));
            textView.setText("等待开盘");
        }
    }

    /**
     * 按游戏类型打开对应的房间
     */
    public void openGameByTag(String tag) {
        // Maps a gameType to its tile and replays that tile's click, so the same state checks and
        // reloads apply; unknown tags do nothing.
        if ("fastbtb28".equals(tag)) {
            onClick(ll_28_bj);
        } else if ("keno28".equals(tag)) {
            onClick(ll_28_jnd);
        } else if ("tw28".equals(tag)) {
            onClick(ll_28_tw_bg);
        } else if ("jndx28".equals(tag)) {
            onClick(ll_28_jnaxi);
        }
    }

    /**
     * 重新点击
     */
    public void refreshLastClicked() {
        // Replays the last tap; onClick returns early if no tap has happened yet.
        onClick(lastClickedView);
    }

}
