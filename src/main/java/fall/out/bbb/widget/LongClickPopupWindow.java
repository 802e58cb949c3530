/*
 * Builds a small, rounded, dark menu popup for a long-pressed web page element. The constructor
 * fills a vertical layout with items chosen by the hit-test type and makes the popup focusable and
 * dismissable from outside. Callers fetch an item with getItemView to attach its click handling.
 */
package fall.out.bbb.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qwer.asd.quanminle.R;

import fall.out.app.util.DensityUtil2;

/**
 * 网页长按弹出的菜单，按长按的内容类型给出选项（图片：保存图片）
 */
public class LongClickPopupWindow extends PopupWindow {
    private LinearLayout contentLayout;

    /**
     * @param type 长按内容的类型，取值同 WebView.HitTestResult 的类型
     */
    public LongClickPopupWindow(Context context, int type, int width, int height) {
        super(width, height);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#ee333333"));
        background.setCornerRadius(DensityUtil2.dpToPx(context, 4));
        contentLayout.setBackground(background);
        // Only image hits get the save item; for any other type the popup shows an empty layout.
        if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // Zero height with weight 1 lets the item fill the popup's fixed height.
            contentLayout.addView(createItem(context, R.id.item_longclicked_saveImage, "保存图片"),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(contentLayout);
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent drawable gives the window a background, so touches outside it can
        // dismiss it, without drawing anything visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView createItem(Context context, int id, String text) {
        TextView item = new TextView(context);
        item.setId(id);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return item;
    }

    /**
     * 按 id 取菜单项
     */
    public View getItemView(int id) {
        // Returns null when the item was not added for this type.
        return contentLayout.findViewById(id);
    }
}
