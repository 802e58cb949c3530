/*
 * Shows transfer instructions to a user: a greeting, a time, an amount in CNY and in USDT, and a
 * wallet address. The constructor passes both amount strings through NumberUtils.parseDoubleSafe
 * and MoneyFormatUtils.format2 before initViews writes them out, with each currency suffix tinted
 * by a span. The OK button copies the wallet address to the clipboard, closes the dialog and calls
 * the StartStopListener's onStop. The cancel button only closes the dialog.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.ClipboardUtils;
import fall.out.app.util.MoneyFormatUtils;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.callback.StartStopListener;

/**
 * 用于 USDT 转账提示的弹出窗
 */
public class UsdtTransferDialog extends Dialog implements View.OnClickListener {

    private String userName;
    private String time;

    private String rmbAmount;
    private String usdtAmount;
    private String walletAddress;

    TextView titleView;
    TextView nameView;
    TextView timeView;
    TextView rmbView;
    TextView usdtView;
    TextView walletAddressView;
    TextView usdtMarkView;


    public StartStopListener callback;


    Activity activity;

    public UsdtTransferDialog(Activity activity,
                              String userName,
                              String time,
                              String rmbAmount,
                              String usdtAmount,
                              String walletAddress,
                              StartStopListener callback) {
        super(activity, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_usdt);
        this.activity = activity;
        this.callback = callback;
        this.userName = userName;
        this.time = time;
        // The amounts are stored already formatted, so the views and the prompt text all use the
        // same strings.
        this.rmbAmount = MoneyFormatUtils.format2(NumberUtils.parseDoubleSafe(rmbAmount));
        this.usdtAmount = MoneyFormatUtils.format2(NumberUtils.parseDoubleSafe(usdtAmount));
        this.walletAddress = walletAddress;
        initViews();

    }


    /**
     * Any exception from dismiss is printed instead of propagated, so the click handling after it
     * still runs.
     */
    private void dismissSafely() {
        try {
            dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initViews() {
        WindowManager m = this.activity.getWindowManager();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        // Height is 90% and width 89% of the default display, truncated. No gravity is set here,
        // so the window keeps whatever gravity it already has.
        p.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的0.9
        p.width = (int) (d.getWidth() * 0.89); // 宽度设置为屏幕的0.89
        dialogWindow.setAttributes(p);
        Button okButton = findViewById(R.id.btn_ok);
        titleView = findViewById(R.id.tv_title);
        nameView = findViewById(R.id.tv_name);
        timeView = findViewById(R.id.tv_time);
        rmbView = findViewById(R.id.tv_rmb);
        usdtView = findViewById(R.id.tv_usdt);
        walletAddressView = findViewById(R.id.tv_wallet_address);
        usdtMarkView = findViewById(R.id.tv_usdt_mark);

        nameView.setText("尊敬的"+userName+":");
        timeView.setText(time);

        // The span starts right after the amount, so only the suffix is coloured. E.g. for "12.50"
        // the text "12.50  CNY" has length 10 and the span covers 5 to 10: the two spaces and CNY.
        SpannableStringBuilder rmbStyle = new SpannableStringBuilder(rmbAmount +"  CNY");
        rmbStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#a42e57")), rmbAmount.length(), (rmbAmount +"  CNY").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        rmbView.setText(rmbStyle);

        SpannableStringBuilder usdtStyle = new SpannableStringBuilder(usdtAmount +"  USDT");
        usdtStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#33a17f")), usdtAmount.length(), (usdtAmount +"  USDT").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        usdtView.setText(usdtStyle);

        walletAddressView.setText(walletAddress);
        usdtMarkView.setText("请复制钱包地址,\n 到您使用的的虚拟钱包转账"+usdtAmount+"USDT");

        okButton.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismissSafely();
                break;
            case R.id.btn_ok:
                // A failed copy skips the toast but still closes the dialog and calls onStop. A
                // back press does not go through onClick, so onStop follows only the OK button.
                if(ClipboardUtils.copyToClipboard(activity, this.walletAddress)){
                    NoticeHelper.showToast(activity, "复制成功");
                }
                dismissSafely();
                if(callback != null){
                    this.callback.onStop();
                }
                break;
            default:
                break;
        }
    }

}
