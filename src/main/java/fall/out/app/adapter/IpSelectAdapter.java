/*
 * Lists selectable lines. Each row shows the line name with a ping icon, the speed text, and a
 * speed colour and row background chosen by PingUtil from that text. Rows whose speed text equals
 * the timeout text are disabled: the button is non-clickable with a disabled background, and both
 * click listeners are cleared. Every other row reports its bound IpsMore through
 * IpSelectListener.onSelect from either the row or the button. setIps replaces the list and
 * rebinds, ignoring null.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.entity.configMessage.IpsMore;
import fall.out.app.util.PingUtil;

import java.util.ArrayList;

public class IpSelectAdapter extends RecyclerView.Adapter<IpSelectAdapter.IpSelectViewHolder> {
    private ArrayList<IpsMore> ips;
    private Context context;

    private IpSelectListener listener;


    public IpSelectAdapter(ArrayList<IpsMore> ips, Context context) {
        this.ips = ips;
        this.context = context;
    }


    @Override
    public IpSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chooseline_item_base_ip_select, parent, false);
        return new IpSelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IpSelectViewHolder holder, int position) {
        final IpsMore item = ips.get(position);
        holder.lineName.setText(item.getLineName());
        Drawable drawable = PingUtil.getPingDrawable(item.getSpend());
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());


        holder.speed.setText(item.getSpend());
        holder.speed.setTextColor(PingUtil.getPingColor(item.getSpend()));
        holder.lineName.setCompoundDrawables(drawable, null, null, null);
        holder.root.setBackground(PingUtil.getChooseLineDrawable(item.getSpend()));

        // Both branches set clickability, background and listeners, so a recycled holder never
        // keeps the enabled or disabled state of the row it showed before.
        if ("超时...".equals(item.getSpend())){
            holder.selectButton.setClickable(false);
            holder.selectButton.setBackgroundResource(R.drawable.chooseline_shape_btn_choose_done_false);
            holder.root.setOnClickListener(null);
            holder.selectButton.setOnClickListener(null);
        }else{
            holder.selectButton.setClickable(true);
            holder.selectButton.setBackgroundResource(R.drawable.sele_chooseline_shape_btn_choose_done);

            // Captures the IpsMore object rather than the position, so the callback receives the
            // item bound when the click listener was set.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(item);
                    }
                }
            });


            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(item);
                    }
                }
            });
        }





    }



    @Override
    public int getItemCount() {
        return ips.size();
    }

    public void setIps(ArrayList<IpsMore> ips) {
        // A null list is ignored and the previous list stays. An empty list is accepted and clears
        // the rows.
        if (ips == null) {
            return;
        }
        this.ips = ips;
        notifyDataSetChanged();
    }


    public void setListener(IpSelectListener listener) {
        this.listener = listener;
    }



    /**
     * Callback receiving the chosen line object from either the row or its button.
     */
    public interface IpSelectListener {
        void onSelect(IpsMore ip);
    }

    class IpSelectViewHolder extends RecyclerView.ViewHolder {
        public TextView lineName;
        public TextView speed;
        /**
         * Declared as a TextView, so the layout view with this id can be any TextView subclass.
         */
        public TextView selectButton;
        private final LinearLayout root;


        public IpSelectViewHolder(View itemView) {
            super(itemView);
            lineName = (TextView) itemView.findViewById(R.id.tv_home_line_number);
            speed = (TextView) itemView.findViewById(R.id.tv_home_speed);
            selectButton = (TextView) itemView.findViewById(R.id.tv_sele_bth);
            root = (LinearLayout) itemView.findViewById(R.id.ll_root_item_home_line);
        }
    }
}
