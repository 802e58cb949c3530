/*
 * Shows the betting rooms of one game as up to three level boxes and sends the user into a table
 * of the chosen level. The current room set comes from the launching Intent, from a room picked in
 * a drop-down popup, or from a result returned by GameRoomPlayActivity. loadRoomData turns that
 * set into titles, tags and visibility on the boxes and detail labels. Clicks later read those
 * tags back to open the play screen or a rules page. Three looping image animations are created in
 * onCreate, restarted in onResume and cancelled in onPause and onDestroy.
 */
package fall.out.bbb.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.RoomTableAdapter;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.callback.ResultCallback;
import fall.out.app.dialog.ActivityStack;
import fall.out.app.dialog.NoticeHelper;
import fall.out.dialog.NickEditDialog;
import fall.out.bbb.entity.ws.WSTableAndRoom;
import fall.out.app.util.AnimationHelper;
import fall.out.app.util.DensityUtil2;
import fall.out.app.util.DialogUtil;
import fall.out.app.util.ScreenUtil;
import fall.out.app.util.StringUtil;

public class GameRoomListActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.fl_one_leve)
    RelativeLayout fl_one_leve;
    @Bind(R.id.fl_two_leve)
    RelativeLayout fl_two_leve;
    @Bind(R.id.fl_theri_leve)
    RelativeLayout fl_theri_leve;
    @Bind(R.id.tv_one_room_detail)
    TextView tv_one_room_detail;
    @Bind(R.id.tv_two_room_detail)
    TextView tv_two_room_detail;
    @Bind(R.id.tv_thire_room_detail)
    TextView tv_thire_room_detail;
    @Bind(R.id.iv_one)
    ImageView iv_one;
    @Bind(R.id.iv_two)
    ImageView iv_two;
    @Bind(R.id.iv_three)
    ImageView iv_three;
    @Bind(R.id.iv_room_list_arrow)
    ImageView iv_room_list_arrow;
    @Bind(R.id.tb_title)
    TextView tb_title;
    @Bind(R.id.ll_root_room_list)
    LinearLayout ll_root_room_list;
    @Bind(R.id.ll_title_root)
    LinearLayout ll_title_root;
    @Bind(R.id.fl_log)
    FrameLayout fl_log;

    /**
     * Room set currently on screen. It is replaced by loadRoomData or selectRoom, and it is also
     * passed whole to GameRoomPlayActivity.
     */
    private     WSTableAndRoom.Rooms    currentRooms;

    /**
     * Looping image animations for iv_one, iv_two and iv_three. The first two stay null until
     * their delayed runnables in onCreate run.
     */
    private ObjectAnimator animOne;
    private ObjectAnimator animTwo;
    private ObjectAnimator animThree;

    /**
     * The adapter and popup are built on the first showRoomPopup call and reused after that.
     */
    RoomTableAdapter roomAdapter;
    PopupWindow roomPopup;
    /**
     * Values compared with each table's level string to decide which of the three boxes that table
     * fills.
     */
    public final String levelOne   = "1";
    public final String levelTwo   = "2";
    public final String levelThree = "3";

    /**
     * 进入房间
     */
    private void enterRoom(final View view) {
        // The integer tag is the index into currentRooms.tables, and the tag_second tag is the
        // rate key; loadRoomData sets both.
        int tableInt = (int) view.getTag();
        String oddskey = (String) view.getTag(R.id.tag_second);
        if(currentRooms == null || currentRooms.tables == null || currentRooms.tables.get(tableInt) == null) {
            NoticeHelper.showToast(this, "房间数据获取失败，请退出重试");
            return;
        }
        // Skips the launch when a GameRoomPlayActivity is already on the activity stack. The
        // request code 0 routes its result to onActivityResult.
        if (!ActivityStack.getInstance().contains(GameRoomPlayActivity.class)) {
            startActivityForResult(new Intent(this, GameRoomPlayActivity.class)
                .putExtra("Rooms", currentRooms)
                .putExtra("odds", oddskey)
                .putExtra("Table", tableInt), 0);
        }

        // 防多点击
        view.setClickable(false);
        // Both flags are cleared so that a second tap within 500 ms does nothing; the Handler
        // restores them on the main thread.
        view.setEnabled(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
                view.setEnabled(true);
            }
        }, 500);
    }

    /**
     * Shared by the level boxes and detail labels. It dims a view to half opacity while pressed
     * and restores it on release or cancel. It returns false so the touch still reaches the view's
     * click handling.
     */
    View.OnTouchListener touchAlphaListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setAlpha(0.5f);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    v.setAlpha(1f);
                    break;
            }
            return false;
        }
    };

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.fl_one_leve:
            case R.id.fl_two_leve:
            case R.id.fl_theri_leve:
                // Any open room popup is closed first so that it does not stay over the next
                // screen.
                if(roomPopup != null && roomPopup.isShowing()) {
                    roomPopup.dismiss();
                }
                // A logged-in user without a nickname must first save one in NickEditDialog. Entry
                // happens only from its onSuccess, so closing the dialog without success leaves
                // the user on this screen.
                if(userSession.isLoggedIn() && !userSession.hasNickname()) {
                    new NickEditDialog(GameRoomListActivity.this, new NickEditDialog.NickChangeListener() {
                        @Override
                        public void onSuccess() {
                            enterRoom(view);
                        }
                    }).show();
                } else {
                    enterRoom(view);
                }
                break;
            case R.id.tv_one_room_detail: //跳转规则
            case R.id.tv_two_room_detail:
            case R.id.tv_thire_room_detail:
                if(roomPopup != null && roomPopup.isShowing()) {
                    roomPopup.dismiss();
                }
                // The tag is the rate key set by loadRoomData. Until it is set the click is
                // ignored.
                String tag = (String) view.getTag();
                if(tag == null)
                    return;
                startActivity(new Intent(GameRoomListActivity.this, AboutDetailActivity.class)
                    .putExtra("Tag", (String) view.getTag()));
                break;
            // The rules button carries currentRooms.gameType as its tag. The extra "Game_Rules" is
            // passed alongside it.
            case R.id.btn_rule:
                startActivity(new Intent(GameRoomListActivity.this, AboutDetailActivity.class)
                    .putExtra("Tag", (String) view.getTag())
                    .putExtra("Game_Rules", "Game_Rules"));
                break;
            case R.id.ll_title_root: //选择房间
                showRoomPopup();
                break;
        }
    }

    /**
     * Fills the screen from a room set. A null data keeps the current rooms if they are already
     * set, which is how selectRoom reloads, and otherwise reads "Rooms" from the launching Intent.
     * A non-null data always replaces them with its "Rooms" extra. It returns true only when no
     * room set is available and the activity is finishing, so onCreate can stop. Otherwise it
     * returns false.
     */
    private boolean loadRoomData(Intent data) {
        if (data == null) {
            if(currentRooms == null) {
                currentRooms = (WSTableAndRoom.Rooms) getIntent().getSerializableExtra("Rooms");
            }
        } else {
            currentRooms = (WSTableAndRoom.Rooms) data.getSerializableExtra("Rooms");
        }

        if (currentRooms == null) {
            NoticeHelper.showToast(this, "房间数据异常");
            finish();
            return true;
        }
        showTitle(currentRooms.memo);
        //规则
        findViewById(R.id.btn_rule).setTag(currentRooms.gameType);
        // Picks the rate-key prefix from gameType. For example, a gameType containing "xy28" gives
        // "BjPcLowRate", while a gameType of "abc" falls through to "abcLowRate", "abcMidRate" and
        // "abcHighRate". The detail label keeps the key as its plain tag, and the box keeps it
        // under tag_second.
        if (currentRooms.gameType.contains("xy28")) {
            tv_one_room_detail.setTag("BjPcLowRate");
            tv_two_room_detail.setTag("BjPcMidRate");
            tv_thire_room_detail.setTag("BjPcHighRate");
            fl_one_leve.setTag(R.id.tag_second, "BjPcLowRate");
            fl_two_leve.setTag(R.id.tag_second, "BjPcMidRate");
            fl_theri_leve.setTag(R.id.tag_second, "BjPcHighRate");

        } else if (currentRooms.gameType.contains("keno28")) {
            tv_one_room_detail.setTag("CanadaLowRate");
            tv_two_room_detail.setTag("CanadaMidRate");
            tv_thire_room_detail.setTag("CanadaHighRate");
            fl_one_leve.setTag(R.id.tag_second, "CanadaLowRate");
            fl_two_leve.setTag(R.id.tag_second, "CanadaMidRate");
            fl_theri_leve.setTag(R.id.tag_second, "CanadaHighRate");
        } else {
            tv_one_room_detail.setTag(currentRooms.gameType + "LowRate");
            tv_two_room_detail.setTag(currentRooms.gameType + "MidRate");
            tv_thire_room_detail.setTag(currentRooms.gameType + "HighRate");

            fl_one_leve.setTag(R.id.tag_second, currentRooms.gameType + "LowRate");
            fl_two_leve.setTag(R.id.tag_second, currentRooms.gameType + "MidRate");
            fl_theri_leve.setTag(R.id.tag_second, currentRooms.gameType + "HighRate");
        }

        // All boxes are hidden first so that only levels present in this room set reappear. This
        // matters when a new room set has fewer levels than the last.
        fl_one_leve.setVisibility(View.GONE);
        fl_two_leve.setVisibility(View.GONE);
        fl_theri_leve.setVisibility(View.GONE);
        // Tables whose level is not "1", "2" or "3" are skipped. When two tables share a level,
        // the later one overwrites the box's texts and index tag.
        for (WSTableAndRoom.Tables table : currentRooms.tables) {
            if (levelOne.equals(table.level)) {
                TextView tv = (TextView) findViewById(R.id.tv_level01);
                TextView btv = (TextView) findViewById(R.id.tv_level01_2);
                String title = table.name;
                String min = table.memo2;
                String max = table.memo1;
                // The name is cut to 8 characters, memo2 to 16 and memo1 to 20. memo2 is shown
                // above memo1 on two lines.
                tv.setText(StringUtil.truncate(title, 8));
                min = StringUtil.truncate(min, 16);
                max = StringUtil.truncate(max, 20);
                btv.setText(new SpannableStringBuilder(min + "\n" + max));
                fl_one_leve.setTag(currentRooms.tables.indexOf(table));
                fl_one_leve.setVisibility(View.VISIBLE);
            } else if (levelTwo.equals(table.level)) {
                TextView tv = (TextView) findViewById(R.id.tv_level02);
                TextView btv = (TextView) findViewById(R.id.tv_level02_2);
                String title = table.name;
                String min = table.memo2;
                String max = table.memo1;
                tv.setText(StringUtil.truncate(title, 8));
                min = StringUtil.truncate(min, 16);
                max = StringUtil.truncate(max, 20);
                btv.setText(new SpannableStringBuilder(min + "\n" + max));
                fl_two_leve.setTag(currentRooms.tables.indexOf(table));
                fl_two_leve.setVisibility(View.VISIBLE);
            } else if (levelThree.equals(table.level)) {
                TextView tv = (TextView) findViewById(R.id.tv_level03);
                TextView btv = (TextView) findViewById(R.id.tv_level03_2);
                String title = table.name;
                String min = table.memo2;
                String max = table.memo1;
                tv.setText(StringUtil.truncate(title, 8));
                min = StringUtil.truncate(min, 16);
                max = StringUtil.truncate(max, 20);
                btv.setText(new SpannableStringBuilder(min + "\n" + max));
                fl_theri_leve.setTag(currentRooms.tables.indexOf(table));
                fl_theri_leve.setVisibility(View.VISIBLE);
            }
        }
        return false;
    }

    /**
     * 调整标题
     */
    private void adjustTitleLayout() {
        // Runs after the next layout pass, so both views have measured bounds. When fl_log's left
        // edge, less 20 dp, reaches into the title's right edge, the title is moved so that its
        // right edge sits on fl_log's left edge. Otherwise it is centred. Example: screen 1080,
        // fl_log left 800, title width 400 gives retm 280 and leftMargin 1080 - 280 - 400 = 400.
        ll_title_root.post(new Runnable() {
            @Override
            public void run() {
                RectF r = DialogUtil.getViewRect(fl_log);
                RectF r2 = DialogUtil.getViewRect(ll_title_root);
                int screenWidth = ScreenUtil.getScreenWidth(GameRoomListActivity.this);
                if (r.left - DensityUtil2.dpToPx(GameRoomListActivity.this, 20) < r2.right) {
                    int retm = (int) (screenWidth - r.left);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    params.leftMargin = screenWidth - retm - ll_title_root.getWidth();
                    ll_title_root.setLayoutParams(params);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    ll_title_root.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Status "1", "3" or "4" blocks the switch with a toast and keeps the current rooms. Any other
     * value replaces currentRooms and reloads the boxes.
     */
    private void selectRoom(WSTableAndRoom.Rooms room) {
        if ("1".equals(room.stateMsg)) {
            NoticeHelper.showToast(GameRoomListActivity.this, "该彩种维护中");
        } else if ("3".equals(room.stateMsg)) {
            NoticeHelper.showToast(GameRoomListActivity.this, "该彩种已关盘...");
        } else if ("4".equals(room.stateMsg)) {
            NoticeHelper.showToast(GameRoomListActivity.this, "该彩种休市中...");
        } else {
            currentRooms = room;
            loadRoomData(null);
        }
    }

    private void showRoomPopup() {
        // The popup is built once. Its background view ctl_root closes it, and the adapter shows
        // the rooms in two columns.
        if (roomPopup == null) {
            final View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_room, null, false);
            final RecyclerView mRvRoomTables = (RecyclerView) contentView.findViewById(R.id.rv_select_room_table);
            mRvRoomTables.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

            //设置点击空白处退出
            contentView.findViewById(R.id.ctl_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(roomPopup != null && roomPopup.isShowing()) {
                        roomPopup.dismiss();
                    }
                }
            });

            roomAdapter = new RoomTableAdapter(this);
            mRvRoomTables.setAdapter(roomAdapter);
            roomPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            roomPopup.setAnimationStyle(R.style.popWindowAnim);
            roomPopup.setOutsideTouchable(false);
            roomPopup.setTouchable(true);
            roomPopup.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
        // Focus, background and the room listener are set again on every call. A picked room
        // closes the popup, switches rooms and realigns the title.
        roomPopup.setFocusable(true);
        roomPopup.setBackgroundDrawable(getResources().getDrawable(R.color.transparent_hf_blanck));
        roomAdapter.setRoomListener(new ResultCallback<WSTableAndRoom.Rooms>() {
            @Override
            public void onResult(WSTableAndRoom.Rooms room) {
                roomPopup.dismiss();
                selectRoom(room);
                adjustTitleLayout();
            }
        });
        // The rooms list is read from TabBarActivity.wsTableRoom. When that list is null or empty,
        // the adapter keeps whatever rooms it already had.
        if (TabBarActivity.wsTableRoom != null && TabBarActivity.wsTableRoom.rooms != null && TabBarActivity.wsTableRoom.rooms.size() > 0) {
            roomAdapter.setRooms(TabBarActivity.wsTableRoom.rooms);
        }
        // The arrow is turned before the popup toggles. When the popup closes, here or anywhere
        // else, the dismiss listener turns it back.
        animateArrow(iv_room_list_arrow, true);
        if (roomPopup.isShowing()) {
            roomPopup.dismiss();
        } else {
            // Shown below tb_layout through DialogUtil.showBelow.
            DialogUtil.showBelow(findViewById(R.id.tb_layout), roomPopup);
        }
        roomPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animateArrow(iv_room_list_arrow, false);
            }
        });
    }

    private void animateArrow(ImageView view, boolean isExpand) {
        // Both directions take 200 ms.
        if (isExpand) {
            AnimationHelper.animateRotationHalfTurn(view, 200);
        } else {
            AnimationHelper.animateRotationBack(view, 200);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before any field is used below. A missing
        // required view makes ButterKnife.bind fail here.
        setContentView(R.layout.activity_game_room_list);
        super.onCreate(savedInstanceState);
        showTitle("房间列表");
        ButterKnife.bind(this);
        fl_one_leve.setOnTouchListener(touchAlphaListener);
        fl_two_leve.setOnTouchListener(touchAlphaListener);
        fl_theri_leve.setOnTouchListener(touchAlphaListener);
        tv_one_room_detail.setOnTouchListener(touchAlphaListener);
        tv_two_room_detail.setOnTouchListener(touchAlphaListener);
        tv_thire_room_detail.setOnTouchListener(touchAlphaListener);
        ll_title_root.setOnClickListener(this);

        iv_room_list_arrow.setVisibility(View.VISIBLE);

        // When no room data exists the activity is already finishing, so no animations or
        // listeners are set up.
        if(loadRoomData(null)) {
            return;
        }

        //增加动画
        iv_one.postDelayed(new Runnable() {
            @Override
            public void run() {
                animOne = AnimationHelper.animateTranslateY(iv_one, 15f, DensityUtil2.dpToPx(GameRoomListActivity.this, 0));
            }
        }, 400);

        iv_one.postDelayed(new Runnable() {
            @Override
            public void run() {
                animTwo = AnimationHelper.animateTranslateY(iv_two, 15f, DensityUtil2.dpToPx(GameRoomListActivity.this, 0));
            }
        }, 700);

        animThree = AnimationHelper.animateTranslateY(iv_three, 15f, DensityUtil2.dpToPx(GameRoomListActivity.this, 0));

        // Any touch on the root list closes an open popup. Returning false lets the touch continue
        // to the views below.
        ll_root_room_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                    if (roomPopup != null && roomPopup.isShowing()) {
                        roomPopup.dismiss();
                    }
                return false;
            }
        });

        adjustTitleLayout();
    }

    @Override
    protected void onDestroy() {
        // Only animations that have been created and are still running are cancelled.
        if(animOne != null && animOne.isRunning()) {
            animOne.cancel();
        }
        if(animTwo != null && animTwo.isRunning()) {
            animTwo.cancel();
        }
        if(animThree != null && animThree.isRunning()) {
            animThree.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rooms are reloaded only on RESULT_OK; a null data then falls back to the rooms already
        // on screen. The title is realigned in every case, since the layout may have changed.
        if (resultCode == Activity.RESULT_OK) {
            loadRoomData(data);
        }
        //调整位置
        adjustTitleLayout();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Animations are restarted after a pause. An animation whose runnable has not run yet is
        // still null and is skipped.
        if(animOne != null){
            animOne.start();
        }
        if(animTwo != null){
            animTwo.start();
        }
        if(animThree != null){
            animThree.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Running animations are stopped while the screen is not visible, and onResume starts them
        // again.
        if(animOne != null && animOne.isRunning()){
            animOne.cancel();
        }
        if(animTwo != null && animTwo.isRunning()){
            animTwo.cancel();
        }
        if(animThree != null && animThree.isRunning()){
            animThree.cancel();
        }
    }
}
