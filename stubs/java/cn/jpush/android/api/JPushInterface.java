// Stand-in for JPush 3.x (cn.jpush.android.api.JPushInterface): keeps the alias and tags on the device and reaches no push server.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Context sContext;
    private static boolean sDebugMode;
    private static String sAlias;
    private static Set<String> sTags = Collections.emptySet();

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setDebugMode(boolean enable) {
        sDebugMode = enable;
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        if (alias != null) {
            sAlias = alias;
        }
        if (tags != null) {
            sTags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        }
        // Always reports code 0 on the main thread, with no server call; real JPush sends alias
        // and tags to its service and can return error codes.
        if (callback != null) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, sAlias, sTags);
                }
            });
        }
    }
}
