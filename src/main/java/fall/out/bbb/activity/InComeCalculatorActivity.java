/*
 * Estimates the income on an amount held from today until a chosen transfer-out date, using a
 * daily rate that arrives in the intent as a percentage. onCreate binds the views, then initData
 * reads the item and rate, sets up the dates, and recalculates the income each time the amount
 * text changes. The date row opens a picker; an accepted date updates the shown date and the
 * income. dayDiff works on dash-separated date strings, while tv_date shows slash form with a
 * two-digit month and day. On commit, onClick forwards the same item to TransferIntoActivity.
 */
package fall.out.bbb.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.app.dialog.DateFormatter;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.AmountMath;
import fall.out.app.util.KeyboardUtils;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.entity.ab.ABAactionUserYueBao;

import java.text.ParseException;
import java.util.Calendar;

public class InComeCalculatorActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.et_input)
    EditText et_input;

    @Bind(R.id.tv_date)
    TextView tv_date;

    @Bind(R.id.et_income)
    EditText et_income;

    @Bind(R.id.btn_commit)
    Button btn_commit;

    @Bind(R.id.ll_date)
    LinearLayout ll_date;

    /**
     * This item comes from the intent extra "item_bean" and is passed on unchanged on commit; if
     * it is null, commit does nothing.
     */
    private  ABAactionUserYueBao.DataBean itemBean;
    /**
     * The daily rate is kept as a fraction: a "day_rate" of "0.01" percent becomes 0.0001.
     */
    private double dayRate;

    private Calendar calendar;
    /**
     * startDate is today, selectedDate is the last accepted transfer-out date, and pickedDate is
     * the latest picker choice before it is checked. All are dash strings, and the picker reads
     * selectedDate as year-month-day split on "-".
     */
    private String startDate;
    private String pickedDate;
    private String selectedDate = "";

    private void initData(){
        showTitle("收益计算器");
        itemBean = (ABAactionUserYueBao.DataBean) getIntent().getSerializableExtra("item_bean");
        ll_date.setOnClickListener(this);

        calendar = Calendar.getInstance();

        // The shown date and selectedDate both start from the default transfer-out date, so the
        // first calculation and the picker's starting date agree.
        tv_date.setText(DateFormatter.getDefaultTransferOutDate());
        startDate = toDashDate(DateFormatter.getToday());
        selectedDate = toDashDate(DateFormatter.getDefaultTransferOutDate());
        dayRate = NumberUtils.parseDoubleSafe(getIntent().getStringExtra("day_rate")) / 100D;

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The income is worked out again from the whole current text and the last accepted
                // date, not just from the change that was made.
                double money = NumberUtils.parseDoubleSafe(et_input.getText().toString());
                //天数差
                long day = dayDiff(startDate,selectedDate);
                //收益
                String income = calcIncome(day, money);

                et_income.setText(income);
            }
        });
    }

    /**
     *
     * @param day 天数
     * @param money 金额
     */
    public String calcIncome(long day,double money){
        // Computes money × days × dayRate, passing 2 as the third argument to each
        // AmountMath.multiply step. Example: 10000 for 30 days at 0.0001 gives 300000 × 0.0001 =
        // 30.00. If anything throws, the result stays "0.00".
        String income = "0.00";
        try {
             income = AmountMath.multiply(
                    AmountMath.multiply("" + money, "" + day, 2),
                    "" + dayRate, 2);
        } catch (Exception e) {

        }

        return income;
    }

    public String toDashDate(String date){
        // Turns slash separators into dashes, so a yyyy/MM/dd string becomes yyyy-MM-dd for
        // dayDiff and the picker.
        return date.replace("/", "-");
    }

    /**
     * 计算日期天数
     * @param startDate yyyy-MM-dd
     * @param endDate yyyy-MM-dd
     */
    public long dayDiff(String startDate, String endDate){
        // Both timestamps are divided by 1000, then their difference by 86400 in whole numbers, so
        // part days are dropped. Example: 3 days apart gives 259200 / 86400 = 3. The result is
        // negative if endDate is earlier, and 0 if parsing throws ParseException.
        long day = 0;
        try {
            long startTime = NumberUtils.parseLongSafe(DateFormatter.toTimestamp(startDate)) / 1000;
            long endTime = NumberUtils.parseLongSafe(DateFormatter.toTimestamp(endDate)) / 1000;

            day = (endTime - startTime) / 24 / 3600;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return day;
    }


    /**
     * 补零
     */
    public String padTwoDigits (String n){
        // Adds a leading zero below 10, so "5" becomes "05" while "12" stays the same.
        return NumberUtils.parseIntSafe(n) < 10 ? "0" + n : n;
    }



    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()){
            case R.id.btn_commit:
                if (itemBean != null){
                    startActivity(new Intent(this, TransferIntoActivity.class).putExtra("item_bean",itemBean));
                    finish();
                }
                break;
            case R.id.ll_date:
                DatePickerDialog  pickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months count from 0, hence the +1; the month and day are not
                        // padded in this dash string.
                        pickedDate = year + "-" + (month + 1) + "-" + day;
                        //选中时间与开始时间天数
                        long mDay = dayDiff(startDate,pickedDate);
                        System.out.println("day:" + mDay);
                        // A date before today is refused with a toast, and selectedDate, the shown
                        // date and the income all stay as they were.
                        if (mDay < 0){
                            NoticeHelper.showToast(
                                    InComeCalculatorActivity.this,"转出日期不能小于当前日期");
                            return;
                        }
                        selectedDate = pickedDate;
                        tv_date.setText(year + "/" + padTwoDigits(""+(month+1)) + "/" + padTwoDigits(""+day));

                        double money = NumberUtils.parseDoubleSafe(et_input.getText().toString());
                        String income = calcIncome(mDay, money);
                        et_income.setText(income);
                    }
                },NumberUtils.parseIntSafe(selectedDate.split("-")[0]),
                        NumberUtils.parseIntSafe(selectedDate.split("-")[1])-1,
                        NumberUtils.parseIntSafe(selectedDate.split("-")[2]));
                pickerDialog.show();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_income_calculator);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard for the amount field whenever the screen is paused.
        KeyboardUtils.hideKeyboard(this, et_input);
    }
}
