/*
 * Notice dialog with a single commit button: a click cancels the dialog and then runs the public
 * SimpleCallback if the caller has set one. It is sized to 89% of the screen width and 90% of its
 * height, centred, and closes on back or an outside touch.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.util.DialogUtil;
import fall.out.bbb.callback.SimpleCallback;

/**
 * 封盘不能下注提醒对话框
 *
 */
public class ForbiddenBetDialog extends Dialog implements View.OnClickListener {

    /**
     * Set by the caller after construction; null means the button only closes the dialog.
     */
    public SimpleCallback callback;
    private TextView titleView;
    private TextView noticeView;
    private Activity activity;

    public ForbiddenBetDialog(Activity c) {

        super(c, R.style.ThemeDialogDefault);
        this.activity = c;

        initViews();
    }

    private void initViews() {

        setContentView(R.layout.dialog_forbidden_bet);

        Window dialogWindow = this.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的
        p.width = (int) (d.getWidth() * 0.89); // 宽度设置为屏幕的
        p.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(p);

        titleView = (TextView) findViewById(R.id.tv_title);
        noticeView = (TextView) findViewById(R.id.tv_notice);

        View btnCommit = findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(this);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        
        // Runs after size and gravity have been applied, so any window change it makes comes last.
        DialogUtil.setupWindow(this);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        // cancel() rather than dismiss() also fires any cancel listener registered on the dialog,
        // and it does so before the callback runs.
        this.cancel();
        if(this.callback != null){
            this.callback.onDone();
        }
    }
}
