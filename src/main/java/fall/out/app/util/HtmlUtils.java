/*
 * Parses an HTML string into styled text, treating null as empty and passing the legacy-mode flag
 * on Android N and later.
 */
package fall.out.app.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public final class HtmlUtils {

    public static Spanned fromHtml(String html) {
        if (html == null) {
            html = "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
