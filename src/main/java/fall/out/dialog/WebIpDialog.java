/*
 * Lists the selectable lines from LineListUtils.getLineListFromConfig and reports the one the user
 * picks. initViews loads the list and wires up the adapter, the close button and the outer area.
 * show then starts a PingTask for each entry, and each result refreshes the whole list. Picking an
 * entry closes the dialog and passes the chosen IpsMore to the IpsMoreListener.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.IpListAdapter;
import fall.out.app.util.LineListUtils;
import fall.out.bbb.callback.IndexListener;
import fall.out.bbb.callback.IpsMoreListener;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.config.PingTask;
import fall.out.bbb.entity.configMessage.IpsMore;

import java.util.ArrayList;

/**
 * 用于选择线路地址的弹出窗
 */
public class WebIpDialog extends Dialog {

    private RecyclerView recyclerView;
    private IpListAdapter adapter;
    private TextView closeButton;
    private RelativeLayout outsideLayout;
    private Activity activity;
    private IpsMoreListener selectListener;
    private ArrayList<IpsMore> ipList;


    public WebIpDialog(Activity activity, IpsMoreListener selectListener) {
        super(activity, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_select_base_web_ip);
        this.activity = activity;
        this.selectListener = selectListener;
        initViews();
        placeholder();
    }

    private void dismissSafely() {
        try {
            dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initViews() {
        WindowManager m = this.activity.getWindowManager();
        Window dialogWindow = WebIpDialog.this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        p.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的0.9
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        dialogWindow.setAttributes(p);


        // ipList is passed to the adapter and also read by the selection callback and by show.
        ipList = LineListUtils.getLineListFromConfig();

        recyclerView = findViewById(R.id.rv_ips);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new IpListAdapter(getContext(), ipList);
        adapter.setListener(new IndexListener() {
            @Override
            public void onIndexSelected(int index) {
                // The dialog is dismissed before the listener runs. index must be inside ipList,
                // or ipList.get(index) throws.
                adapter.notifyDataSetChanged();
                dismissSafely();
                if(selectListener != null)
                    selectListener.onIpsMore(ipList.get(index));
            }

        });


        recyclerView.setAdapter(adapter);

        closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismissSafely();
            }
        });

        outsideLayout = findViewById(R.id.rl_root_outside);
        outsideLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the outer area, starting with the first down event, closes the
                // dialog. Returning false leaves the event unconsumed by this listener.
                dismissSafely();
                return false;
            }
        });

    }

    @Override
    public void show() {
        super.show();

        // A null or empty list shows the dialog with nothing to ping.
        if(ipList == null || ipList.size() == 0) return;
        for(IpsMore ipsMore : ipList){
            // Each entry gets a pending label before its ping starts. PingTask receives the entry
            // itself along with its address, and each callback ignores the string and only
            // refreshes the adapter.
            ipsMore.setSpend("正在获取中...");
            PingTask task = new PingTask( this.activity, ipsMore.getIpAddress(), ipsMore, new StringListener() {
                @Override
                public void onStringReceived(String s) {
                    adapter.notifyDataSetChanged();
                }
            }, 0);

            task.execute();
        }

    }

    private void placeholder() {
    }
}
