/*
 * Reads text files from the app's assets as UTF-8 strings, with getString mapping a key to the
 * file key.json. Any read failure is printed and yields an empty string.
 */
package fall.out.app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 读取 assets 中的配置文件
 */
public class PreferenceUtils {

    /**
     * 读取 assets/&lt;key&gt;.json
     */
    public String getString(Context context, String key) {
        return readAsset(context, key + ".json");
    }

    public String readAsset(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4 KB chunks until -1 so the whole file is buffered before decoding, keeping
            // multi-byte characters split across chunks intact.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
