/*
 * Shows rebate figures for a chosen date range in two blocks, one filled from the pc_ fields and
 * one from the other_ fields, plus their combined total and today's combined bet ratio. onCreate
 * binds the layout, and initViews calls selectDefaultDate, which checks the yesterday button and
 * runs loadData. loadData turns the checked button's tag into startDate and endDate, then starts
 * GetBackWaterTask and BetRadioTask independently. The rebate response is cached in
 * backWaterResult. onClick uses that cache, the current date range and the displayed totals to
 * open ListWaterTwoDetailActivity for either block.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.BetRadioTask;
import fall.out.bbb.task.GetBackWaterTask;
import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.dialog.NoticeHelper;
import fall.out.bbb.entity.ab.ABActionTodayCombinBetRadio;
import fall.out.bbb.entity.ab.BackWaterMudelOne;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.NumberUtils;

public class ListWaterFailOrNUmberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These keys are also read by ListWaterTwoDetailActivity and ListWaterThreeDetailActivity, so
     * renaming a value changes what those screens receive.
     */
    public static String EXTRA_GAME_TYPE = "gameType";
    public static String EXTRA_GAME_NAME = "gameName";
    public static String EXTRA_START_TIME = "startTime";
    public static String EXTRA_END_TIME = "endTime";
    public static String EXTRA_FROM_PC = "from_pc";
    public static String EXTRA_FROM_SUM = "from_sum";


    private LinearLayout failRootLayout, numberRootLayout;
    private TextView failGameName, failEffectBetting, failWinOrLose, failBackMoney, failTotalMoney;
    private TextView numberGameName, numberEffectBetting, numberBackMoney, numberTotalMoney, numberAndFailTotal;


    private RadioGroup dateRadioGroup;
    private RadioButton yesterdayRadio, weekRadio, fifteenDaysRadio, thirtyDaysRadio;
    private TextView todayCombinBetRatio;


    /**
     * Stays null until the first non-null response arrives, and onClick ignores taps on either
     * block while it is null.
     */
    private BackWaterMudelOne backWaterResult;
    /**
     * Set by loadData from the checked button and sent to the detail screen by onClick; if no
     * tagged button is checked they keep their earlier values.
     */
    private String startDate, endDate;


    /**
     * Runs only after the radio buttons and group are bound, because loadData reads the group's
     * checked id.
     */
    private void selectDefaultDate() {
        yesterdayRadio.setChecked(true);//默认选中昨天
        loadData();


    }

    private void initViews() {
        failRootLayout = findViewById(R.id.ll_water_root_fail);
        failRootLayout.setOnClickListener(this);
        failGameName = findViewById(R.id.tv_water_game_type_name);
        failEffectBetting = findViewById(R.id.tv_effect_betting);
        failWinOrLose = findViewById(R.id.tv_water_win_or_lose);
        failBackMoney = findViewById(R.id.tv_water_back_money);
        failTotalMoney = findViewById(R.id.tv_all_water_fail_money);


        numberRootLayout = findViewById(R.id.ll_water_root_number);
        numberRootLayout.setOnClickListener(this);
        numberGameName = findViewById(R.id.tv_water_game_type_name_number);
        numberEffectBetting = findViewById(R.id.tv_effect_betting_number);
        numberBackMoney = findViewById(R.id.tv_water_back_money_number);
        numberTotalMoney = findViewById(R.id.tv_all_water_number_money);

        numberAndFailTotal = findViewById(R.id.tv_all_water_number_and_fail_money);

        weekRadio = findViewById(R.id.btn_week);
        yesterdayRadio = findViewById(R.id.btn_yesterday);
        fifteenDaysRadio = findViewById(R.id.btn_15);
        thirtyDaysRadio = findViewById(R.id.btn_30);
        dateRadioGroup = findViewById(R.id.rg_root_date);
        todayCombinBetRatio = findViewById(R.id.tv_today_all_combinbetradio);


        // Kept last so every view that loadData and its callbacks write to is already bound.
        selectDefaultDate();
    }



    private void loadData() {


        // When nothing is checked the id is -1 and the lookup returns null, so the dates are left
        // unchanged.
        RadioButton radio = (RadioButton) findViewById(dateRadioGroup.getCheckedRadioButtonId());


        if (radio != null) {
            // Tags "1" to "4" are compared as strings; for example tag "2" gives week start to
            // today, while tag "1" uses yesterday as both ends.
            if ("1".equals(radio.getTag())) {

                startDate = DateFormatter.getYesterday();
                endDate = startDate;

            } else if ("2".equals(radio.getTag())) {

                startDate = DateFormatter.getWeekStart();
                endDate = DateFormatter.getToday();
            } else if ("3".equals(radio.getTag())) {

                startDate = DateFormatter.getFifteenDaysAgo();

                endDate = DateFormatter.getToday();

            } else if ("4".equals(radio.getTag())) {

                startDate = DateFormatter.getThirtyDaysAgo();
                endDate = DateFormatter.getToday();

            }
        }


        // A range whose start is later than its end shows a toast and starts neither request, so
        // the displayed figures stay as they were.
        if (DateFormatter.toMillis(startDate) > DateFormatter.toMillis(endDate)) {
            NoticeHelper.showToast(this, "开始时间不能大于结束时间");
            return;
        }


        // The two tasks run independently, and their callbacks can arrive in either order.
        new GetBackWaterTask(this, startDate, endDate, new GetBackWaterTask.BackWaterListener() {
            @Override
            public void onResult(BackWaterMudelOne backWaterResult) {
                // A null result keeps both the previous figures and the cached result.
                if (backWaterResult == null) return;
                ListWaterFailOrNUmberActivity.this.backWaterResult = backWaterResult;

                failGameName.setText(backWaterResult.getPc_gameName());
                failEffectBetting.setText(MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(backWaterResult.getPc_validBetMoney())));

                failWinOrLose.setText(MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(backWaterResult.getPc_lossMoney())));

                // A negative loss value is coloured green; zero or positive is coloured red.
                if (NumberUtils.parseDoubleSafe(backWaterResult.getPc_lossMoney())<0){
                    failWinOrLose.setTextColor(getResources().getColor(R.color.result_green));
                }else {
                    failWinOrLose.setTextColor(getResources().getColor(R.color.result_red));
                }

                failBackMoney.setText(MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(backWaterResult.getPc_lossMoneyBonus())));
                // This prefixed text is what onClick later forwards as EXTRA_FROM_SUM, so the
                // detail screen receives formatted text rather than a number.
                failTotalMoney.setText("￥" + MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(backWaterResult.getPc_lossMoneyBonus())));


                numberGameName.setText(backWaterResult.getOther_gameName());
                numberEffectBetting.setText(MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(backWaterResult.getOther_validBetMoney())));
                numberBackMoney.setText(MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(backWaterResult.getOther_lossMoneyBonus())));
                numberTotalMoney.setText("￥" + MoneyFormatUtils.formatMoney2(NumberUtils.parseDoubleSafe(backWaterResult.getOther_lossMoneyBonus())));

                // Both bonuses are added as floats, passed through format2f, parsed back to a
                // double and formatted again; for example 12.5 and 3.25 give 15.75 before the
                // final formatting.
                numberAndFailTotal.setText("￥" + MoneyFormatUtils.formatMoney2((NumberUtils.parseDoubleSafe(MoneyFormatUtils.format2f((NumberUtils.parseFloatSafe(backWaterResult.getOther_lossMoneyBonus()) + NumberUtils.parseFloatSafe(backWaterResult.getPc_lossMoneyBonus())))))));
            }
        }).execute();


        new BetRadioTask(this, new BetRadioTask.BetRadioCallback() {
            @Override
            public void onBetRadioLoaded(ABActionTodayCombinBetRadio data) {
                // The ratio is scaled to a percentage, so "0.1234" becomes 12.34 before format2f
                // and the "%" suffix.
                double combinBetRatio = NumberUtils.parseDoubleSafe(data.data.combinBetRatio) * 100;
                todayCombinBetRatio.setText(MoneyFormatUtils.format2f((float) combinBetRatio) + "%");
            }
        }).execute();


    }

    /**
     * Each block opens the same detail screen and differs only in the values it passes;
     * EXTRA_FROM_PC tells that screen which layout to use.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_water_root_number:
                if (backWaterResult == null) return;

                // The number block counts as empty whenever its valid bet is zero, even if other
                // values are not.
                if (NumberUtils.parseDoubleSafe(backWaterResult.getOther_validBetMoney())==(0)){
                    NoticeHelper.showToast(this,getResources().getString(R.string.no_data));
                    return;
                }

                Intent numberIntent = new Intent(this, ListWaterTwoDetailActivity.class);
                numberIntent.putExtra(EXTRA_GAME_TYPE, backWaterResult.getOther_type());
                numberIntent.putExtra(EXTRA_GAME_NAME, backWaterResult.getOther_gameName());
                numberIntent.putExtra(EXTRA_START_TIME, startDate);
                numberIntent.putExtra(EXTRA_END_TIME, endDate);
                // false makes ListWaterTwoDetailActivity show its 返水 layout.
                numberIntent.putExtra(EXTRA_FROM_PC, false);
                // Passes the displayed ￥ text, not the raw bonus value.
                numberIntent.putExtra(EXTRA_FROM_SUM, numberTotalMoney.getText().toString());
                startActivity(numberIntent);
                break;
            case R.id.ll_water_root_fail:
                if (backWaterResult == null) return;

                // The fail block is refused only when its loss, valid bet and bonus are all zero.
                if (NumberUtils.parseDoubleSafe(backWaterResult.getPc_lossMoney())==0&&NumberUtils.parseDoubleSafe(backWaterResult.getPc_validBetMoney())==0&&NumberUtils.parseDoubleSafe(backWaterResult.getPc_lossMoneyBonus())==0){
                    NoticeHelper.showToast(this,getResources().getString(R.string.no_data));
                    return;
                }

                Intent intent = new Intent(this, ListWaterTwoDetailActivity.class);
                intent.putExtra(EXTRA_GAME_TYPE, backWaterResult.getPc_type());
                intent.putExtra(EXTRA_GAME_NAME, backWaterResult.getPc_gameName());
                intent.putExtra(EXTRA_START_TIME, startDate);
                intent.putExtra(EXTRA_END_TIME, endDate);
                intent.putExtra(EXTRA_FROM_PC, true);
                intent.putExtra(EXTRA_FROM_SUM, failTotalMoney.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_winning_instructions:
                startActivity(new Intent(this, AboutDetailActivity.class).putExtra("Tag", "fssm"));
                break;

            case R.id.btn_week:
                // The date buttons re-check themselves and reload, which reuses the tag mapping in
                // loadData.
                weekRadio.setChecked(true);
                loadData();
                break;
            case R.id.btn_yesterday:
                yesterdayRadio.setChecked(true);
                loadData();
                break;
            case R.id.btn_15:
                fifteenDaysRadio.setChecked(true);
                loadData();
                break;
            case R.id.btn_30:
                thirtyDaysRadio.setChecked(true);
                loadData();
                break;


        }
    }

    /**
     * The layout is set before super.onCreate, so the views already exist when BaseActivity's
     * onCreate runs; initViews comes after both because it binds views and starts the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_list_water_fail_or_number);
        super.onCreate(savedInstanceState);
        showTitle("会员返水");
        initViews();

    }
}
