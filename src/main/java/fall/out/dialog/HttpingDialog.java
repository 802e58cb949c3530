/*
 * Plain dialog whose layout is inflated in onCreate, that is on first show, and whose back and
 * outside-touch behaviour is chosen by the caller.
 */
package fall.out.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.qwer.asd.quanminle.R;

import fall.out.app.util.DialogUtil;

public class HttpingDialog extends Dialog {

    public HttpingDialog(Context context,boolean cancelable,boolean canceledOnTouchOutside) {

        super(context, R.style.ThemeDialogDefault);

        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        
        // Called in the constructor, before onCreate has set the content view.
        DialogUtil.setupWindow(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_httping);
    }
}
