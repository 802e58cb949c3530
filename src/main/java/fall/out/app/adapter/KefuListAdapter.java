/*
 * Shows a list of customer-service entries, each with an image loaded through Glide, a name and a
 * maintenance label shown unless the entry's status is "1". Tapping a row passes the entry and its
 * position to an optional listener; setData swaps the whole list and redraws.
 */
package fall.out.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.callback.ItemPositionListener;
import fall.out.bbb.entity.kefu.KefuDomain.KeFuList;

import java.util.ArrayList;

public class KefuListAdapter extends RecyclerView.Adapter<KefuListAdapter.KefuViewHolder> {

    private Activity activity;

    private ArrayList<KeFuList> kefuList;

    /**
     * May be null, in which case row clicks are ignored.
     */
    ItemPositionListener<KeFuList> clickListener;

    public KefuListAdapter(Activity a, ArrayList<KeFuList> dataList) {
        activity = a;
        kefuList = dataList;
    }

    @Override
    public KefuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KefuViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_kefu_list, parent, false));
    }

    @Override
    public void onBindViewHolder(KefuViewHolder holder, final int position) {
        // The Glide call below shows a default icon while the image loads and caches it on disk.
        final KeFuList item = kefuList.get(position);
        // 加载客服头像
        Glide.with(activity).load(item.image).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .placeholder(R.drawable.icon_kefu_def).into(holder.iconView);
        holder.nameView.setText(item.name);
        // Only the status "1" hides the maintenance label; any other value, including null, shows
        // it.
        if ("1".equals(item.status)) {
            holder.maintainView.setVisibility(View.GONE);
        } else {
            holder.maintainView.setVisibility(View.VISIBLE);
        }
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemAt(item, position);
                }
            }
        });
    }

    /**
     * Replaces the list reference and rebinds every row; data must not be null, since getItemCount
     * reads its size.
     */
    public void setData(ArrayList<KeFuList> data) {
        kefuList = data;
        notifyDataSetChanged();
    }

    public void setClickListener(ItemPositionListener<KeFuList> listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return kefuList.size();
    }

    /**
     * Holds the row views found once per inflated layout.
     */
    class KefuViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;

        private TextView nameView;

        private TextView maintainView;

        private RelativeLayout rootLayout;

        public KefuViewHolder(View v) {
            super(v);
            iconView = (ImageView) v.findViewById(R.id.iv_kefu_icon);
            nameView = (TextView) v.findViewById(R.id.tv_kefu_name);
            maintainView = (TextView) v.findViewById(R.id.tv_maintain);
            rootLayout = (RelativeLayout) v.findViewById(R.id.rl_kefu_root);
        }
    }
}
