/*
 * Shows the game-room drop-down menu at the top-right of the owner activity, half the screen wide
 * and moved down by top pixels. At construction it reads UserSession once to choose which items
 * and divider lines appear, and reads ConfigManager to label the two sound toggles. Each tap
 * cancels the dialog, then either flips a sound setting in ConfigManager or opens a screen.
 * Screens that need an account send guests to login, and a screen already in ActivityStack is not
 * opened again. Unlike the chat-room menu, show() adds no animation.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.BalanceChangeActivity;
import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.bbb.activity.ListZdActivity;
import fall.out.bbb.activity.MessageNoticeActivity;
import fall.out.bbb.activity.PointCheckinActivity;
import fall.out.bbb.activity.PointWheelActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.bbb.activity.UserRegistAgentActivity;
import fall.out.bbb.activity.ZdDetailActivity;
import fall.out.bbb.task.LogoutTask;
import fall.out.app.dialog.ActivityStack;
import fall.out.app.dialog.ChannelConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.dialog.UserSession;
import fall.out.bbb.third.guide.ScreenUtils;

public class PlayRoomMenuDialog extends Dialog implements View.OnClickListener {

    private final LinearLayout rootLayout;
    private final TextView btnBetRecord;
    private final TextView btnBalanceTransfer;
    private final TextView btnPointWheel;
    private final TextView btnRegister;
    private final TextView btnCheckin;
    private final TextView btnToggleSong;
    private final TextView btnToggleSongTip;
    private final TextView btnMine;
    private final TextView btnLogout;
    private final TextView btnBetDetail;
    private final TextView btnMessage;
    /**
     * Used to launch screens. It is the same activity registered through setOwnerActivity, which
     * the song toggle reads back with getOwnerActivity.
     */
    private Activity ownerActivity;
    /**
     * Divider lines, made visible only for signed-in users.
     */
    View lineOne;
    View lineTwo;
    View lineThree;

    public PlayRoomMenuDialog(Activity context, int top) {
        super(context, R.style.ThemeDialogTransparent7);
        this.ownerActivity = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        setOwnerActivity(context);
        window.setGravity(Gravity.END | Gravity.TOP);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // With END|TOP gravity, y moves the window down from the top edge by top pixels.
        layoutParams.y = top;
        setContentView(R.layout.dialog_menu_play_room);

        rootLayout = (LinearLayout) findViewById(R.id.ll_root_menu);
        ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
        // Half the screen width, e.g. 540px on a 1080px screen.
        lp.width = ScreenUtils.getScreenWidth(context) / 2;
        rootLayout.setLayoutParams(lp);

        btnBetRecord = (TextView) findViewById(R.id.menu_btn_tzjl);
        btnBetRecord.setOnClickListener(this);

        btnBalanceTransfer = (TextView) findViewById(R.id.menu_btn_edzh);
        btnBalanceTransfer.setOnClickListener(this);

        btnPointWheel = (TextView) findViewById(R.id.menu_btn_jfyj);
        btnPointWheel.setOnClickListener(this);

        btnRegister = (TextView) findViewById(R.id.menu_btn_dlzc);
        btnRegister.setOnClickListener(this);

        btnCheckin = (TextView) findViewById(R.id.menu_btn_qd);
        btnCheckin.setOnClickListener(this);

        btnToggleSong = (TextView) findViewById(R.id.btn_close_song);
        btnToggleSong.setOnClickListener(this);

        btnToggleSongTip = (TextView) findViewById(R.id.btn_close_tip_song);
        btnToggleSongTip.setOnClickListener(this);

        btnMine = (TextView) findViewById(R.id.menu_btn_mine);
        btnMine.setOnClickListener(this);

        btnLogout = (TextView) findViewById(R.id.menu_btn_tc);
        btnLogout.setOnClickListener(this);

        btnBetDetail = (TextView) findViewById(R.id.menu_btn_bet_detail);
        btnBetDetail.setOnClickListener(this);

        btnMessage = (TextView) findViewById(R.id.menu_btn_message);
        btnMessage.setOnClickListener(this);

        lineOne = findViewById(R.id.view_line_one);
        lineTwo = findViewById(R.id.view_line_two);
        lineThree = findViewById(R.id.view_line_three);

        // Guests lose the account items and the dividers. Check-in, point wheel, registration and
        // the sound toggles keep the visibility set in the layout.
        if (!UserSession.getInstance(context).isLoggedIn()) {
            btnLogout.setVisibility(View.GONE);
            btnBetDetail.setVisibility(View.GONE);
            btnBetRecord.setVisibility(View.GONE);
            btnMine.setVisibility(View.GONE);
            btnBalanceTransfer.setVisibility(View.GONE);
            btnMessage.setVisibility(View.VISIBLE);
            lineOne.setVisibility(View.GONE);
            lineTwo.setVisibility(View.GONE);
            lineThree.setVisibility(View.GONE);

        } else {
            // Signed-in users lose check-in, point wheel, registration and messages. Bet record,
            // balance transfer, bet detail and personal centre keep the visibility set in the
            // layout.
            btnLogout.setVisibility(View.VISIBLE);
            btnCheckin.setVisibility(View.GONE);
            btnPointWheel.setVisibility(View.GONE);
            btnPointWheel.setVisibility(View.GONE);
            btnRegister.setVisibility(View.GONE);
            btnMessage.setVisibility(View.GONE);


            lineOne.setVisibility(View.VISIBLE);
            lineTwo.setVisibility(View.VISIBLE);
            lineThree.setVisibility(View.VISIBLE);
        }

        updateSongButtons();
    }

    /**
     * Selected marks a sound setting as off. When songs are enabled, the button is unselected and
     * offers to close them; when they are disabled, it is selected and offers to open them. The
     * tip toggle follows the same rule.
     */
    private void updateSongButtons() {
        if (ConfigManager.getInstance().isSongEnabled()) {
            btnToggleSong.setSelected(false);
            btnToggleSong.setText(R.string.close_song);
        } else {
            btnToggleSong.setSelected(true);
            btnToggleSong.setText(R.string.open_song);
        }

        if (ConfigManager.getInstance().isSongTipEnabled()) {
            btnToggleSongTip.setSelected(false);
            btnToggleSongTip.setText(R.string.close_song_tip);
        } else {
            btnToggleSongTip.setSelected(true);
            btnToggleSongTip.setText(R.string.open_song_tip);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        UserSession session = UserSession.getInstance(ownerActivity);
        ActivityStack activityStack = ActivityStack.getInstance();
        // Cancelling before the switch means every branch, including the early returns, leaves the
        // menu closed.
        cancel();
        Intent toIntent = null;
        switch (v.getId()) {

            case R.id.btn_close_song:
                // Flips the stored flag and relabels the button. Then, only when the owner is
                // GameRoomPlayActivity, it calls that activity's resumeBgm.
                ConfigManager.getInstance().setSongEnabled(!ConfigManager.getInstance().isSongEnabled());
                updateSongButtons();
                if (getOwnerActivity() instanceof GameRoomPlayActivity) {
                    GameRoomPlayActivity activity = (GameRoomPlayActivity) getOwnerActivity();
                    activity.resumeBgm();
                }
                break;
            case R.id.btn_close_tip_song:
                // The tip-sound flag is only stored and relabelled; no activity is notified.
                ConfigManager.getInstance().setSongTipEnabled(!ConfigManager.getInstance().isSongTipEnabled());
                updateSongButtons();
                break;
            case R.id.menu_btn_tzjl://投注记录
                // Signed-in users open the bet record unless ActivityStack already holds it, then
                // return. Guests open login with startActivityForResult and request code 0, so the
                // owner receives a result. Check-in and point wheel follow the same pattern.
                if (session.isLoggedIn()) {
                    if (activityStack.contains(ListZdActivity.class)) {
                        return;
                    }
                    toIntent = new Intent(ownerActivity, ListZdActivity.class);
                    ownerActivity.startActivity(toIntent);
                    return;
                }
                ownerActivity.startActivityForResult(new Intent(ownerActivity, UserLoginActivity.class), 0);
                break;
            case R.id.menu_btn_edzh://额度转化
                if (session.isLoggedIn()) {
                    if (activityStack.contains(BalanceChangeActivity.class)) {
                        return;
                    }
                    toIntent = new Intent(ownerActivity, BalanceChangeActivity.class);
                    ownerActivity.startActivity(toIntent);
                    return;
                }
                // Unlike the bet record, this guest path starts login without asking for a result,
                // and bet detail does the same.
                ownerActivity.startActivity(new Intent(ownerActivity, UserLoginActivity.class));
                break;
            case R.id.menu_btn_jfyj://积分有奖
                if (session.isLoggedIn()) {
                    if (activityStack.contains(PointWheelActivity.class)) {
                        return;
                    }
                    toIntent = new Intent(ownerActivity, PointWheelActivity.class);
                    ownerActivity.startActivity(toIntent);
                    return;
                }
                ownerActivity.startActivityForResult(new Intent(ownerActivity, UserLoginActivity.class), 0);
                break;
            case R.id.menu_btn_dlzc://代理注册
                // Agent registration and messages need no login; they only skip a screen already
                // in ActivityStack.
                if (activityStack.contains(UserRegistAgentActivity.class)) {
                    return;
                }
                toIntent = new Intent(ownerActivity, UserRegistAgentActivity.class);
                ownerActivity.startActivity(toIntent);
                break;
            case R.id.menu_btn_qd://签到
                if (session.isLoggedIn()) {
                    if (activityStack.contains(PointCheckinActivity.class)) {
                        return;
                    }
                    toIntent = new Intent(ownerActivity, PointCheckinActivity.class);
                    ownerActivity.startActivity(toIntent);
                    return;
                }
                ownerActivity.startActivityForResult(new Intent(ownerActivity, UserLoginActivity.class), 0);
                break;
            case R.id.menu_btn_message://消息公告
                if (activityStack.contains(MessageNoticeActivity.class)) {
                    return;
                }
                ownerActivity.startActivity(new Intent(ownerActivity, MessageNoticeActivity.class));
                break;
            case R.id.menu_btn_bet_detail:
                if (session.isLoggedIn()) {
                    if (activityStack.contains(ZdDetailActivity.class)) {
                        return;
                    }
                    Intent intent = new Intent(ownerActivity, ZdDetailActivity.class);
                    if (ownerActivity instanceof GameRoomPlayActivity) {
                        GameRoomPlayActivity activity = (GameRoomPlayActivity) ownerActivity;
                    }
                    ownerActivity.startActivity(intent);
                    return;
                }
                ownerActivity.startActivity(new Intent(ownerActivity, UserLoginActivity.class));
                break;
            case R.id.menu_btn_mine://个人中心
                // Starts the tab host with fromKey set to mine. It then finishes the current
                // screen unless that screen already is the tab host, so back does not return to
                // it.
                ownerActivity.startActivity(new Intent(ownerActivity, TabBarActivity.class).putExtra(ChannelConfig.fromKey, "mine"));
                if (ownerActivity instanceof TabBarActivity) {
                    return;
                }
                ownerActivity.finish();
                break;
            case R.id.menu_btn_tc://退出
                // Guests are sent to login, and signed-in users are handed to LogoutTask.
                if (!session.isLoggedIn()) {
                    ownerActivity.startActivity(new Intent(ownerActivity, UserLoginActivity.class));
                    return;
                }
                new LogoutTask(ownerActivity).execute(new Void[0]);
                break;
        }

    }

    @Override
    public void show() {
        // Shows right away, with no visibility or animation step.
        super.show();
    }
}
