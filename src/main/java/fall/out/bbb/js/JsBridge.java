/*
 * Lets page JavaScript pass a string that is printed to standard output.
 */
package fall.out.bbb.js;

import android.webkit.JavascriptInterface;

/**
 * 程序说明: and js交互的
 */
public class JsBridge {

    @JavascriptInterface
    public void getData(String data) {
        System.out.println(data);
    }
}
