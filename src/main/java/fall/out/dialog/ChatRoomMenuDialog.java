/*
 * Shows a drop-down menu at the top-right of the owner activity, half the screen wide and moved
 * down by the caller's top value. Its items depend on the login state, read once from UserSession
 * at construction: guests see messages and agent registration, and signed-in users see the prize
 * list, personal centre and logout. A tap on any item closes the dialog first, then opens the
 * matching screen, unless ActivityStack already holds that screen. show() keeps the menu invisible
 * until layout has finished and then plays a scale-in animation.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.ListPrizeActivity;
import fall.out.bbb.activity.MessageNoticeActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.bbb.activity.UserRegistAgentActivity;
import fall.out.bbb.task.LogoutTask;
import fall.out.app.dialog.ActivityStack;
import fall.out.app.dialog.ChannelConfig;
import fall.out.app.dialog.UserSession;
import fall.out.bbb.third.guide.ScreenUtils;
import fall.out.app.util.AnimationHelper;

public class ChatRoomMenuDialog extends Dialog implements View.OnClickListener {

    private final LinearLayout rootLayout;
    private final TextView btnRegister;
    private final TextView btnRedPacket;
    private final TextView btnMine;
    private final TextView btnLogout;
    private final TextView btnMessage;
    /**
     * Used to start activities from onClick; the same activity is also registered through
     * setOwnerActivity.
     */
    private Activity activity;

    public ChatRoomMenuDialog(Activity context, int top) {
        super(context, R.style.ThemeDialogTransparent7);
        this.activity = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        setOwnerActivity(context);
        window.setGravity(Gravity.END | Gravity.TOP);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // With END|TOP gravity, y moves the window down from the top edge by top pixels, and the
        // menu stays against the end edge.
        layoutParams.y = top;
        setContentView(R.layout.dialog_menu_chat_room);

        rootLayout = (LinearLayout) findViewById(R.id.ll_root_menu);
        ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
        // The menu is half the screen wide, e.g. 540px on a 1080px-wide screen; integer division
        // drops the odd pixel of an odd width.
        lp.width = ScreenUtils.getScreenWidth(context) / 2;
        rootLayout.setLayoutParams(lp);

        btnRegister = (TextView) findViewById(R.id.menu_btn_dlzc);
        btnRegister.setOnClickListener(this);

        btnRedPacket = (TextView) findViewById(R.id.menu_btn_hongbao_jiangjin);
        btnRedPacket.setOnClickListener(this);

        btnMine = (TextView) findViewById(R.id.menu_btn_mine);
        btnMine.setOnClickListener(this);

        btnLogout = (TextView) findViewById(R.id.menu_btn_tc);
        btnLogout.setOnClickListener(this);

        btnMessage = (TextView) findViewById(R.id.menu_btn_message);
        btnMessage.setOnClickListener(this);

        // Visibility is decided only here, so a login or logout while this dialog exists does not
        // change which items show. Each branch sets all five items explicitly.
        if (!UserSession.getInstance(context).isLoggedIn()) {
            btnLogout.setVisibility(View.GONE);
            btnMine.setVisibility(View.GONE);
            btnRedPacket.setVisibility(View.GONE);
            btnMessage.setVisibility(View.VISIBLE);
            btnRegister.setVisibility(View.VISIBLE);

        } else {
            btnLogout.setVisibility(View.VISIBLE);
            btnRedPacket.setVisibility(View.VISIBLE);
            btnMine.setVisibility(View.VISIBLE);
            btnRegister.setVisibility(View.GONE);
            btnMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        UserSession session = UserSession.getInstance(activity);
        ActivityStack activityStack = ActivityStack.getInstance();
        // Closing first means every branch, including the early returns, leaves the menu
        // dismissed.
        cancel();
        Intent toIntent = null;
        switch (v.getId()) {

            case R.id.menu_btn_dlzc://代理注册
                // Returning early avoids starting a second copy of a screen that ActivityStack
                // already holds.
                if (activityStack.contains(UserRegistAgentActivity.class)) {
                    return;
                }
                toIntent = new Intent(activity, UserRegistAgentActivity.class);
                activity.startActivity(toIntent);
                break;
            case R.id.menu_btn_hongbao_jiangjin://红包奖金
                if (activityStack.contains(UserRegistAgentActivity.class)) {
                    return;
                }
                activity.startActivity(new Intent(activity, ListPrizeActivity.class));
                break;
            case R.id.menu_btn_message://消息
                if (activityStack.contains(MessageNoticeActivity.class)) {
                    return;
                }
                activity.startActivity(new Intent(activity, MessageNoticeActivity.class));
                break;
            case R.id.menu_btn_mine://个人中心
                // Opens the tab host with the fromKey extra set to mine. If the current screen is
                // itself the tab host it is kept; otherwise it is finished, so back does not
                // return to it.
                activity.startActivity(new Intent(activity, TabBarActivity.class).putExtra(ChannelConfig.fromKey, "mine"));
                if (activity instanceof TabBarActivity) {
                    return;
                }
                activity.finish();
                break;
            case R.id.menu_btn_tc://退出
                // Guests get the login screen instead, and signed-in users are handed to
                // LogoutTask.
                if (!session.isLoggedIn()) {
                    activity.startActivity(new Intent(activity, UserLoginActivity.class));
                    return;
                }
                new LogoutTask(activity).execute(new Void[0]);
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // INVISIBLE rather than GONE, so the view still takes part in layout and gets measured but
        // is not drawn at full size before the animation.
        rootLayout.setVisibility(View.INVISIBLE);
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                showAfterLayout(rootLayout);
            }
        });
    }

    /**
     * Waits for the next global layout pass and removes its listener so it fires once. It then
     * posts the reveal, so the view becomes visible and starts scaling in from its measured bounds
     * in the same step.
     */
    private void showAfterLayout(final View view) {
        view.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                rootLayout.setVisibility(View.VISIBLE);
                                AnimationHelper.animateScaleIn(view);
                            }
                        });
                    }
                });
    }
}
