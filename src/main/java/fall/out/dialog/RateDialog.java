/*
 * Shows a titled rate notice with one confirm button, sized to 89% of the screen width and 90% of
 * its height. Once the text is laid out, if it runs past twelve lines, the content area is cut to
 * about twelve lines' height. The confirm button cancels the dialog and then calls the optional
 * SimpleCallback. A tap on the root layout only dismisses it.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.util.DensityUtil;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.callback.SimpleCallback;

public class RateDialog extends Dialog implements View.OnClickListener {


    public SimpleCallback listener;
    TextView titleView;
    TextView noticeView;
    RelativeLayout rootLayout;
    LinearLayout contentLayout;
    private String title;
    private String content;

    public RateDialog(final Activity activity, String title, String content) {
        super(activity, R.style.ThemeDialogDefault);
        this.title = title;
        this.content = content;
        setContentView(R.layout.dialog_rate);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(title);
        this.noticeView = (TextView) findViewById(R.id.tv_notice);
        noticeView.setText(content);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_layout_root);
        contentLayout = (LinearLayout) findViewById(R.id.ll_notice_content);
        // Runs after layout, so getLineCount and getMeasuredHeight hold real values. Zero lines is
        // turned into one, so the division below cannot fail.
        noticeView.post(new Runnable() {
            @Override
            public void run() {
                int lines = noticeView.getLineCount();
                if (lines == 0) {
                    lines = 1;
                }
                //textview真实高度
                int realHeight = noticeView.getMeasuredHeight();
                realHeight = realHeight - DensityUtil.dip2px(activity, 40);
                //求出前12行的文字高度,然后加上20dp
                int expectHeight = (realHeight / lines) * 12 + DensityUtil.dip2px(activity, 20);
                if (lines > 12){
                    ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
                    layoutParams.height = expectHeight;
                    contentLayout.setLayoutParams(layoutParams);
                }
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的0.9
        // On a 1080x1920 screen this gives 1728px high and 961px wide, truncated by the cast.
        p.width = (int) (d.getWidth() * 0.89); // 宽度设置为屏幕的0.89
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
        // Dismisses without calling the listener, unlike the confirm button.
        rootLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setListener(SimpleCallback listener) {
        // Null is ignored, so a listener stays in place once it is set.
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel comes first, so the callback runs with the dialog already closed.
        cancel();
        if (listener != null) {
            listener.onDone();
        }
    }
}
