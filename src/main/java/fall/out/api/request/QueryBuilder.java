/*
 * Turns a map into a query string of key=value pairs joined by &, URL-encoding values but not
 * keys.
 */
package fall.out.api.request;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class QueryBuilder {

    /**
     * Pair order follows HashMap iteration and is unspecified. {"q":"a b"} gives q=a%20b; an empty
     * map gives an empty string.
     */
    public static final String buildQuery(HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // 生成key=value请求参数
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(Uri.encode(entry.getValue())); // url编码
            sb.append("&");
        }
        // Drops the & left after the last pair.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

}
