/*
 * Runs a chat room over a websocket and shows a lottery header above it. onCreate binds the views,
 * then initData starts the classification, bet-amount and history loads and connects the socket.
 * Server pushes arrive through the base-class callbacks (onChatLogin, onPushConfig, onChatMessage,
 * onLotteryRoom and others), which update the speaking limits, the online count, the message list
 * and the header. History is shown first from the RedChats cache, then replaced by server history
 * merged with that cache; saveChatCache writes the newest 200 messages and the current game back
 * when the activity finishes. The static lotteryType and TabBarActivity.wsTableRoom are shared
 * state read by the header, the popups and the countdown callback onHide.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.ClassificationAdapter;
import fall.out.app.adapter.EmojiAdapter;
import fall.out.app.adapter.LotteryTopAdapter;
import fall.out.app.adapter.RoomChatAapter;
import fall.out.app.adapter.RoomTabAdapter;
import fall.out.app.adapter.RoomTableAdapter;
import fall.out.bbb.app.FOBApplication;
import fall.out.app.base.BaseWebSocketActivity;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.ChannelConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.service.CustomerServiceHelper;
import fall.out.app.util.AnimationHelper;
import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.CountDownRedPackUtil;
import fall.out.app.util.CountDownTermUtil;
import fall.out.app.util.DateTimeUtils;
import fall.out.app.util.DensityUtil2;
import fall.out.app.util.DialogUtil;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.KeyboardUtils;
import fall.out.app.util.LineListUtils;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.StringNumberUtils;
import fall.out.app.util.StringUtil;
import fall.out.bbb.callback.IpsMoreListener;
import fall.out.bbb.callback.ItemPositionListener;
import fall.out.bbb.callback.ProgressListener;
import fall.out.bbb.callback.ResultCallback;
import fall.out.bbb.callback.SimpleCallback;
import fall.out.bbb.callback.VisibilityListener;
import fall.out.api.request.WsMessages;
import fall.out.bbb.task.ChatCacheTask;
import fall.out.bbb.task.EmoAndWordClassificationTask;
import fall.out.bbb.task.EmoticonClassTask;
import fall.out.bbb.task.LotteryTask;
import fall.out.bbb.task.BetAmountTask;
import fall.out.bbb.config.ConfigIpsAtIndexTask;
import fall.out.dialog.NickEditDialog;
import fall.out.dialog.NoticeDialog;
import fall.out.dialog.WebIpDialog;
import fall.out.bbb.entity.ChatMsg;
import fall.out.bbb.entity.RedChats;
import fall.out.bbb.entity.ab.ABAactionBetAmount;
import fall.out.bbb.entity.ab.ABAactionChatCache;
import fall.out.bbb.entity.ab.EmoAndWordClassification;
import fall.out.bbb.entity.ab.EmoAndWordClassificationBean;
import fall.out.bbb.entity.configMessage.ConfigIPs;
import fall.out.bbb.entity.configMessage.IpsMore;
import fall.out.bbb.entity.ws.ChatMsgHelper;
import fall.out.bbb.entity.ws.CountDownStatusDomain;
import fall.out.bbb.entity.ws.WSBetResult;
import fall.out.bbb.entity.ws.WSLogout;
import fall.out.bbb.entity.ws.WSLotteryNew;
import fall.out.bbb.entity.ws.WSMsgChatConfig;
import fall.out.bbb.entity.ws.WSMsgChatDelRecordResult;
import fall.out.bbb.entity.ws.WSMsgChatLimitWordResult;
import fall.out.bbb.entity.ws.WSMsgChatLoginResult;
import fall.out.bbb.entity.ws.WSMsgChatOnline;
import fall.out.bbb.entity.ws.WSMsgChatResult;
import fall.out.bbb.entity.ws.WSMsgNoticeResult;
import fall.out.bbb.entity.ws.WSMsgResult;
import fall.out.bbb.entity.ws.WSTableAndRoom;
import fall.out.bbb.entity.ws.WSWordEmojiModel;
import fall.out.bbb.widget.AutoNextLineLayoutManger;
import fall.out.bbb.widget.DraggableRedPackageLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The activity is itself the click, touch, panel item, category tab, line-switch and countdown
 * listener, so each of those callbacks below is dispatched to this one object.
 */
public class RoomChatActivity extends BaseWebSocketActivity implements
        View.OnClickListener, View.OnTouchListener, EmojiAdapter.OnItemClickListener, ItemPositionListener<EmoAndWordClassification>, IpsMoreListener,VisibilityListener {

    /**
     * Views injected by ButterKnife.bind in onCreate; they stay null until that call, so nothing
     * may touch them earlier.
     */
    @Bind(R.id.tb_kefu)
    ImageButton tb_kefu;
    @Bind(R.id.tb_title)
    TextView tb_title;
    @Bind(R.id.rl_room_table)
    RelativeLayout rl_room_table;
    @Bind(R.id.lv_msg)
    RecyclerView lv_msg;
    @Bind(R.id.root_no_data)
    RelativeLayout root_no_data;
    @Bind(R.id.lv_quick_reply)
    RecyclerView mQuickReplayLl;
    @Bind(R.id.rl_root_chat)
    RelativeLayout rl_root_chat;
    @Bind(R.id.iv_exp_btn)
    ImageView iv_exp_btn;
    @Bind(R.id.tv_send_emoji)
    TextView tv_send_emoji;
    @Bind(R.id.et_text)
    EditText et_text;
    @Bind(R.id.draggableLayout)
    DraggableRedPackageLayout draggableLayout;
    @Bind(R.id.rv_bot_h_item)
    RecyclerView rv_bot_h_item;
    @Bind(R.id.tv_switch_word)
    TextView tv_switch_word;
    @Bind(R.id.tv_switch_emoji_gif)
    TextView tv_switch_emoji_gif;
    @Bind(R.id.tv_switch_emoji)
    TextView tv_switch_emoji;
    @Bind(R.id.iv_del_word_emoji)
    ImageView iv_del_word_emoji;
    @Bind(R.id.ib_emoji_btn)
    ImageView ib_emoji_btn;
    @Bind(R.id.fl_bot_bar)
    FrameLayout mFlBotBar;
    @Bind(R.id.root_play_room)
    LinearLayout mRootPlayRoom;
    @Bind(R.id.tv_bottom_home)
    TextView tv_bottom_home;
    @Bind(R.id.tv_bottom_inv_friends)
    TextView tv_bottom_inv_friends;
    @Bind(R.id.tv_bottom_mine)
    TextView tv_bottom_mine;
    @Bind(R.id.tv_bottom_rout)
    TextView tv_bottom_rout;
    @Bind(R.id.tv_bottom_pay)
    TextView tv_bottom_pay;
    @Bind(R.id.tv_bottom_line)
    TextView tv_bottom_line;
    @Bind(R.id.v_1)
    View v_1;
    @Bind(R.id.v_2)
    View v_2;
    @Bind(R.id.v_3)
    View v_3;
    @Bind(R.id.ll_bot_layout)
    LinearLayout ll_bot_layout;
    @Bind(R.id.ll_exp_tab_root)
    LinearLayout ll_exp_tab_root;
    @Bind(R.id.tv_top_game_term)
    TextView tv_top_game_term;
    @Bind(R.id.tv_top_countdown)
    TextView tv_top_countdown;
    @Bind(R.id.tv_top_game_all_term) // 开奖结果
            TextView tv_top_game_all_term;
    @Bind(R.id.tv_top_game_switch) // 切换
            TextView tv_top_game_switch;
    @Bind(R.id.tv_top_open_game) // 竞彩
            TextView tv_top_open_game;
    @Bind(R.id.ll_room_top_result)
    LinearLayout ll_room_top_result;
    @Bind(R.id.tv_top_game_name)
    TextView tv_top_game_name;// 彩种名称
    @Bind(R.id.tv_lottery_one)
    TextView tv_lottery_one;
    @Bind(R.id.tv_lottery_two)
    TextView tv_lottery_two;
    @Bind(R.id.tv_lottery_three)
    TextView tv_lottery_three;
    @Bind(R.id.tv_lottery_lottery)
    TextView tv_lottery_lottery;

    /**
     * Shared factory that wraps a picked image emoji into a Spannable before it is appended to the
     * input.
     */
    private static final Spannable.Factory spannableFactory = Spannable.Factory
            .getInstance();

    /**
     * Word categories from EmoticonClassTask or from the ConfigManager copy; null until that task
     * answers, and showWordPanel treats null as empty.
     */
    private ArrayList<EmoAndWordClassification> wordClassifications;
    private EmojiAdapter emojiTabAdapter;
    /**
     * Holds the visible message list; its data is what saveChatCache copies into RedChats and what
     * onChatRecordDeleted edits in place.
     */
    private RoomChatAapter chatAdapter;
    /**
     * Created in initViews on the main thread; used for the backspace repeat and the delayed
     * lottery reload.
     */
    private Handler handler;

    /**
     * Created on the first tap of the line button and then reused; this activity is passed as its
     * IpsMoreListener, so a chosen line arrives in onIpsMore.
     */
    private WebIpDialog moreMenuDialog; // 线路弹框

    /**
     * Compared with each incoming message's username to decide whether it is shown as the user's
     * own; re-read after a successful login.
     */
    private String userName;
    private String userId;

    @Bind(R.id.iv_room_line_arrow_room)
    ImageView iv_room_line_arrow_room;
    /**
     * Speaking limits from onChatLogin or onPushConfig: grade and gradeName, the balance limit
     * money, the bet-count limit, plus dateMoneyLimit and levelList below; sendChatMessage tests
     * the user's values against them.
     */
    private String gradeName;
    private String grade;
    private String betCount;
    private String money;
    /**
     * The user's own daily top-up and level, filled by loadBetAmount and compared with
     * dateMoneyLimit and levelList.
     */
    private String dateMoney;
    private String level;

    /**
     * 切换房间
     */
    private RoomTableAdapter roomSelectAdapter;

    /**
     * Filled asynchronously by loadBetAmount, so it stays null while logged out or until that task
     * answers.
     */
    private String betAmount; // 打码量
    private ClassificationAdapter topTabAdapter;

    /**
     * 开奖结果列表
     */
    PopupWindow lotteryResultPopup;
    /**
     * The RecyclerView inside lotteryResultPopup; the results popup and the game-switch popup both
     * use it and swap its adapter.
     */
    RecyclerView lotteryResultList;
    /**
     * Latest draws from showLotteryResult; set to an empty list on a game switch, so the results
     * popup refuses to open until the new game's draws arrive.
     */
    ArrayList<WSLotteryNew.Lottery> lotteryList;
    LotteryTopAdapter lotteryResultAdapter;
    /**
     * Classifications split by type from one combined bean: type 1 goes to emojiClassifications,
     * type 2 to wordClassificationsAll, whose first entry supplies the gif models used to send and
     * to render [gif_N] messages.
     */
    private ArrayList<EmoAndWordClassification> emojiClassifications = new ArrayList<>();
    private ArrayList<EmoAndWordClassification> wordClassificationsAll = new ArrayList<>();
    /**
     * Set to "10000" when the room is open and "610002" when it is closed; left empty until a
     * login reply or config push, and sendChatMessage lets an empty status through.
     */
    private String chatStatus = "";
    private boolean countDownWasOpen = false; //倒计时是否处于封盘或等待开盘

    /**
     * End of the mute compared against currentTimeMillis()/1000, so it is in seconds; zero never
     * blocks.
     */
    private long muteEndTime = 0;
    /**
     * Levels that may speak regardless of the other limits; a null or empty list disables that
     * path.
     */
    private List<String> levelList;
    private String dateMoneyLimit;
    /**
     * Whether new messages scroll the list to the bottom; recomputed on each finger lift over the
     * list and forced true when the user's own message arrives.
     */
    private boolean autoScroll = true;
    private NoticeDialog tipDialog;
    /**
     * Static, so the chosen game outlives this instance until something else sets it.
     */
    private static String lotteryType; //当前显示的彩种

    /**
     * Lets onHide skip its UI work while the activity is paused.
     */
    boolean isResumed = true;

    private CountDownTermUtil countDownManager;//倒计时管理器

    /**
     * 键盘弹出时收起底部面板并滚动到最新消息
     */
    ProgressListener keyboardListener = new ProgressListener() {

        @Override
        public void onProgress(int progress) {
            // Collapses the bottom panel to zero height so the panel and the keyboard are not both
            // open; that zero height is what hideBottomBar and hideKeyboardAndBar later test.
            if (mFlBotBar.getHeight() != 0) {
                LinearLayout.LayoutParams mlp = new LinearLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, 0);
                mFlBotBar.setLayoutParams(mlp);
            }
            // Keeps the newest message visible above the keyboard.
            lv_msg.scrollToPosition(chatAdapter.getItemCount() - 1);
        }

        @Override
        public void onBegin() {

        }
    };

    // 按住删除键时持续删除
    private Runnable backspaceRepeater = new Runnable() {
        @Override
        public void run() {
            sendBackspace();
            // Re-posts itself every 200 ms while the delete button stays pressed and stops once it
            // is released.
            if (iv_del_word_emoji.isPressed()) {
                handler.postDelayed(this, 200);
            } else {
                handler.removeCallbacks(this);
            }
        }
    };
    /**
     * Built on the first showRoomSelectPopup call and reused; onBackPressed and onTouch dismiss
     * it.
     */
    private PopupWindow roomSelectPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content views already exist when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_room_chat);
        super.onCreate(savedInstanceState);

        // Injects the @Bind fields; every later step in onCreate reads them.
        ButterKnife.bind(this);

        KeyboardUtils.adjustLayoutForKeyboard(rl_root_chat, this);

        // Read here and again in initData; both must be set before connectWs, because
        // onSocketReady sends them in the login message.
        userName = getClientName();
        userId = userSession.getOid();

        // initViews must run first: it creates chatAdapter and handler, which loadHistory and the
        // later callbacks use.
        initViews();
        initData();

        // When RedChats holds a chat table id, the draggable layout is bound to it and lifted 120
        // dp from the bottom.
        if (!TextUtils.isEmpty(RedChats.getInstatnce().chatTableId)) {
            if (draggableLayout != null) {
                draggableLayout.bindTableId(RedChats.getInstatnce().chatTableId);
                draggableLayout.setBottomMargin(DensityUtil2.dpToPx(this, 120));
            }
        }
    }

    private void initData() {
        userName = getClientName();
        userId = userSession.getOid();

        // Starts as a 28-column grid; showWordPanel and onItemAt swap in AutoNextLineLayoutManger
        // for words and back to a grid for emoji.
        mQuickReplayLl.setLayoutManager(new GridLayoutManager(this, 28));
        // The adapter starts with no models; a panel switch or a tab pick fills it.
        emojiTabAdapter = new EmojiAdapter(this, null,mRootPlayRoom);
        emojiTabAdapter.setItemClickListener(this);
        mQuickReplayLl.setAdapter(emojiTabAdapter);

        topTabAdapter = new ClassificationAdapter(this, null,ClassificationAdapter.CHAT_STYLE);
        topTabAdapter.setOnSelectListener(this);
        rv_bot_h_item.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.HORIZONTAL, false));
        rv_bot_h_item.setAdapter(topTabAdapter);
        // An empty list keeps the tab bar blank until showWordPanel supplies the word categories.
        topTabAdapter.setItems(new ArrayList<EmoAndWordClassification>());

        // The countdown singleton calls onHide on this activity; onDestroy removes the listener
        // again.
        countDownManager = CountDownTermUtil.getInstance();
        countDownManager.addListener(this);  //监听倒计时逻辑的数据回调

        // These loads run asynchronously and fill fields that the panels and sendChatMessage read
        // later, so a tap before they answer sees empty data.
        loadWordClassifications();

        loadEmoAndWords();

        // Opens the socket; onSocketReady then sends the chat-room login, whose reply arrives in
        // onChatLogin.
        connectWs();

        loadBetAmount();

        // Shows cached history at once and replaces it with merged server history when the request
        // answers.
        loadHistory();
    }

    /**
     * Maps a room's stateMsg onto the countdown label. The tag is a Boolean read by
     * updateCountDown: true for "0", empty and "2", so the countdown may overwrite the text; false
     * for "1", "3" and "4", so their fixed text stays. A null room, or any other code, leaves the
     * label as it was.
     */
    private void updateRoomState(WSTableAndRoom.Rooms r) {
        if (r == null)
            return;

        if ("0".equals(r.stateMsg) || (EmptyChecks.isEmptyString(r.stateMsg))) {
            tv_top_countdown.setTag(true);
        } else if ("1".equals(r.stateMsg)) {
            tv_top_countdown.setText("维护中");
            tv_top_countdown.setTag(false);
            tv_top_countdown.setTextColor(getResources().getColor(com.hyphenate.helpdesk.R.color.orange));
        } else if ("2".equals(r.stateMsg)) {
            tv_top_countdown.setText("等待开盘...");
            tv_top_countdown.setTag(true);

            tv_top_countdown.setTextColor(getResources().getColor(R.color.weichat_bg));
        } else if ("3".equals(r.stateMsg)) {
            tv_top_countdown.setText("已关盘...");
            tv_top_countdown.setTag(false);
            tv_top_countdown.setTextColor(getResources().getColor(R.color.red));
        } else if ("4".equals(r.stateMsg)) {
            tv_top_countdown.setText("休市中...");
            tv_top_countdown.setTag(false);
        }
    }

    /**
     * Builds the one popup shared by the results list and the game-switch list; a tap on its
     * ctl_root view dismisses it. Callers create it lazily on first use.
     */
    private void initRoomListPopup() {
        View v = LayoutInflater.from(this).inflate(R.layout.pop_chat_room_top,
                null, false);
        lotteryResultList = (RecyclerView) v
                .findViewById(R.id.rv_top_data);

        lotteryResultList.setLayoutManager(new LinearLayoutManager(this));
        v.findViewById(R.id.ctl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lotteryResultPopup != null && lotteryResultPopup.isShowing()) {
                    lotteryResultPopup.dismiss();
                }
            }
        });
        lotteryResultPopup = new PopupWindow(v,
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lotteryResultPopup.setAnimationStyle(R.style.popWindowAnim);
        lotteryResultPopup.setOutsideTouchable(false);
        lotteryResultPopup.setTouchable(true);
        // The interceptor returns false, so touches always go on to the popup's own views.
        lotteryResultPopup.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent p2) {
                return false;
            }
        });
        // As a focusable popup it takes key events such as Back while shown.
        lotteryResultPopup.setFocusable(true);
        lotteryResultPopup
                .setBackgroundDrawable(getResources().getDrawable(R.color.transparent_hf_blanck));
    }


    /**
     * Sets the plain title, registers the keyboard listener and routes every clickable view to
     * onClick; chatAdapter starts with an empty list that loadHistory and addMessage fill.
     */
    private void initViews() {
        tb_title.setText("聊天室");

        KeyboardUtils.addKeyboardListener(this, keyboardListener);

        rl_room_table.setOnClickListener(this);
        et_text.addTextChangedListener(inputWatcher);
        ib_emoji_btn.setOnClickListener(this);
        iv_exp_btn.setOnClickListener(this);
        tv_send_emoji.setOnClickListener(this);
        tv_switch_word.setOnClickListener(this);
        tv_switch_emoji_gif.setOnClickListener(this);
        tv_switch_emoji.setOnClickListener(this);
        iv_del_word_emoji.setOnClickListener(this);

        tv_bottom_home.setOnClickListener(this);
        tv_bottom_mine.setOnClickListener(this);
        tv_bottom_rout.setOnClickListener(this);
        tv_bottom_inv_friends.setOnClickListener(this);
        tv_bottom_pay.setOnClickListener(this);
        tv_bottom_line.setOnClickListener(this);

        tv_top_game_switch.setOnClickListener(this);
        tv_top_game_all_term.setOnClickListener(this);
        tv_top_open_game.setOnClickListener(this);

        // onTouch handles the list's touches: on finger lift it closes the panels and recomputes
        // autoScroll.
        lv_msg.setOnTouchListener(this);
        chatAdapter = new RoomChatAapter(new ArrayList<ChatMsg>(), this);
        lv_msg.setLayoutManager(new LinearLayoutManager(this));
        lv_msg.setAdapter(chatAdapter);

        // The tag on ib_emoji_btn tells onClick which panel the next tap opens: 1 opens the word
        // panel, 2 the emoji panel; showWordPanel and showEmojiPanel set it the other way each
        // time.
        ib_emoji_btn.setTag(1);
        handler = new Handler();
    }

    /**
     * Switches the bottom area to word quick replies: marks the word tab, selects the first word
     * category and lays items out with AutoNextLineLayoutManger. With no categories loaded it
     * shows the empty view instead, but the category bar is still made visible.
     */
    private void showWordPanel() {
        ib_emoji_btn.setImageResource(R.drawable.sele_emoji_btn);
        ib_emoji_btn.setTag(2);
        mQuickReplayLl.setBackgroundColor(getResources().getColor(R.color.white));
        tv_switch_emoji.setSelected(false);
        tv_switch_word.setSelected(true);
        tv_switch_emoji_gif.setSelected(false);
        v_1.setVisibility(View.VISIBLE);
        v_3.setVisibility(View.INVISIBLE);
        if (!EmptyChecks.isEmptyList(wordClassifications)) {
            root_no_data.setVisibility(View.GONE);
            // Only the first category ends up checked, so the tab bar highlights the one whose
            // items are shown.
            for (EmoAndWordClassification ee : wordClassifications) {
                ee.setCheck(false);
            }
            wordClassifications.get(0).setCheck(true);
            topTabAdapter.setItems(wordClassifications);

            // The layout manager is replaced only when needed, and setAdapter runs again so the
            // adapter binds under the new manager.
            if (!(mQuickReplayLl.getLayoutManager() instanceof AutoNextLineLayoutManger)) {
                mQuickReplayLl.setLayoutManager(new AutoNextLineLayoutManger());
                mQuickReplayLl.setAdapter(emojiTabAdapter);
            }
            emojiTabAdapter.setModels(wordClassifications.get(0)
                    .getWSWordEmojiModels());
        } else {
            root_no_data.setVisibility(View.VISIBLE);
        }
        ll_bot_layout.setVisibility(View.VISIBLE);
    }


    /**
     * Appends one message and scrolls to it only when autoScroll is set. Type "7" messages are
     * added 500 ms later on a new Handler, so they land after anything added in that window; e.g.
     * a type 7 at 0 ms and a plain message at 100 ms appear in the reverse order.
     */
    private void addMessage(final ChatMsg msg) {
        if (msg != null && !TextUtils.isEmpty(msg.message_type) && msg.message_type.equals("7")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatAdapter.addData(msg);
                    if (autoScroll) {
                        lv_msg.scrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                }
            }, 500);
        } else {
            chatAdapter.addData(msg);
            if (autoScroll) {
                lv_msg.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }

    /* 隐藏 底部appbar */
    private boolean hideBottomBar() {
        // Runs the height animation only when the panel has height and returns true in that case,
        // which lets onBackPressed consume the press. The height argument is keyboardPadding, or
        // 265 when that is 200 or less; e.g. padding 150 uses 265, padding 700 uses 700.
        if (mFlBotBar.getHeight() != 0) {
            AnimationHelper
                    .animateHeightAndScrollToBottom(
                            mFlBotBar,
                            (KeyboardUtils.keyboardPadding <= 200 ? 265 : KeyboardUtils.keyboardPadding), lv_msg);
            return true;
        }
        return false;
    }

    // 收起键盘，并展开底部面板
    private boolean hideKeyboardAndBar() {
        // Hides the keyboard, then runs the same height animation only when the panel is at zero
        // height, using the same 265 floor; it always returns true.
        KeyboardUtils.hideKeyboard(this, et_text);
        if (mFlBotBar.getHeight() == 0) {
            AnimationHelper
                    .animateHeightAndScrollToBottom(
                            mFlBotBar,
                            (KeyboardUtils.keyboardPadding <= 200 ? 265 : KeyboardUtils.keyboardPadding), lv_msg);
        }
        return true;
    }

    // 发送退格键，用于删除输入框内容
    private void sendBackspace() {
        // Feeds a DEL down/up pair straight into the EditText, so deletion behaves like a keyboard
        // backspace at the cursor.
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        et_text.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
        et_text.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
    }

    /**
     * 先显示本地缓存的记录，再请求接口缓存的记录并合并
     */
    private void loadHistory() {
        // Cached messages appear at once so the list is not blank while the request runs.
        if (!EmptyChecks.isEmptyList(RedChats.getInstatnce().getChatmsgList())){
            chatAdapter.setNewData(RedChats.getInstatnce().getChatmsgList()) ;
            lv_msg.scrollToPosition(chatAdapter.getItemCount() - 1);
        }

        //接口得到的记录
        new ChatCacheTask(this, new ChatCacheTask.ChatCacheCallback() {
            @Override
            public void onSuccess(ABAactionChatCache result) {
                // Server records are converted, sorted by time and merged with the cache; the
                // merged list replaces whatever the cache step showed.
                List<ChatMsg> msgs = convertCache(result);
                Collections.sort(msgs, new ChatMsgTimeComparator());
                List<ChatMsg> reM = mergeMessages(msgs);
                chatAdapter.setNewData(reM);
                lv_msg.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }).execute();
    }

    /**
     * Websocket 消息转换为聊天消息
     * @param result result
     * @return ChatMsg
     */
    private  ChatMsg toChatMsg(WSMsgChatResult result){
        // A record counts as the user's own when its username equals userName; convertCache drops
        // a null result.
        if (userName.equals(result.username)){
            return buildChatMsg(result,true);
        }else {
            return buildChatMsg(result,false);
        }
    }

    /**
     * Converts each server record in order and skips nulls. A null or empty list gives an empty
     * result rather than null, which mergeMessages treats as having no server records.
     */
    private List<ChatMsg> convertCache(ABAactionChatCache cacheMsgResp) {
        List<ChatMsg> msgs = new ArrayList<>();
        if (cacheMsgResp.getWsMsgChatResultList() != null
                && cacheMsgResp.getWsMsgChatResultList().size() > 0) {
            for (int i = 0; i < cacheMsgResp.getWsMsgChatResultList().size(); i++) {
                ChatMsg msg = toChatMsg(cacheMsgResp.getWsMsgChatResultList().get(i)) ;
                if (msg != null ){
                    msgs.add(msg);
                }
            }
        }
        return msgs;
    }

    /**
     * 按序号取gif表情的内容
     * @param indexSource 表情序号
     * @return 表情内容，取不到时为空串
     */
    private String getEmojiContent(int indexSource) {
        String emoContent = "";
        // Only the first type-2 classification is searched; an index at or past its model count
        // returns the empty string instead of failing.
        if (!EmptyChecks.isEmptyList(wordClassificationsAll)) {
            EmoAndWordClassification classification = wordClassificationsAll
                    .get(0);
            if (classification.getWSWordEmojiModels() == null
                    || classification.getWSWordEmojiModels().length <= indexSource) {
                return emoContent;
            }

            return classification.getWSWordEmojiModels()[indexSource].getContent();
        }
        return emoContent;
    }

    /**
     * 表情index 转成本地index
     */
    private int parseGifIndex(String message){
        // Strips "[gif_" and "]" and parses what is left; e.g. "[gif_12]" gives "12" and then 12.
        // isGifEmoji checks the digits before this index is used for rendering.
        return NumberUtils.parseIntSafe(message.replace("[gif_", "")
                .replace("]", ""));
    }


    private void loadConfigIps() {
        // Fetches the line list and stores it in ConfigManager; a null result is ignored. The
        // dialog is not opened here, so the user taps the line button again once lines exist.
        new ConfigIpsAtIndexTask(this, new ResultCallback<ConfigIPs>() {
            @Override
            public void onResult(ConfigIPs result) {
                if (result != null){
                    ConfigManager.getInstance().setConfigIps(result);
                }
            }
        },0).execute();
    }


    /**
     * 获取打码量
     */
    private void loadBetAmount() {
        // Skipped when logged out; onActivityResult calls it again after a successful login.
        if (!userSession.isLoggedIn()) {
            return;
        }

        new BetAmountTask(this,
                new BetAmountTask.OnBetAmountListener() {
                    @Override
                    public void onBetAmount(ABAactionBetAmount result) {
                        // These three fields feed sendChatMessage's speaking checks; until this
                        // answers they stay null and are parsed through parseDoubleSafe.
                        betAmount = result.getBet_amount();
                        dateMoney = result.getDate_money();
                        level = result.getLevel();
                    }
                }).execute();
    }

    /**
     * Fills emojiClassifications and wordClassificationsAll from the ConfigManager copy first so
     * the panels work at once, then refreshes them from EmoAndWordClassificationTask. On success
     * the new bean is stored and both lists rebuilt; on failure they are rebuilt from the stored
     * copy. Items of any type other than 1 or 2 are dropped.
     */
    private void loadEmoAndWords() {

        EmoAndWordClassificationBean result = ConfigManager.getInstance().getEmoAndWordClassifications();
        if (result != null
                && result.getEmoAndWordClassifications() != null) {
            for (int i = 0; i < result.getEmoAndWordClassifications().size(); i++) {

                if (result.getEmoAndWordClassifications().get(i).getType() == 2) {
                    wordClassificationsAll.add(result
                            .getEmoAndWordClassifications().get(i));
                } else if (result.getEmoAndWordClassifications().get(i)
                        .getType() == 1) {
                    emojiClassifications.add(result
                            .getEmoAndWordClassifications().get(i));
                }
            }
        }

        new EmoAndWordClassificationTask(this, false, false,
                new EmoAndWordClassificationTask.OnClassificationListener() {
                    @Override
                    public void onFailure() {
                        EmoAndWordClassificationBean result = ConfigManager.getInstance()
                                .getEmoAndWordClassifications();
                        if (result != null
                                && result.getEmoAndWordClassifications() != null) {
                            // Clearing before the refill keeps entries from the first pass from
                            // appearing twice.
                            wordClassificationsAll.clear();
                            emojiClassifications.clear();

                            for (int i = 0; i < result
                                    .getEmoAndWordClassifications().size(); i++) {
                                if (result.getEmoAndWordClassifications().get(i)
                                        .getType() == 2) {
                                    wordClassificationsAll.add(result
                                            .getEmoAndWordClassifications().get(
                                                    i));
                                } else if (result
                                        .getEmoAndWordClassifications().get(i)
                                        .getType() == 1) {
                                    emojiClassifications.add(result
                                            .getEmoAndWordClassifications().get(
                                                    i));
                                }
                            }
                        }
                    }

                    @Override
                    public void onClassification(
                            EmoAndWordClassificationBean result) {
                        // Stored first, so a later failure or a new instance starts from this
                        // copy.
                        ConfigManager.getInstance().setEmoAndWordClassifications(result);
                        wordClassificationsAll.clear();
                        emojiClassifications.clear();

                        for (int i = 0; i < result
                                .getEmoAndWordClassifications().size(); i++) {
                            if (result.getEmoAndWordClassifications().get(i)
                                    .getType() == 2) {
                                wordClassificationsAll.add(result
                                        .getEmoAndWordClassifications().get(i));
                            } else if (result.getEmoAndWordClassifications()
                                    .get(i).getType() == 1) {
                                emojiClassifications.add(result
                                        .getEmoAndWordClassifications().get(i));
                            }
                        }
                    }
                }).execute();
    }

    private void loadWordClassifications() {
        // Loads word categories into wordClassifications and stores the bean on success; on
        // failure it falls back to the stored copy and leaves the field unchanged if there is
        // none.
        new EmoticonClassTask(this, false, false,
                new EmoticonClassTask.EmoticonClassCallback() {
                    @Override
                    public void onFailure() {
                        EmoAndWordClassificationBean emoAndWordClassificationBean = ConfigManager.getInstance()
                                .getWordClassifications();
                        if (emoAndWordClassificationBean != null && emoAndWordClassificationBean.getEmoAndWordClassifications() != null) {
                            wordClassifications = emoAndWordClassificationBean
                                    .getEmoAndWordClassifications();
                        }
                    }

                    @Override
                    public void onSuccess(EmoAndWordClassificationBean result) {
                        wordClassifications = result
                                .getEmoAndWordClassifications();
                        ConfigManager.getInstance().setWordClassifications(result);
                    }
                }).execute();

    }

    /**
     * 请求彩种的最新开奖结果
     * @param rtId 彩种
     */
    private void loadLottery(String rtId){

        // An empty game code has nothing to show, so no request is made.
        if (EmptyChecks.isEmptyString(rtId)){
            return;
        }
        new LotteryTask(this, rtId, new LotteryTask.LotteryCallback(){

            @Override
            public void onSuccess(WSLotteryNew wsln) {
                // showLotteryResult re-checks the game type, so an answer for a game the user has
                // already switched away from is dropped.
                showLotteryResult(wsln);
            }
        }).execute();

    }

    /**
     * Updates the header from a draw list: hides it when there is no current game or no data,
     * ignores results for another game, refreshes an open results list, marks the matching room
     * selected and shows its name, then shows the term and up to four digits.
     */
    private void showLotteryResult(WSLotteryNew result) {

        if (EmptyChecks.isEmptyString(lotteryType) || result == null || EmptyChecks.isEmptyList(result.lotterys) ){
            ll_room_top_result.setVisibility(View.GONE);
            return;
        }

        // 开奖结果与当前彩种不符时不处理
        if (!EmptyChecks.isEmptyString(result.lotterys.get(0).gameType) && !lotteryType.equals(result.lotterys.get(0).gameType)){
            return;
        }
        ll_room_top_result.setVisibility(View.VISIBLE);

        // Kept for showLotteryResultPopup, which builds its adapter from this list.
        lotteryList = result.lotterys;

        //自动更新列表
        if (lotteryResultPopup != null && lotteryResultPopup.isShowing() && lotteryResultAdapter != null){
            lotteryResultAdapter.updateData(lotteryList);
        }

        // isSelect is written onto the shared room objects, so anything else reading wsTableRoom
        // sees the same selection.
        List<WSTableAndRoom.Rooms> rooms = TabBarActivity.wsTableRoom.rooms;

        if (!EmptyChecks.isEmptyList(rooms)){

            for (WSTableAndRoom.Rooms rr : rooms){
                if (lotteryType.equals(rr.gameType)) {
                    tv_top_game_name.setText(rr.memo);
                    rr.isSelect = true;
                }else {
                    rr.isSelect = false;
                }
            }
        }
        /**
         * 最新期号及开奖号码
         */
        if (!EmptyChecks.isEmptyList(result.lotterys)){
            // The term and the digits come from the first entry of the list.
            tv_top_game_term.setText("第"+ StringUtil.truncate(result.lotterys.get(0).term,8) + "期");

            // A digit of -1 shows "?". Only indexes 0 to 3 reach a view; any further digits fall
            // through the switch, and the fourth also picks its background from getCriBackground.
            int[] numbs =  BetDisplayUtil.splitDigits(result.lotterys.get(0).originalNum);
            for (int i = 0; i < numbs.length; i++) {
                switch (i){
                    case 0:
                        tv_lottery_one.setText(numbs[i] == -1 ? "?" : numbs[i]+"");
                        break;
                    case 1:
                        tv_lottery_two.setText(numbs[i] == -1 ? "?" : numbs[i]+"");
                        break;
                    case 2:
                        tv_lottery_three.setText(numbs[i] == -1 ? "?" : numbs[i]+"");
                        break;
                    case 3:
                        tv_lottery_lottery.setText(numbs[i] == -1 ? "?" : numbs[i]+"");
                        tv_lottery_lottery.setBackgroundResource(BetDisplayUtil.getCriBackground(numbs[i]));
                        break;
                }
            }
        }
    }


    /**
     * Writes countdown text only when the label's tag is true, which updateRoomState sets for open
     * and waiting rooms. Status 0 shows the time left for the current term; 1 and 2 show fixed
     * text and set countDownWasOpen. The next status 0 then reloads the draws once, 1 s later;
     * e.g. statuses 1, 1, 0, 0 reload only on the first 0. A null or false tag leaves the text
     * alone.
     */
    private void updateCountDown(TextView countDown,CountDownStatusDomain countDownStatusDomain){

        if (countDown == null)
            return;

        if (countDown.getTag() != null && (boolean)countDown.getTag()) {
            if (countDownStatusDomain.getCountdownStatus() == 0) { // 投注
                countDown.setTextColor(Color.parseColor("#ff0900"));
                countDown.setText("距离" + countDownStatusDomain.getCurTeam() + "期投注截止倒计时"
                        + DateTimeUtils.formatDuration(countDownStatusDomain.getCountdownNumber()));
                // 从封盘恢复到投注时重新请求开奖结果
                if (countDownWasOpen  && !EmptyChecks.isEmptyString(lotteryType)){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadLottery(lotteryType);
                        }
                    },1000);

                }
                countDownWasOpen = false;
            } else if (countDownStatusDomain.getCountdownStatus() == 1) { // 封盘
                countDown.setTextColor(Color.parseColor("#ff0900"));
                countDown.setText("封盘中");
                countDownWasOpen = true;
            } else if (countDownStatusDomain.getCountdownStatus() == 2) {
                countDown.setTextColor(Color.parseColor("#5eb95e"));
                countDown.setText("等待开盘");
                countDownWasOpen = true;

            }
        }
    }


    /**
     * Looks up the room for the given game code and applies its state; the non-empty room list
     * check guards the lookup.
     */
    private void refreshRoomState(WSTableAndRoom wsTableAndRoom, String key) {
        if (wsTableAndRoom != null && wsTableAndRoom.rooms != null && wsTableAndRoom.rooms.size() > 0) {
            updateRoomState(findRoomByState(key));
        }
    }

    /**
     * Shows the title with the count on a second line at 87% size; the span starts at index 3,
     * right after the three title characters, and covers the newline, the number and the unit.
     * E.g. count "12" scales everything from index 3 on. "-1" shows the plain title.
     */
    private void setOnlineCount(String count) {
        if (!"-1".equals(count)) {
            SpannableStringBuilder builder = new SpannableStringBuilder("聊天室\n" + count + "人");
            builder.setSpan(new RelativeSizeSpan(0.87f), 3, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tb_title.setText(builder);
        } else {
            tb_title.setText("聊天室");
        }
    }

    /**
     * Toggles the results popup. It refuses with a toast when there are no draws, builds the popup
     * on first use and installs a new LotteryTopAdapter each time it opens; showLotteryResult
     * pushes later updates into that adapter while the popup shows.
     */
    private void showLotteryResultPopup() {
        if (EmptyChecks.isEmptyList(lotteryList)) {
            NoticeHelper.showToast(this, "开奖数据为空");
            return;
        }
        if (lotteryResultPopup == null)
            initRoomListPopup();

        if (lotteryResultPopup.isShowing()) {
            lotteryResultPopup.dismiss();
        } else {
            DialogUtil.showBelow(findViewById(R.id.view_top_line),
                    lotteryResultPopup);
            lotteryResultAdapter = new LotteryTopAdapter(lotteryList, this);
            lotteryResultList.setAdapter(lotteryResultAdapter);
        }
    }

    /**
     * Toggles the same popup, filling its list with the rooms from TabBarActivity instead. Picking
     * one dismisses it, makes that game the current lotteryType, empties lotteryList so the
     * results popup waits for the new game, and requests that game's draws.
     */
    private void showGameSwitchPopup() {
        if (lotteryResultPopup == null)
            initRoomListPopup();

        if (lotteryResultPopup.isShowing()) {
            lotteryResultPopup.dismiss();
        } else {
            DialogUtil.showBelow(findViewById(R.id.ll_room_top_result),
                    lotteryResultPopup);

            RoomTabAdapter roomTabAdapter = new RoomTabAdapter(this);
            roomTabAdapter
                    .setRooms(TabBarActivity.wsTableRoom.rooms);
            lotteryResultList.setAdapter(roomTabAdapter);

            roomTabAdapter.setOnSelectListener(new ResultCallback<WSTableAndRoom.Rooms>() {

                @Override
                public void onResult(WSTableAndRoom.Rooms result) {
                    if (lotteryResultPopup.isShowing())
                        lotteryResultPopup.dismiss();

                    lotteryType = result.gameType; //切换彩种

                    lotteryList = new ArrayList<>();
                    loadLottery(lotteryType);

                }
            });
        }
    }


    /**
     * Builds the room grid popup once, then on each call re-binds the room listener and room list,
     * rotates the arrow up and toggles the popup. The dismiss listener turns the arrow back.
     * Choosing a room closes the popup and hands the room to openRoomByState.
     */
    private void showRoomSelectPopup() {
        if (roomSelectPopup == null) {
            View v = LayoutInflater.from(this).inflate(R.layout.pop_select_room,
                    null, false);
            RecyclerView rv_select_room_table = (RecyclerView) v
                    .findViewById(R.id.rv_select_room_table);
            v.findViewById(R.id.ctl_root).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (roomSelectPopup != null && roomSelectPopup.isShowing()) {
                        roomSelectPopup.dismiss();
                    }
                }
            });
            // Room tiles are laid out in two columns.
            rv_select_room_table.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
            roomSelectAdapter = new RoomTableAdapter(this);
            rv_select_room_table.setAdapter(roomSelectAdapter);
            roomSelectPopup = new PopupWindow(v,
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            roomSelectPopup.setAnimationStyle(R.style.popWindowAnim);
            roomSelectPopup.setOutsideTouchable(false);
            roomSelectPopup.setTouchable(true);
            roomSelectPopup.setTouchInterceptor(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent p2) {
                    return false;
                }
            });
        }
        roomSelectPopup.setFocusable(true);
        roomSelectPopup
                .setBackgroundDrawable(getResources().getDrawable(R.color.transparent_hf_blanck));
        roomSelectAdapter.setRoomListener(new ResultCallback<WSTableAndRoom.Rooms>() {
            @Override
            public void onResult(
                    WSTableAndRoom.Rooms result) {
                roomSelectPopup.dismiss();
                // 校验房间状态
                openRoomByState(result);
            }
        });
        roomSelectAdapter.setRooms(TabBarActivity.wsTableRoom.rooms);
        rotateArrow(iv_room_line_arrow_room, true);

        if (roomSelectPopup.isShowing()) {
            roomSelectPopup.dismiss();
        } else {
            DialogUtil.showBelow(findViewById(R.id.tb_layout),
                    roomSelectPopup);
        }

        roomSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                rotateArrow(iv_room_line_arrow_room, false);
            }
        });
    }

    /**
     * Opens the room list for the current lotteryType when that room's stateMsg is "0", "2" or
     * empty; "1", "3" and "4" only show their label as a toast. The loop keeps scanning after a
     * toast but stops at the first room it opens.
     */
    private void openGameRoom(){
        if (EmptyChecks.isEmptyString(lotteryType))
            return;
        List<WSTableAndRoom.Rooms> rooms = TabBarActivity.wsTableRoom.rooms;
        for (WSTableAndRoom.Rooms rrr : rooms){
            if (!lotteryType.equals(rrr.gameType))
                continue;
            //仅在开盘状态下跳转
            if ("0".equals(rrr.stateMsg) || "2".equals(rrr.stateMsg) || EmptyChecks.isEmptyString(rrr.stateMsg)) {
                startActivity(new Intent(this, GameRoomListActivity.class).putExtra(
                        "Rooms", rrr));
                break;
            } else if ("1".equals(rrr.stateMsg)) {
                NoticeHelper.showToast(this, "维护中");
            } else if ("3".equals(rrr.stateMsg)) {
                NoticeHelper.showToast(this, "已关盘...");
            } else if ("4".equals(rrr.stateMsg)) {
                NoticeHelper.showToast(this, "休市中...");
            }
        }
    }

    /**
     * Unlike openGameRoom, any state other than "1", "3" and "4" opens the room, and this activity
     * finishes after starting it.
     */
    private void openRoomByState(WSTableAndRoom.Rooms result){
        if ("1".equals(result.stateMsg)) {
            NoticeHelper.showToast(this, "该彩种维护中");
        } else if ("3".equals(result.stateMsg)) {
            NoticeHelper.showToast(this, "该彩种已关盘...");
        } else if ("4".equals(result.stateMsg)) {
            NoticeHelper.showToast(this, "该彩种休市中...");
        } else {
            startActivity(new Intent(this, GameRoomListActivity.class).putExtra(
                    "Rooms", result));
            finish();
        }
    }

    /**
     * 校验发言条件和禁言状态后发送聊天消息
     * @param message 消息内容
     * @param type 消息类型
     */
    private void sendChatMessage(String message, String type) {
        // Trims outer spaces, then drops newlines; e.g. " hi\nthere " becomes "hithere", and input
        // of only spaces or newlines sends nothing.
        String content = message.trim().replace("\n", "");
        if (EmptyChecks.isEmptyString(content)) {
            return;
        }
        // A closed room blocks sending; an empty chatStatus, before any login reply, does not.
        if (!TextUtils.isEmpty(chatStatus) && chatStatus.equals("610002")) {
            NoticeHelper.showToast(this, "聊天室尚未开放");
            return;
        }
        String uviplevel = userSession.getUser().uviplevel;
        AccountManager.getInstance(getSelf()).refresh();
        String accountInfo = " -------   " + uviplevel + "   " + AccountManager.balance + "   " + betAmount;
        String limitInfo = " -------   " + grade + "   " + money + "   " + betCount;
        // Users whose uviplevel is at least grade, with gradeName set, skip the other checks.
        // Otherwise they are blocked only when all four fail: money, betCount and dateMoneyLimit
        // each pass when empty or not above the user's value, and the level passes when it is in
        // levelList. E.g. grade 3, uviplevel 2, money 100, balance 150: the balance check passes
        // and the message goes out.
        if (!(NumberUtils.parseDoubleSafe(userSession.getUser().uviplevel) >= NumberUtils.parseDoubleSafe(grade))
                || TextUtils.isEmpty(gradeName)) {
            double moneyLimit = NumberUtils.parseDoubleSafe(money);
            AccountManager.getInstance(getSelf()).refresh();
            if ((!(moneyLimit <= NumberUtils.parseDoubleSafe(AccountManager.balance)) || TextUtils.isEmpty(money))
                    && (!(NumberUtils.parseDoubleSafe(betCount) <= NumberUtils.parseDoubleSafe(betAmount)) || TextUtils.isEmpty(betCount))
                    && (!(NumberUtils.parseDoubleSafe(dateMoneyLimit) <= NumberUtils.parseDoubleSafe(dateMoney)) || TextUtils.isEmpty(dateMoneyLimit))
                    && (TextUtils.isEmpty(level) || levelList == null || levelList.size() <= 0 || !levelList.contains(level))) {
                // 不满足任何发言条件，列出可满足的条件
                StringBuilder builder = new StringBuilder();
                // The list numbers only the conditions that are set; e.g. with only betCount and
                // money set, the bet count is "1." and the balance is "2.".
                int index = 0;
                if (!TextUtils.isEmpty(betCount)) {
                    builder.append("1.当日打码量达到" + NumberUtils.formatDecimal(betCount, 2) + "\n");
                    index = 1;
                }
                if (!TextUtils.isEmpty(dateMoneyLimit)) {
                    index++;
                    builder.append(index + ".当日充值达到￥" + NumberUtils.formatDecimal(dateMoneyLimit, 2) + "\n");
                }
                if (!TextUtils.isEmpty(gradeName)) {
                    index++;
                    builder.append(index + ".等级达到" + gradeName + "或以上\n");
                }
                if (!TextUtils.isEmpty(money)) {
                    index++;
                    builder.append(index + ".账户总资产达到￥" + NumberUtils.formatDecimal(money, 2));
                }
                // The member line is offered only when no grade, bet count, balance or daily
                // top-up value is present.
                if (TextUtils.isEmpty(gradeName) && TextUtils.isEmpty(betCount) && TextUtils.isEmpty(money)
                        && TextUtils.isEmpty(dateMoney)) {
                    if (levelList != null && levelList.size() > 0) {
                        builder.append((index + 1) + ".部分指定会员");
                    }
                }
                // With no condition set, the dialog shows only the refusal sentence.
                new NoticeDialog(this, "友情提示",
                        TextUtils.isEmpty(builder.toString()) ? "您不符合发言条件!"
                                : "您不符合发言条件!至少满足以下条件中的一种：\n" + builder.toString()).show();
                return;
            }
        }
        // Compared in seconds; with the default of zero this check never blocks.
        if (System.currentTimeMillis() / 1000 < muteEndTime) {
            new NoticeDialog(this, "友情提示",
                    "您已被禁言！恢复时间:" + DateTimeUtils.formatSeconds(muteEndTime)).show();
            return;
        }
        // The message is not added to the list here; it appears when onChatMessage receives it.
        sendMessage(WsMessages.chatRoomMsgMessage(ChannelConfig.channelId, userName, userId, content, type));
    }

    /**
     * Only afterTextChanged does work: it swaps the send button and the expression button as the
     * input becomes non-empty or empty.
     */
    TextWatcher inputWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSendButton(s.toString());
        }

    };

    private void updateSendButton(String oldText) {
        // Non-empty text shows an enabled send button in place of the expression button; empty
        // text reverses that.
        if (!EmptyChecks.isEmptyString(oldText)) {
            tv_send_emoji.setEnabled(true);
            tv_send_emoji.setVisibility(View.VISIBLE);
            iv_exp_btn.setVisibility(View.GONE);
        } else {
            tv_send_emoji.setEnabled(false);
            tv_send_emoji.setVisibility(View.GONE);
            iv_exp_btn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to the gif grid: sets the button tag to 1 so the next ib_emoji_btn tap opens words,
     * hides the word category bar and shows the first type-2 classification's models in a
     * 28-column grid, or the empty view when none are loaded.
     */
    private void showEmojiPanel() {

        ib_emoji_btn.setImageResource(R.drawable.sele_quick_btn);
        ib_emoji_btn.setTag(1);
        mQuickReplayLl.setBackgroundColor(getResources().getColor(R.color.bg_layout));
        tv_switch_emoji_gif.setSelected(true);

        tv_switch_word.setSelected(false);
        v_1.setVisibility(View.INVISIBLE);
        v_3.setVisibility(View.VISIBLE);
        ll_bot_layout.setVisibility(View.GONE);

        if (!EmptyChecks.isEmptyList(wordClassificationsAll)) {

            if (!(mQuickReplayLl.getLayoutManager() instanceof GridLayoutManager)) {
                mQuickReplayLl.setLayoutManager(new GridLayoutManager(this,
                        28));
                mQuickReplayLl.setAdapter(emojiTabAdapter);
            }
            emojiTabAdapter.setModels(wordClassificationsAll.get(0)
                    .getWSWordEmojiModels());
            root_no_data.setVisibility(View.GONE);
        } else {
            root_no_data.setVisibility(View.VISIBLE);
        }
    }

    private void rotateArrow(ImageView iv_arrow, boolean isUp) {
        // Picks the up or back rotation from isUp; showRoomSelectPopup passes true when it opens
        // the popup and false from the dismiss listener.
        if (isUp)
            AnimationHelper
                    .animateRotationHalfTurn(iv_arrow, 200);
        else {
            AnimationHelper
                    .animateRotationBack(iv_arrow, 200);
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every view, before the cases below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_top_game_all_term:  //开奖结果

                // The keyboard is hidden first and the popup shown 150 ms later, so it is placed
                // after the hide request and not in the same frame.
                KeyboardUtils.hideKeyboard(this, et_text);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLotteryResultPopup();
                    }
                }, 150);
                break;

            case R.id.tv_top_game_switch:   //切换

                KeyboardUtils.hideKeyboard(this, et_text);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showGameSwitchPopup();
                    }
                },150);
                break;

            case R.id.tv_top_open_game:   //竞彩

                openGameRoom();
                break;

            // Home, mine and pay go back to TabBarActivity with a fromKey extra naming the tab and
            // finish this screen; invite and wheel open only when logged in and keep it.
            case R.id.tv_bottom_home:
                startActivity(new Intent(this, TabBarActivity.class).putExtra(
                        ChannelConfig.fromKey, "home"));
                finish();
                break;
            case R.id.tv_bottom_inv_friends:
                if (userSession.isLoggedIn()) {
                    startActivity(new Intent(this, ShareCodeActivity.class)
                            .putExtra("Form", "PlayRoom"));
                }
                break;
            case R.id.tv_bottom_mine:
                startActivity(new Intent(this, TabBarActivity.class).putExtra(
                        ChannelConfig.fromKey, "mine"));
                finish();
                break;
            case R.id.tv_bottom_rout:
                if (userSession.isLoggedIn()) {
                    startActivity(new Intent(this, PointWheelActivity.class));
                }
                break;
            case R.id.tv_bottom_pay:
                startActivity(new Intent(this, TabBarActivity.class).putExtra(
                        ChannelConfig.fromKey, "pay"));
                finish();
                break;
            case R.id.tv_bottom_line:
                ArrayList<IpsMore> lines = LineListUtils
                        .getLineListFromConfig();
                // With no lines set up, a tap only fetches them; later taps open the line dialog
                // and close the bottom panel if it is open.
                if (lines == null || lines.size() <= 0) {
                    loadConfigIps();
                } else {
                    if (moreMenuDialog == null) {
                        moreMenuDialog = new WebIpDialog(
                                this, this);
                    }
                    moreMenuDialog.show();
                    hideBottomBar();
                }
                break;
            case R.id.tv_send_emoji: // 发送消息
                // Logged-out users go to login with request code 1; onActivityResult reconnects
                // after success.
                if (!userSession.isLoggedIn()) {
                    startActivityForResult(
                            new Intent(this, UserLoginActivity.class),
                            1);
                    return;
                }
                String message = et_text
                        .getText().toString();
                // Input longer than 140 characters is cut; e.g. 150 characters send the first 140.
                if (!EmptyChecks.isEmptyString(message)
                        && message.length() > 140) {
                    message = message.substring(0, 140);
                }

                sendChatMessage(message, "1");

                // The input is cleared even when sendChatMessage refuses the message.
                et_text.setText("");
                break;
            case R.id.iv_exp_btn: // 显示表情快捷
                hideKeyboardAndBar();

                // If the expression tab row is already visible and the panel is open, the row is
                // hidden and the word panel shown; otherwise the row is shown.
                if (ll_exp_tab_root.getVisibility() == View.VISIBLE  && mFlBotBar.getHeight() != 0) {
                    ll_exp_tab_root.setVisibility(View.GONE);
                    showWordPanel();
                } else {
                    ll_exp_tab_root.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_room_table:   //切换房间
                showRoomSelectPopup();
                break;
            case R.id.tv_switch_word: // 切换到文字
                showWordPanel();
                break;
            case R.id.tv_switch_emoji_gif: // 切换到表情
                showEmojiPanel();
                break;
            case R.id.iv_del_word_emoji:
                // A tap deletes one character; only backspaceRepeater repeats.
                sendBackspace();
                break;
            case R.id.ib_emoji_btn: // 文字与表情面板切换
                // 隐藏键盘
                hideKeyboardAndBar();

                ll_exp_tab_root.setVisibility(View.GONE);
                // The tag set by showWordPanel or showEmojiPanel picks the panel; it must stay an
                // Integer or this cast fails.
                int type = (int) v.getTag();
                if (type == 1) {
                    showWordPanel();
                } else if (type == 2) {
                    showEmojiPanel();
                }
                break;
        }
    }

    //是否为可识别的gif表情
    private boolean isGifEmoji(String message){
        // A message counts as a gif only with the exact [gif_N] shape, N all digits, and N inside
        // the first type-2 classification's models; e.g. "[gif_5]" needs at least 6 models.
        // Anything else is built as text.
        boolean isGifEmo = message.startsWith("[gif_")
                && message.endsWith("]") && StringNumberUtils.isDigits(message
                .replace("[gif_", "").replace("]", ""));
        boolean isFillEmoList = !EmptyChecks
                .isEmptyList(wordClassificationsAll)
                && wordClassificationsAll.get(0) != null
                && wordClassificationsAll.get(0)
                .getWSWordEmojiModels() != null && wordClassificationsAll.get(0)
                .getWSWordEmojiModels()
                .length > parseGifIndex(message);

        return isGifEmo && isFillEmoList;

    }

    //点击具体的 表情
    @Override
    public void onItemClick(final WSWordEmojiModel responseEmojiModel, final int index) {
        // Handles a tapped item by type: 0 inserts its text at the cursor, 1 loads the image with
        // Glide and appends it as an ImageSpan, 2 sends a [gif_index] message at once. Other types
        // do nothing.
        if (responseEmojiModel == null) {
            return;
        }
        if (responseEmojiModel.getType() == 0) { // 文字
            Editable edit = et_text.getText();// 获取EditText的文字
            int cursor = et_text.getSelectionStart();// 光标位置

            // A cursor at the very end counts as out of range here, so the text is appended, which
            // gives the same result as inserting there.
            if (cursor >= 0 && (cursor < edit.length())) {// 光标位置不为负值并且小于EditText的文字长度
                edit.insert(cursor, responseEmojiModel.getContent());
            } else {// 否则

                edit.append(responseEmojiModel.getContent());
            }
        } else if (responseEmojiModel.getType() == 1) {// 表情

            Glide.with(this).load(responseEmojiModel.getContent()).asBitmap().into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The image covers " [content] " including both spaces, so the input shows the
                    // bitmap while its text holds the bracketed content; the append waits for the
                    // bitmap to load.
                    String show = " [" + responseEmojiModel.getContent() + "] ";

                    int start = 0;
                    Spannable spannable = spannableFactory.newSpannable(show);
                    spannable.setSpan(new ImageSpan(resource),
                            start, show.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    et_text.append(spannable);
                    // Moves the cursor to the end so the next typed text follows the image.
                    et_text.setSelection(et_text.getText().toString().length());

                }
            });
        } else if (responseEmojiModel.getType() == 2) { // GIF
            // The receiving side resolves N through the first entry of wordClassificationsAll, so
            // index must be the item's position in that model array.
            final String gifContent = "[gif_" + index
                    + "]";

            if (!userSession.isLoggedIn()) {
                startActivityForResult(new Intent(this,
                        UserLoginActivity.class), 1);
                return;
            }

            // Gifs go out as type "3"; typed text uses "1".
            sendChatMessage(gifContent, "3");

            et_text.setText("");

        }
    }

    public void insertAtName(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        Editable edit = et_text.getText();// 获取EditText的文字
        int cursor = et_text.getSelectionStart();// 光标位置
        if (cursor >= 0 && (cursor < edit.length())) {// 光标位置不为负值并且小于EditText的文字长度
            edit.insert(cursor, "@" + name + " ");
        } else {// 否则

            edit.append("@" + name + " ");
        }

    }

    /**
     * 消息 webSocket
     */
    public ChatMsg buildChatMsg(WSMsgChatResult messageResult, boolean forUs) {
        ChatMsg chatMsg = null;
        if (forUs) {
            if (isGifEmoji(messageResult.msg)) {
                messageResult.msg = getEmojiContent(parseGifIndex(messageResult.msg));
                chatMsg = ChatMsgHelper.getMineChatGifMsg(messageResult);
            } else {
                if (!TextUtils.isEmpty(messageResult.message_type) && messageResult.message_type.equals("5")) {
                    chatMsg = ChatMsgHelper.getGainHongBaoMsg(messageResult);
                    // Own type-5 messages show the second-person label instead of the sender's
                    // nickname.
                    chatMsg.nickName = "您";
                } else if (!TextUtils.isEmpty(messageResult.message_type) && messageResult.message_type.equals("7")) {
                    chatMsg = ChatMsgHelper.getComeInMsg(messageResult);
                } else if (!TextUtils.isEmpty(messageResult.message_type) && messageResult.message_type.equals("8")) {
                    chatMsg = ChatMsgHelper.getGamePlanMsg(messageResult);
                } else {
                    chatMsg = ChatMsgHelper.getMineChatMsg(messageResult);
                }
            }
        } else {
            if (!TextUtils.isEmpty(messageResult.message_type) && messageResult.message_type.equals("4")) {
                chatMsg = ChatMsgHelper.getAdminHongBaoMsg(messageResult);
            } else if (!TextUtils.isEmpty(messageResult.message_type) && messageResult.message_type.equals("6")) {
                chatMsg = ChatMsgHelper.getAdminChatMsg(messageResult);
            } else if (!TextUtils.isEmpty(messageResult.message_type) && messageResult.message_type.equals("5")) {
                chatMsg = ChatMsgHelper.getGainHongBaoMsg(messageResult);
            } else if (!TextUtils.isEmpty(messageResult.message_type) && messageResult.message_type.equals("7")) {
                chatMsg = ChatMsgHelper.getComeInMsg(messageResult);
            } else if (!TextUtils.isEmpty(messageResult.message_type) && messageResult.message_type.equals("8")) {
                chatMsg = ChatMsgHelper.getGamePlanMsg(messageResult);
            } else {
                if (isGifEmoji(messageResult.msg)) {
                    messageResult.msg = getEmojiContent(parseGifIndex(messageResult.msg));
                    chatMsg = ChatMsgHelper.getOtherChatGifMsg(messageResult);
                } else {
                    chatMsg = ChatMsgHelper.getOtherChatMsg(messageResult);
                }
            }
        }

        return chatMsg;
    }

    @Override
    protected void onCustomerServiceClick() {
        CustomerServiceHelper.startChat(this);
    }

    /**
     * 获取缓存中所有的红包信息
     */
    public List<ChatMsg> getAdminRedMsgs() {
        List<ChatMsg> msgs = new ArrayList<>();
        if (RedChats.getInstatnce().getChatmsgList() != null && RedChats.getInstatnce().getChatmsgList().size() > 0) {
            for (int i = 0; i < RedChats.getInstatnce().getChatmsgList().size(); i++) {
                ChatMsg msg = RedChats.getInstatnce().getChatmsgList().get(i);
                // && binds tighter than ||, so each side is a complete non-empty-and-equal test;
                // only types "4" and "5" are kept.
                if (!TextUtils.isEmpty(msg.message_type) && msg.message_type.equalsIgnoreCase("4")
                        || !TextUtils.isEmpty(msg.message_type) && msg.message_type.equalsIgnoreCase("5")) {
                    msgs.add(msg);
                }
            }
        }
        return msgs;
    }

    /**
     * 合并接口记录与本地缓存的消息，保留最近200条，并同步红包状态
     */
    public List<ChatMsg> mergeMessages(List<ChatMsg> msgs) {
        List<ChatMsg> chatList = new ArrayList<>();
        // With server records and a cache, every server record is kept and each cached one is
        // added when its time is non-empty and matches no server time, skipping type "7". With
        // only server records they are used as they are; with none, the whole cache is used, type
        // 7 included. E.g. server times 10 and 20, cache times 20 and 30: the result holds 10, 20
        // (server copy) and 30.
        if (msgs != null && msgs.size() > 0) {
             chatList.clear();
            if (RedChats.getInstatnce().getChatmsgList() != null && RedChats.getInstatnce().getChatmsgList().size() > 0) {
                chatList.addAll(msgs) ;

                List<String> timeTemps = new ArrayList<>();
                for (int i = 0; i < msgs.size(); i++) {
                    ChatMsg msgTemp = msgs.get(i);
                    if (!TextUtils.isEmpty(msgTemp.time)) {
                        timeTemps.add(msgTemp.time) ;
                    }
                }

                for (int a = 0; a < RedChats.getInstatnce().getChatmsgList().size(); a++) {
                    ChatMsg cMsg =  RedChats.getInstatnce().getChatmsgList().get(a);

                    if (!TextUtils.isEmpty(cMsg.message_type) && cMsg.message_type.equals("7")){
                        continue;
                    }
                    if (!TextUtils.isEmpty(cMsg.time) &&  !timeTemps.contains(cMsg.time) ) {
                        chatList.add(cMsg) ;
                    }
                }
            }else {
                chatList.addAll(msgs);
            }
        }else {
            if (RedChats.getInstatnce().getChatmsgList() != null && RedChats.getInstatnce().getChatmsgList().size() > 0) {
                chatList.addAll(RedChats.getInstatnce().getChatmsgList());
            }
        }

        // Sorted before trimming so the 200 kept are the latest; e.g. 250 merged messages keep
        // indexes 50 to 249.
        Collections.sort(chatList, new ChatMsgTimeComparator());

        if (chatList.size() > 200) {
            chatList = chatList.subList(chatList.size() - 200, chatList.size()) ;
        }

        // hbStatus is copied from cached type 4 and 5 messages onto merged entries with the same
        // type and time, so the cached status wins over the server copy.
        List<ChatMsg> hbMsgs = getAdminRedMsgs();
        if (chatList != null && chatList.size() > 0  && hbMsgs != null && hbMsgs.size() > 0) {
            for (int i = 0; i < hbMsgs.size(); i++) {
                ChatMsg temp = hbMsgs.get(i);
                for (int j = 0; j < chatList.size(); j++) {
                    ChatMsg m = chatList.get(j);
                    if (temp.message_type.equals(m.message_type)
                            && temp.time.equals(m.time)) {
                        chatList.get(j).hbStatus = temp.hbStatus;
                    }
                }
            }
        }
        return chatList;
    }

    /**
     * 按彩种查找房间
     * @param gameCode 彩种
     * @return 对应的房间，没有时为null
     */
    public WSTableAndRoom.Rooms findRoomByState(String gameCode) {
        // Matches on trimmed gameType; no rooms or no match returns null, which updateRoomState
        // ignores.
        if (TabBarActivity.wsTableRoom != null
                && TabBarActivity.wsTableRoom.rooms != null
                && TabBarActivity.wsTableRoom.rooms.size() > 0) {
            for (int i = 0; i < TabBarActivity.wsTableRoom.rooms.size(); i++) {
                WSTableAndRoom.Rooms r = TabBarActivity.wsTableRoom.rooms
                        .get(i);
                if (gameCode.trim().equals(r.gameType.trim())) {
                    return r;
                }
            }
        }
        return null;
    }

    @Override
    protected void onSocketReady() {
        // Sent each time the socket is ready, using the current userName and userId; the reply
        // comes to onChatLogin.
        sendMessage(WsMessages.chatRoomLoginMessage(ChannelConfig.channelId, userName, userId));
    }

    /**
     * 线路切换完毕
     */
    @Override
    public void onIpsMore(IpsMore newMap) {
        // Saves the chosen line with the current time, refreshes the application's server
        // addresses and reconnects, so the socket uses the new line.
        newMap.setUpdataTime(System.currentTimeMillis() + "");
        ConfigManager.getInstance().saveSelectedIp(newMap);
        FOBApplication.getInstance().refreshServerAddresses();
        reconnect();
    }

    @Override
    protected void onClearAll() {
        // Empties the visible list and the RedChats cache, then reloads history; with the cache
        // empty, mergeMessages returns the server records alone.
        super.onClearAll();
        if (chatAdapter != null) {
            chatAdapter.getData().clear();
            RedChats.getInstatnce().setChatmsgList(new ArrayList<ChatMsg>());
            chatAdapter.notifyDataSetChanged();
            loadHistory();
        }
    }


    @Override
    protected void onPushConfig(WSMsgChatConfig result) {
        super.onPushConfig(result);
        if (result != null) {
            // Each push replaces all speaking limits, including with null values.
            grade = result.grade;
            gradeName = result.grade_name;
            betCount = result.betCount;
            money = result.money;
            dateMoneyLimit = result.date_money;
            levelList = result.level;

            // "50" marks the room open and connects again; "-50" marks it closed and replaces any
            // showing notice with a new one, so only one such notice is on screen.
            if("50".equals(result.statue)){

                chatStatus = "10000" ;
                connectWs();

            }else if("-50".equals(result.statue)) {
                chatStatus = "610002" ;
                if (tipDialog != null &&tipDialog.isShowing() ) {
                   tipDialog.dismiss();
                }
                tipDialog = new NoticeDialog(this, "友情提示", "聊天室尚未开放") ;
                tipDialog.show();
            }

        }
    }

    @Override
    protected void onChatRecordDeleted(WSMsgChatDelRecordResult result) {
        super.onChatRecordDeleted(result);
        if (result == null)
            return;
        // "1" removes the newest message with a matching unique_id and stops; "2" removes every
        // message with that nickname.
        if ("1".equals(result.AMstatus)) {
            List<ChatMsg> data = chatAdapter.getData();
            for (int i = data.size() - 1; i >= 0; i--) {
                if (result.unique_id
                        .equals(data.get(i).unique_id)) {
                    ChatMsg m = data.get(i);
                    data.remove(m);
                    chatAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if ("2".equals(result.AMstatus)) {
            List<ChatMsg> data = chatAdapter.getData();
            // Walking from the end keeps the remaining indexes valid while items are removed.
            for (int i = data.size() - 1; i >= 0; i--) {
                if (result.nickname
                        .equals(data.get(i).nickName)) {
                    ChatMsg m = data.get(i);
                    data.remove(m);
                }
            }
            chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onLimitWord(WSMsgChatLimitWordResult result) {
        super.onLimitWord(result);
        if (result == null)
            return;
        String userM = result.username;
        // Only a mute aimed at the logged-in user is stored; sendChatMessage then blocks until
        // that time.
        if (userM.equals(userSession.getUsername())) {
           muteEndTime = NumberUtils.parseLongSafe(result.time);
        }

        String tips = " 禁言  " + userM + "  时间 " + muteEndTime ;
    }

    @Override
    protected void onChatLogin(WSMsgChatLoginResult messageResult) {
        super.onChatLogin(messageResult);
        if (messageResult == null)
            return;

        // "10000" opens the room and stores the speaking limits and the online count; "610002" and
        // "610003" mark it closed and show one notice; "610006" shows the server's message and
        // finishes the activity once the dialog is done.
        if ("10000".equals(messageResult.AMstatus)) {
            chatStatus = "10000" ;
            grade = messageResult.grade;
            gradeName = messageResult.grade_name;
            betCount = messageResult.betCount;
            money = messageResult.money;
            dateMoneyLimit = messageResult.date_money;
            levelList = messageResult.level;
            if (!EmptyChecks.isEmptyString(messageResult.onlineCount)) {
                setOnlineCount(messageResult.onlineCount);
            }
        } else if ("610002".equals(messageResult.AMstatus) || "610003".equals(messageResult.AMstatus)) {
            chatStatus = "610002" ;
            if (tipDialog != null &&tipDialog.isShowing() ) {
              tipDialog.dismiss();
            }
            tipDialog = new NoticeDialog(this, "友情提示", "聊天室尚未开放") ;
            tipDialog.show();
        } else if ("610006".equals(messageResult.AMstatus)) {
            NoticeDialog noticeDialog = new NoticeDialog(this, "友情提示",messageResult.showMessage) ;
            noticeDialog.setListener(new SimpleCallback(){
                @Override
                public void onDone() {
                    finish();
                }
            });
            noticeDialog.show();
        }

        /**
         * 显示彩种：优先使用上次缓存的彩种，否则使用登录结果中的彩种
         */
        if (!EmptyChecks.isEmptyString(RedChats.getInstatnce().lotteryType)){
            lotteryType = RedChats.getInstatnce().lotteryType ;
            loadLottery(lotteryType);
        }else if (!EmptyChecks.isEmptyString(messageResult.show_lottery)){
            lotteryType = messageResult.show_lottery;
            loadLottery(lotteryType);
        }

    }

    @Override
    protected void onOnlineCount(WSMsgChatOnline messageResult) {
        super.onOnlineCount(messageResult);
        if (messageResult != null) {
            // The title update happens for any count, including "-1", which resets it to the plain
            // title.
            setOnlineCount(messageResult.count);
        }
    }

    @Override
    protected void onChatMessage(WSMsgChatResult messageResult) {
        super.onChatMessage(messageResult);

        // Only AMstatus "10000" adds a message; any other status shows its showMessage as a toast.
        // Own messages force autoScroll on, so the list jumps to the bottom even after the user
        // has scrolled up.
        if (messageResult != null && "10000".equals(messageResult.AMstatus)) {
            if (userName.equals(messageResult.username)) {
                autoScroll = true; //自己的消息强制滚动到底部
                ChatMsg msg = buildChatMsg(messageResult, true);
                if (msg == null)
                    return;
                addMessage(msg);
            } else {
                ChatMsg msg = buildChatMsg(messageResult, false);
                if (msg == null)
                    return;
                addMessage(msg);
            }
        } else if (messageResult != null) {
            NoticeHelper.showToast(this, messageResult.showMessage);
        }
    }

    /**
     * 开奖结果推送
     */
    @Override
    protected void onLotteryRoom(WSLotteryNew lotteryResult) {
        // Pushed draws go through the same filtering as fetched ones, so a push for another game
        // is ignored.
        showLotteryResult(lotteryResult);
    }

    /**
     * 缓存最近200条消息及当前彩种
     */
    public void saveChatCache(){
        // Stores at most the newest 200 messages: up to 200 the list from getData is stored
        // directly, past 200 the tail is copied into a new list. An empty list leaves the previous
        // cache as it was; the game is saved only when one is set.
        if (chatAdapter != null
                && chatAdapter.getData() != null
                && chatAdapter.getData().size() > 0) {
            RedChats.getInstatnce().setChatmsgList(new ArrayList<ChatMsg>());
            if (chatAdapter.getData().size() <= 200) {
                RedChats.getInstatnce().setChatmsgList(chatAdapter.getData());
            } else {
                List<ChatMsg> msgs = new ArrayList<>();
                msgs.addAll(chatAdapter.getData().subList(chatAdapter.getData().size() - 200,
                        chatAdapter.getData().size()));
                RedChats.getInstatnce().setChatmsgList(msgs);
            }
        }

        if (!EmptyChecks.isEmptyString(lotteryType)){
            RedChats.getInstatnce().lotteryType = lotteryType;
        }
    }


    /**
     * These socket events get no handling on this screen.
     */
    @Override
    protected void onGifMessage(WSMsgResult result) {

    }

    @Override
    protected void onBetResult(WSBetResult result) {

    }

    @Override
    protected void onNoticeMessage(WSMsgNoticeResult result) {

    }

    @Override
    protected void onChatMessageReceived(WSMsgResult result) {

    }

    @Override
    protected void onLogout(WSLogout logout) {

    }

    /**
     * 登录返回后重新连接聊天室
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login with request code 1, the old socket's listeners are removed and
        // it is disconnected before the name and id are re-read, so the new connection logs in as
        // the new user. The bet amount then reloads, and a nickname dialog opens when the account
        // has none.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (webSocket != null) {
                webSocket.removeListener(this);
                webSocket.clearListeners();
                webSocket.disconnect();
            }
            userName = getClientName();
            userId = userSession.getOid();
            connectWs();
            loadBetAmount();

            if (userSession.isLoggedIn() && !userSession.hasNickname()) {
                new NickEditDialog(this, new NickEditDialog.NickChangeListener() {
                    @Override
                    public void onSuccess() {
                        NoticeHelper.showToast(RoomChatActivity.this.getSelf(), "修改成功");
                    }
                }).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the bottom panel if open and stops there; otherwise it dismisses the
        // room popup and continues with the normal back handling.
        if (hideBottomBar())
            return;
        if (roomSelectPopup != null && roomSelectPopup.isShowing())
            roomSelectPopup.dismiss();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the countdown singleton so its callbacks no longer reach this activity,
        // and releases the draggable layout.
        super.onDestroy();
        KeyboardUtils.hideKeyboard(this, et_text);
        draggableLayout.release();
        CountDownTermUtil.getInstance().removeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops onHide updates while paused.
        isResumed = false;
        String msg = "isFinishing:" + isFinishing();
        // The cache is saved only when the activity is finishing, so rotation or going to the
        // background skips it.
        if (isFinishing()) {
            saveChatCache();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;

        CountDownRedPackUtil.getInstance();
        // When the enabled flag is set, the first listener is notified once and the flag cleared,
        // so this happens on a single resume only.
        if (CountDownRedPackUtil.enabled) {
            CountDownRedPackUtil.getInstance().notifyFirstListener();  //红包是否显示
            CountDownRedPackUtil.getInstance();
            CountDownRedPackUtil.enabled = false;
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // On finger lift, closes the room popup, the panel and the keyboard, then sets
            // autoScroll to whether the list is at its bottom.
            case MotionEvent.ACTION_UP:
                if (roomSelectPopup != null && roomSelectPopup.isShowing())
                    roomSelectPopup.dismiss();
                hideBottomBar();
                KeyboardUtils.hideKeyboard(this, et_text);

                // Extent plus offset must reach the range; e.g. range 3000, extent 1000, offset
                // 2000 gives true, offset 1500 gives false.
                autoScroll = (boolean) (lv_msg.computeVerticalScrollExtent() + lv_msg.computeVerticalScrollOffset() < lv_msg.computeVerticalScrollRange() ? false : true);

                break;
        }
        // Returns false so the list still receives the touch and scrolls.
        return false;
    }


    /**
     * 切换表情或文字分类
     * @param selectModel 选中的分类
     * @param position 位置
     */
    @Override
    public void onItemAt(EmoAndWordClassification selectModel, int position) {
        // Type 1 categories use the 28-column grid, created only when the list is not already a
        // grid; type 0 always installs a new AutoNextLineLayoutManger. Other types change nothing.
        if (selectModel.getType() == 1) { //表情
            if (!(mQuickReplayLl.getLayoutManager() instanceof GridLayoutManager)) {
                mQuickReplayLl.setLayoutManager(new GridLayoutManager(this, 28));
                mQuickReplayLl.setAdapter(emojiTabAdapter);
            }
            emojiTabAdapter.setModels(selectModel.getWSWordEmojiModels());
        } else if (selectModel.getType() == 0) { //文字

            mQuickReplayLl.setLayoutManager(new AutoNextLineLayoutManger());
            mQuickReplayLl.setAdapter(emojiTabAdapter);
            emojiTabAdapter.setModels(selectModel.getWSWordEmojiModels());

        }
    }

    // 倒计时回调：刷新当前彩种的房间状态和倒计时
    @Override
    public void onHide() {
        // Countdown tick, skipped while paused. For the entry keyed by the current lotteryType,
        // the room state is refreshed first, which sets the label's tag, and then the countdown
        // text that reads it.
        if (!isResumed){
            return;
        }

        for (Map.Entry<String,CountDownStatusDomain> entry : CountDownTermUtil.countDownStatusMap.entrySet()){
            String k = entry.getKey();
            if (!EmptyChecks.isEmptyString(lotteryType) && lotteryType.equals(k)){
                if (TabBarActivity.wsTableRoom != null && TabBarActivity.wsTableRoom.rooms != null
                        && TabBarActivity.wsTableRoom.rooms.size() > 0) {
                    refreshRoomState(TabBarActivity.wsTableRoom, k);
                    updateCountDown(tv_top_countdown,entry.getValue());
                }
            }
        }
    }

    @Override
    public void onShow() {
    }


    /**
     * Orders by time parsed as a long, ascending; times that fail to parse all take
     * parseLongSafe's same fallback value, so they compare equal to each other.
     */
    public static class ChatMsgTimeComparator implements Comparator<ChatMsg> {
        @Override
        public int compare(ChatMsg user1, ChatMsg user2) {
            long time1 = NumberUtils.parseLongSafe(user1.time);
            long time2 = NumberUtils.parseLongSafe(user2.time);
            if (time1 < time2) {
                return -1;
            } else if (time1 == time2) {
                return 0;
            } else {
                return 1;
            }
        }
    }

}
