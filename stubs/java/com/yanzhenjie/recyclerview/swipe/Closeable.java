// Stand-in for SwipeRecyclerView 1.0.4 (com.yanzhenjie.recyclerview.swipe.Closeable).
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {

    void smoothCloseMenu();
}
