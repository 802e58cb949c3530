/*
 * Lists candidate addresses in a three-column grid and starts a PingTask for each one as soon as
 * the dialog is built, refreshing the grid as each reports back. Tapping an address opens
 * Game3DSCpActivity with that address, the given index and the web tag, marks that entry alone as
 * selected and closes the dialog. The adapter, the ping callbacks and the click handler all read
 * and change the same IpsMore objects in one shared list.
 */
package fall.out.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.app.adapter.IpListAdapter2;
import fall.out.app.util.EmptyChecks;
import fall.out.bbb.activity.Game3DSCpActivity;
import fall.out.bbb.callback.IndexListener;
import fall.out.bbb.callback.StringListener;
import fall.out.bbb.config.PingTask;
import fall.out.bbb.entity.configMessage.IpsMore;

import java.util.ArrayList;

/**
 * 选IP对话框
 *
 */
public class IpChoiceDialog extends Dialog {

    private IpListAdapter2 ipAdapter;
    private ArrayList<IpsMore> ips;
    private RecyclerView ipList;
    private TextView closeButton;
    private Activity activity;
    private RelativeLayout rootLayout;
    /**
     * Start index given by the caller; it is forwarded unchanged as the "lid" extra.
     */
    private int lid = 0;
   
    public IpChoiceDialog(Activity c, ArrayList<IpsMore> ips, int curIndex, int webTag) {

        super(c, R.style.ThemeDialogDefault);
        setContentView(R.layout.dialog_choise_ip);

        this.lid = curIndex;
        this.webTag = webTag;
        this.ips = ips;
        this.activity = c;

        // initViews must run first because it creates ipAdapter, which every ping callback
        // refreshes.
        initViews();
        startSpeedTests();
    }
    private int webTag = 0;
    private void dismissDialog(){
        try{
            this.dismiss();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
   
    /**
     * 对列表中的每个地址测速
     *
     */
    private void startSpeedTests() {

        // With a null or empty list no tests start and the grid stays empty.
        if(EmptyChecks.isEmptyList(ips)) {
            return;
        }

        int tagWeb = 1;
        // webTag 1 maps to tag 2; any other value, such as 0 or 3, keeps tag 1.
        if (webTag != 0 && webTag == 1) {
            tagWeb = 2;
        }

        for(int i = 0; i < ips.size(); i++) {
            // Copied into a final local so that each callback updates its own entry.
            final int position = i;
            // Every entry shows the testing label before its ping starts; the callback overwrites
            // it with the poor label only when the result contains TIMEOUT_KEY, and otherwise just
            // refreshes the grid.
            ips.get(i).setSpend("测速中");
            PingTask pingTask = new PingTask(activity, ips.get(i).getIpAddress(), ips.get(i), new StringListener() {
                @Override
                public void onStringReceived(String Data) {
                    if(Data.contains(PingTask.TIMEOUT_KEY)) {
                        ips.get(position).setSpend("较差");
                    }
                    // 刷新列表
                    ipAdapter.notifyDataSetChanged();
                }
            }, tagWeb );

            pingTask.execute(new Void[0]);
        }
    }


    private void initViews() {
        WindowManager m = activity.getWindowManager();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        p.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的
        p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);

        int numOfCols = 3;

        ipList =  (RecyclerView) findViewById(R.id.rv_ips);
        ipList.setLayoutManager(new GridLayoutManager(getContext(), numOfCols));

        ipAdapter  = new IpListAdapter2(getContext(), ips);

        ipAdapter.setClickListener(new IndexListener() {
            @Override
            public void onIndexSelected(int index) {
                Intent it = new Intent(activity, Game3DSCpActivity.class);

                it.putExtra("url", ips.get(index).getIpAddress());
                it.putExtra("lid", lid);
                it.putExtra("Web_Tag", webTag);
                activity.startActivity(it);

                // Clearing every flag before setting the tapped one leaves exactly one entry
                // selected.
                for(IpsMore ipsMore : ips) {
                    ipsMore.setHasSelect(false);
                }
                ips.get(index).setHasSelect(true);
                ipAdapter.notifyDataSetChanged();

                dismissDialog();
            }
        });

        ipList.setAdapter(ipAdapter);

        closeButton = (TextView) findViewById(R.id.btn_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismissDialog();
            }
        });

        rootLayout = (RelativeLayout) findViewById(R.id.rl_root_outside);
        // Any touch on the outer layout closes the dialog; returning false leaves the event
        // unconsumed.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissDialog();
                return false;
            }
        });

        
    }
}
