/*
 * Shows a titled text notice that its single button or an outside touch closes, with no callback.
 */
package fall.out.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.util.DialogUtil;

public class ProtectDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String content;

    public ProtectDialog(Context context, String title, String content) {
        super(context, R.style.ThemeDialogDefault);
        this.title = title;
        this.content = content;

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title and content are bound after setContentView, because the views exist only from then
        // on. Window setup through DialogUtil runs last.
        setContentView(R.layout.dialog_protect);

        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_notice)).setText(content);

        findViewById(R.id.btn_commit).setOnClickListener(this);

        DialogUtil.setupWindow(this);
    }
}
