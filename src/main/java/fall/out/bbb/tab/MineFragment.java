package fall.out.bbb.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseFragment;
import fall.out.app.util.DrawableHelper;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.activity.BalanceChangeActivity;
import fall.out.bbb.activity.CheackVersionActivity;
import fall.out.bbb.activity.ListMoneyActivity;
import fall.out.bbb.activity.ListPointActivity;
import fall.out.bbb.activity.ListWaterFailOrNUmberActivity;
import fall.out.bbb.activity.ListZdActivity;
import fall.out.bbb.activity.MemberEquityActivity;
import fall.out.bbb.activity.MessageNoticeActivity;
import fall.out.bbb.activity.PayRecordingActivity;
import fall.out.bbb.activity.SettingsActivity;
import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.activity.UpdateUserDetailActivity;
import fall.out.bbb.activity.WithdrawCheckActivity;
import fall.out.bbb.task.MainBalanceTask;
import fall.out.bbb.task.PointBalanceTask;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private ImageView iv_mine_avatar;
    private TextView tv_mine_username;
    private TextView tv_mine_nickname;
    private TextView tv_mine_vip;
    private TextView tv_mine_balance;
    private TextView tv_mine_points;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ((TextView) view.findViewById(R.id.tb_title)).setText("我的");

        iv_mine_avatar = (ImageView) view.findViewById(R.id.iv_mine_avatar);
        tv_mine_username = (TextView) view.findViewById(R.id.tv_mine_username);
        tv_mine_nickname = (TextView) view.findViewById(R.id.tv_mine_nickname);
        tv_mine_vip = (TextView) view.findViewById(R.id.tv_mine_vip);
        tv_mine_balance = (TextView) view.findViewById(R.id.tv_mine_balance);
        tv_mine_points = (TextView) view.findViewById(R.id.tv_mine_points);

        int[] clickIds = {R.id.ll_mine_refresh, R.id.btn_mine_pay, R.id.btn_mine_withdraw, R.id.btn_mine_transfer,
                R.id.tv_mine_user_detail, R.id.tv_mine_pay_record, R.id.tv_mine_bet_record, R.id.tv_mine_money_record,
                R.id.tv_mine_point_record, R.id.tv_mine_back_water, R.id.tv_mine_equity, R.id.tv_mine_message,
                R.id.tv_mine_settings, R.id.tv_mine_about};
        for (int id : clickIds) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            showUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUserInfo();
        }
    }

    /**
     * 账户信息：头像、用户名、昵称、等级、余额、积分
     */
    private void showUserInfo() {
        iv_mine_avatar.setImageResource(DrawableHelper.getAvatarDrawableId(activity, userSession.getAvatar()));
        if (!userSession.isLoggedIn()) {
            for (TextView text : new TextView[]{tv_mine_username, tv_mine_nickname, tv_mine_vip, tv_mine_balance, tv_mine_points}) {
                text.setText("");
            }
            return;
        }
        tv_mine_username.setText(userSession.getUsername());
        tv_mine_nickname.setText(EmptyChecks.isEmptyString(userSession.getNickname()) ? "未设置昵称" : userSession.getNickname());
        tv_mine_vip.setText("VIP" + userSession.getUviplevel());
        loadBalance();
    }

    private void loadBalance() {
        new MainBalanceTask(activity, new MainBalanceTask.OnMainBalanceListener() {
            @Override
            public void onMainBalance(String money) {
                if (destroyed) return;
                tv_mine_balance.setText(money == null ? "--" : money);
            }
        }).refreshMainBalance();
        new PointBalanceTask(activity, false, false, new PointBalanceTask.PointBalanceListener() {
            @Override
            public void onPointBalanceReady(String balance) {
                if (destroyed) return;
                tv_mine_points.setText(balance == null ? "--" : balance);
            }
        }).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mine_refresh:
                loadBalance();
                break;
            case R.id.btn_mine_pay:
                if (activity instanceof TabBarActivity) {
                    ((TabBarActivity) activity).showPayTab();
                }
                break;
            case R.id.btn_mine_withdraw:
                startActivity(new Intent(activity, WithdrawCheckActivity.class));
                break;
            case R.id.btn_mine_transfer:
                startActivity(new Intent(activity, BalanceChangeActivity.class));
                break;
            case R.id.tv_mine_user_detail:
                startActivity(new Intent(activity, UpdateUserDetailActivity.class));
                break;
            case R.id.tv_mine_pay_record:
                startActivity(new Intent(activity, PayRecordingActivity.class));
                break;
            case R.id.tv_mine_bet_record:
                startActivity(new Intent(activity, ListZdActivity.class));
                break;
            case R.id.tv_mine_money_record:
                startActivity(new Intent(activity, ListMoneyActivity.class));
                break;
            case R.id.tv_mine_point_record:
                startActivity(new Intent(activity, ListPointActivity.class));
                break;
            case R.id.tv_mine_back_water:
                startActivity(new Intent(activity, ListWaterFailOrNUmberActivity.class));
                break;
            case R.id.tv_mine_equity:
                startActivity(new Intent(activity, MemberEquityActivity.class));
                break;
            case R.id.tv_mine_message:
                startActivity(new Intent(activity, MessageNoticeActivity.class));
                break;
            case R.id.tv_mine_settings:
                startActivity(new Intent(activity, SettingsActivity.class));
                break;
            case R.id.tv_mine_about:
                startActivity(new Intent(activity, CheackVersionActivity.class));
                break;
        }
    }
}
