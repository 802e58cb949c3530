/*
 * Reminder dialog with a title, notice text, two buttons and a tick box. Cancel reports onStart
 * and OK reports onStop to the StartStopListener; OK also stores whether the box is ticked through
 * ConfigManager. Until OK is pressed, the tick exists only as the image view's selected state,
 * which the tick-box row toggles.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.dialog.ConfigManager;
import fall.out.bbb.callback.StartStopListener;

public class RemindDialog extends Dialog implements View.OnClickListener {

    /**
     * May be null; both buttons then only close the dialog.
     */
    public StartStopListener callback;
    private String title;
    private String content;
    private Activity activity;

    LinearLayout checkBoxLayout;
    ImageView checkBox;
    TextView titleView;
    TextView noticeView;
    Button cancelButton, okButton;

    public RemindDialog(Activity c, String title, String content, StartStopListener callback) {

        super(c, R.style.ThemeDialogDefault);

        this.title = title;
        this.content = content;
        this.activity = c;
        this.callback = callback;
        setContentView(R.layout.dialog_digital_remind);

        checkBoxLayout = (LinearLayout) findViewById(R.id.ll_check_box);
        checkBox = (ImageView) findViewById(R.id.cb_box);
        titleView = (TextView) findViewById(R.id.tv_title);
        noticeView = (TextView) findViewById(R.id.tv_notice);

        cancelButton = (Button) findViewById(R.id.btn_cancel);
        okButton = (Button) findViewById(R.id.btn_ok);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        checkBoxLayout.setOnClickListener(this);

        // Back and outside touches close it without calling the listener or saving the tick state.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = this.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的
        p.width = (int) (d.getWidth() * 0.89); // 宽度设置为屏幕的
        p.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(p);

        titleView.setText(title);

        noticeView.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The listener is called after cancel(), so the dialog is already closing when
                // onStart runs.
                this.cancel();
                if(this.callback != null)
                    this.callback.onStart();
                break;

            case R.id.btn_ok:
                this.cancel();
                if(this.callback != null)
                    this.callback.onStop();

                // Only OK saves the tick; Cancel or closing from outside leaves the stored setting
                // unchanged.
                if(checkBox.isSelected()) {
                    ConfigManager.getInstance().setRemindChecked(true);
                } else {
                    ConfigManager.getInstance().setRemindChecked(false);
                }

                break;

            case R.id.ll_check_box:

                // The selected flag holds the state, and the image and background are switched to
                // match: ticked shows ck_s on the btn_default_n colour, while unticked shows ck_n
                // with the background cleared by resource 0.
                if(!checkBox.isSelected()) {
                    checkBox.setSelected(true);
                    checkBox.setImageResource(R.drawable.ck_s);
                    checkBox.setBackgroundResource(R.color.btn_default_n);
                } else {
                    checkBox.setSelected(false);
                    checkBox.setImageResource(R.drawable.ck_n);
                    checkBox.setBackgroundResource(0);
                }


                break;
        }
    }
}
