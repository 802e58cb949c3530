/*
 * A RelativeLayout tab whose markSelected and markUnselected only set the selected flag; ViewGroup
 * passes that flag down to its children, so selector-based text colors and indicators under it
 * switch too.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 走势页顶部的选项卡：选中状态传给子View（文字颜色、底部指示条用 selector 显示）
 */
public class TrendTabRelativeLayout extends RelativeLayout {

    public TrendTabRelativeLayout(Context context) {
        super(context);
    }

    public TrendTabRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrendTabRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 选中
     */
    public void markSelected() {
        setSelected(true);
    }

    /**
     * 取消选中
     */
    public void markUnselected() {
        setSelected(false);
    }
}
