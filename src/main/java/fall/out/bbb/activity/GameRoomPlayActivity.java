/*
 * Runs one game room screen: it reads the room and table from the launching intent, binds views,
 * then opens the websocket, requests odds and countdown data, and loads the emoji, gif and
 * quick-word sets. Server pushes arrive through the overridden callbacks (bet results, lottery
 * draws, chat, gif, notices, logout). These update the local chat list, the draw header and the
 * static lotteryResults list, which other screens read through the static listener setters.
 * Countdown status entries drive the countdown label. That label's Boolean tag gates every bet
 * path, and status changes post open and close system lines into the chat. The input bar collects
 * word and emoji views and sends their tagged strings as one JSON array; gifs are sent at once.
 */
package fall.out.bbb.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qwer.asd.quanminle.R;

import com.umeng.analytics.MobclickAgent;
import fall.out.bbb.task.EmoAndWordClassificationTask;
import fall.out.bbb.task.EmoticonClassTask;
import fall.out.bbb.api.game.GameOddsTask;
import fall.out.bbb.api.ws.CountDownTask;
import fall.out.bbb.config.ConfigWordTask;
import fall.out.bbb.config.ConfigIpsAtIndexTask;
import fall.out.app.adapter.RoomTableAdapter;
import fall.out.app.adapter.ClassificationAdapter;
import fall.out.app.adapter.LotteryAdapter;
import fall.out.app.adapter.QuickReplyAdapter;
import fall.out.app.adapter.PlayMsgAdapter;
import fall.out.bbb.app.FOBApplication;
import fall.out.app.dialog.AccountManager;
import fall.out.app.dialog.ActivityStack;
import fall.out.app.dialog.BalanceWatcherHelper;
import fall.out.app.dialog.ChannelConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.base.BaseWebSocketActivity;
import fall.out.dialog.BetDialog;
import fall.out.dialog.BetConfirmDialog;
import fall.out.dialog.ForbiddenBetDialog;
import fall.out.dialog.WebIpDialog;
import fall.out.dialog.NickEditDialog;
import fall.out.dialog.DialogHelper;
import fall.out.app.service.CustomerServiceHelper;
import fall.out.bbb.entity.LotteryResult;
import fall.out.bbb.entity.PlayMsg;
import fall.out.bbb.entity.RedChats;
import fall.out.bbb.entity.ab.EmoAndWordClassification;
import fall.out.bbb.entity.ab.EmoAndWordClassificationBean;
import fall.out.bbb.entity.configMessage.ConfigIPs;
import fall.out.bbb.entity.configMessage.ConfigWord;
import fall.out.bbb.entity.configMessage.IpsMore;
import fall.out.bbb.entity.ws.CountDownDomain;
import fall.out.bbb.entity.ws.CountDownStatusDomain;
import fall.out.bbb.entity.ws.GenTouMsg;
import fall.out.bbb.entity.ws.WSBetResult;
import fall.out.bbb.entity.ws.WSBet_Content;
import fall.out.bbb.entity.ws.WSGameOddsServer;
import fall.out.bbb.entity.ws.WSLogout;
import fall.out.bbb.entity.ws.WSLotteryNew;
import fall.out.bbb.entity.ws.WSMsgNoticeResult;
import fall.out.bbb.entity.ws.WSMsgResult;
import fall.out.bbb.entity.ws.WSNumberOfOpeningPlans;
import fall.out.bbb.entity.ws.WSTableAndRoom;
import fall.out.bbb.entity.ws.WSWordEmojiModel;
import fall.out.bbb.callback.LotteryResultListener;
import fall.out.bbb.callback.ResultCallback;
import fall.out.bbb.callback.VisibilityListener;
import fall.out.bbb.callback.StartStopListener;
import fall.out.bbb.callback.LotteryPickListener;
import fall.out.bbb.callback.ItemPositionListener;
import fall.out.bbb.callback.GenTouListener;
import fall.out.bbb.callback.IpsMoreListener;
import fall.out.bbb.callback.BetListener;
import fall.out.api.request.WsMessages;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.app.util.SoundPlayer;
import fall.out.app.util.DensityUtil2;
import fall.out.app.util.StatusBarUtil;
import fall.out.app.util.StringUtil;
import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.ScreenUtil;
import fall.out.app.util.DialogUtil;
import fall.out.app.util.AnimationHelper;
import fall.out.app.util.CountDownTermUtil;
import fall.out.app.util.LineListUtils;
import fall.out.app.util.ResumeRefresher;
import fall.out.bbb.widget.AutoNewLineLayout;
import fall.out.bbb.widget.AutoNextLineLayoutManger;
import fall.out.bbb.widget.DraggableRedPackageLayout;
import fall.out.bbb.widget.MenuLayout;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GameRoomPlayActivity extends BaseWebSocketActivity implements View.OnClickListener, View.OnTouchListener, IpsMoreListener, VisibilityListener, ItemPositionListener<EmoAndWordClassification>, QuickReplyAdapter.OnItemClickListener, GenTouListener {
	/**
	 * Shared with other screens and kept newest-first by mergeLotteryResults. initFromIntent and
	 * onNewLottery replace it with a fresh list, so a screen holding the old reference stops
	 * seeing updates.
	 */
	public static ArrayList<LotteryResult> lotteryResults = new ArrayList<>();
	/**
	 * Receives the whole results list after every merge and an onError call whenever the current
	 * draw changes; onDestroy clears it.
	 */
	private static LotteryResultListener betListener;
	/**
	 * Told about each close and open countdown tick and about each newly shown draw; only
	 * clearLotteryListener resets it.
	 */
	private static LotteryPickListener lotteryListener;
	/**
	 * Latest draw shown in the header; initViews resets it to null so a new room does not expose
	 * the previous room's draw.
	 */
	private static WSLotteryNew.Lottery currentLottery;
	private FrameLayout botBarLayout;
	private RecyclerView msgList;
	private ImageView arrowView;
	private BetConfirmDialog betDialog;
	private ForbiddenBetDialog forbiddenBetDialog;
	private BalanceWatcherHelper balanceInfo;
	private TextView countdownTv, lotteryTermTv, lotteryThreeTv, lotteryTwoTv, lotteryOneTv, lotteryResultTv,
			lotteryDxdsTv, termNowTv;
	/**
	 * Issue currently open for betting, taken from countdown status entries and sent with every
	 * bet message.
	 */
	private String currentTerm = "";
	/**
	 * Term of the newest draw whose first digit could be read, set in onLotteryRoom and passed to
	 * the record screen.
	 */
	private String lastLotteryTerm = "";
	/**
	 * Previous issue, derived by setCurrentTerm when the shown term changes and adjusted again by
	 * setLastTerm.
	 */
	String lastTerm;
	private String level;
	private String roomId;
	private String gameType;
	private String roomTag;
	private String tableId;
	private String roomName;
	private String tableName;
	private String oddsTag;
	/**
	 * Draw text in the form digit+digit+digit=sum, built in onNewLottery for the record screen.
	 */
	private String termResult;
	private String username;
	private String userId;
	private AudioManager audioManager;
	private RecyclerView quickReplyList;
	private TextView betShowButton;
	private QuickReplyAdapter quickReplyAdapter;
	private ClassificationAdapter classificationAdapter;
	private ArrayList<EmoAndWordClassification> wordClassifications;
	private ArrayList<WSMsgNoticeResult> noticeList;
	private WebIpDialog ipDialog;
	PopupWindow roomPopup;
	private SoundPool soundPool;
	private PlayMsgAdapter msgAdapter;
	private Handler handler;
	private SoundPlayer soundPlayer;
	/**
	 * False between onPause and onResume; while false, no background music, countdown sound or
	 * vibration plays.
	 */
	private boolean isForeground = true;
	private int countdownSoundId;
	private int lotterySoundId;
	private int betSoundId;
	private ConfigWord.RoomMessage roomMessage;
	/**
	 * Last view passed to onClick, replayed after a login started with request code 6 returns
	 * RESULT_OK.
	 */
	private View pendingClickView;
	/**
	 * Room handed back to the caller by finish(); switchRoom swaps it before finishing so the
	 * caller can open the picked room.
	 */
	private WSTableAndRoom.Rooms selectedRoom;
	private WSTableAndRoom.Tables selectedTable;
	private Vibrator vibrator;
	private BetDialog betPanel;
	private int lotteryHeight;
	private TextView noticeContentTv;
	private TextView noticeTitleTv;
	private ImageView noticeDelIcon;
	private View lotteryView;
	private LinearLayout rootPlayLayout;
	private View noticeView;
	private ArrayList<EmoAndWordClassification> emojiClassifications = new ArrayList<>();
	private ArrayList<EmoAndWordClassification> gifClassifications = new ArrayList<>();
	private View lotteryContainer;
	@Bind(R.id.fl_mid_root)
	FrameLayout fl_mid_root;
	@Bind(R.id.menuLayout)
	MenuLayout menuLayout;
	@Bind(R.id.draggableLayout)
	DraggableRedPackageLayout draggableLayout;
	@Bind(R.id.view_bg)
	View view_bg;
	@Bind(R.id.ll_drop_menu)
	LinearLayout ll_drop_menu;
	@Bind(R.id.list_drop)
	ListView list_drop;
	LotteryAdapter dropAdapter;
	@Bind(R.id.v_1)
	View v_1;
	@Bind(R.id.v_2)
	View v_2;
	@Bind(R.id.v_3)
	View v_3;
	@Bind(R.id.iv_room_line_arrow_room)
	ImageView iv_room_line_arrow_room;
	@Bind(R.id.rl_room_table)
	RelativeLayout rl_room_table;
	@Bind(R.id.root_no_data)
	RelativeLayout root_no_data;
	@Bind(R.id.et_msg)
	TextView et_msg;
	@Bind(R.id.ib_emoji_btn)
	ImageView ib_emoji_btn;
	@Bind(R.id.rv_bot_h_item)
	RecyclerView rv_bot_h_item;
	@Bind(R.id.ll_bot_layout)
	LinearLayout ll_bot_layout;
	@Bind(R.id.ll_exp_tab_root)
	LinearLayout ll_exp_tab_root;
	@Bind(R.id.view_space)
	View view_space;
	@Bind(R.id.ll_emoji_text)
	AutoNewLineLayout ll_emoji_text;
	@Bind(R.id.tv_send_emoji)
	TextView tv_send_emoji;
	@Bind(R.id.ll_quick_word_root)
	LinearLayout ll_quick_word_root;
	@Bind(R.id.iv_exp_btn)
	ImageView iv_exp_btn;
	@Bind(R.id.tv_haoyuan)
	TextView tv_haoyuan;
	@Bind(R.id.tb_room)
	TextView tb_room;
	@Bind(R.id.tb_table)
	TextView tb_table;
	@Bind(R.id.tv_balance_main)
	TextView tv_balance_main;
	@Bind(R.id.iv_del_word_emoji)
	ImageView iv_del_word_emoji;
	@Bind(R.id.tv_bottom_home)
	TextView tv_bottom_home;
	@Bind(R.id.tv_bottom_red_pag)
	TextView tv_bottom_red_pag;
	@Bind(R.id.tv_bottom_line)
	TextView tv_bottom_line;
	@Bind(R.id.tv_bottom_odd)
	TextView tv_bottom_odd;
	@Bind(R.id.tv_bottom_pay)
	TextView tv_bottom_pay;
	@Bind(R.id.tv_bottom_inv_friends)
	TextView tv_bottom_inv_friends;
	@Bind(R.id.tv_bottom_rout)
	TextView tv_bottom_rout;
	@Bind(R.id.tv_bottom_mine)
	TextView tv_bottom_mine;
	@Bind(R.id.tv_switch_emoji)
	TextView tv_switch_emoji;
	@Bind(R.id.tv_switch_word)
	TextView tv_switch_word;
	@Bind(R.id.tv_switch_emoji_gif)
	TextView tv_switch_emoji_gif;
	@Bind(R.id.tv_chat_room)
	TextView tv_chat_room;
	@Bind(R.id.tv_zhudan)
	TextView tv_zhudan;
	@Bind(R.id.tv_mipai)
	TextView tv_mipai;
	@Bind(R.id.tv_trends)
	TextView tv_trends;
	@Bind(R.id.v_bottom_line)
	View v_bottom_line;
	/**
	 * Whether new chat lines scroll the list to the end; recomputed on each touch release over the
	 * message list and forced true after the user's own bet.
	 */
	private boolean autoScroll = true;
	RoomTableAdapter roomsAdapter;
	CountDownStatusDomain countDownStatus;
	// repeats the delete while the delete button is held down
	private Runnable deleteRepeater = new Runnable() {
		@Override
		public void run() {
			resetEmojiInput();
			// While the delete button stays pressed, one more item is removed every 200 ms; once
			// released, removeCallbacks drops any copy still queued so deletion stops.
			if (iv_del_word_emoji.isPressed()) {
				handler.postDelayed(this, 200);
			} else {
				handler.removeCallbacks(this);
			}
		}
	};
	/**
	 * Set by the closing and waiting statuses so that the first open tick after them posts exactly
	 * one open message and then clears it.
	 */
	boolean awaitingOpen = true;

	/**
	 * Pushes the current list into the new listener at once, so it does not wait for the next
	 * draw; the callback must not be null because it is called directly.
	 */
	public static void setBetListener(LotteryResultListener callback) {
		betListener = callback;
		callback.onResultsLoaded(lotteryResults);
	}

	public static void clearBetListener() {
		betListener = null;
	}

	public static void setLotteryListener(LotteryPickListener callback) {
		lotteryListener = callback;
	}

	public static void clearLotteryListener() {
		lotteryListener = null;
	}

	public static WSLotteryNew.Lottery getCurrentLottery() {
		return currentLottery;
	}

	private void removeNotice() {
		fl_mid_root.removeView(noticeView);
	}

	/**
	 * Login is started with request code 6 so onActivityResult can replay pendingClickView once
	 * the user has signed in.
	 */
	private boolean checkLoggedIn() {
		if (userSession.isLoggedIn()) {
			return true;
		}
		startActivityForResult(new Intent(this, UserLoginActivity.class), 6);
		return false;
	}
	/**
	 * Three state codes only show a toast and keep the current room. Any other code stores the
	 * room and finishes, and finish() returns it to the caller under "Rooms".
	 */
	private void switchRoom(WSTableAndRoom.Rooms room){
		if("1".equals(room.stateMsg)){
			NoticeHelper.showToast(this,"该彩种维护中");
		}else if("3".equals(room.stateMsg)){
			NoticeHelper.showToast(this,"该彩种已关盘...");
		}else if("4".equals(room.stateMsg)){
			NoticeHelper.showToast(this,"该彩种休市中...");
		}else{
			selectedRoom  = room;
			finish();
		}
	}
	/**
	 * Decides whether the tv_haoyuan entry is shown; gameType must already be set from the intent.
	 */
	private boolean isFastGame() {
		return gameType.equals("fastbtb28") || gameType.equals("slowbtb28");
	}

	/**
	 * Splits classifications by type: type 2 goes to the gif tab, type 1 to the emoji tab, and
	 * other types are dropped. On failure the copy cached by an earlier success in ConfigManager
	 * is used instead. The lists are appended to without clearing, so each call adds to what is
	 * already there.
	 */
	private void loadEmojiWords() {
		new EmoAndWordClassificationTask(this, false, false, new EmoAndWordClassificationTask.OnClassificationListener() {
			@Override
			public void onFailure() {
				EmoAndWordClassificationBean classificationBean = ConfigManager.getInstance().getEmoAndWordClassifications();
				if (classificationBean == null || classificationBean.getEmoAndWordClassifications() == null) return;
				// Returns early when there is neither a cached bean nor a list in it, leaving both
				// tabs empty and their no-data view shown.
				for (int i = 0; i < classificationBean.getEmoAndWordClassifications().size(); i++) {
					if (((EmoAndWordClassification) classificationBean.getEmoAndWordClassifications().get(i)).getType() == 2) {
						gifClassifications.add((EmoAndWordClassification) classificationBean.getEmoAndWordClassifications().get(i));
					} else if (((EmoAndWordClassification) classificationBean.getEmoAndWordClassifications().get(i)).getType() == 1) {
						emojiClassifications.add((EmoAndWordClassification) classificationBean.getEmoAndWordClassifications().get(i));

					}
				}
			}

			@Override
			public void onClassification(EmoAndWordClassificationBean classificationBean) {
				ConfigManager.getInstance().setEmoAndWordClassifications(classificationBean);
				for (int i = 0; i < classificationBean.getEmoAndWordClassifications().size(); i++) {
					if (((EmoAndWordClassification) classificationBean.getEmoAndWordClassifications().get(i)).getType() == 2) {
						gifClassifications.add((EmoAndWordClassification) classificationBean.getEmoAndWordClassifications().get(i));
					} else if (((EmoAndWordClassification) classificationBean.getEmoAndWordClassifications().get(i)).getType() == 1) {
						emojiClassifications.add((EmoAndWordClassification) classificationBean.getEmoAndWordClassifications().get(i));

					}
				}
			}
		}).execute();

	}

	/**
	 * Word classifications come from the task on success and are cached in ConfigManager; on
	 * failure the cached copy is used. With no cache, wordClassifications stays null and
	 * showWordTab shows the no-data view.
	 */
	private void loadEmojiTabs() {
		new EmoticonClassTask(this, false, false, new EmoticonClassTask.EmoticonClassCallback() {
			@Override
			public void onFailure() {
				EmoAndWordClassificationBean classificationBean = ConfigManager.getInstance().getWordClassifications();
				if (classificationBean != null && classificationBean.getEmoAndWordClassifications() != null) {
					wordClassifications = classificationBean.getEmoAndWordClassifications();
				}
			}

			@Override
			public void onSuccess(EmoAndWordClassificationBean classificationBean) {
				wordClassifications = classificationBean.getEmoAndWordClassifications();
				ConfigManager.getInstance().setWordClassifications(classificationBean);
			}
		}).execute();
	}
	/**
	 * Stores the response in CountDownTermUtil, then scans its open/close list. The first entry
	 * for this game type whose isOPen is false has its message shown in a dialog, and scanning
	 * stops there. Empty and error responses are ignored.
	 */
	private void requestCountDown() {
		new CountDownTask(this,"","10",false,new CountDownTask.CountDownListener(){
			@Override
			public void onCountDown(CountDownDomain countDownData) {
				// The response can arrive after the screen has started finishing; a dialog must
				// not be shown then.
				if(isFinishing()){
					return;
				}
				// The domain is stored before the null and empty check, so a null or empty
				// response still replaces the shared value.
				CountDownTermUtil.getInstance().setDomain(countDownData);
				if(countDownData ==null|| EmptyChecks.isEmptyList(countDownData.getOpenCloseLists())){
					return;
				}
				for(int i = 0 ;i<countDownData.getOpenCloseLists().size();i++){
					  if(((WSNumberOfOpeningPlans) countDownData.getOpenCloseLists().get(i)).gameType.equals(gameType)&&!((WSNumberOfOpeningPlans) countDownData.getOpenCloseLists().get(i)).isOPen){
						  DialogHelper.showOptionDialog(GameRoomPlayActivity.this,"提示", ((WSNumberOfOpeningPlans) countDownData.getOpenCloseLists().get(i)).ABerrMsg,null);
						  break;
					  }
				}
			}
			@Override
			public void onCountDownEmpty(CountDownDomain data) {

			}

			@Override
			public void onCountDownError() {

			}
		}).execute();
	}
	/**
	 * Odds are fetched for the current table and passed to onOddsLoaded, which binds them into the
	 * bet panel; betPanel must exist before this runs.
	 */
	private void requestOdds() {

		new GameOddsTask(this, tableId, new GameOddsTask.OnOddsListener() {
			@Override
			public void onOdds(final WSGameOddsServer gameOddsServer) {
				onOddsLoaded(gameOddsServer);
			}
		}).execute();
	}
	/**
	 * Scans every configured room message whose tag contains roomTag, and the last match wins
	 * because the loop does not stop. For gameType fastbtb28 and level 1, roomTag is fastbtb28_1,
	 * and any tag string containing that text matches.
	 */
	private void loadRoomMessage() {
		if (FOBApplication.getInstance().getConfigWord().isSuccess()) {
			ArrayList<ConfigWord.RoomMessage> roomMessages = FOBApplication.getInstance().getConfigWord().getRoomMessages();
			for (ConfigWord.RoomMessage roomMsg : roomMessages) {
				if (roomMsg.getRoomTag().contains(roomTag)) {
					roomMessage = roomMsg;
				}
			}
		}
	}

	/**
	 * The countdown label's tag is true only after an open-status tick, so bets stay blocked from
	 * initViews until the first such tick. When blocked, the forbidden dialog is shown and true is
	 * returned.
	 */
	private boolean isCountDownClosed() {
		if (!(boolean) countdownTv.getTag()) {
			forbiddenBetDialog.show();
			return true;
		}
		return false;
	}

	/**
	 * Removes the last composed item. If nothing is left, the et_msg placeholder is put back so
	 * the input bar never stays empty. The send button is then refreshed.
	 */
	private void resetEmojiInput() {
		if (ll_emoji_text.getChildCount() != 0) {
			ll_emoji_text.removeLast();
		}
		if (ll_emoji_text.getChildCount() == 0) {
			ll_emoji_text.addView(et_msg);
		}
		updateSendButton();
	}

	/**
	 * Selects the quick-word tab and sets the emoji button's tag to 2, so its next press opens the
	 * emoji tab. The first category is marked checked and its words are shown. The layout manager
	 * and adapter are only swapped when the list is not already wrapping lines, which keeps the
	 * current adapter state.
	 */
	private void showWordTab() {
		quickReplyList.setBackgroundColor(getResources().getColor(R.color.white));
		v_1.setVisibility(View.VISIBLE);
		v_2.setVisibility(View.INVISIBLE);
		v_3.setVisibility(View.INVISIBLE);
		ib_emoji_btn.setImageResource(R.drawable.sele_emoji_btn);
		ib_emoji_btn.setTag(2);
		tv_switch_emoji.setSelected(false);
		tv_switch_word.setSelected(true);
		tv_switch_emoji_gif.setSelected(false);
		if (!EmptyChecks.isEmptyList(wordClassifications)) {
			root_no_data.setVisibility(View.GONE);
			for (EmoAndWordClassification classification : wordClassifications) {
				classification.setCheck(false);
			}
			wordClassifications.get(0).setCheck(true);
			classificationAdapter.setItems(wordClassifications);
			if (!(quickReplyList.getLayoutManager() instanceof AutoNextLineLayoutManger)) {
				quickReplyList.setLayoutManager(new AutoNextLineLayoutManger());
				quickReplyList.setAdapter(quickReplyAdapter);
			}
			quickReplyAdapter.setModels(wordClassifications.get(0).getWSWordEmojiModels());
		} else {
			root_no_data.setVisibility(View.VISIBLE);
		}
		ll_bot_layout.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows only the first gif classification, and the category strip is hidden because gifs have
	 * no tab row. Gif items are sent as soon as they are tapped in onItemClick.
	 */
	private void showGifTab() {
		quickReplyList.setBackgroundColor(getResources().getColor(R.color.bg_layout));

		v_1.setVisibility(View.INVISIBLE);
		v_2.setVisibility(View.INVISIBLE);
		v_3.setVisibility(View.VISIBLE);
		ib_emoji_btn.setImageResource(R.drawable.sele_quick_btn);
		ib_emoji_btn.setTag(1);
		tv_switch_emoji.setSelected(false);
		tv_switch_emoji_gif.setSelected(true);
		tv_switch_word.setSelected(false);
		ll_bot_layout.setVisibility(View.GONE);
		if (!EmptyChecks.isEmptyList(gifClassifications)) {
			if (!(quickReplyList.getLayoutManager() instanceof GridLayoutManager)) {
				// The grid is created only if the list is not already a grid, so switching between
				// the emoji and gif tabs keeps one layout manager.
				quickReplyList.setLayoutManager(new GridLayoutManager(this, 28));
				quickReplyList.setAdapter(quickReplyAdapter);
			}

			quickReplyAdapter.setModels(gifClassifications.get(0).getWSWordEmojiModels());
			root_no_data.setVisibility(View.GONE);

		} else {
			root_no_data.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Same steps as showWordTab for the emoji set, but with a grid layout. The button tag becomes
	 * 1, so its next press returns to the word tab.
	 */
	private void showEmojiTab() {
		quickReplyList.setBackgroundColor(getResources().getColor(R.color.bg_layout));

		v_1.setVisibility(View.INVISIBLE);
		v_2.setVisibility(View.VISIBLE);
		v_3.setVisibility(View.INVISIBLE);
		ib_emoji_btn.setImageResource(R.drawable.sele_quick_btn);
		ib_emoji_btn.setTag(1);
		tv_switch_emoji.setSelected(true);
		tv_switch_word.setSelected(false);
		tv_switch_emoji_gif.setSelected(false);
		ll_bot_layout.setVisibility(View.VISIBLE);
		if (!EmptyChecks.isEmptyList(emojiClassifications)) {
			for (EmoAndWordClassification classification : emojiClassifications) {
				classification.setCheck(false);
			}
			emojiClassifications.get(0).setCheck(true);
			classificationAdapter.setItems(emojiClassifications);
			if (!(quickReplyList.getLayoutManager() instanceof GridLayoutManager)) {
				quickReplyList.setLayoutManager(new GridLayoutManager(this, 28));
				quickReplyList.setAdapter(quickReplyAdapter);
			}
			quickReplyAdapter.setModels(emojiClassifications.get(0).getWSWordEmojiModels());
			root_no_data.setVisibility(View.GONE);
		} else {
			root_no_data.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * indexOfChild returns -1 only when the notice is not attached. The check stops a second
	 * addView of a view that already has a parent, which Android rejects with an exception.
	 */
	private void showNotice() {
		if (-1 == fl_mid_root.indexOfChild(noticeView)) {
			fl_mid_root.addView(noticeView);
		}
	}

	/**
	 * In the pattern array, the first value is the wait before vibrating and the second is the
	 * vibration length, both 50 ms. A repeat index of -1 plays the pattern once.
	 */
	private void vibrate() {
		long[] pattern = {50, 50};
		vibrator.vibrate(pattern, -1);
	}

	/**
	 * The newest result already fills the header, so the drop list shows the rest. It needs at
	 * least two entries: five results fill four rows. The sublist is copied into a new list so the
	 * adapter does not hold a view of lotteryResults.
	 */
	private void refreshLotteryDrop() {
		if (dropAdapter != null) {
			if (!EmptyChecks.isEmptyList(lotteryResults) && lotteryResults.size() >= 2) {
				List<LotteryResult> subList = lotteryResults.subList(1, lotteryResults.size());
				ArrayList<LotteryResult> results = new ArrayList<>();
				results.addAll(subList);
				dropAdapter.setResults(results);
			}
		}
	}

	/**
	 * Replaces the static results list so draws from a previously opened room do not carry over.
	 * Without a "Rooms" extra it returns before any view setup, leaving room, table and view
	 * fields unset.
	 */
	private void initFromIntent() {
		if (!EmptyChecks.isEmptyList(lotteryResults)) {
			lotteryResults.clear();
		}
		lotteryResults = null;
		lotteryResults = new ArrayList<>();
		selectedRoom = (WSTableAndRoom.Rooms) getIntent().getSerializableExtra("Rooms");
		if (selectedRoom == null) {
			return;
		}
		// The "Table" extra is an index into the room's tables and defaults to 0; it must be
		// within that list.
		int index = getIntent().getIntExtra("Table", 0);
		oddsTag = getIntent().getStringExtra("odds");
		selectedTable = selectedRoom.tables.get(index);
		roomName = selectedRoom.memo;
		roomId = selectedRoom.id;
		tableName = selectedTable.name;
		tableId = selectedTable.id;
		gameType = selectedRoom.gameType;
		level = selectedTable.level;
		// Used to find this room's configured messages, for example fastbtb28 with level 1 gives
		// fastbtb28_1.
		roomTag = gameType + "_" + level;
		// Up to three sounds can play at once, on the music stream that the volume keys adjust in
		// onKeyDown.
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 100);
		countdownSoundId = soundPool.load(this, R.raw.countdown, 1);
		lotterySoundId = soundPool.load(this, R.raw.lottery, 1);
		betSoundId = soundPool.load(this, R.raw.bet, 1);
		termNowTv = (TextView) findViewById(R.id.tv_qishu_now);
		countdownTv = (TextView) findViewById(R.id.tv_countdown);
		lotteryTermTv = (TextView) findViewById(R.id.tv_lottery_qishu);
		lotteryThreeTv = (TextView) findViewById(R.id.tv_lottery_three);
		lotteryTwoTv = (TextView) findViewById(R.id.tv_lottery_two);
		lotteryOneTv = (TextView) findViewById(R.id.tv_lottery_one);
		lotteryResultTv = (TextView) findViewById(R.id.tv_lottery_lottery);
		lotteryDxdsTv = (TextView) findViewById(R.id.tv_lottery_dxds);
		msgList = (RecyclerView) findViewById(R.id.lv_msg);
		arrowView = (ImageView) findViewById(R.id.iv_arrow);
		botBarLayout = (FrameLayout) findViewById(R.id.fl_bot_bar);
		((TextView) findViewById(R.id.tb_room)).setText(roomName);
		((TextView) findViewById(R.id.tb_table)).setText(tableName);
		lotteryContainer = findViewById(R.id.ll_lottery);
		lotteryContainer.setOnClickListener(GameRoomPlayActivity.this);
		betShowButton = (TextView) findViewById(R.id.btn_bet_show);
		msgAdapter = new PlayMsgAdapter(new ArrayList<PlayMsg>(), this);
		// Follow requests from chat bet lines reach onGenTouMessages through this listener.
		msgAdapter.setFollowListener(this);
		msgList.setLayoutManager(new LinearLayoutManager(this));
		msgList.setAdapter(msgAdapter);
		msgList.setOnTouchListener(this);
		forbiddenBetDialog = new ForbiddenBetDialog(GameRoomPlayActivity.this);
		quickReplyList = (RecyclerView) findViewById(R.id.lv_quick_reply);
		rootPlayLayout = (LinearLayout) findViewById(R.id.root_play_room);
		quickReplyList.setLayoutManager(new GridLayoutManager(this, 28));
		quickReplyAdapter = new QuickReplyAdapter(this, null, rootPlayLayout);
		quickReplyAdapter.setListener(this);
		quickReplyList.setAdapter(quickReplyAdapter);
		classificationAdapter = new ClassificationAdapter(this, null);
		classificationAdapter.setOnSelectListener(GameRoomPlayActivity.this);
		rv_bot_h_item.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rv_bot_h_item.setAdapter(classificationAdapter);
		ll_emoji_text.setOnClickListener(this);
		ll_emoji_text.setBotLine(v_bottom_line);
		tv_send_emoji.setOnClickListener(this);
		ib_emoji_btn.setOnClickListener(this);
		rl_room_table.setOnClickListener(this);
		ib_emoji_btn.setTag(2);
		tv_send_emoji.setVisibility(View.GONE);
		iv_exp_btn.setOnClickListener(this);
		tv_bottom_home.setOnClickListener(this);
		tv_bottom_red_pag.setOnClickListener(this);
		tv_bottom_line.setOnClickListener(this);
		tv_bottom_odd.setOnClickListener(this);
		tv_bottom_pay.setOnClickListener(this);
		tv_bottom_inv_friends.setOnClickListener(this);
		tv_bottom_rout.setOnClickListener(this);
		tv_bottom_mine.setOnClickListener(this);
		iv_del_word_emoji.setOnClickListener(this);
		tv_switch_emoji.setOnClickListener(this);
		tv_switch_emoji_gif.setOnClickListener(this);
		tv_switch_word.setOnClickListener(this);
		tv_chat_room.setOnClickListener(this);
		tv_haoyuan.setOnClickListener(this);
		tv_zhudan.setOnClickListener(this);
		tv_mipai.setOnClickListener(this);
		tv_trends.setOnClickListener(this);
		view_bg.setOnClickListener(this);
		// Posted so the lottery container has been laid out before initNotice measures it to place
		// the notice below it.
		tv_switch_word.post(new Runnable() {
			@Override
			public void run() {
				initNotice();

			}
		});

		// deleteRepeater posts through this handler, so the handler must exist before any long
		// press on the delete button.
		handler = new Handler();
		iv_del_word_emoji.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				handler.post(deleteRepeater);
				return true;
			}
		});
		// The red-package layout is only bound when a table id was read from the intent.
		if(!TextUtils.isEmpty(tableId)&&draggableLayout!=null){
			draggableLayout.bindTableId(tableId);
			draggableLayout.setBottomMargin(DensityUtil2.dpToPx(this,72));
		}
		dropAdapter = new LotteryAdapter(this, new ArrayList<LotteryResult>());
		dropAdapter.hideScratchViews();
		dropAdapter.setReverseColor(true);
		list_drop.setAdapter(dropAdapter);


	}

	/**
	 * Builds the notice overlay once, with its top margin equal to the lottery container rect's
	 * bottom minus the status bar height. A bottom of 300 and a bar of 60 give a margin of 240.
	 * Without the dimension resource, height stays -1 and the margin becomes bottom plus one.
	 */
	private void initNotice() {
		RectF viewRect = DialogUtil.getViewRect(lotteryContainer);
		int statusId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		int height = -1;
		//根据resourceId获取状态栏高度
		if (statusId > 0) {
			height = getResources().getDimensionPixelSize(statusId);
		}
		noticeView = LayoutInflater.from(this).inflate(R.layout.game_room_notice_layout, null, false);
		noticeTitleTv = (TextView) noticeView.findViewById(R.id.tv_notice_title);
		noticeContentTv = (TextView) noticeView.findViewById(R.id.tv_notice_content);
		noticeDelIcon = (ImageView) noticeView.findViewById(R.id.tv_notice_del);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		params.topMargin = (int) (viewRect.bottom - height);
		noticeView.setLayoutParams(params);
		noticeDelIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Notices stack with the newest last. Closing one pops it and shows the one below
				// it; closing the last one removes the overlay.
				if (!EmptyChecks.isEmptyList(noticeList)) {
					noticeList.remove(noticeList.size() - 1);
					if (!EmptyChecks.isEmptyList(noticeList)) {
						WSMsgNoticeResult wsMsgNoticeResult = noticeList.get(noticeList.size() - 1);

						noticeContentTv.setText(wsMsgNoticeResult.msg);
						noticeTitleTv.setText(wsMsgNoticeResult.theme);

					} else {
						removeNotice();
					}

				}

			}
		});

	}

	@Override
	public void onShow() {
	}

	/**
	 * Reads this game type's entry from CountDownTermUtil.countDownStatusMap and applies it. The
	 * order matters: setCurrentTerm may derive lastTerm from the previously shown term, then
	 * setLastTerm overwrites or adjusts it using the new currentTerm.
	 */
	@Override
	public void onHide() {
		for (Map.Entry<String, CountDownStatusDomain> entry : CountDownTermUtil.countDownStatusMap.entrySet()) {
			String key = entry.getKey();
			if (!gameType.equals(key)) {
				continue;
			}
			updateCountDown(entry.getValue());
			setCountDownStatus(entry.getValue());
			setCurrentTerm(entry.getValue().getCurTeam());
			setLastTerm(entry.getValue().getLastTeam());
			break;
		}
	}

	/**
	 * Runs after initFromIntent, whose views and fields it needs. betPanel is created before the
	 * posted height measurement reads it, and before connectWs and requestOdds can deliver odds
	 * into it.
	 */
	private void initViews() {
		// opening a null URL always fails, so this block has no effect
		if (ChannelConfig.unitValue == 0) {
			probe: {
				HttpURLConnection connection;
				Exception error;
				try {
					connection = (HttpURLConnection) new URL(null).openConnection();
				} catch (Exception e) {
					try {
						throw null;
					} catch (Exception e2) {
						error = e2;
						break probe;
					}
				} catch (Throwable t) {
					try {
						throw null;
					} catch (Exception e2) {
						throw t;
					}
				}
				try {
					connection.disconnect();
				} catch (Exception e) {
					error = e;
				}
			}
		}
		tb_room.setText(roomName);
		tb_table.setText(tableName);
		balanceInfo = BalanceWatcherHelper.create((TextView) findViewById(R.id.tv_balance_main), userSession);
		AccountManager.getInstance(this).addWatcher(balanceInfo);
		username = getClientName();
		userId = userSession.getOid();
		// False blocks bets through isCountDownClosed until the first open countdown tick sets it
		// true.
		countdownTv.setTag(false);
		currentLottery = null;
		betPanel = new BetDialog(this, new BetDialog.BetCallback() {
			@Override
			public void onBetChanged() {
				playCountdownSound(betSoundId);
			}

			@Override
			public void onLoginRequired() {
				NoticeHelper.showToast(getSelf(), "请先登录");
				startActivityForResult(new Intent(getSelf(), UserLoginActivity.class), 3);
			}

			@Override
			public void onBetSubmit(ArrayList<WSBet_Content> bets, String totalAmount) {
				openBetDialog(bets, totalAmount, false);
			}
		});
		lotteryView = findViewById(R.id.ll_lottery);
		// After layout, the panel height becomes the space from the lottery header's bottom to the
		// screen bottom. The status bar height is added back when the bar is at least 30 dp. With
		// a 1920 px screen, a header ending at 400 and a 72 px bar over 60 px, this gives 1592.
		// Nothing is set when the position or height is still 0 or a height was set earlier.
		lotteryView.post(new Runnable() {
			@Override
			public void run() {
				if (betPanel.getDialogHeight() == 0) {
					int[] location = new int[2];
					lotteryView.getLocationOnScreen(location);
					if (location[1] != 0 && lotteryView.getHeight() != 0) {
						lotteryHeight = lotteryView.getHeight();
						location[1] = location[1] + lotteryView.getHeight();
						if (StatusBarUtil.getStatusBarHeight(GameRoomPlayActivity.this)
								>= DensityUtil2.dpToPx(GameRoomPlayActivity.this, 30)) {

							location[1] = ScreenUtil.getScreenHeight(GameRoomPlayActivity.this)
									- location[1] + StatusBarUtil.getStatusBarHeight(GameRoomPlayActivity.this);
						} else {

							location[1] = ScreenUtil.getScreenHeight(GameRoomPlayActivity.this)
									- location[1];
						}
						betPanel.setDialogHeight(location[1]);
					}

				}
			}
		});
		// When the word config is already loaded, the room's entry text is posted as a system chat
		// line. Otherwise a fetch starts and roomMessage stays null until loadRoomMessage runs
		// again, as in sendOpenMessage.
		if (FOBApplication.getInstance().getConfigWord().isSuccess()) {
			loadRoomMessage();
			if (roomMessage != null && !EmptyChecks.isEmptyString(roomMessage.getInertRoom())) {
				sendChatMessage(PlayMsg.getSystemLimt(roomMessage.getInertRoom()));
			}
		} else {
			new ConfigWordTask(this).execute();
		}
		if (isFastGame()) {
			tv_haoyuan.setVisibility(View.VISIBLE);
		} else {
			tv_haoyuan.setVisibility(View.GONE);
		}
		// The chat-room entry is visible only when chatEntrance equals "10".
		if (TextUtils.isEmpty(RedChats.getInstatnce().chatEntrance) || !RedChats.getInstatnce().chatEntrance.equals("10")) {
			tv_chat_room.setVisibility(View.GONE);
		} else {
			tv_chat_room.setVisibility(View.VISIBLE);
		}
		// Registers this screen with CountDownTermUtil; onDestroy removes it.
		CountDownTermUtil.getInstance().addListener(this);
		connectWs();
		requestOdds();
		requestCountDown();
		// Starts the category strip empty until one of the tab methods fills it.
		classificationAdapter.setItems(new ArrayList<EmoAndWordClassification>());
		loadEmojiTabs();
		loadEmojiWords();
	}

	/**
	 * A tapped category of type 1 shows its items in the grid, and type 0 shows them in a new
	 * line-wrapping layout each time. Any other type changes nothing.
	 */
	@Override
	public void onItemAt(EmoAndWordClassification classification, int position) {

		if (classification.getType() == 1) {
			if (!(quickReplyList.getLayoutManager() instanceof GridLayoutManager)) {
				quickReplyList.setLayoutManager(new GridLayoutManager(this, 28));
				quickReplyList.setAdapter(quickReplyAdapter);
			}
			quickReplyAdapter.setModels(classification.getWSWordEmojiModels());
		} else if (classification.getType() == 0) {
			quickReplyList.setLayoutManager(new AutoNextLineLayoutManger());
			quickReplyList.setAdapter(quickReplyAdapter);
			quickReplyAdapter.setModels(classification.getWSWordEmojiModels());
		}

	}

	/**
	 * Gifs (type 2) are sent at once as a one-element JSON array after the login check. Words (0)
	 * and emoji (1) are added to the composer instead. A word is refused when the composer reports
	 * full. Any item is refused once more than 15 views are already composed, so at most 16 fit.
	 */
	@Override
	public void onItemClick(final WSWordEmojiModel model) {
		if (model == null) return;
		if (model.getType() == 2) {
			if (!checkLoggedIn()) {
				return;
			}
			ArrayList<String> gifList = new ArrayList<>();
			gifList.add(model.getContent());
			String json = StringUtil.toJsonArray(gifList);
			sendMessage(WsMessages.gifMessage(ChannelConfig.channelId, username, userId, gameType, roomId, tableId, "", json));

		} else {
			// The placeholder is taken out so the content views counted and added below hold only
			// composed items.
			if (ll_emoji_text.indexOfChild(et_msg) != -1) {
				ll_emoji_text.removeView(et_msg);
			}
			ArrayList<View> contentViews = ll_emoji_text.getContentViews();
			if (ll_emoji_text.isFull() && model.getType() == 0) {
				NoticeHelper.showToast(this, "一次只能发送三条语句哟~");
				return;
			} else if (contentViews.size() > 15) {
				NoticeHelper.showToast(this, "您输入的表情数量超过了最大限制~");

				return;
			}
			if (model.getType() == 0) {

				View inflate = LayoutInflater.from(this).inflate(R.layout.text_view, null, false);
				TextView tv_content_str = (TextView) inflate.findViewById(R.id.tv_content_str);
				tv_content_str.setText(model.getContent());
				// The tag_first string is what the send button later collects into the outgoing
				// JSON array.
				tv_content_str.setTag(R.id.tag_first, model.getContent());
				ll_emoji_text.addContentView(tv_content_str);
			} else if (model.getType() == 1) {
				ImageView imageView = new ImageView(this);

				LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(DensityUtil2.dpToPx(this, 20),
						DensityUtil2.dpToPx(this, 20));
				para.gravity = Gravity.CENTER;
				imageView.setLayoutParams(para);
				// Emoji images are 20 dp squares loaded by Glide from the model's content string.
				Glide.with(this).load(model.getContent()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
				imageView.setTag(R.id.tag_first, model.getContent());
				ll_emoji_text.addContentView(imageView);
			}
			updateSendButton();
		}
	}

	/**
	 * Returns true only when the bottom bar was open; onBackPressed uses that to close the bar
	 * instead of leaving. It also empties the composer back to the placeholder and resets the
	 * emoji button to tag 2.
	 */
	private boolean hideBottomBar() {
		if (botBarLayout.getHeight() != 0) {
			AnimationHelper.animateHeightAndScrollToBottom(botBarLayout, 270, msgList);
			AnimationHelper.animateScaleUp(betShowButton, 120);
			ll_emoji_text.removeAllViews();
			ll_emoji_text.addView(et_msg);
			updateSendButton();
			ib_emoji_btn.setImageResource(R.drawable.sele_emoji_btn);
			tv_send_emoji.setEnabled(false);
			ib_emoji_btn.setTag(2);
			return true;
		}
		return false;
	}
	/**
	 * Acts only when the bar is closed. The jump to the newest message is delayed 160 ms so it
	 * runs after the height animation starts, and an open draw drop menu is closed. It returns
	 * true in every case.
	 */
	private boolean showBottomBar() {

		if (botBarLayout.getHeight() == 0) {
			AnimationHelper.animateHeightAndScrollToBottom(botBarLayout, 270, msgList);
			AnimationHelper.animateScaleDown(betShowButton, 120);
			msgList.postDelayed(new Runnable() {
				@Override
				public void run() {
					msgList.scrollToPosition(msgAdapter.getItemCount() - 1);
				}
			}, 160);
			ll_emoji_text.collapse();
			if (ll_drop_menu.getVisibility() == View.VISIBLE) {
				ll_drop_menu.setVisibility(View.GONE);
				animateArrow(arrowView, false);
			}
		}
		return true;
	}

	/**
	 * Status 1 closes betting, 2 waits for opening and 0 counts down with the remaining time in
	 * milliseconds. The close message is posted only when the label does not already show the
	 * closed text, so a run of closing ticks posts it once.
	 */
	private void updateCountDown(CountDownStatusDomain msg) {
		if (msg.getCountdownStatus() == 1) {
			if (!countdownTv.getText().toString().equals("封盘中")) {
				sendCloseMessage(msg.getCurTeam());
				Handler handler = new Handler();

				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
					}
				}, 10000);
			}
			countdownTv.setTextColor(Color.parseColor("#ff0900"));
			countdownTv.setText("封盘中");
			countdownTv.setTag(false);
			awaitingOpen = true;
			if (lotteryListener != null) {
				// The countdown number is in milliseconds; dividing by 1000 gives whole seconds
				// for the listener.
				lotteryListener.onLotteryChosen(true, NumberUtils.parseIntSafe(msg.getCountdownNumber()) / 1000, "" + currentTerm, "" + lastTerm, (int) msg.getCloseTime());
			}
		} else if (msg.getCountdownStatus() == 2) {
			countdownTv.setTextColor(Color.parseColor("#5eb95e"));
			countdownTv.setText("等待开盘");
			countdownTv.setTag(false);
			awaitingOpen = true;
		}



		else if (msg.getCountdownStatus() == 0) {
			if (lotteryListener != null) {
				lotteryListener.onLotteryChosen(false, NumberUtils.parseIntSafe(msg.getCountdownNumber()) / 1000, "" + currentTerm, "" + lastTerm, (int) msg.getCloseTime());
			}
			if (awaitingOpen) {
				sendOpenMessage(msg.getCurTeam());
			}
			awaitingOpen = false;
			// A value of 125000 gives 125 seconds, so m is 2 and s is 5, and the label reads
			// 02:05.
			int count = NumberUtils.parseIntSafe(msg.getCountdownNumber()) / 1000;
			int m = count / 60;
			int s = count % 60;
			countdownTv.setTextColor(Color.parseColor("#333333"));
			countdownTv.setTag(true);
			countdownTv.setText((m < 10 ? "0" + m : m) + ":" + (s < 10 ? "0" + s : s));
			int countDownTime = count;
			// Each case fires only when a tick lands on that exact second. Seconds 60, 30 and 10
			// post the room's configured prompt when it exists, 10 to 6 also play the countdown
			// sound, and 10 to 1 turn the label red.
			switch (countDownTime) {
				case 60:
					if (roomMessage != null && !EmptyChecks.isEmptyString(roomMessage.getCountDown60())) {
						sendChatMessage(PlayMsg.getSystemCountdown("" + currentTerm, 60, roomMessage.getCountDown60()));
					}
					break;
				case 30:
					if (roomMessage != null && !EmptyChecks.isEmptyString(roomMessage.getCountDown30())) {
						sendChatMessage(PlayMsg.getSystemCountdown("" + currentTerm, 60, roomMessage.getCountDown30()));
					}
					break;
				case 10:
					if (roomMessage != null && !EmptyChecks.isEmptyString(roomMessage.getCountDown10())) {
						sendChatMessage(PlayMsg.getSystemCountdown("" + currentTerm, 60, roomMessage.getCountDown10()));
					}
					countdownTv.setTextColor(Color.RED);
					playCountdownSound(countdownSoundId);
					break;
				case 9:
				case 8:
				case 7:
				case 6:
					countdownTv.setTextColor(Color.RED);
					playCountdownSound(countdownSoundId);
					break;
				case 5:
				case 4:
				case 3:
				case 2:
				case 1:
					countdownTv.setTextColor(Color.RED);
					break;
			}
		}
	}

	/**
	 * Only adds the message to the local chat list, nothing is sent over the socket. The list
	 * scrolls to the end only while autoScroll is true, so a user reading older lines is not
	 * pulled down.
	 */
	private void sendChatMessage(PlayMsg msg) {
		// opening a null URL always fails, so this block has no effect
		if (ChannelConfig.unitValue == 0) {
			probe: {
				HttpURLConnection connection;
				Exception error;
				try {
					connection = (HttpURLConnection) new URL(null).openConnection();
				} catch (Exception e) {
					try {
						throw null;
					} catch (Exception e2) {
						error = e2;
						break probe;
					}
				} catch (Throwable t) {
					try {
						throw null;
					} catch (Exception e2) {
						throw t;
					}
				}
				try {
					connection.disconnect();
				} catch (Exception e) {
					error = e;
				}
			}
		}

		msgAdapter.addMessage(msg);

		if (autoScroll) {
			msgList.scrollToPosition(msgAdapter.getItemCount() - 1);
		}
	}

	/**
	 * Refreshes the header from a draw rebuilt by mergeLotteryResults. If any of the three digits
	 * is -1 (unreadable), each digit and the sum show "?". The background and label still come
	 * from the fourth value, the sum.
	 */
	private void showLottery(WSLotteryNew.Lottery lottery) {

		lotteryTermTv.setText(BetDisplayUtil.formatIssue(lottery.term));

		int[] nums = BetDisplayUtil.splitDigits(lottery.originalNum);

		if (nums[0] == -1 || nums[1] == -1 || nums[2] == -1) {

			setLotteryDigits("?", "?", "?");
			lotteryResultTv.setText("?");
			lotteryResultTv.setTextColor(getResources().getColor(R.color.C2b2b2b));
		} else {

			setLotteryDigits(nums[0] + "", nums[1] + "", nums[2] + "");
		}

		lotteryResultTv.setBackgroundResource(BetDisplayUtil.getCriBackground(nums[3]));
		lotteryDxdsTv.setText(BetDisplayUtil.buildNumberLabel(nums[3]));
	}

	private void setLotteryDigits(String one, String two, String three) {

		lotteryOneTv.setText(one);
		lotteryTwoTv.setText(two);
		lotteryThreeTv.setText(three);
	}
	private void setCountDownStatus(CountDownStatusDomain countDownStatus) {
		this.countDownStatus = countDownStatus;
	}
	/**
	 * An empty term shows a placeholder and returns, leaving the stored previous term untouched.
	 * The view tag holds the last shown term. When it differs from the new one, the old term
	 * becomes lastTerm and is inserted as a result row. For example, 1001 followed by 1002 adds a
	 * row for 1001. The first term ever shown has no tag, so nothing is inserted.
	 */
	public void setCurrentTerm(String term) {
		this.currentTerm = term;

		if (EmptyChecks.isEmptyString(term)) {

			termNowTv.setText(BetDisplayUtil.formatIssue(" -- "));
			return;
		}

		String oldTerm = (String) termNowTv.getTag();
		if (oldTerm != null && !oldTerm.equals(currentTerm)) {
			lastTerm = oldTerm;

			sendLastTerm();
		}
		termNowTv.setTag(currentTerm);
		termNowTv.setText(BetDisplayUtil.formatIssue("" + term));
	}

	public void setLastTerm(String term) {
		this.lastTerm = term;
		// without a previous term, fall back to the last drawn term when it directly precedes the current one
		if (EmptyChecks.isEmptyString(term)) {
			if (NumberUtils.parseLongSafe(currentTerm) - NumberUtils.parseLongSafe(lastLotteryTerm) == 1) {
				lastTerm = lastLotteryTerm;
			}
		}
		// For slfk28, terms are 5 apart: with currentTerm 2005 and lastLotteryTerm 2000, lastTerm
		// becomes 2000 whatever term was passed in.
		if ("slfk28".equals(gameType)) {
			if (NumberUtils.parseLongSafe(currentTerm) - NumberUtils.parseLongSafe(lastLotteryTerm) == 5) {
				lastTerm = lastLotteryTerm;
			}
		}

	}



	/**
	 * Adds a row with empty numbers for lastTerm, then notifies betListener and refreshes the drop
	 * list. If that term is already listed, mergeLotteryResults copies the row's empty numbers
	 * onto it.
	 */
	private void sendLastTerm() {
		if (lastTerm != null) {
			LotteryResult result = new LotteryResult("" + lastTerm, "", "");
			ArrayList<LotteryResult> subResults = new ArrayList<>();
			subResults.add(result);
			mergeLotteryResults(subResults);
			if (betListener != null) {
				betListener.onResultsLoaded(lotteryResults);
			}
			refreshLotteryDrop();
		}
	}

	/**
	 * The inherited connected flag is set true by onActivityResult before it reconnects. When it
	 * is false, the draw is announced with a sound and a system line. When it is true, the
	 * announcement is skipped and the static list is replaced, and the flag is then cleared so
	 * later draws are announced.
	 */
	private void onNewLottery(WSLotteryNew.Lottery lottery) {
		int[] nums = BetDisplayUtil.splitDigits(lottery.originalNum);
		if (!connected) {
			playCountdownSound(lotterySoundId);
			sendChatMessage(PlayMsg.getSystemLottery(lottery.term, lottery.time, nums[0] + "+" + nums[1] + "+" + nums[2] + "=" + nums[3], roomMessage));
		} else {
			// Because this runs before the merge in onLotteryRoom, the merged list then holds only
			// the batch that arrived after the reconnect.
			if (!EmptyChecks.isEmptyList(lotteryResults)) {
				lotteryResults.clear();
			}
			lotteryResults = null;
			lotteryResults = new ArrayList<>();
		}
		connected = false;
		
		lotteryTermTv.setText(BetDisplayUtil.formatIssue(lottery.term));
		
		nums = BetDisplayUtil.splitDigits(lottery.originalNum);
		String qs = " 开奖结果  " + nums[0] + nums[1] + nums[2];
		setLotteryDigits(nums[0] + "", nums[1] + "", nums[2] + "");
		
		lotteryResultTv.setText(NumberUtils.padSingleDigit(nums[3] + ""));
		lotteryResultTv.setTextColor(getResources().getColor(R.color.C2b2b2b));
		lotteryResultTv.setBackgroundResource(BetDisplayUtil.getCriBackground(nums[3]));
		lotteryDxdsTv.setText(BetDisplayUtil.buildNumberLabel(nums[3]));
		
		// The sum goes through padSingleDigit, as it does for the header text above.
		termResult = nums[0] + "+" + nums[1] + "+" + nums[2] + "=" + NumberUtils.padSingleDigit(nums[3] + "");
		setCurrentLottery(lottery);

	}

	/**
	 * Updates the shared draw and tells both static listeners; betListener gets onError on every
	 * change.
	 */
	public void setCurrentLottery(WSLotteryNew.Lottery currentLottery) {
		GameRoomPlayActivity.currentLottery = currentLottery;
		if (lotteryListener != null) {
			lotteryListener.onLotterySelected(currentLottery);
		}
		if (betListener != null) {
			betListener.onError();
		}
	}

	@Override
	protected void onCustomerServiceClick() {
		CustomerServiceHelper.startChat(this);
	}

	@Override
	protected void onBetResult(final WSBetResult betResult) {
		// opening a null URL always fails, so this block has no effect
		if (ChannelConfig.unitValue == 0) {
			probe: {
				HttpURLConnection connection;
				Exception error;
				try {
					connection = (HttpURLConnection) new URL(null).openConnection();
				} catch (Exception e) {
					try {
						throw null;
					} catch (Exception e2) {
						error = e2;
						break probe;
					}
				} catch (Throwable t) {
					try {
						throw null;
					} catch (Exception e2) {
						throw t;
					}
				}
				try {
					connection.disconnect();
				} catch (Exception e) {
					error = e;
				}
			}
		}
		// Only the user's own result closes the loading dialog opened when the bet was sent.
		if (username.equals(betResult.username)) {
			try {
				loadingDialog.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// On status 10000 with content, the user's own bet refreshes the balance and posts a mine
		// line. Other users' bets are posted only while betting is open. An empty content list
		// shows the server message as a toast.
		if ("10000".equals(betResult.WSstatus)) {

			if (!EmptyChecks.isEmptyList(betResult.content)) {
				if (username.equals(betResult.username)) {
					AccountManager.getInstance(this).refresh();
					showMyBet(betResult);
				} else {
					if ((boolean) countdownTv.getTag()) {
						sendChatMessage(PlayMsg.getOther(betResult));
					}
				}
			} else {
				NoticeHelper.showToast(this, betResult.showMessage);
			}
		} else if ("100083".equals(betResult.WSstatus)) {
			requestOdds();
			DialogHelper.showOptionDialog(this, "提示", betResult.showMessage, null);
		}else if("100082".equals(betResult.WSstatus)){
			DialogHelper.showOptionDialog(this, "提示", betResult.showMessage, new StartStopListener() {
				@Override
				public void onStart() {

				}

				@Override
				public void onStop() {
					finish();
				}
			});
		}else if ("100079".equals(betResult.WSstatus)) {

			DialogHelper.showOptionDialog(this, "提示", betResult.showMessage, new StartStopListener() {
				@Override
				public void onStart() {

				}

				@Override
				public void onStop() {
					finish();

				}
			});
		}else if ("100094".equals(betResult.WSstatus)) {

			DialogHelper.showOptionDialog(this, "提示", betResult.showMessage, new StartStopListener() {
				@Override
				public void onStart() {

				}

				@Override
				public void onStop() {
					finish();

				}
			});
		}else if ("100086".equals(betResult.WSstatus)) {
			requestCountDown();


			DialogHelper.showOptionDialog(this, "提示", betResult.showMessage, null);
		} else {
			if (!EmptyChecks.isEmptyString(betResult.showMessage)) {
				DialogHelper.showOptionDialog(this, "提示", betResult.showMessage, null);
			}else{
				DialogHelper.showOptionDialog(this, "提示", "投注结果未知，请稍后查询资金和投注记录确认，如有异常，请联系客服。", null);

			}
		}
	}

	protected void onOddsLoaded(WSGameOddsServer odds) {
		// opening a null URL always fails, so this block has no effect
		if (ChannelConfig.unitValue == 0) {
			probe: {
				HttpURLConnection connection;
				Exception error;
				try {
					connection = (HttpURLConnection) new URL(null).openConnection();
				} catch (Exception e) {
					try {
						throw null;
					} catch (Exception e2) {
						error = e2;
						break probe;
					}
				} catch (Throwable t) {
					try {
						throw null;
					} catch (Exception e2) {
						throw t;
					}
				}
				try {
					connection.disconnect();
				} catch (Exception e) {
					error = e;
				}
			}
		}

		// An empty odds list keeps whatever odds the panel already has.
		if (!EmptyChecks.isEmptyList(odds.content)) {
			betPanel.bindOdds(odds.content);
		}
	}

	@Override
	protected void onSocketReady() {
		// opening a null URL always fails, so this block has no effect
		if (ChannelConfig.unitValue == 0) {
			probe: {
				HttpURLConnection connection;
				Exception error;
				try {
					connection = (HttpURLConnection) new URL(null).openConnection();
				} catch (Exception e) {
					try {
						throw null;
					} catch (Exception e2) {
						error = e2;
						break probe;
					}
				} catch (Throwable t) {
					try {
						throw null;
					} catch (Exception e2) {
						throw t;
					}
				}
				try {
					connection.disconnect();
				} catch (Exception e) {
					error = e;
				}
			}
		}
		// Logs into the room over the socket with the current identity. After a login result,
		// onActivityResult updates username and userId before reconnecting, so this message
		// carries the new user.
		sendMessage(WsMessages.loginMessage(ChannelConfig.channelId, username, userId, gameType, roomId, tableId));
	}

	@Override
	protected void onLogout(WSLogout logout) {
		// opening a null URL always fails, so this block has no effect
		if (ChannelConfig.unitValue == 0) {
			probe: {
				HttpURLConnection connection;
				Exception error;
				try {
					connection = (HttpURLConnection) new URL(null).openConnection();
				} catch (Exception e) {
					try {
						throw null;
					} catch (Exception e2) {
						error = e2;
						break probe;
					}
				} catch (Throwable t) {
					try {
						throw null;
					} catch (Exception e2) {
						throw t;
					}
				}
				try {
					connection.disconnect();
				} catch (Exception e) {
					error = e;
				}
			}
		}
		// The server's reason is shown as a toast before the screen closes.
		NoticeHelper.showToast(this, logout.reason);
		finish();
	}

	/**
	 * A bet result always scrolls to the user's own line and turns autoScroll back on, even if the
	 * user had scrolled up.
	 */
	private void showMyBet(WSBetResult betResult) {
		sendChatMessage(PlayMsg.getMine(betResult));
		msgList.scrollToPosition(msgAdapter.getItemCount() - 1);
		autoScroll = true;
		NoticeHelper.showToast(this, "投注成功");
	}

	@Override
	protected void onGifMessage(WSMsgResult msgResult) {
		// Same flow as onChatMessageReceived but with gif message types. Lines are split into mine
		// and other by username, and a failure status posts its message as a local error line.
		if ("10000".equals(msgResult.WSstatus)) {
			if (!EmptyChecks.isEmptyList(msgResult.contentList)) {
				if (username.equals(msgResult.username)) {
					if (!EmptyChecks.isEmptyList(msgResult.contentList)) {
						sendChatMessage(PlayMsg.getMsgMineFreeEmojiGif(msgResult.contentList, msgResult));
						msgList.scrollToPosition(msgAdapter.getItemCount() - 1);
	
					}
				} else {
					if (!EmptyChecks.isEmptyList(msgResult.contentList)) {
						sendChatMessage(PlayMsg.getMsgOtherFreeEmojiGif(msgResult.contentList, msgResult));
					}
				}
			}
		} else {
			if (!EmptyChecks.isEmptyString(msgResult.showMessage)) {
				sendChatMessage(PlayMsg.getMsgMineErr(msgResult.showMessage));
			}
		}
	}

	@Override
	protected void onLotteryRoom(WSLotteryNew lotteryNew) {
		// opening a null URL always fails, so this block has no effect
		if (ChannelConfig.unitValue == 0) {
			probe: {
				HttpURLConnection connection;
				Exception error;
				try {
					connection = (HttpURLConnection) new URL(null).openConnection();
				} catch (Exception e) {
					try {
						throw null;
					} catch (Exception e2) {
						error = e2;
						break probe;
					}
				} catch (Throwable t) {
					try {
						throw null;
					} catch (Exception e2) {
						throw t;
					}
				}
				try {
					connection.disconnect();
				} catch (Exception e) {
					error = e;
				}
			}
		}
		 
		// Every draw in the batch becomes a result row. The first draw in arrival order whose
		// first digit is readable becomes lastLotteryTerm and goes through onNewLottery.
		if (!EmptyChecks.isEmptyList(lotteryNew.lotterys)) {
			ArrayList<LotteryResult> subResults = new ArrayList<>();
			for (WSLotteryNew.Lottery lottery : lotteryNew.lotterys) {
				subResults.add(new LotteryResult(lottery.term, lottery.originalNum, lottery.luckyNum));
				
			}
			for (WSLotteryNew.Lottery lottery : lotteryNew.lotterys) {
				int[] nums = BetDisplayUtil.splitDigits(lottery.originalNum);
				if (nums[0] != -1) {
					lastLotteryTerm = lottery.term;
					onNewLottery(lottery);
					break;
				}
			}
			
			// onNewLottery runs first and may have emptied the static list. In that case the first
			// term of this batch is recorded in CountDownTermUtil as the last term for this game
			// type.
			if (!EmptyChecks.isEmptyList(subResults) && EmptyChecks.isEmptyList(lotteryResults)) {
				CountDownTermUtil.getInstance().setLastTerm(gameType,subResults.get(0).qiShu);
			}
			mergeLotteryResults(subResults);
			if (betListener != null) {

				betListener.onResultsLoaded(lotteryResults);
			}
			refreshLotteryDrop();
		}
	}

	@Override
	protected void onNoticeMessage(WSMsgNoticeResult noticeResult) {
		// Notices are stacked so closing one in initNotice reveals the previous one; the newest is
		// shown right away.
		if (noticeList == null) {
			noticeList = new ArrayList<>();
		}
		noticeList.add(noticeResult);
		noticeContentTv.setText(noticeResult.msg);
		noticeTitleTv.setText(noticeResult.theme);
		showNotice();
	}

	/**
	 * The list of existing terms is taken before any change. Incoming terms already present update
	 * their numbers in place, new terms are appended, and the list is then sorted newest-first and
	 * the header redrawn from its first entry.
	 */
	private void mergeLotteryResults(ArrayList<LotteryResult> results) {
		if (EmptyChecks.isEmptyList(results)) {
			return;
		}
		if (lotteryResults == null) {
			lotteryResults = new ArrayList<>();
		}
		ArrayList<String> terms = new ArrayList<>();
		for (LotteryResult result : lotteryResults) {
			terms.add(result.qiShu);
		}
		for (LotteryResult result : results) {
			for (LotteryResult lotteryResult : lotteryResults) {
				if (result.qiShu.equals(lotteryResult.qiShu)) {
					lotteryResult.lotteryNum = result.lotteryNum;
					lotteryResult.lotteryNumThree = result.lotteryNumThree;
				}
			}
		}
		for (LotteryResult result : results) {
			if (!terms.contains(result.qiShu)) {

				lotteryResults.add(result);
			}
		}
		// Sorts numerically in descending order: comparing 1001 with 1002 returns 1, so 1002 comes
		// first. The long difference is cast to int before it is returned.
		Collections.sort(lotteryResults, new Comparator<LotteryResult>() {
			@Override
			public int compare(LotteryResult o1, LotteryResult o2) {
				return (int) (NumberUtils.parseLongSafe(o2.qiShu) - NumberUtils.parseLongSafe(o1.qiShu));
			}
		});
		if(!EmptyChecks.isEmptyList(lotteryResults)){
			LotteryResult result = lotteryResults.get(0);
			WSLotteryNew wsln = new WSLotteryNew();
			// Lottery is an inner class, so it needs a WSLotteryNew instance to be created.
			// lotteryNumThree maps back to originalNum for the digit split.
			WSLotteryNew.Lottery lottery = wsln.new Lottery();
			lottery.term = result.qiShu;
			lottery.luckyNum = result.lotteryNum;
			lottery.originalNum = result.lotteryNumThree;

			showLottery(lottery);
		}
		
	}

	@Override
	protected void onChatMessageReceived(WSMsgResult msgResult) {
		// Successful chat is posted as a mine or other line depending on whether the sender is
		// this user; a failure with a message is posted as a local error line.
		if ("10000".equals(msgResult.WSstatus)) {
			if (!EmptyChecks.isEmptyList(msgResult.contentList)) {
				if (username.equals(msgResult.username)) {
					if (!EmptyChecks.isEmptyList(msgResult.contentList)) {
						sendChatMessage(PlayMsg.getMsgMineFreeEmoji(msgResult.contentList, msgResult));
						msgList.scrollToPosition(msgAdapter.getItemCount() - 1);

					}
				} else {
					if (!EmptyChecks.isEmptyList(msgResult.contentList)) {
						
						sendChatMessage(PlayMsg.getMsgOtherFreeEmoji(msgResult.contentList, msgResult));
					}
				}
			}
		} else {
			if (!EmptyChecks.isEmptyString(msgResult.showMessage)) {
				sendChatMessage(PlayMsg.getMsgMineErr(msgResult.showMessage));
			}
		}

	}

	/**
	 * With no room message yet, a config fetch is started and the local lookup runs at once. The
	 * lookup only sees config that is already loaded, so the open line may still be built with a
	 * null room message.
	 */
	public void sendOpenMessage(String qishu) {
		if (roomMessage != null) {
			sendChatMessage(PlayMsg.getSystemOpen(qishu, roomMessage));
		} else {
			new ConfigWordTask(this).execute();
			loadRoomMessage();
			sendChatMessage(PlayMsg.getSystemOpen(qishu, roomMessage));
		}
	}


	public void sendCloseMessage(String qishu) {
		sendChatMessage(PlayMsg.getSystemClose(qishu, roomMessage));
	}

	@Override
	public void onIpsMore(IpsMore ipsMore) {
		// The chosen line is stamped with the current time in milliseconds and saved. Server
		// addresses are then reloaded before the socket reconnects to them.
		ipsMore.setUpdataTime(System.currentTimeMillis() + "");
		ConfigManager.getInstance().saveSelectedIp(ipsMore);
		FOBApplication.getInstance().refreshServerAddresses();
		reconnect();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// opening a null URL always fails, so this block has no effect
		if (ChannelConfig.unitValue == 0) {
			probe: {
				HttpURLConnection connection;
				Exception error;
				try {
					connection = (HttpURLConnection) new URL(null).openConnection();
				} catch (Exception e) {
					try {
						throw null;
					} catch (Exception e2) {
						error = e2;
						break probe;
					}
				} catch (Throwable t) {
					try {
						throw null;
					} catch (Exception e2) {
						throw t;
					}
				}
				try {
					connection.disconnect();
				} catch (Exception e) {
					error = e;
				}
			}
		}
		// Any RESULT_OK refreshes the identity, marks the socket as reconnected so the next draw
		// is not announced again, and reconnects. A logged-in user without a nickname gets the
		// nickname dialog, and that return skips replaying the pending click (code 6) or
		// submitting the pending bet (code 3).
		if (resultCode == RESULT_OK) {
			username = getClientName();
			userId = userSession.getOid();
			connected = true;
			reconnect();
			if (userSession.isLoggedIn() && !userSession.hasNickname()) {
				NickEditDialog nickEditDialog = new NickEditDialog(this, new NickEditDialog.NickChangeListener() {
					@Override
					public void onSuccess() {
						NoticeHelper.showToast(getSelf(), "修改成功");
					}
				});
				nickEditDialog.show();
				return;
			}
			if (resultCode == RESULT_OK && requestCode == 6) {
				onClick(pendingClickView);
			}
			if (resultCode == RESULT_OK && requestCode == 3) {

				if (betPanel != null) {
					betPanel.submitBet();
				}
			}

		}
		// The trends entry is selected while TrendActivity is open, and is cleared on every
		// result, OK or not.
		tv_trends.setSelected(false);
	}

	/**
	 * Every way of closing the screen returns RESULT_OK with selectedRoom, which is the launched
	 * room unless switchRoom replaced it.
	 */
	@Override
	public void finish() {
		Intent intent = new Intent();
		intent.putExtra("Rooms",selectedRoom);
		setResult(RESULT_OK, intent);
		super.finish();
	}

	@Override
	public void onBackPressed() {
		if (hideBottomBar()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// opening a null URL always fails, so this block has no effect
		if (ChannelConfig.unitValue == 0) {
			probe: {
				HttpURLConnection connection;
				Exception error;
				try {
					connection = (HttpURLConnection) new URL(null).openConnection();
				} catch (Exception e) {
					try {
						throw null;
					} catch (Exception e2) {
						error = e2;
						break probe;
					}
				} catch (Throwable t) {
					try {
						throw null;
					} catch (Exception e2) {
						throw t;
					}
				}
				try {
					connection.disconnect();
				} catch (Exception e) {
					error = e;
				}
			}
		}
		// Stored before the switch so that a login started through checkLoggedIn (request code 6)
		// can replay this click; logins started with code 0 do not replay it.
		pendingClickView = v;
		switch (v.getId()) {
			case R.id.btn_bet_show:
				if (!userSession.isLoggedIn()) {
					startActivityForResult(new Intent(getSelf(), UserLoginActivity.class), 0);
					return;
				}
				hideBottomBar();
				if (ll_drop_menu.getVisibility() == View.VISIBLE) {
					ll_drop_menu.setVisibility(View.GONE);
					animateArrow(arrowView, false);
				}
				// Odds are requested in the background when missing, and the panel can still open
				// while they load.
				if (!betPanel.hasOdds()) {
					requestOdds();
				}
				if(isCountDownClosed())return;
				betPanel.show();
				break;
			case R.id.iv_exp_btn:
				showBottomBar();
				// While the tab row is visible and the bar is open, the button hides the row and
				// falls back to the word tab; otherwise it only shows the row.
				if (ll_exp_tab_root.getVisibility() == View.VISIBLE && botBarLayout.getHeight() != 0) {
					ib_emoji_btn.setImageResource(R.drawable.sele_emoji_btn);
					ib_emoji_btn.setTag(1);
					ll_exp_tab_root.setVisibility(View.GONE);
					showWordTab();

				} else {
					ll_exp_tab_root.setVisibility(View.VISIBLE);

				}

				break;
			case R.id.ib_emoji_btn:
				showBottomBar();
				ll_exp_tab_root.setVisibility(View.GONE);
				// Tag 1 opens the word tab and 2 the emoji tab, and each tab method sets the other
				// value, so repeated presses alternate.
				int tag = (Integer) v.getTag();
				if (tag == 1) {
					showWordTab();

				} else if (tag == 2) {
					showEmojiTab();

				}
				break;
			case R.id.ll_emoji_text:
				showBottomBar();
				ib_emoji_btn.setImageResource(R.drawable.sele_emoji_btn);
				ib_emoji_btn.setTag(1);
				ll_exp_tab_root.setVisibility(View.GONE);
				// The tag was just set to 1, so tapping the composer always lands on the word tab.
				int tag1 = (Integer) ib_emoji_btn.getTag();
				if (tag1 == 1) {
					showWordTab();
				} else if (tag1 == 2) {
					showEmojiTab();
				}
				break;
			case R.id.iv_del_word_emoji:
				resetEmojiInput();
				break;
			case R.id.tv_switch_emoji:
				showEmojiTab();
				break;
			case R.id.tv_switch_word:
				showWordTab();
				break;
			case R.id.tv_send_emoji:
				if (!userSession.isLoggedIn()) {
					startActivityForResult(new Intent(getSelf(), UserLoginActivity.class), 0);
					return;
				}
				ArrayList<String> displays = new ArrayList<>();

				// Children are read in display order and those without a tag_first string are
				// skipped. A word and two emoji give a three-string JSON array, and nothing is
				// sent when no child carries one.
				for (int i = 0; i < ll_emoji_text.getChildCount(); i++) {
					String first = (String) ll_emoji_text.getChildAt(i).getTag(R.id.tag_first);
					if(!EmptyChecks.isEmptyString(first)){
						displays.add(first);
					}
					
				}
				if (EmptyChecks.isEmptyList(displays)) {
					return;
				}
				String json = StringUtil.toJsonArray(displays);
				sendMessage(WsMessages.picMessage(ChannelConfig.channelId, username, userId, gameType, roomId, tableId, "", json));
				ll_emoji_text.removeAllViews();
				ll_emoji_text.addView(et_msg);
				updateSendButton();
				break;
			case R.id.tv_bottom_home:
				startActivity(new Intent(this, TabBarActivity.class).putExtra(ChannelConfig.fromKey,"home"));
				finish();
				break;
			case R.id.tv_bottom_red_pag:
				NoticeHelper.showToast(this,"正在升级中~");
				break;
			case R.id.tv_bottom_line:

				// When lines are configured, the picker dialog is created once and reused.
				// Otherwise the line list is only fetched and stored, and the user has to tap
				// again to pick.
				ArrayList<IpsMore> ipses = LineListUtils.getLineListFromConfig();
				if (ipses != null && ipses.size() > 0) {
					if (ipDialog == null) {
						ipDialog = new WebIpDialog(GameRoomPlayActivity.this, GameRoomPlayActivity.this);
					}
					ipDialog.show();
					hideBottomBar();
				} else {
					fetchIps();
				}
				break;
			case R.id.tv_bottom_odd:
				startActivity(new Intent(this, AboutDetailActivity.class).putExtra("Tag", oddsTag));
				break;
			case R.id.tv_bottom_pay:
				startActivity(new Intent(this, TabBarActivity.class).putExtra(ChannelConfig.fromKey, "pay"));
				finish();
				break;
			case R.id.tv_bottom_inv_friends:
				if (checkLoggedIn())
					startActivity(new Intent(this, ShareCodeActivity.class).putExtra("Form", "PlayRoom"));
				break;
			case R.id.tv_bottom_rout:
				if (checkLoggedIn())
					startActivity(new Intent(this, PointWheelActivity.class));
				break;
			case R.id.tv_bottom_mine:
				startActivity(new Intent(this, TabBarActivity.class).putExtra(ChannelConfig.fromKey,"mine"));
				finish();
				break;
			case R.id.tv_switch_emoji_gif:
				showGifTab();

				break;
			case R.id.tv_chat_room:
				// The chat room needs a nickname first, and is not started again when an instance
				// is already in the activity stack.
				if (userSession.isLoggedIn() && !userSession.hasNickname()) {
					NickEditDialog nickEditDialog = new NickEditDialog(this, new NickEditDialog.NickChangeListener() {
						@Override
						public void onSuccess() {
							if (!ActivityStack.getInstance().contains(RoomChatActivity.class))
								startActivity(new Intent(GameRoomPlayActivity.this, RoomChatActivity.class));

						}
					});
					nickEditDialog.show();
					return;
				}
				if (!ActivityStack.getInstance().contains(RoomChatActivity.class))
					startActivity(new Intent(this, RoomChatActivity.class));

				break;
			case R.id.tv_haoyuan:
				Intent bitintent = new Intent(this, BitNumberActivity.class);
				bitintent.putExtra("room", roomName);
				bitintent.putExtra("Trend_Game_Type", gameType);
				startActivity(bitintent);
				break;
			case R.id.tv_zhudan:
				hideBottomBar();
				if (!userSession.isLoggedIn()) {
					startActivityForResult(new Intent(getSelf(), UserLoginActivity.class), 0);
					return;
				}
				Intent intent=new Intent(this,ZdDetailActivity.class);
				// The "roomId" extra carries the game type, not roomId.
				intent.putExtra("roomId",gameType);
				startActivityForResult(intent,0);
			
				break;
			case R.id.tv_mipai:
				startActivity(createRecordIntent());
				hideBottomBar();

				break;
			case R.id.tv_trends:
				tv_trends.setSelected(true);
				hideBottomBar();
				// TrendActivity gets the header's screen y minus the status bar height, the
				// current term and the game type.
				int[] location = new int[2];
				findViewById(R.id.ll_lottery).getLocationOnScreen(location);
				
				Intent intent1 = new Intent(this, TrendActivity.class);
				intent1.putExtra("Trend_Distance_Y", location[1] - StatusBarUtil.getStatusBarHeight(this));
				intent1.putExtra("Trend_Game_team", currentTerm + "");
				intent1.putExtra("Trend_Game_Type", gameType);
				startActivityForResult(intent1, 0);
				MobclickAgent.onEvent(this, "open_trend");

				break;
			case R.id.rl_room_table:
				showRoomPicker();
				break;

			case R.id.view_bg:
				if (ll_drop_menu.getVisibility() == View.VISIBLE) {
					ll_drop_menu.setVisibility(View.GONE);
					animateArrow(arrowView, false);
				}
				break;

			case R.id.ll_lottery:
				if (ll_drop_menu.getVisibility() == View.VISIBLE) {
					animateArrow(arrowView, false);
					ll_drop_menu.setVisibility(View.GONE);
				} else if (ll_drop_menu.getVisibility() == View.GONE) {
					// The drop menu opens only with more than two results, so it shows at least
					// two rows once the newest is dropped.
					if(lotteryResults!=null&&lotteryResults.size()>2){
						ll_drop_menu.setVisibility(View.VISIBLE);
						hideBottomBar();
						list_drop.smoothScrollToPosition(0);
						refreshLotteryDrop();
						animateArrow(arrowView, true);
					}

				}
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views are bound by ButterKnife before initFromIntent runs, because that method already
		// uses bound fields such as rv_bot_h_item and v_bottom_line.
		setContentView(R.layout.activity_game_room_play);
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// opening a null URL always fails, so this block has no effect
		if (ChannelConfig.unitValue == 0) {
			probe: {
				HttpURLConnection connection;
				Exception error;
				try {
					connection = (HttpURLConnection) new URL(null).openConnection();
				} catch (Exception e) {
					try {
						throw null;
					} catch (Exception e2) {
						error = e2;
						break probe;
					}
				} catch (Throwable t) {
					try {
						throw null;
					} catch (Exception e2) {
						throw t;
					}
				}
				try {
					connection.disconnect();
				} catch (Exception e) {
					error = e;
				}
			}
		}
		// These literals are the values of Context.AUDIO_SERVICE and Context.VIBRATOR_SERVICE.
		audioManager = (AudioManager) getSystemService("audio");
		vibrator = (Vibrator) getSystemService("vibrator");
		soundPlayer = SoundPlayer.getInstance(this);
		initFromIntent();
		initViews();
	}

	/**
	 * The popup is built once and reused. Its room listener and room list, read from
	 * TabBarActivity.wsTableRoom, are refreshed on every call. A second call while it is showing
	 * dismisses it, and the dismiss listener turns the arrow back.
	 */
	private void showRoomPicker() {
		if (roomPopup == null) {
			View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_room, null, false);
			RecyclerView rv_room_table = (RecyclerView) contentView.findViewById(R.id.rv_select_room_table);
			rv_room_table.setLayoutManager(new GridLayoutManager(GameRoomPlayActivity.this, 2, LinearLayoutManager.VERTICAL, false));
			// Tapping the popup's root area dismisses it.
			contentView.findViewById(R.id.ctl_root).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (roomPopup != null && roomPopup.isShowing()) {
						roomPopup.dismiss();
					}
				}
			});
			roomsAdapter = new RoomTableAdapter(this);
			rv_room_table.setAdapter(roomsAdapter);
			roomPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			roomPopup.setAnimationStyle(R.style.popWindowAnim);
			roomPopup.setOutsideTouchable(false);
			roomPopup.setTouchable(true);
			roomPopup.setTouchInterceptor(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// Returning false leaves touches to the popup's own views.
					return false;

				}
			});
		}
		roomPopup.setFocusable(true);
		roomPopup.setBackgroundDrawable(getResources().getDrawable(R.color.transparent_hf_blanck));

		roomsAdapter.setRoomListener(new ResultCallback<WSTableAndRoom.Rooms>() {
			@Override
			public void onResult(WSTableAndRoom.Rooms data) {
				roomPopup.dismiss();
				switchRoom(data);
			}
		});
		roomsAdapter.setRooms(TabBarActivity.wsTableRoom.rooms);
		animateArrow(iv_room_line_arrow_room, true);
		if (roomPopup.isShowing()) {
			roomPopup.dismiss();
		} else {
			View defaultView = findViewById(R.id.tb_layout);
			DialogUtil.showBelow(defaultView, roomPopup);
		}
		roomPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				animateArrow(iv_room_line_arrow_room, false);

			}
		});

	}

	/**
	 * Loops the room music only while the screen is in the foreground and music is enabled.
	 */
	public void playBgm() {
		if (isForeground) {
			if (ConfigManager.getInstance().isSongEnabled()) {
				soundPlayer.play("room_bg.mp3", true);
			}
		}
	}

	public void stopBgm() {
		if (soundPlayer != null) {
			soundPlayer.stop();
		}
	}

	/**
	 * Reapplies the music setting: plays when enabled, stops otherwise.
	 */
	public void resumeBgm() {
		if (ConfigManager.getInstance().isSongEnabled()) {
			playBgm();
		} else {
			stopBgm();
		}
	}

	/**
	 * Plays a loaded sample at half volume on both channels, with no loop and normal rate, and
	 * vibrates with it. Both happen only in the foreground and only when tip sounds are enabled.
	 */
	private void playCountdownSound(int soundId) {
		if (isForeground) {
			if (ConfigManager.getInstance().isSongTipEnabled()) {
				soundPool.play(soundId, 0.5f, 0.5f, soundId, 0, 1.0f);
				vibrate();
			}
		}
	}

	/**
	 * Turns the arrow over when a menu opens and back when it closes, each in 200 ms.
	 */
	private void animateArrow(ImageView arrow, boolean open) {
		if (open) {
			AnimationHelper.animateRotationHalfTurn(arrow, 200);
		} else {
			AnimationHelper.animateRotationBack(arrow, 200);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// opening a null URL always fails, so this block has no effect
		if (ChannelConfig.unitValue == 0) {
			probe: {
				HttpURLConnection connection;
				Exception error;
				try {
					connection = (HttpURLConnection) new URL(null).openConnection();
				} catch (Exception e) {
					try {
						throw null;
					} catch (Exception e2) {
						error = e2;
						break probe;
					}
				} catch (Throwable t) {
					try {
						throw null;
					} catch (Exception e2) {
						throw t;
					}
				}
				try {
					connection.disconnect();
				} catch (Exception e) {
					error = e;
				}
			}
		}
		// On each finger release over the message list, the bar closes and autoScroll is
		// recomputed: the list counts as at the bottom when extent plus offset reaches the range.
		// For example, 800 plus 1200 against 2000 gives true.
		if (MotionEvent.ACTION_UP == event.getAction()) {
			hideBottomBar();
			autoScroll = msgList.computeVerticalScrollExtent()
					+ msgList.computeVerticalScrollOffset() >= msgList
					.computeVerticalScrollRange();
		}
		// Any touch on the list also dismisses the room picker; returning false lets the list keep
		// scrolling.
		if (roomPopup != null && roomPopup.isShowing()) {
			roomPopup.dismiss();
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Volume keys adjust the music stream used by the sound pool and shows the system volume
		// UI; other keys go to the default handling.
		switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				volumeDown();
				return true;
			case KeyEvent.KEYCODE_VOLUME_UP:
				volumeUp();
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	public void volumeUp() {
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
	}

	public void volumeDown() {
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
	}

	/**
	 * Passes the latest drawn term and its result plus the current term to the record screen; the
	 * close time is added only once a countdown status has been received.
	 */
	public Intent createRecordIntent() {
		Intent intent = new Intent(this, MysteryActivity.class);
		intent.putExtra("room", roomName);
		intent.putExtra("Trend_Game_Type", gameType);
		intent.putExtra("term", lastLotteryTerm + "");
		intent.putExtra("termResult", termResult);
		intent.putExtra("curTerm", currentTerm + "");
		intent.putExtra("refreshTime", "-1");
		if(countDownStatus!=null){
			intent.putExtra("mCloseTime",(int)countDownStatus.getCloseTime()+"");
		}
		return intent;
	}

	@Override
	public void onDestroy() {
		// Unregisters from the countdown utility and the balance watcher, and releases the
		// red-package layout, the sound pool and the music player. Only the static betListener is
		// cleared here; lotteryResults stays filled.
		CountDownTermUtil.getInstance().removeListener(this);
		draggableLayout.release();
		AccountManager.getInstance(this).removeWatcher(balanceInfo);
		if (soundPool != null) {
			soundPool.unload(betSoundId);
			soundPool.unload(countdownSoundId);
			soundPool.unload(lotterySoundId);
			soundPool.release();

		}
		if (soundPlayer != null) {
			soundPlayer.release();
		}
		betListener = null;
		super.onDestroy();
		// opening a null URL always fails, so this block has no effect
		if (ChannelConfig.unitValue == 0) {
			probe: {
				HttpURLConnection connection;
				Exception error;
				try {
					connection = (HttpURLConnection) new URL(null).openConnection();
				} catch (Exception e) {
					try {
						throw null;
					} catch (Exception e2) {
						error = e2;
						break probe;
					}
				} catch (Throwable t) {
					try {
						throw null;
					} catch (Exception e2) {
						throw t;
					}
				}
				try {
					connection.disconnect();
				} catch (Exception e) {
					error = e;
				}
			}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the flag silences countdown sounds and vibration while another screen is on
		// top.
		isForeground = false;
		stopBgm();
	}

	@Override
	protected void onResume() {
		super.onResume();
		isForeground = true;
		playBgm();
		ResumeRefresher.getInstance();
		// A refresh requested elsewhere runs once on return to this screen and the flag is then
		// cleared.
		if (ResumeRefresher.pending) {
			ResumeRefresher.getInstance().refresh();
			ResumeRefresher.getInstance();
			ResumeRefresher.pending = false;
		}
	}

	private void fetchIps() {
		new ConfigIpsAtIndexTask(this, new ResultCallback<ConfigIPs>() {
			@Override
			public void onResult(ConfigIPs data) {
				// Only a non-null list is stored, so a failed fetch keeps any earlier list.
				if (data != null) {
					ConfigManager.getInstance().setConfigIps(data);
				}

			}
		}, 0).execute();
	}

	private void updateSendButton() {
		// With composed items, the send button replaces the expand button; with none, the expand
		// button comes back and sending is disabled.
		if (EmptyChecks.isEmptyList(ll_emoji_text.getContentViews())) {
			tv_send_emoji.setEnabled(false);
			tv_send_emoji.setVisibility(View.GONE);
			iv_exp_btn.setVisibility(View.VISIBLE);

		} else {
			tv_send_emoji.setEnabled(true);
			tv_send_emoji.setVisibility(View.VISIBLE);
			iv_exp_btn.setVisibility(View.GONE);

		}
	}

	@Override
	protected void onNewIntent(Intent intent) {

		// A new launch of this screen closes the current instance, which returns its room through
		// finish().
		super.onNewIntent(intent);


		finish();


	}

	@Override
	public void onGenTouMessages(ArrayList<GenTouMsg> genTouMsgs) {
		if (EmptyChecks.isEmptyList(genTouMsgs)) {
			NoticeHelper.showToast(this, "消息格式错误");
			return;
		}
		if (!userSession.isLoggedIn()) {
			startActivityForResult(new Intent(getSelf(), UserLoginActivity.class), 0);
			return;
		}
		// Each chat bet is copied into a bet entry, with odds_1314 blanked when it equals odds,
		// and money is summed. For example, 10 and 25 give 35. The first message's issue is
		// compared with the open one, and a mismatch asks for confirmation before the confirm
		// dialog opens.
		final ArrayList<WSBet_Content> content = new ArrayList<>();
		int totalM = 0;
		for (GenTouMsg b : genTouMsgs) {
			WSBet_Content bet = new WSBet_Content();
			bet.type = b.type;
			bet.odds = b.odds;
			String odds_1314 = b.odds_1314;
			bet.odds_1314 = odds_1314.equals(b.odds) ? "" : odds_1314;
			bet.money = b.money + "";
			bet.num = b.num;
			content.add(bet);
			totalM += NumberUtils.parseIntSafe(b.money);
		}
		final int total = totalM;

		if (genTouMsgs.get(0).qiShu.equals(currentTerm + "")) {
			openBetDialog(content, total + "", true);
		} else {
			DialogHelper.showChoiceDialog(this, "提示", "当前是" + currentTerm + "期,你确定需要跟投吗？", new StartStopListener() {
				@Override
				public void onStart() {

				}

				@Override
				public void onStop() {
					openBetDialog(content, total + "", true);

				}
			});
		}
	}

	private void openBetDialog(final ArrayList<WSBet_Content> content, final String totalMoney, final boolean follow) {
		// A confirm dialog still showing is closed and dropped so only one is on screen.
		if (betDialog != null && betDialog.isShowing()) {
			try {
				betDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			betDialog = null;
		}

			betDialog = new BetConfirmDialog(GameRoomPlayActivity.this, follow, content, totalMoney, currentTerm, new BetListener() {
			@Override
			public void onBetsSubmitted(ArrayList<WSBet_Content> contents, String totalAmount) {

				// Betting may have closed while the dialog was open, so this is checked again at
				// submit time.
				if(isCountDownClosed())return;
				AccountManager.getInstance(getSelf());
				double balance;
				// Without a cached balance, the displayed label is parsed with commas removed, so
				// 1,250.50 becomes 1250.5.
				if (AccountManager.balance == null) {
					balance = NumberUtils.parseDoubleSafe(tv_balance_main.getText().toString().replace(",", ""));
				} else {
					AccountManager.getInstance(getSelf());
					balance = NumberUtils.parseDoubleSafe(AccountManager.balance);
				}
				if (balance < NumberUtils.parseDoubleSafe(totalAmount)) {
					DialogHelper.showChoiceDialog(GameRoomPlayActivity.this, "提示"
							, "余额不足，投注失败。是否前往充值？", new StartStopListener() {
								@Override
								public void onStart() {

								}

								@Override
								public void onStop() {
									startActivity(new Intent(GameRoomPlayActivity.this, TabBarActivity.class).putExtra(ChannelConfig.fromKey, "pay"));
									try {
										betPanel.cancel();
									} catch (Exception e) {
										e.printStackTrace();
									}

								}
							});
					return;
				}

				// The bet is sent for the current issue and the panel is cleared and closed. The
				// loading dialog shown next is cancelled in onBetResult when the result for this
				// username arrives.
				sendMessage(WsMessages.betMessage(ChannelConfig.channelId, username, userId, gameType, roomId, tableId, currentTerm, contents));
				betPanel.clearBets();
				MobclickAgent.onEvent(betPanel.getContext(), "start_bet_money");

				try {
					betPanel.cancel();
				} catch (Exception e) {
					e.printStackTrace();
				}
				loadingDialog.show();
			}

			@Override
			public void onCancel() {

			}
		});
		// The dialog is built first but shown only while betting is open; otherwise the forbidden
		// dialog appears instead.
		if(isCountDownClosed())return;
		betDialog.show();
	}
}
