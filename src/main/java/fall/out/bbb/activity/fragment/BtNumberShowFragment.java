/*
 * Shows one room's betting state: the room name, the countdown status, the latest drawn numbers
 * and a list of bet-number entries loaded by a background task. onCreateView reads the room name
 * and game type from the host activity, builds the list, starts the first load and registers with
 * the countdown utility and the play activity. onDestroy removes both registrations. onHide reads
 * the shared countdown map for this game type. onResultsLoaded shows the newest usable draw and
 * reloads the list, and onResult opens a dialog that hands the chosen entry back to the host
 * activity.
 */
package fall.out.bbb.activity.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.BitNumberActivity;
import fall.out.bbb.activity.GameRoomPlayActivity;
import fall.out.app.adapter.BetNumberAdapter;
import fall.out.bbb.task.BtNumberTask;
import fall.out.bbb.callback.LotteryResultListener;
import fall.out.bbb.callback.ResultCallback;
import fall.out.bbb.callback.VisibilityListener;
import fall.out.dialog.BtNumberDialog;
import fall.out.bbb.entity.LotteryResult;
import fall.out.bbb.entity.ab.ABAactionBtNumber;
import fall.out.bbb.entity.ws.CountDownStatusDomain;
import fall.out.app.util.BetDisplayUtil;
import fall.out.app.util.CountDownTermUtil;
import fall.out.app.util.DateTimeUtils;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;

import java.util.ArrayList;
import java.util.Map;

public class BtNumberShowFragment extends TrendFragment implements VisibilityListener, LotteryResultListener, ResultCallback<ABAactionBtNumber.DataBean> {

    private String gameType;
    private String roomName;

    @Bind(R.id.ll_bt_cur_number)
    LinearLayout ll_bt_cur_number;
    @Bind(R.id.tv_game_name)
    TextView tv_game_name;
    @Bind(R.id.tv_game_team)
    TextView tv_game_team;
    @Bind(R.id.tv_game_countdown)
    TextView tv_game_countdown;
    @Bind(R.id.rv_bt_number)
    RecyclerView rv_bt_number;
    @Bind(R.id.tv_lottery_one)
    TextView tv_lottery_one;
    @Bind(R.id.tv_lottery_two)
    TextView tv_lottery_two;
    @Bind(R.id.tv_lottery_three)
    TextView tv_lottery_three;
    @Bind(R.id.tv_lottery_four)
    TextView tv_lottery_four;
    @Bind(R.id.tv_haoyuan)
    TextView tv_haoyuan;

    private BetNumberAdapter adapter;

    /**
     * The colour is reset to the default first so red from an earlier call does not carry over.
     * Status 1 shows closed in red and status 2 shows waiting. Status 0 shows the formatted
     * countdown and turns red in the last ten seconds; for example, "9500" gives 9500 / 1000 = 9,
     * so it is red. Any other status keeps the previous text in the default colour.
     */
    private void updateCountdown(CountDownStatusDomain countDownStatusDomain) {
        tv_game_countdown.setTextColor(getActivity().getResources().getColor(R.color.C252525));
        if (countDownStatusDomain.getCountdownStatus() == 1) {
            tv_game_countdown.setText("封盘中");
            tv_game_countdown.setTextColor(Color.RED);
        } else if (countDownStatusDomain.getCountdownStatus() == 2) {
            tv_game_countdown.setText("等待开盘");
        } else if (countDownStatusDomain.getCountdownStatus() == 0) {
            int sec = NumberUtils.parseIntSafe(countDownStatusDomain.getCountdownNumber()) / 1000;
            tv_game_countdown.setText("倒计时 " + DateTimeUtils.formatDuration(countDownStatusDomain.getCountdownNumber()));
            if (sec <= 10) {
                tv_game_countdown.setTextColor(Color.RED);
            }
        }

    }

    /**
     * The first three values are shown as plain text. The fourth is padded, drawn in white and
     * given a ball background chosen by its numeric value.
     */
    private void showLotteryNumbers(String wNum, String qNum, String bNum, String sNum) {
        tv_lottery_one.setText(wNum);
        tv_lottery_two.setText(qNum);
        tv_lottery_three.setText(bNum);
        tv_lottery_four.setText(NumberUtils.padSingleDigit("" + sNum));
        tv_lottery_four.setTextColor(getResources().getColor(R.color.white));
        tv_lottery_four.setBackgroundResource(BetDisplayUtil.getBallBackground(NumberUtils.parseIntSafe(sNum)));
    }


    /**
     * Each call starts a new task for the current gameType, and the result replaces the adapter's
     * data. Both gameType and adapter must therefore already be set, which onCreateView does
     * before its first call.
     */
    private void loadBtNumbers() {
        new BtNumberTask(activity, new BtNumberTask.OnBtNumberListener() {
            @Override
            public void onBtNumber(ABAactionBtNumber number) {
                ArrayList<ABAactionBtNumber.DataBean> data = number.getDataBeans();
                adapter.updateData(data);
            }
        }, gameType).execute(new Void[0]);
    }

    public static SpannableStringBuilder createNumberSourceTitle() {

        String title = "号源" + "(近" + "50" + "期)";

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(title);
        // Highlight the period count in red
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff0000"));
        // The red span covers characters 4 to 6, end exclusive: the prefix "号源(近" is 4 characters
        // and "50" brings the end to 6. EXCLUSIVE_INCLUSIVE also makes any text inserted right
        // after "50" red.
        stringBuilder.setSpan(foregroundColorSpan, ("号源"+"(近").length()
                , ("号源"+"(近"+"50").length()
                , Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return stringBuilder;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_bt_number_show, container, false);
        ButterKnife.bind(this, v);
        // This registration, and the one with GameRoomPlayActivity below, is undone in onDestroy.
        CountDownTermUtil.getInstance().addListener(this);

        // The host must be a BitNumberActivity or this cast fails. gameType read here drives both
        // loadBtNumbers and the lookup in onHide.
        BitNumberActivity bitNumberActivity = (BitNumberActivity) getActivity();
        this.roomName = bitNumberActivity.getRoomName();
        this.gameType = bitNumberActivity.getGameType();

        tv_game_name.setText(roomName);
        GameRoomPlayActivity.setBetListener(this);

        tv_haoyuan.setTextColor(getResources().getColor(R.color.text_color));
        tv_haoyuan.setText(createNumberSourceTitle());
        rv_bt_number.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter starts empty and receives this fragment as its ResultCallback, so entries it
        // reports arrive in onResult.
        adapter = new BetNumberAdapter(activity, new ArrayList<ABAactionBtNumber.DataBean>(), this);
        rv_bt_number.setAdapter(adapter);

        refreshNumbers();

        return v;
    }

    private void refreshNumbers() {
        loadBtNumbers();
    }

    /**
     * Results are scanned in list order, and the first whose lotteryNumThree splits with a first
     * digit other than -1 is used: its four digits are shown, the list is reloaded, and the scan
     * stops. If no result qualifies, nothing on screen changes.
     */
    @Override
    public void onResultsLoaded(ArrayList<LotteryResult> results) {
        for (int i = 0; i < results.size(); i++) {
            int[] nums = BetDisplayUtil.splitDigits(results.get(i).lotteryNumThree);
            if (nums[0] != -1) {
                showLotteryNumbers(nums[0] + "", nums[1] + "", nums[2] + "", nums[3] + "");
                loadBtNumbers();
                return;
            }
        }
    }

    @Override
    public void onDestroy() {
        GameRoomPlayActivity.clearBetListener();
        CountDownTermUtil.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onError() {

    }

    /**
     * The dialog's own callback casts the activity to BitNumberActivity and passes the confirmed
     * entry to showNumberCheck.
     */
    @Override
    public void onResult(ABAactionBtNumber.DataBean resultBean) {
        resultBean.toString();
        new BtNumberDialog(activity, resultBean, new ResultCallback<ABAactionBtNumber.DataBean>() {
            @Override
            public void onResult(ABAactionBtNumber.DataBean resultBean) {
                ((BitNumberActivity)activity).showNumberCheck(resultBean);
            }
        }).show();
    }

    @Override
    public void onHide() {
        // Scans the shared static status map, and only the entry whose key equals this fragment's
        // gameType updates the countdown and team line. If there is no such entry, both views keep
        // their old text.
        for (Map.Entry item : CountDownTermUtil.countDownStatusMap.entrySet()) {
            String gtCode = (String) item.getKey();
            if (gameType.equals(gtCode)) {
                updateCountdown((CountDownStatusDomain) item.getValue());
                // With no current team, a placeholder stands in for the period; otherwise the team
                // value is shown between "距" and "期".
                if (EmptyChecks.isEmptyString(((CountDownStatusDomain) item.getValue()).getCurTeam())) {
                    tv_game_team.setText("距--期      等待开盘");
                } else {
                    tv_game_team.setText("距" + ((CountDownStatusDomain) item.getValue()).getCurTeam() + "期");
                }
                break;
            }
        }
    }
}
