/*
 * A vertical ScrollView that forwards each scroll position change to an optional RangeListener,
 * after the framework has processed it.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import fall.out.bbb.callback.RangeListener;

public class MyScrollView extends ScrollView {

    private RangeListener scrollListener;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Skipped while no listener is set, leaving only the default scroll behavior.
        if (scrollListener != null){
            scrollListener.onRangeChanged(l,t,oldl,oldt);
        }
    }
    /**
     * Holds a single listener; setting a new one or null replaces the previous one.
     */
    public void setOnScrollChangedListenerHV(RangeListener scrollListener){
        this.scrollListener = scrollListener;
    }

}
