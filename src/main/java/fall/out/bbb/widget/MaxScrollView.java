/*
 * A ScrollView whose height never exceeds a limit read from styled attribute index 0, defaulting
 * to 200 pixels when unset. onMeasure swaps the parent's height spec for an AT_MOST spec at that
 * limit before measuring.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.qwer.asd.quanminle.R;

/**
 * 限制最大高度的ScrollView
 */
public class MaxScrollView extends ScrollView {
    private int maxHeight;

    public MaxScrollView(Context context) {
        this(context, null);
    }

    public MaxScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private Context context ;

    public MaxScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxScrollView);
        maxHeight = (int) ta.getDimension(0,200);//未指定时默认为200
        ta.recycle();
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try{
            // The parent's height spec is discarded entirely, so with a limit of 600 the view
            // measures to its content height capped at 600, whatever room the parent offered.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
