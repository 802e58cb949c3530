// Stand-in for SwipeRecyclerView 1.0.4 (com.yanzhenjie.recyclerview.swipe.SwipeMenu).
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {

    private final SwipeMenuLayout mSwipeMenuLayout;
    private final int mViewType;
    private final List<SwipeMenuItem> mSwipeMenuItems;

    public SwipeMenu(SwipeMenuLayout swipeMenuLayout, int viewType) {
        this.mSwipeMenuLayout = swipeMenuLayout;
        this.mViewType = viewType;
        this.mSwipeMenuItems = new ArrayList<>(2);
    }

    public void addMenuItem(SwipeMenuItem item) {
        mSwipeMenuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mSwipeMenuItems;
    }
}
