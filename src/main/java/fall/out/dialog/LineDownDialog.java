/*
 * Small confirm dialog at three quarters of the screen width, centred; Cancel only closes it,
 * while OK closes it and then notifies the ConfirmListener given at construction.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.qwer.asd.quanminle.R;

/**
 * 确认窗口
 *
 */
public class LineDownDialog extends Dialog implements View.OnClickListener {
    private ConfirmListener parent;

    public interface ConfirmListener {
        public void onConfirm();
    }

    public LineDownDialog(Activity context, ConfirmListener _parent) {

        super(context, R.style.ThemeDialogDefault);

        setContentView(R.layout.dialog_line_down_com);

        this.parent = _parent;

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);

        WindowManager m = context.getWindowManager();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        // On a 1080-pixel-wide screen this is (int)810.0 = 810 pixels; the height is left to the
        // layout.
        p.width = (int) (d.getWidth() * 0.75); // 宽度设置为屏幕的
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                LineDownDialog.this.dismiss();
                break;
            case R.id.tv_ok:
                // Dismissal comes before onConfirm, so the listener runs while the dialog is
                // already closing; the listener must be non-null for OK to work.
                LineDownDialog.this.dismiss();
                parent.onConfirm();
                break;
        }
    }
}
