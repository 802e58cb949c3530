/*
 * Detects the soft keyboard through global layout callbacks on the activity's decor view. The
 * keyboard height is the root view height minus the bottom of the visible display frame. A
 * positive reading of up to 300 px is stored as a baseline height and treated as no keyboard.
 * Larger readings have the baseline subtracted before they are applied as a bottom margin or
 * reported to a listener.
 */
package fall.out.app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import fall.out.bbb.callback.ProgressListener;

public class KeyboardUtils {

    /**
     * The last applied keyboard height in dp. It is public and shared across every layout these
     * methods adjust.
     */
    public static int keyboardPadding = 0;

    /**
     * The small baseline height in px that is subtracted from later large readings.
     */
    private static int keyboardHeight = 0;

    /**
     * 键盘弹出，调整布局
     *
     * @param layout   布局
     * @param activity 活动
     */
    public static void adjustLayoutForKeyboard(final RelativeLayout layout, final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        // Each call registers another listener that stays attached to the decor view.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);

                int screenHeight = decorView.getRootView().getHeight();
                int keyboardHeight = screenHeight - r.bottom;

                // The cast requires the target view to sit in a LinearLayout, or a
                // ClassCastException is thrown on layout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
                if (keyboardHeight == 0) {
                    KeyboardUtils.keyboardHeight = 0;
                }
                // For example, with a baseline of 120, a reading of 900 gives a margin of 780,
                // while a reading of 120 becomes the new baseline with margin 0. A reading of 0
                // first clears the baseline.
                if (keyboardHeight <= 0 || keyboardHeight > 300) {
                    keyboardHeight = keyboardHeight - KeyboardUtils.keyboardHeight;
                } else {
                    KeyboardUtils.keyboardHeight = keyboardHeight;
                    keyboardHeight = 0;
                }

                if (keyboardHeight > 300) {
                    if (AppInfo.isFullScreen()) {
                        // In full screen, a known padding above 200 dp acts as a cap: a new height
                        // more than 35 dp larger is replaced by that earlier padding converted
                        // back to px.
                        if (keyboardPadding > 200) {
                            int dpKeyboardHeight = DensityUtil2.pxToDp(activity, keyboardHeight);
                            if (dpKeyboardHeight - keyboardPadding > 35) {
                                keyboardHeight = DensityUtil2.dpToPx(activity, keyboardPadding);
                            }
                        }
                        keyboardPadding = DensityUtil2.pxToDp(activity, keyboardHeight);
                    } else {
                        keyboardPadding = DensityUtil2.pxToDp(activity, keyboardHeight);
                    }
                }

                lp.setMargins(0, 0, 0, keyboardHeight);

                // requestLayout is delayed 100 ms after the margin change.
                decorView.getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout.requestLayout();
                    }
                }, 100);
            }
        });
    }

    /**
     * 键盘弹出，调整滚动条
     *
     * @param scrollView scrollView
     * @param activity   活动
     */
    public static void adjustScrollForKeyboard(final ScrollView scrollView, final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);

                int screenHeight = decorView.getRootView().getHeight();
                int keyboardHeight = screenHeight - r.bottom;

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
                // Here a small reading only updates the baseline. The baseline is never cleared in
                // this method, so it keeps being subtracted from later readings.
                if (keyboardHeight > 0 && keyboardHeight <= 300) {
                    KeyboardUtils.keyboardHeight = keyboardHeight;
                    keyboardHeight = 0;
                }

                if (KeyboardUtils.keyboardHeight > 0) {
                    lp.setMargins(0, 0, 0, keyboardHeight - KeyboardUtils.keyboardHeight);
                } else {
                    lp.setMargins(0, 0, 0, keyboardHeight);
                }

                decorView.getRootView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.requestLayout();
                    }
                }, 100);
            }
        });
    }

    /**
     * 添加键盘监听
     *
     * @param activity 活动
     * @param listener 进度监听
     */
    public static void addKeyboardListener(Activity activity, final ProgressListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);

                int screenHeight = decorView.getRootView().getHeight();
                int keyboardHeight = screenHeight - r.bottom;

                // A reading of 300 px or more, or a negative one, is passed to onProgress as the
                // keyboard height. Anything in between calls onBegin.
                if (keyboardHeight < 0 || keyboardHeight >= 300) {
                    listener.onProgress(keyboardHeight);
                } else {
                    listener.onBegin();
                }
            }
        });
    }

    /**
     * 辅助隐藏键盘
     * @param activity 活动
     * @param editText 编辑框
     */
    public static void hideKeyboard(Activity activity,EditText editText) {
        ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
