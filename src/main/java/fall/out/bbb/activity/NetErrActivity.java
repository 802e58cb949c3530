/*
 * Shows a network failure report and lets the user send it. onCreate fills the bound text views
 * from the launching intent's code, failUrl and failWhy extras, and from the current network type.
 * upDataNetErr then joins those same values into one line and sends it through MainInfoTask,
 * closing the screen once a result arrives. The views can be used only after ButterKnife.bind in
 * onCreate.
 */
package fall.out.bbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.task.MainInfoTask;
import fall.out.app.base.BaseActivity;
import fall.out.bbb.callback.ResultCallback;
import fall.out.app.dialog.NoticeHelper;
import fall.out.api.request.ResultData;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.ForegroundRefresher;

public class NetErrActivity extends BaseActivity {

    @Bind(R.id.tv4_code)
    TextView tv4_code;

    @Bind(R.id.tv5_code)
    TextView tv5_code;

    @Bind(R.id.tv6_code)
    TextView tv6_code;

    @Bind(R.id.tv7_code)
    TextView tv7_code;

    @Bind(R.id.tv8_code)
    TextView tv8_code;

    private String errorCode;
    private String failUrl;
    private String failWhy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_err);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        errorCode = intent.getStringExtra("code");
        failUrl = intent.getStringExtra("failUrl");
        failWhy = intent.getStringExtra("failWhy");
        // An extra that EmptyChecks treats as empty leaves its view with the text from the layout.
        if (!EmptyChecks.isEmptyString(errorCode)) {
            tv4_code.setText(errorCode);
        }
        if (!EmptyChecks.isEmptyString(failUrl)) {
            tv8_code.setText(failUrl);
        }
        if (!EmptyChecks.isEmptyString(failWhy)) {
            tv5_code.setText(failWhy);
        }
        // 0 maps to no connection, and 1 to 4 map to Wi-Fi, 2G, 3G and 4G. Any other value leaves
        // tv7_code unchanged, and upDataNetErr then reports whatever that view holds.
        int networkTypeId = ForegroundRefresher.getNetworkType(this);
        switch (networkTypeId) {
            case 1:
                tv7_code.setText("WIFI网络");
                break;
            case 2:
                tv7_code.setText("2G网络");
                break;
            case 3:
                tv7_code.setText("3G网络");
                break;
            case 4:
                tv7_code.setText("4G网络");
                break;
            case 0:
                tv7_code.setText("无网络连接");
                break;
        }

    }

    public void upDataNetErr(View v) {
        // A null extra is concatenated as the text "null". The network label is read back from
        // tv7_code rather than computed again.
        String reason = "   url ： " + failUrl + "     got_code : " + errorCode + "    why_fail ; " + failWhy +
                "    net_category :  " + tv7_code.getText().toString();
        // The callback does not look at the result's contents: any result shows the success toast
        // and finishes the activity.
        new MainInfoTask(this, reason, new ResultCallback<ResultData>() {
            @Override
            public void onResult(ResultData result) {
                NoticeHelper.showToast(NetErrActivity.this, "提交错误日志成功");
                NetErrActivity.this.finish();
            }
        }).execute(new Void[0]);
    }
}
