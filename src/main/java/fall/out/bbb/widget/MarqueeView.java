/*
 * A ViewFlipper that reads its settings from styled attributes at construction: flip interval,
 * whether animation is used and its duration, auto-start, text size, text color and gravity. Of
 * these, only the flip interval is handed to the flipper; the rest stay in fields. Notices and the
 * click listener are stored through setters, and getPosition reads the tag of the child currently
 * shown.
 */
package fall.out.bbb.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ViewFlipper;

import com.qwer.asd.quanminle.R;

import fall.out.app.util.DensityUtil2;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {

    private boolean useAnimation = false;
    private int flipInterval = 2000;
    private int animDuration = 500;
    private int textSize = 14;
    /**
     * Defaults to a resource id rather than a resolved color; if the color attribute is absent,
     * getColor returns this value unchanged.
     */
    private int textColor = R.color.text_color;
    private boolean autoStart = false;
    private int gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    private List<? extends CharSequence> notices;
    private OnItemClickListener listener;
    private Context context;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    @SuppressLint("ResourceAsColor")
    private void init(Context context, AttributeSet attrs, int defStyleAref) {
        this.context = context;
        // Fields start as null before init runs, so this always gives an empty list until
        // setNotices replaces it.
        if (notices == null) {
            notices = new ArrayList<>();
        }
        // Values below are read by index within the styleable array, so each index must match the
        // order of the declared attributes.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.MarqueeViewStyle, defStyleAref, 0);
        flipInterval = typedArray.getInteger(2, flipInterval);
        // Animation counts as enabled only when index 0 is present, and that same index supplies
        // the duration.
        useAnimation = typedArray.hasValue(0);

        autoStart = typedArray.getBoolean(3, false);
        animDuration = typedArray.getInteger(0,
                animDuration);
        // The dimension comes back in pixels and is converted to sp; when absent, textSize stays
        // 14.
        if (typedArray.hasValue(5)) {
            float defaultSize = typedArray.getDimension(5,textSize);
            textSize = (int)defaultSize ;
            textSize = DensityUtil2.pxToSp(context,(int)defaultSize);
        }
        textColor = typedArray.getColor(4, textColor);

        // 1 centers the text, 2 puts it on the right and vertically centered; any other value,
        // including the default 0, keeps left alignment.
        switch (typedArray.getInt(1, 0)) {
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
        }

        // Recycling must come after every read from the typed array.
        typedArray.recycle();
        setFlipInterval(flipInterval);

    }

    /**
     * 获取公告集合
     *
     * @return list
     */
    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    /**
     * 获取当前View的position
     */
    public int getPosition() {
        View view = getCurrentView();
        // Each child must carry an Integer tag: unboxing a missing tag throws NullPointerException
        // and another type throws ClassCastException.
        int position = (int) view.getTag();

        return position;
    }



    /**
     * 设置公告集合
     *
     * @param notices 公告集合
     */
    public void setNotices(List<? extends CharSequence> notices) {
        // Only the reference is stored; no child views are created or changed here.
        this.notices = notices;
    }

    /**
     * 点击事件监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods, so registering a listener has no effect on behavior.
     */
    public interface OnItemClickListener {

    }

}
