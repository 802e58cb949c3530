/*
 * A compound view that inflates a layout holding an icon, a name label and a bottom strip. The
 * icon resource, name and type come from styled attributes in the constructor and are applied in
 * initView. The type string picks the strip's color: "2" and "4" each map to their own color, and
 * anything else, including null, maps to a default. setPayWaymVBottom applies the same mapping
 * later; limit is a plain string stored for callers and never displayed.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;


public class PaymentMethodRelativeLayout extends RelativeLayout {
    private ImageView payWayIcon;
    private int iconResId;

    /**
     * Not set from attributes; null until setLimit is called.
     */
    private String limit;
    /**
     * 用于自定义组合控件 首先继承于一个合适的现有 layout，加载 Xml 布局获取组合控件的实例对象，
     * 从初始化属性中获取自定义控件的属性值并赋给相应的组合控件，提供 get/set 方法供外部访问
     */
    public PaymentMethodRelativeLayout(Context context) {
        this(context, null);
    }
    public PaymentMethodRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    private TextView payWayText;
    private String payWayName;

    private String payWayType;
    private View bottomView;
    public PaymentMethodRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.paymentMethodRelativeLayout);
        // Attribute indices follow the declared styleable order; the icon falls back to 0 when
        // unset.
        iconResId = typedArray.getResourceId(0, 0);
        payWayName = typedArray.getString(2);
        payWayType = typedArray.getString(1);
        typedArray.recycle();
        // The attributes must be read before this call, because initView applies them straight
        // away.
        initView(context);
    }
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.payment_method_relative_layout,this);
        payWayIcon = findViewById(R.id.the_way);
        payWayIcon.setImageResource(iconResId);
        payWayText = findViewById(R.id.tv_text_pay_way);
        payWayText.setText(payWayName);
        bottomView = findViewById(R.id.v_bottom);
        // Calling equals on the literal makes a null type fall through to the default color.
        if ("2".equals(payWayType)) {
            bottomView.setBackground(getResources().getDrawable(R.color.weichat_bg));
        } else if ("4".equals(payWayType)) {
            bottomView.setBackground(getResources().getDrawable(R.color.qq_bg_color));
        }else {
            // The default color is taken from a library's resource class rather than this app's.
            bottomView.setBackground(getResources().getDrawable(com.hyphenate.helpdesk.R.color.btn_blue_normal));
        }

    }
    @SuppressWarnings("static-access")
    public String getmTextPayWay() {
        // Reads the label's current text, so it reflects any later setPayWayText.
        return payWayText.getText().toString();
    }
    public String getLimit() {
        return limit;
    }
    public void setLimit(String param){
        limit = param;
    }
    public void setPayImg(Bitmap bitmap){
        // Replaces the icon set from the attribute resource.
        payWayIcon.setImageBitmap(bitmap);
    }
//设置支付方式的名字
    public void setPayWayText(String param){
        payWayText.setText(param);
    }
    public void setPayWaymVBottom(String type){
        // Repeats the mapping in initView, so a change to either place needs the same change in
        // the other.
        if ("2".equals(type)) {
            bottomView.setBackground(getResources().getDrawable(R.color.weichat_bg));
        } else if ("4".equals(type)) {
            bottomView.setBackground(getResources().getDrawable(R.color.qq_bg_color));
        }else {
            bottomView.setBackground(getResources().getDrawable(com.hyphenate.helpdesk.R.color.btn_blue_normal));
        }
    }
}
