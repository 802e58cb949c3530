/*
 * Shows a read-only summary after an offline order is sent, filled entirely from Intent string
 * extras. Either a wallet address with a CGP or USDT unit, or a remitter name, is shown, together
 * with the formatted amount, the bill number and the current time. The back button and the OK
 * button both set RESULT_OK and finish, so the caller gets the same result either way.
 */
package fall.out.bbb.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.app.base.BaseActivity;
import fall.out.app.util.DateTimeUtils;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.NumberUtils;

/**
 * 线下订单发出后
 */
public class LineDownAfterActivity extends BaseActivity {

    @Bind(R.id.tv_name_com)
    TextView tv_name_com;

    @Bind(R.id.tv_money_com)
    TextView tv_money_com;

    @Bind(R.id.tv_time_com)
    TextView tv_time_com;

    @Bind(R.id.tv_bill_com)
    TextView tv_bill_com;

    @Bind(R.id.btn_ok)
    Button btn_ok;

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.tv_unit)
    TextView tv_unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind so that the binder finds every required id;
        // bind must run before any of the fields below are used.
        setContentView(R.layout.activity_line_down_after);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        showTitle(getResources().getString(R.string.pay_money));
        findViewById(R.id.tb_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(android.app.Activity.RESULT_OK);
                finish();
            }
        });
        // All five extras are read as strings; any that is absent comes back null.
        String userName = getIntent().getStringExtra("userName");
        String money = getIntent().getStringExtra("money");
        String billno = getIntent().getStringExtra("billno");
        String walletAddress = getIntent().getStringExtra("walletAddress");
        String type = getIntent().getStringExtra("type");
        // A non-empty walletAddress selects wallet mode; otherwise the name row is labelled as the
        // remitter name and shows userName. In wallet mode, a type other than the two known codes
        // leaves tv_unit with whatever text the layout gives it.
        if (!EmptyChecks.isEmptyString(walletAddress)) {
            tv_name.setText("钱包地址");
            tv_name_com.setText(walletAddress);
            if ("CGP_TYPE".equals(type)) {
                tv_unit.setText("CGP");
            } else if ("XUNI_TYPE".equals(type)) {
                tv_unit.setText("USDT");
            }
        } else {
            tv_name.setText("汇款姓名");
            tv_name_com.setText(userName);
        }

        // The amount arrives as a string and is parsed with parseFloatSafe before being formatted,
        // rather than being displayed as sent.
        tv_money_com.setText(MoneyFormatUtils.formatMoney2(NumberUtils.parseFloatSafe(money)));
        tv_bill_com.setText(billno);
        // The time shown is taken when this screen is created, not passed in by the caller, and is
        // formatted with formatGmtMinus4.
        tv_time_com.setText(DateTimeUtils.formatGmtMinus4(System.currentTimeMillis()));
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(android.app.Activity.RESULT_OK);
                finish();
            }
        });
    }

}
