/*
 * Copies a string to the system clipboard through ClipboardManager as a plain-text clip and
 * reports whether the copy went through.
 */
package fall.out.app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * @desc 剪贴板辅助类 {@link ClipboardManager}
 **/
public final class ClipboardUtils {
 
    /**
     * 复制文本到剪贴板
     *
     * @param context
     * @param text    复制文本
     * @return 是否复制成功
     */
    public static final boolean copyToClipboard(Context context, String text) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The text serves as both the clip label and its content. Any exception, such as a
            // null context or a missing service, is caught and yields false rather than
            // propagating.
            cmb.setPrimaryClip(ClipData.newPlainText(text, text));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
 
}
