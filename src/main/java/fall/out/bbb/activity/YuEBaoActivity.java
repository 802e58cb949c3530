/*
 * Shows a user's balance-account summary: the balance, yesterday's earnings, total interest, a day
 * rate chosen by the session's VIP level, and a settlement-schedule note. onCreate binds views,
 * registers click listeners and starts a UserYueBaoTask. The task's callback stores the returned
 * DataBean in yueBaoData and fills every view from it, and an EmptyModel event reruns the same
 * load. Each click handler except the customer-service one first checks that data has loaded and,
 * if not, only retries the load. Once loaded, the handlers open the transfer, income-list or
 * calculator screens, passing values from yueBaoData or from the displayed text.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.MessageDialogs;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.event.EmptyModel;
import fall.out.app.service.CustomerServiceHelper;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.callback.SimpleCallback;
import fall.out.bbb.entity.ab.ABAactionUserYueBao;
import fall.out.bbb.task.UserYueBaoTask;

import org.greenrobot.eventbus.Subscribe;

public class YuEBaoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_all_money)
    TextView tv_all_money;
    @Bind(R.id.tv_income)
    TextView tv_income;
    @Bind(R.id.tv_all_income)
    TextView tv_all_income;
    @Bind(R.id.tv_day_percent)
    TextView tv_day_percent;
    @Bind(R.id.tv_remind_info)
    TextView tv_remind_info;
    @Bind(R.id.tv_out)
    TextView tv_out;
    @Bind(R.id.tv_in)
    TextView tv_in;
    @Bind(R.id.tv_income_detail)
    TextView tv_income_detail;
    @Bind(R.id.tv_income_calculator)
    TextView tv_income_calculator;
    @Bind(R.id.tv_remind_1)
    TextView tv_remind_1;
    @Bind(R.id.ll_kefu)
    LinearLayout ll_kefu;


    /**
     * Latest data from a successful load. It is null until the first callback with non-null data
     * and is only ever replaced by newer non-null data, never cleared.
     */
    ABAactionUserYueBao.DataBean yueBaoData;


    /**
     * Holds one "name: rate%" line per rate entry, rebuilt on every successful load. It stays null
     * before the first load, and the info dialog opens only when it is non-empty.
     */
    private String tipText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so BaseActivity's setup runs with the content
        // view in place. ButterKnife.bind and setupListeners both need the views, so they must
        // follow.
        setContentView(R.layout.activity_yuebao);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setupListeners();

        loadYuEBaoInfo();

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.tv_in:

                // Treats the screen as not loaded when the balance still shows the placeholder
                // text or no data has arrived. In that case the tap only starts a reload, and the
                // user has to tap again once it finishes.
                if(tv_all_money.getText().toString().equals("--.--") || yueBaoData == null)
                {
                    loadYuEBaoInfo();
                    break;
                }

                startActivity(new Intent(this, TransferIntoActivity.class).putExtra("item_bean",yueBaoData));
                break;

            case R.id.tv_out:

                if(tv_all_money.getText().toString().equals("--.--") || yueBaoData == null)
                {
                    loadYuEBaoInfo();
                    break;
                }

                // A balance that parses to zero or less, such as "0.00", shows a toast instead of
                // opening the transfer-out screen.
                if(yueBaoData != null && NumberUtils.parseDoubleSafe(yueBaoData.getYue()) <= 0)
                {
                    NoticeHelper.showToast(this,"余额不足,无法转出");
                    break;
                }

                // Passes the raw balance string from the response, not the formatted text shown in
                // tv_all_money.
                startActivity(new Intent(this, TransferOutActivity.class).putExtra("money_amount",yueBaoData.getYue()));

                break;

            case R.id.tv_remind_info:

                if(tv_all_money.getText().toString().equals("--.--") || yueBaoData == null)
                {
                    loadYuEBaoInfo();
                    break;
                }

                // The dialog's callback does nothing; it only closes the dialog.
                if(!TextUtils.isEmpty(tipText))
                MessageDialogs.showCallbackDialog(this, "", tipText, new SimpleCallback() {
                    @Override
                    public void onDone() {

                    }
                });
                break;

            case R.id.tv_income_detail:

                if(tv_all_money.getText().toString().equals("--.--") || yueBaoData == null)
                {
                    loadYuEBaoInfo();
                    break;
                }

                // Passes the displayed, already formatted balance and total-income text rather
                // than raw numbers.
                startActivity(new Intent(this,InComeListActivity.class).putExtra("total_balance",tv_all_money.getText().toString()).putExtra("total_income",tv_all_income.getText().toString()));

                break;

            case R.id.tv_income_calculator:

                if(tv_all_money.getText().toString().equals("--.--") || yueBaoData == null)
                {
                    loadYuEBaoInfo();
                    break;
                }

                // Sends the displayed day rate with "%" stripped, for example "0.02%" becomes
                // "0.02". For models other than 24 this is the doubled value set by
                // updateDayPercent.
                startActivity(new Intent(this, InComeCalculatorActivity.class).putExtra("item_bean",yueBaoData).putExtra("day_rate",tv_day_percent.getText().toString().replace("%","")));

                break;

            case R.id.ll_kefu:
                // Customer-service chat needs no loaded data, so it skips the loaded check.
                CustomerServiceHelper.startChat(this);
                break;
        }
    }


    /**
     * 设置事件监听
     */
    private void setupListeners() {

        showTitle("");

        // 设置点击事件监听器
        tv_in.setOnClickListener(this);

        tv_out.setOnClickListener(this);

        tv_income_detail.setOnClickListener(this);

        tv_income_calculator.setOnClickListener(this);

        tv_remind_info.setOnClickListener(this);

        ll_kefu.setOnClickListener(this);
    }


    /**
     * Every call creates and runs a new task. Repeated taps can start several loads at once, and
     * whichever callback runs last sets the values shown.
     */
    private void loadYuEBaoInfo() {

        new UserYueBaoTask(this, new UserYueBaoTask.OnYueBaoListener() {
            @Override
            public void onYueBao(ABAactionUserYueBao yueBao) {

                // A null response or null data returns early, so the previous yueBaoData and view
                // texts stay as they were.
                if (yueBao == null || yueBao.getData() == null)
                    return;

                yueBaoData = yueBao.getData();

                tv_all_money.setText(MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(yueBaoData.getYue())));

                // Yesterday's earnings are shown as the raw string only when they parse above
                // zero; otherwise the text is cleared.
                if(NumberUtils.parseDoubleSafe(yueBaoData.getYesterday_earn()) > 0)
                {
                    tv_income.setText(yueBaoData.getYesterday_earn()+"");
                }else {
                    tv_income.setText("");
                }
                tv_all_income.setText(MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(yueBaoData.getHistoryTotalInterest())));

                updateDayPercent(yueBaoData);

                tipText = buildRateText(yueBaoData);

                // Model 24 selects the once-a-day settlement note, and any other value selects the
                // twice-a-day note. updateDayPercent uses the same test to decide whether to
                // double the rate.
                if (yueBaoData.getModel() == 24) {
                    tv_remind_1.setText("1.结算周期每天一次，结算时间为每天4点。");
                } else {
                    tv_remind_1.setText("1.结算周期每天两次，结算时间为每天0点和12点。");
                }

            }
        }).execute();

    }

    /**
     * Picks the rate_list entry whose index equals the session's VIP level ("0" to "11"). It
     * returns without touching tv_day_percent when the level is null or the list is null or empty.
     */
    private void updateDayPercent(ABAactionUserYueBao.DataBean yueBaoData) {

        if (userSession.getUviplevel() == null)
            return;

        if (yueBaoData.getRate_list() == null || (yueBaoData.getRate_list() != null && yueBaoData.getRate_list().size() <= 0))
            return;

        // Kept when the level string is outside "0" to "11", so the placeholder is then formatted
        // below.
        String dayPercentValue = "--.--";

        try {
            // For example, level "3" reads rate_list.get(3). A list with only three entries throws
            // here, and the exception is caught below.
            switch (userSession.getUviplevel()) {
                case "0":
                    dayPercentValue = yueBaoData.getRate_list().get(0).getRate();
                    break;
                case "1":
                    dayPercentValue = yueBaoData.getRate_list().get(1).getRate();
                    break;
                case "2":
                    dayPercentValue = yueBaoData.getRate_list().get(2).getRate();
                    break;
                case "3":
                    dayPercentValue = yueBaoData.getRate_list().get(3).getRate();
                    break;
                case "4":
                    dayPercentValue = yueBaoData.getRate_list().get(4).getRate();
                    break;
                case "5":
                    dayPercentValue = yueBaoData.getRate_list().get(5).getRate();
                    break;
                case "6":
                    dayPercentValue = yueBaoData.getRate_list().get(6).getRate();
                    break;
                case "7":
                    dayPercentValue = yueBaoData.getRate_list().get(7).getRate();
                    break;
                case "8":
                    dayPercentValue = yueBaoData.getRate_list().get(8).getRate();
                    break;
                case "9":
                    dayPercentValue = yueBaoData.getRate_list().get(9).getRate();
                    break;
                case "10":
                    dayPercentValue = yueBaoData.getRate_list().get(10).getRate();
                    break;
                case "11":
                    dayPercentValue = yueBaoData.getRate_list().get(11).getRate();
                    break;
            }
        } catch (Exception con) {
            // This text is immediately overwritten by the model branch below, which formats the
            // still-default placeholder.
            tv_day_percent.setText("--.--");
        }

        // Model 24 shows the rate string as given. Any other model parses it and doubles it, so
        // "0.01" becomes 0.02 and is shown as "0.02%".
        if (yueBaoData.getModel() == 24) {
            tv_day_percent.setText(dayPercentValue + "%");
        } else {
            tv_day_percent.setText(NumberUtils.parseDoubleSafe(dayPercentValue) * 2 + "%");
        }

    }


    /**
     * Joins every entry as "name: rate%" separated by newlines, with none after the last entry;
     * for example, entries A 0.01 and B 0.02 give "A: 0.01%\nB: 0.02%". It returns an empty string
     * when the bean or its list is null or empty.
     */
    private String buildRateText(ABAactionUserYueBao.DataBean bean) {

        String value = "";

        if (bean == null || (bean != null && bean.getRate_list() == null) || (bean != null && bean.getRate_list() != null && bean.getRate_list().size() <= 0))
            return value;

        for (int i = 0; i < bean.getRate_list().size(); i++) {
            String currentRate = bean.getRate_list().get(i).getRate();
            if(i == bean.getRate_list().size()-1) {
                value += bean.getRate_list().get(i).getName() + ": " + currentRate + "%";
            }else {
                value += bean.getRate_list().get(i).getName() + ": " + currentRate + "%\n";
            }
        }
        return value;
    }

    /**
     * Reloads on every EmptyModel event regardless of its content. Events arrive only while this
     * activity is registered with EventBus.
     */
    @Subscribe
    public void onEvent(EmptyModel event) {
        loadYuEBaoInfo();
    }

}
