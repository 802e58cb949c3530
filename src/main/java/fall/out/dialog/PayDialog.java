/*
 * Shows a titled two-button confirmation, sized to 89% by 90% of the screen, and reports the
 * choice through a StartStopListener passed to the constructor.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.callback.StartStopListener;

public class PayDialog extends Dialog implements View.OnClickListener {


    public StartStopListener listener;
    TextView titleView;
    TextView noticeView;
    Button btnCancel;
    Button btnOk;
    private String title;
    private String content;

    public PayDialog(Activity activity, String title, String content, StartStopListener listener) {
        super(activity, R.style.ThemeDialogDefault);
        this.title = title;
        this.content = content;
        // May be null; onClick then only closes the dialog.
        this.listener = listener;
        setContentView(R.layout.dialog_pay);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.noticeView = (TextView) findViewById(R.id.tv_notice);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnOk = (Button) findViewById(R.id.btn_ok);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Uses the default display's size, e.g. 1920px high gives a 1728px dialog.
        p.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的0.9
        p.width = (int) (d.getWidth() * 0.89); // 宽度设置为屏幕的0.89
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        titleView.setText(title);
        noticeView.setText(content);
    }

    @Override
    public void onClick(View v) {
        cancel();
        // Cancel maps to onStart and OK maps to onStop. Either way the dialog is already cancelled
        // when the callback runs. Back or an outside touch cancels the dialog without calling
        // either.
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onStart();
                }
                break;
            case R.id.btn_ok:
                if (listener != null) {
                    listener.onStop();
                }
                break;
        }
    }
}
