/*
 * Lists server lines. Each row shows the line name with a ping icon, the speed text in a ping
 * colour, a select button, and a mark on the line that is currently selected. The current
 * selection is read from the ConfigManager singleton at bind time and matched by IP address
 * string; this adapter never changes it. Tapping a row or its button shows a temporary label, then
 * after 1000 ms passes the bound position to the IndexListener and restores the button text. The
 * list is held by reference, so changes need a notify call from the owner.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.configMessage.IpsMore;
import fall.out.app.dialog.ConfigManager;
import fall.out.bbb.callback.IndexListener;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.PingUtil;

import java.util.ArrayList;

public class IpListAdapter extends RecyclerView.Adapter<IpListAdapter.IpViewHolder> {

    private Context context;
    ArrayList<IpsMore> ips;

    public IpListAdapter(Context context, ArrayList<IpsMore> ips) {
        this.context = context;
        this.ips = ips;
    }

    private IndexListener listener;

    public void setListener(IndexListener listener) {
        this.listener = listener;
    }


    @Override
    public IpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IpViewHolder(LayoutInflater.from(context).inflate(R.layout.item_base_web_ip, parent, false));
    }


    @Override
    public void onBindViewHolder(final IpViewHolder holder, final int position) {

        holder.lineName.setText(ips.get(position).getLineName());

        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first or the icon would not appear.
        Drawable drawable = PingUtil.getPingDrawable(ips.get(position).getSpend());
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        int color = PingUtil.getPingColor(ips.get(position).getSpend());

        holder.speed.setText(ips.get(position).getSpend());
        holder.speed.setTextColor(color);
        holder.entry.setText("选择");
        // While the speed text equals the in-progress text, the button only gets a grey
        // background; its click listeners are still attached below.
        if ("正在获取中...".equals(ips.get(position).getSpend())) {
            holder.entry.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_btn_default_no_radius_gray));
        } else {
            holder.entry.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sele_chooseline_shape_btn_choose_done));
        }

        IpsMore currentIp = ConfigManager.getInstance().getSelectedIp();
        // Stays empty when nothing is selected or the selected address is empty. In that case only
        // a row whose address is exactly "" would show the mark.
        String currentIpAddress = "";

        if (currentIp != null && !EmptyChecks.isEmptyString(currentIp.getIpAddress())) {
            currentIpAddress = currentIp.getIpAddress();
        }

        // equals is called on the never-null local string, so a null row address simply does not
        // match.
        if (currentIpAddress.equals(ips.get(position).getIpAddress())) {

            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }


        holder.lineName.setCompoundDrawables(drawable, null, null, null);

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWithDelay(holder, position);
            }

        });

        holder.entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWithDelay(holder, position);
            }
        });

    }

    /**
     * The position is captured when the row is bound. Each tap posts its own delayed callback on
     * the button's handler, so the callback runs on the UI thread.
     */
    private void selectWithDelay(final IpViewHolder holder, final int position) {

        holder.entry.setText("超车中...");

        holder.entry.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onIndexSelected(position);
                }
                holder.entry.setText("选择");
            }
        }, 1000);


    }

    @Override
    public int getItemCount() {
        return ips.size();
    }


    class IpViewHolder extends RecyclerView.ViewHolder {

        private TextView lineName;
        private TextView speed;
        private LinearLayout root;
        private Button entry;
        private TextView selectedMark;


        public IpViewHolder(View itemView) {
            super(itemView);
            lineName = (TextView) itemView.findViewById(R.id.tv_ip_line);
            speed = (TextView) itemView.findViewById(R.id.tv_ip_speed);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root_ips);
            entry = (Button) itemView.findViewById(R.id.btn_entry);
            selectedMark = (TextView) itemView.findViewById(R.id.tv_line_or_selected);
        }
    }
}
