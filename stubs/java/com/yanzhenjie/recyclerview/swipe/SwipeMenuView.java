// Stand-in for SwipeRecyclerView 1.0.4 (com.yanzhenjie.recyclerview.swipe.SwipeMenuView): the row of menu buttons behind an item.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    private RecyclerView.ViewHolder mAdapterVIewHolder;
    private int mDirection;
    private SwipeMenuLayout mSwipeMenuLayout;
    private OnSwipeMenuItemClickListener mItemClickListener;

    public SwipeMenuView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void bindMenu(SwipeMenu swipeMenu, int direction) {
        removeAllViews();
        this.mDirection = direction;
        List<SwipeMenuItem> items = swipeMenu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            LayoutParams params = new LayoutParams(item.getWidth(), item.getHeight());
            TextView itemView = new TextView(getContext());
            itemView.setGravity(Gravity.CENTER);
            itemView.setTag(i);
            itemView.setBackground(item.getBackground());
            if (!TextUtils.isEmpty(item.getText())) {
                itemView.setText(item.getText());
                itemView.setTextSize(item.getTextSize());
                itemView.setTextColor(item.getTextColor());
            }
            itemView.setOnClickListener(this);
            addView(itemView, params);
        }
    }

    public void bindMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener, SwipeMenuLayout swipeMenuLayout) {
        this.mItemClickListener = swipeMenuItemClickListener;
        this.mSwipeMenuLayout = swipeMenuLayout;
    }

    public void bindAdapterViewHolder(RecyclerView.ViewHolder adapterVIewHolder) {
        this.mAdapterVIewHolder = adapterVIewHolder;
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null && mSwipeMenuLayout != null && mSwipeMenuLayout.isMenuOpen()) {
            mItemClickListener.onItemClick(mSwipeMenuLayout, mAdapterVIewHolder.getAdapterPosition(), (Integer) v.getTag(), mDirection);
        }
    }
}
