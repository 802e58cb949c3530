/*
 * Shows the result of claiming a red packet described by a RedBean. The constructor inflates the
 * layout and calls setupWindow, which sizes the window, binds the views and registers the clicks.
 * Only then does fillContent switch between the amount view and the error view; it needs the views
 * setupWindow binds, so that order must stay. The detail and rule entries open another screen, or
 * the login screen when no user is logged in.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.dialog.UserSession;
import fall.out.bbb.activity.ListPrizeActivity;
import fall.out.bbb.activity.RedPackRuleActivity;
import fall.out.bbb.activity.UserLoginActivity;
import fall.out.bbb.entity.ab.RedBean;

public class RedPackDialog  extends Dialog implements View.OnClickListener{


    private Activity activity;
    Button closeButton;


    TextView moneyText;

    Button detailButton;
    TextView ruleText;
    LinearLayout contentLayout;
    LinearLayout emptyContentLayout;
    LinearLayout nextPlanLayout;
    TextView errorMsgText;

    RedBean redBean;


    public RedPackDialog(Activity activity, RedBean redBean) {
        super(activity, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_red_package);
        this.redBean = redBean;

        setupWindow(activity);
        fillContent(redBean);
    }


    private void setupWindow(Activity activity){
        WindowManager m = activity.getWindowManager();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        // Both sides are 70% of the default display, truncated; e.g. 1080 x 1920 becomes 756 x
        // 1344 px.
        p.height = (int) (d.getHeight() * 0.70); // 高度设置为屏幕的0.7
        p.width = (int) (d.getWidth() * 0.70); // 宽度设置为屏幕的0.7
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim_other);

        // The activity is stored here, not in the constructor, and onClick depends on it.
        this.activity = activity;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        closeButton = findViewById(R.id.btn_close);

        moneyText = findViewById(R.id.tv_money);
        detailButton = findViewById(R.id.btn_detail);
        ruleText = findViewById(R.id.tv_rule);
        contentLayout = findViewById(R.id.ll_content);
        emptyContentLayout = findViewById(R.id.ll_content_empty);
        nextPlanLayout = findViewById(R.id.ll_next_plan);
        errorMsgText = findViewById(R.id.tv_errow_msg);
        closeButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        ruleText.setOnClickListener(this);

    }


    private void fillContent(RedBean redBean){
        // A null bean leaves every view as the layout defines it.
        if(redBean != null){

            if(redBean.getType() == 1){
                ruleText.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE rather than GONE keeps the rule link's space, so the layout does not
                // shift for other types.
                ruleText.setVisibility(View.INVISIBLE);
            }
            // ABcode must be non-null, because equals is called on it.
            if(redBean.ABcode.equals("10000")){//领取成功
                contentLayout.setVisibility(View.VISIBLE);
                emptyContentLayout.setVisibility(View.GONE);
                moneyText.setText(redBean.getBonus_money());

            }else {
                // Every code except the success one shows the empty layout. A code that matches
                // none of the branches below leaves errorMsgText with whatever the layout set.
                contentLayout.setVisibility(View.GONE);
                emptyContentLayout.setVisibility(View.VISIBLE);
                if(redBean.ABcode.equals("10004")){//抢完啦
                    errorMsgText.setText("很遗憾！\n本次红包已抢完！");
                }else if(redBean.ABcode.equals("310001")){ //已经领取过
                    errorMsgText.setText("抱歉！\n您已经领取过本次红包！");
                }else if(redBean.ABcode.equals("310003")){ //条件不符合
                    errorMsgText.setText("很遗憾！\n您不符合抢红包条件！");
                }else if(redBean.ABcode.equals("10005")){ //活动已结束
                    errorMsgText.setText("抱歉！\n本次活动已结束！");
                }
            }
        }
    }





    @Override
    public void onClick(View view) {

        switch (view.getId()) {


            case R.id.btn_close:
                // Dismissing is skipped once the activity is finishing or the dialog is no longer
                // showing.
                if (!activity.isFinishing() && isShowing()) {
                    dismiss();
                }
                break;
            case R.id.btn_detail:

                // The dialog stays open while the next screen starts. The login state is read from
                // UserSession again on each click.
                if(UserSession.getInstance(activity).isLoggedIn()) {
                    activity.startActivity(new Intent(activity, ListPrizeActivity.class));
                }else{
                    activity.startActivity(new Intent(activity, UserLoginActivity.class));
                }
                break;

            case R.id.tv_rule:

                if(UserSession.getInstance(activity).isLoggedIn()) {
                    activity.startActivity(new Intent(activity, RedPackRuleActivity.class));
                }else{
                    activity.startActivity(new Intent(activity, UserLoginActivity.class));
                }
                break;
        }
    }
}
