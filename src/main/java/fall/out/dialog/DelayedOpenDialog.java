/*
 * A notice that closes itself three seconds after it is shown. showMessage writes the payment
 * channel name, as PayChannelUtil.getPayName gives it for the URL, into the text and then shows
 * the dialog.
 */
package fall.out.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.util.DialogUtil;
import fall.out.app.util.PayChannelUtil;

public class DelayedOpenDialog extends Dialog {
    private TextView messageView;

    public DelayedOpenDialog(Context context) {
        super(context, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_three_open);
        this.messageView = (TextView)findViewById(R.id.tv_three_open);
        DialogUtil.setupWindow(this);
    }

    public void showMessage(String payUrl) {
        this.messageView.setText("处理成功\n三秒之后打开" + PayChannelUtil.getPayName(payUrl));
        show();
    }

    private Handler handler;
    public void show() {
        super.show();
        // The no-argument Handler binds to the calling thread's Looper, so show must run on a
        // thread that has one, normally the main thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3000);

    }
}
