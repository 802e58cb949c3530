/*
 * A two-button confirmation that fills its title and notice in the constructor and reports the
 * choice through a StartStopListener: the cancel button maps to onStart and the OK button to
 * onStop.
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

public class ConfirmCancelDialog extends Dialog implements View.OnClickListener {

    private String title;


    private String notice;

    TextView titleView;


    TextView noticeView;


    Button cancelButton;
    Button okButton;




    public StartStopListener callback;

    public ConfirmCancelDialog(Activity activity, String title, String notice, StartStopListener callback) {
        super(activity, R.style.ThemeDialogDefault);

        this.title = title;
        this.notice = notice;
        this.callback = callback;
        setContentView(R.layout.dialog_sure_cancel);
        titleView = findViewById(R.id.tv_title);

        noticeView = findViewById(R.id.tv_notice);

        cancelButton = findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);


        okButton = findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The window is sized from the default display and truncated to int; e.g. a 1080 x 1920
        // screen gives 961 x 1728 px.
        Window dialogWindow = getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的0.9
        lp.width = (int) (d.getWidth() * 0.89); // 宽度设置为屏幕的0.89
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        titleView.setText(title);
        noticeView.setText(notice);
    }


    /**
     * The dialog is cancelled before the callback runs, and a null callback is skipped. Closing by
     * back press or an outside touch does not go through onClick, so no callback fires then.
     */
    public void onClick(View v) {
        cancel();
        switch (v.getId()) {
            case R.id.btn_cancel:
                if(callback != null) callback.onStart();
                break;
            case R.id.btn_ok:
                if(callback != null)callback.onStop();
        }
    }

}
