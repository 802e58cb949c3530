/*
 * Shows a single-select list of classification tabs, each showing its name and a selected state
 * taken from the item's check flag. Tapping a row first tells the select listener the item and
 * position, then clears the check flag on every item, sets it on the tapped one and redraws the
 * whole list so only that row appears selected. The style given to the three-argument constructor
 * picks the chat or default row layout; the two-argument constructor leaves style at 0, the
 * default layout.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.callback.ItemPositionListener;
import fall.out.bbb.entity.ab.EmoAndWordClassification;

import java.util.ArrayList;

public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ClassViewHolder> {
    private Context context;
    private ArrayList<EmoAndWordClassification> items;
    /**
     * style is compared with CHAT_STYLE; any other value uses the default row layout.
     */
    private int unusedIndex = 0, style = 0;
    /**
     * Style value that selects the chat row layout in onCreateViewHolder.
     */
    public static int CHAT_STYLE = 1;
    /**
     * Optional; called before the check flags are changed.
     */
    ItemPositionListener<EmoAndWordClassification> selectListener;

    public ClassificationAdapter(Context context, ArrayList<EmoAndWordClassification> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, final int position) {
        // The icon is hidden for every row; the type branches below only set the name.
        holder.iconView.setVisibility(View.GONE);
        // Type 0 and type 1 rows both show the name; rows of any other type get no name text set
        // here.
        if (items.get(position).getType() == 0) {//类型设为表情
           holder.nameView.setText(items.get(position).getName());
            holder.iconView.setVisibility(View.GONE);
        } else if (1 == items.get(position).getType()) {//设为通用语言
            if (style == CHAT_STYLE) {
                holder.nameView.setText(items.get(position).getName());
                 holder.iconView.setVisibility(View.GONE);
            } else {
                holder.iconView.setVisibility(View.GONE);
               holder.nameView.setText(items.get(position).getName());
            }
        }
        // The row's selected state, and so its selected-state drawables, follows the item's check
        // flag.
        holder.rootLayout.setSelected(items.get(position).isCheck());
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check keeps a position from an older, longer list from being read for
                // the listener.
                if (selectListener != null && items != null && items.size() > position)
                    selectListener.onItemAt(items.get(position), position);
                // Clears every flag so only the tapped item stays checked, e.g. tapping position 2
                // after 0 unchecks 0 and checks 2.
                for (EmoAndWordClassification item : items) {
                    item.setCheck(false);
                }
                items.get(position).setCheck(true);
                // A full redraw is needed because both the previously selected row and the new one
                // change.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The layout depends only on style; viewType is not used.
        if (style == CHAT_STYLE)
            view = LayoutInflater.from(context).inflate(R.layout.item_text_view_chat, parent, false);
        else
            view = LayoutInflater.from(context).inflate(R.layout.item_text_view, parent, false);

        return new ClassViewHolder(view);
    }

    /**
     * Replaces the list; selection comes from the check flags already on the new items.
     */
    public void setItems(ArrayList<EmoAndWordClassification> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnSelectListener(ItemPositionListener<EmoAndWordClassification> listener) {
        this.selectListener = listener;
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    public ClassificationAdapter(Context context, ArrayList<EmoAndWordClassification> items, int style) {
        this.context = context;
        this.items = items;
        this.style = style;
    }


    class ClassViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView iconView;
        LinearLayout rootLayout;

        public ClassViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_content);
            iconView = itemView.findViewById(R.id.iv_icon_class);
            rootLayout = itemView.findViewById(R.id.ll_root);

        }
    }
}
