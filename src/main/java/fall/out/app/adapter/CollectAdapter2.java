/*
 * Backs a list of saved Collect items that can be reordered and deleted. Each row shows the item's
 * name and a delete area. Tapping the delete area tells a CollectManagerActivity host about the
 * removal, then drops the item from the shared list and refreshes. moveItem reorders that same
 * list in place, and setCollects swaps in a new list and refreshes.
 */
package fall.out.app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.CollectManagerActivity;
import fall.out.bbb.entity.Collect;

import java.util.ArrayList;

/**
 * 拖拽列表
 */
public class CollectAdapter2 extends BaseAdapter {
    private Context context;
    public ArrayList<Collect> collects;

    private TextView itemText;
    private LinearLayout deleteLayout;

    public CollectAdapter2(Context ctx, ArrayList<Collect> channelList) {
        this.context = ctx;
        this.collects = channelList;

    }

    /**
     * 指定位置的对象
     */
    @Override
    public Collect getItem(int position) {
        if (collects == null || collects.size() == 0) {
            return null;
        }
        return collects.get(position);
    }


    /**
     * 数据集合长度
     */
    @Override
    public int getCount() {
        return collects == null ? 0 : collects.size();
    }

    /**
     * 每一个item的id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setCollects(ArrayList<Collect> collects) {
        this.collects = collects;
        this.notifyDataSetChanged();
    }

    /**
     * UI渲染
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused, so the itemText and
        // deleteLayout fields point at whichever row was built last.
        View view = LayoutInflater.from(this.context).inflate(
                R.layout.item_my_channel, null);
        itemText = (TextView) view.findViewById(R.id.text_item);
        deleteLayout = (LinearLayout) view.findViewById(R.id.ll_delete);
        Collect channel = getItem(position);
        itemText.setText(channel.getName());
        itemText.setSelected(true);
        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host is notified only when the item is still in the list. The removal below
                // runs either way and removes the first element equal to the item at this
                // position.
                if (getCollects() != null && getCollects().size() > 0 && getCollects().contains(getItem(position))) {
                    if (context instanceof CollectManagerActivity) {
                        ((CollectManagerActivity) context).onCollectRemoved(getItem(position));
                    }
                }

                getCollects().remove(getItem(position));
                notifyDataSetChanged();
            }
        });
        return view;
    }

    public ArrayList<Collect> getCollects() {
        return collects;
    }

    /**
     * 移动
     */
    public void moveItem(int startPostion, int endPosition) {
        Collect channel = getItem(startPostion);
        Log.d("DragAdapter", "startPostion=" + startPostion + ";endPosition=" + endPosition);
        // Moving down inserts after the target and then removes the original. For example,
        // [A,B,C,D] moving 0 to 2 gives [A,B,C,A,D], then [B,C,A,D]. Moving up inserts first,
        // which shifts the original one place right, hence start+1: 3 to 1 gives [A,D,B,C,D], then
        // [A,D,B,C].
        if (startPostion < endPosition) {
            collects.add(endPosition + 1, channel);
            collects.remove(startPostion);

        } else {
            collects.add(endPosition, channel);
            collects.remove(startPostion + 1);
        }
        notifyDataSetChanged();
    }
}
