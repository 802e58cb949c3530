// Stand-in for SwipeRecyclerView 1.0.4 (com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener).
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {

    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
