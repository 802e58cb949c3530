/*
 * Binds a list of IpsMore entries to rows showing a line name, a speed text, a ping-level label
 * and a circular progress bar that animates up to a ping percentage. The colour, label and
 * percentage all come from PingUtil applied to each entry's getSpend text. Tapping a row reports
 * its position to an optional IndexListener.
 */
package fall.out.app.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.callback.IndexListener;
import fall.out.bbb.entity.configMessage.IpsMore;
import fall.out.bbb.widget.CircleProgressBar;
import fall.out.app.util.PingUtil;

import java.util.ArrayList;

public class IpListAdapter2 extends RecyclerView.Adapter<IpListAdapter2.IpViewHolder> {

    private Context context;
    ArrayList<IpsMore> ips;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private IndexListener clickListener;

    public IpListAdapter2(Context c, ArrayList<IpsMore> ips) {
        context = c;
        this.ips = ips;
    }

    public void setClickListener(IndexListener listener) {
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(final IpViewHolder holder, final int position) {
        final IpsMore data = ips.get(position);
        final int color = PingUtil.getPingColor(data.getSpend());
        holder.statusView.setTextColor(color);
        holder.statusView.setText(PingUtil.getPingLevelText(data.getSpend()));
        // When the speed text contains "测速" or "较差", the speed is shown larger in a fixed colour
        // resource and the status label is hidden but still takes its space; both branches set
        // size, colour and visibility because holders are recycled.
        if (data.getSpend().contains("测速") || data.getSpend().contains("较差")) {
            holder.speedView.setTextSize(16);
            holder.speedView.setTextColor(context.getResources().getColor(R.color.C333333));
            holder.statusView.setVisibility(View.INVISIBLE);
        } else {
            holder.speedView.setTextColor(color);
            holder.speedView.setTextSize(14);
            holder.statusView.setVisibility(View.VISIBLE);
        }
        holder.speedView.setText(data.getSpend());
        holder.lineView.setText(data.getLineName());
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Reports the position captured when the row was bound.
                    clickListener.onIndexSelected(position);
                }
            }
        });

        // Each bind starts a new one-shot animation from 0 to the ping percentage over 1000 ms,
        // setting the colour and progress on every frame.
        ValueAnimator animator = ValueAnimator.ofInt(0, PingUtil.getPingPercent(data.getSpend()));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                holder.progressBar.setRoundProgressColor(color);
                holder.progressBar.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.setRepeatCount(0);
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    public IpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout parameters but not attached, which RecyclerView
        // does itself.
        return new IpViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jdc_ip_new, parent, false));
    }

    @Override
    public int getItemCount() {
        return ips.size();
    }

    /**
     * Caches the row's views once so binding does not repeat findViewById.
     */
    class IpViewHolder extends RecyclerView.ViewHolder {

        private TextView lineView;
        private TextView speedView;

        private LinearLayout rootLayout;

        private CircleProgressBar progressBar;

        private TextView statusView;

        public IpViewHolder(View v) {
            super(v);
            lineView = (TextView) v.findViewById(R.id.tv_ip_line);
            speedView = (TextView) v.findViewById(R.id.tv_ip_speed);
            statusView = (TextView) v.findViewById(R.id.tv_ip_status);
            rootLayout = (LinearLayout) v.findViewById(R.id.ll_root_ips);
            progressBar = (CircleProgressBar) v.findViewById(R.id.progress_bar);
        }
    }
}
