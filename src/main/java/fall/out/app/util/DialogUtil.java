/*
 * Groups stateless view helpers: sizing dialog windows, dropping popups below an anchor, measuring
 * on-screen bounds, halting list scrolls, building styled labels and bet summaries, and overriding
 * a ViewPager's page-scroll duration. Each method works only on the views passed in and keeps no
 * state of its own.
 */
package fall.out.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.PopupWindow;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 界面工具：对话框窗口、弹窗位置、控件位置、列表与轮播
 */
public final class DialogUtil {

    /**
     * 对话框居中，宽度为屏幕的85%，背景透明
     */
    public static void setupWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        // A null window leaves the dialog unchanged.
        if (window == null) {
            return;
        }
        // The transparent drawable replaces the default window background, so only the dialog's
        // own layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // E.g. on a 1080-pixel-wide screen the width becomes (int) (1080 * 0.85) = 918 pixels.
        params.width = (int) (ScreenUtil.getScreenWidth(dialog.getContext()) * 0.85);
        params.gravity = Gravity.CENTER;
        // Attributes must be written back for the new width and gravity to take effect.
        window.setAttributes(params);
    }

    public static void showBelow(View anchor, PopupWindow popupWindow) {
        if (anchor == null || popupWindow == null) {
            return;
        }
        // Shows the popup with its top-left corner at the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * 控件在屏幕上的位置
     */
    public static RectF getViewRect(View view) {
        int[] location = new int[2];
        // Coordinates are absolute screen pixels, not relative to the parent as getLeft and getTop
        // are.
        view.getLocationOnScreen(location);
        // Size is the laid-out width and height, so a view not yet laid out gives a zero-size rect
        // at its position.
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * 追加数据前停止滚动
     */
    public static void prepareForAppend(RecyclerView recyclerView) {
        // Halts any fling in progress so new items are added while the list is still.
        recyclerView.stopScroll();
    }

    /**
     * 游戏入口文字：中文名在上，英文名小字在下
     */
    public static void setGameLabel(TextView textView, String name, String englishName, int tag) {
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        if (!EmptyChecks.isEmptyString(englishName)) {
            // The +1 skips the newline, so only the English text is shrunk: for a two-character
            // name, start is 3 and the span covers the English name alone.
            int start = builder.length() + 1;
            builder.append("\n").append(englishName);
            // 0.6 draws the English line at 60% of the label's text size.
            builder.setSpan(new RelativeSizeSpan(0.6f), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        // The int is stored on the view boxed as an Integer.
        textView.setTag(tag);
    }

    /**
     * 共N注 合计X元
     */
    public static CharSequence buildBetDetail(int count, String money) {
        // For count 3 and money "6" the text reads 共3注 合计6元, with 3 and 6 in red; a null money
        // shows 0.
        SpannableStringBuilder builder = new SpannableStringBuilder("共");
        int start = builder.length();
        builder.append(String.valueOf(count));
        // Each red span covers only the number just appended, leaving the fixed words in the
        // default colour.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#fe2427")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("注 合计");
        start = builder.length();
        builder.append(money == null ? "0" : money);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#fe2427")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("元");
        return builder;
    }

    /**
     * 轮播翻页的滚动时长
     */
    public static void setPagerScrollDuration(Activity activity, ViewPager pager, final int duration) {
        try {
            // Reflects into ViewPager's private mScroller and sInterpolator; if either field is
            // missing, the exception is printed and the pager keeps its default timing.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            Scroller scroller = new Scroller(activity, (Interpolator) interpolatorField.get(null)) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            };
            scrollerField.set(pager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
