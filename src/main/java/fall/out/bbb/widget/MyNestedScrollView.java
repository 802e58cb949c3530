/*
 * A NestedScrollView that reports each scroll position change to an optional listener through its
 * own callback interface, after the default handling has run.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {

    private NestedScrollChangedListener scrollListener;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, nothing beyond the framework's handling happens.
        if (scrollListener != null){
            scrollListener.onRangeChanged(l,t,oldl,oldt);
        }
    }
    /**
     * Only one listener is kept; a later call replaces it and null turns reporting off.
     */
    public void setOnScrollChangedListener(NestedScrollChangedListener scrollListener){
        this.scrollListener = scrollListener;
    }

    /**
     * Receives the new left and top scroll offsets followed by the previous ones.
     */
    public interface NestedScrollChangedListener{
        void onRangeChanged(int l, int t, int oldl, int oldt);
    }

}
