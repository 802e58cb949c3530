/*
 * Shows a near-full-screen dialog for one draw record: the term and capture time go in the header,
 * and the comma-separated hash string is split into rows shown by NumberTipAdapter. The dialog
 * passes itself to the adapter as its string callback, so a string reported by a row is copied to
 * the clipboard, with a toast on success. OK hands the same record back to the caller's listener
 * and then closes; Cancel only closes.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.NumberTipAdapter;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.ClipboardUtils;
import fall.out.app.util.DateTimeUtils;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.NumberUtils;
import fall.out.bbb.callback.ResultCallback;
import fall.out.bbb.entity.ab.ABAactionBtNumber;

import java.util.Arrays;
import java.util.List;

/**
 * 比特号码对话框
 *
 */
public class BtNumberDialog extends Dialog implements View.OnClickListener, ResultCallback<String> {

    Activity activity;
    ABAactionBtNumber.DataBean dataBean;
    /**
     * Receives the record unchanged when OK is pressed, before the dialog is dismissed.
     */
    ResultCallback<ABAactionBtNumber.DataBean> listener;

    public BtNumberDialog(Activity c ,  ABAactionBtNumber.DataBean dataBean, ResultCallback<ABAactionBtNumber.DataBean> listener) {
        super(c, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_bt_tip);
        this.activity = c;
        this.dataBean = dataBean;
        this.listener = listener;
        // The layout is set before initViews because every findViewById lookup there depends on
        // it.
        initViews();
    }

    /**
     * 初始化视图
     *
     */
    private TextView termView;
    private TextView timeView;
    private RecyclerView numberList;
    private void initViews() {

        WindowManager m = activity.getWindowManager();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        // For a 1080x2340 display this gives a height of 2106 and a width of (int)961.2 = 961
        // pixels.
        p.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的
        p.width = (int) (d.getWidth() * 0.89); // 宽度设置为屏幕的
        dialogWindow.setAttributes(p);
        termView =  (TextView) findViewById(R.id.tv_bt_title_2);
        timeView =  (TextView) findViewById(R.id.tv_bt_title_3);

        termView.setText(dataBean.getTerm() + "期");
        // The open time is turned into a long by NumberUtils.parseLongSafe and then formatted by
        // DateTimeUtils for display.
        timeView.setText("抓取时间：" + DateTimeUtils.formatGmtMinus4(NumberUtils.parseLongSafe(dataBean.getRealOpenTime())));

        numberList = (RecyclerView) findViewById(R.id.rv_bt_number_list);
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        Button btnOk = (Button) findViewById(R.id.btn_ok);
        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        numberList.setLayoutManager(new LinearLayoutManager(activity));

        if(dataBean != null && !EmptyChecks.isEmptyString(dataBean.getBtcHash())) {
            // String.split drops trailing empty pieces, so "a1,b2," yields two rows, "a1" and
            // "b2". When the hash is null or empty no adapter is set and the list stays blank.
            List<String> data = Arrays.asList(dataBean.getBtcHash().split(","));
            NumberTipAdapter adapter = new NumberTipAdapter(activity, data, this);
            numberList.setAdapter(adapter);
        }


    }


    private void dismissDialog(){
        try{
            // Exceptions from dismiss are caught and printed, so a close started from a button
            // click does not propagate an error.
            this.dismiss();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(String Data) {
        // The toast appears only when ClipboardUtils reports that the copy succeeded; on failure
        // nothing is shown.
        if(ClipboardUtils.copyToClipboard(activity, Data)) {
            NoticeHelper.showToast(activity, "复制成功");
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                break;

            case R.id.btn_ok:
                listener.onResult(dataBean);
                dismissDialog();
                break;
        }
    }
}
