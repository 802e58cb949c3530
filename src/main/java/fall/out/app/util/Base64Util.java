/*
 * Converts between byte arrays and Base64 text with Android's DEFAULT flags, so encoded output is
 * wrapped into lines ending in newlines.
 */
package fall.out.app.util;

import android.util.Base64;

public final class Base64Util {

    public static final byte[] decodeBase64(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    public static final String encodeBase64(byte[] bytes) {
        return new String(Base64.encode(bytes, Base64.DEFAULT));
    }
}
