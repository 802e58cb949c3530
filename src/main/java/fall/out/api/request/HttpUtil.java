/*
 * Static HTTP helpers for the app: image and file downloads, and GET and POST calls that return
 * the response body as a string. Nearly every request carries a client_str header from ClientInfo;
 * postWithClient takes that value from its caller instead. The GET and POST string methods share
 * one flow: open a connection, set timeouts and turn off caching, read the status, read the whole
 * body through readStream, then return it unchanged if isJson accepts it and otherwise after
 * CipherUtil.decrypt. The two download methods save the latest Set-Cookie header into the static
 * cookie field, and the three POST methods send it back. Failures are logged through LogUtils and
 * reported as null or false.
 */
package fall.out.api.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fall.out.app.util.CipherUtil;
import fall.out.app.util.ClientInfo;
import fall.out.app.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public final class HttpUtil {

    /**
     * Shared by every call in the process. It starts empty and is replaced by downloadBitmap or
     * downloadFile when a response has Set-Cookie. post, postWithClient and postLongTimeout send
     * it as the Cookie header; the GET helpers neither read nor update it.
     */
    private static String cookie = "";

    /**
     * downloadFile calls this once per chunk read, with progress as a percentage of the announced
     * content length.
     */
    public interface ProgressListener {
        void onProgress(int progress);
    }

    /**
     * Fetches url with 6-second connect and read timeouts and decodes the body into a Bitmap. It
     * returns null when any step throws, and also when BitmapFactory cannot decode the stream.
     */
    public static final Bitmap downloadBitmap(String url) {
        try {
            URL u = new URL(url);
            HttpURLConnection httpUrl; // 建立一个新的HTTP连接
            // The https prefix only picks the cast; for an https URL openConnection yields an
            // HttpsURLConnection, which is itself an HttpURLConnection.
            if (url.startsWith("https")) {
                httpUrl = (HttpsURLConnection) u.openConnection();
            } else {
                httpUrl = (HttpURLConnection) u.openConnection();
            }
            httpUrl.setConnectTimeout(6000);
            httpUrl.setReadTimeout(6000);
            httpUrl.setRequestMethod("GET");
            httpUrl.setDoInput(true);
            // Request properties must be set before getHeaderFields, because reading headers makes
            // the connection send the request.
            httpUrl.addRequestProperty("client_str", ClientInfo.getClientStr());
            Map<String, List<String>> headerFields = httpUrl.getHeaderFields();
            Set<String> keys = headerFields.keySet();
            // The key match is exact and case-sensitive. Several Set-Cookie values are joined with
            // no separator and replace the stored cookie entirely. A response without the header
            // leaves the previous cookie in place.
            for (String key : keys) {
                if ("Set-Cookie".equals(key)) {
                    List<String> values = headerFields.get(key);
                    StringBuilder sb = new StringBuilder();
                    for (String value : values) {
                        sb.append(value);
                    }
                    cookie = sb.toString();
                }
            }
            int length = httpUrl.getContentLength(); // 获取图片大小
            InputStream is = httpUrl.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            return bitmap; // 从Stream创建Bitmap对象
        } catch (Exception e) {
            LogUtils.writeLog("{\n" + " 下载图片地址： " + url + "\n" + e.toString() + " \n}",
                    1);
        }
        return null;
    }

    /**
     * Streams url into file and reports progress through listener. It returns false for a null
     * file or when anything throws, and true once both streams are closed. No timeouts are set
     * here, so the connection defaults apply.
     */
    public static final boolean downloadFile(String url, File file, ProgressListener listener) {
        if (file == null) {
            return false;
        }
        try {
            URL u = new URL(url);
            HttpURLConnection httpUrl; // 建立一个新的HTTP连接
            if (url.startsWith("https")) {
                httpUrl = (HttpsURLConnection) u.openConnection();
            } else {
                httpUrl = (HttpURLConnection) u.openConnection();
            }
            httpUrl.setRequestMethod("GET");
            httpUrl.setDoInput(true);
            httpUrl.addRequestProperty("client_str", ClientInfo.getClientStr());
            Map<String, List<String>> headerFields = httpUrl.getHeaderFields();
            Set<String> keys = headerFields.keySet();
            for (String key : keys) {
                if ("Set-Cookie".equals(key)) {
                    List<String> values = headerFields.get(key);
                    StringBuilder sb = new StringBuilder();
                    for (String value : values) {
                        sb.append(value);
                    }
                    cookie = sb.toString();
                }
            }
            int length = httpUrl.getContentLength(); // 获取文件大小
            InputStream is = httpUrl.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // Copies in chunks of up to 4096 bytes; i holds the running byte count that drives
            // progress.
            byte[] b = new byte[1024 * 4];
            int len;
            int i = 0; // 获取当前下载量
            while ((len = bis.read(b)) != -1) {
                bos.write(b, 0, len);
                i += len;
                // Progress is i divided by the Content-Length, times 100, truncated to an int. For
                // example, after 3000 of 12000 bytes it reports 25, and it reports 100 once the
                // last byte has arrived.
                listener.onProgress((int)((float)i / (float) length * 100.0f));
            }
            // bos is closed first so its buffered bytes reach the file before true is returned.
            bos.close();
            bis.close();
            return true;
        } catch (Exception e) {
            LogUtils.writeLog("{\n" + " 下载文件地址： " + url + "\n" + e.toString() + " \n}",
                    1);
        }
        return false;
    }

    /**
     * Reads is to its end, closes it, and decodes the collected bytes as UTF-8. The whole body is
     * held in memory.
     */
    private static final String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i;
        byte[] b = new byte[1024 * 4];
        while ((i = is.read(b)) != -1) {
            bo.write(b, 0, i);
        }
        bo.flush();
        bo.close();
        is.close();
        return bo.toString("UTF-8");
    }

    /**
     * Sends a GET with 10-second connect and read timeouts. It returns the body, decrypted when it
     * is not a JSON object, or null after logging any exception.
     */
    public static final String get(RequestParams params) {
        String url;
        if ("".equals(params.params)) {
            url = params.url;
        } else {
            url = params.url + "?" + params.params;
        }

        HttpsURLConnection httpsConnection;
        HttpURLConnection connection = null;

        try {
            if (url.startsWith("https")) {
                URL u = new URL(url);
                httpsConnection = (HttpsURLConnection) u.openConnection();
                connection = httpsConnection;
            } else {
                URL u = new URL(url);
                connection = (HttpURLConnection) u.openConnection();
            }

            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setUseCaches(false);
            connection.setDefaultUseCaches(false);
            connection.addRequestProperty("client_str", ClientInfo.getClientStr());
            // The status code is used only for logging, and the body is read whatever the status.
            // For error statuses such as 404, getInputStream throws, so control goes to the catch
            // and the method returns null.
            int responseCode = connection.getResponseCode();
            // 读取响应字符串
            String result = readStream(connection.getInputStream());
            if (responseCode != 200) {
                LogUtils.writeLog("{\n" + " 接口地址： " + params.url + "\n" + " 响应code : " + responseCode
                        + " \n}", 1);
            }
            // A body that parses as a JSON object is returned untouched. Anything else, including
            // a JSON array, goes through CipherUtil.decrypt with fixed arguments.
            if (isJson(result)) {
                connection.disconnect();
                return result;
            } else {
                result = CipherUtil.decrypt(result, "REPLACE_WITH_RESPONSE_KEY", "40964096");
                // 关闭连接
                connection.disconnect();
                return result;
            }
        } catch (Exception e) {
            LogUtils.writeLog("{\n" + " 接口地址： " + params.url + "\n" + e + " \n}",
                    1);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Same flow as get but with 5-second connect and read timeouts.
     */
    public static final String getShortTimeout(RequestParams params) {
        String url;
        if ("".equals(params.params)) {
            url = params.url;
        } else {
            url = params.url + "?" + params.params;
        }

        HttpsURLConnection httpsConnection;
        HttpURLConnection connection = null;

        try {
            if (url.startsWith("https")) {
                URL u = new URL(url);
                httpsConnection = (HttpsURLConnection) u.openConnection();
                connection = httpsConnection;
            } else {
                URL u = new URL(url);
                connection = (HttpURLConnection) u.openConnection();
            }

            connection.addRequestProperty("client_str", ClientInfo.getClientStr());
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(false);
            connection.setDefaultUseCaches(false);
            int responseCode = connection.getResponseCode();
            // 读取响应字符串
            String result = readStream(connection.getInputStream());
            if (responseCode != 200) {
                LogUtils.writeLog("{\n" + " 接口地址： " + params.url + "\n" + " 响应code : " + responseCode
                        + " \n}", 1);
            }
            if (isJson(result)) {
                connection.disconnect();
                return result;
            } else {
                result = CipherUtil.decrypt(result, "REPLACE_WITH_RESPONSE_KEY", "40964096");
                // 关闭连接
                connection.disconnect();
                return result;
            }
        } catch (Exception e) {
            LogUtils.writeLog("{\n" + " 接口地址： " + params.url + "\n" + e.toString() + " \n}",
                    1);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Same flow as get, with 60-second timeouts and a desktop browser User-Agent header in place
     * of the platform default.
     */
    public static final String getWithUserAgent(RequestParams params) {
        String url;
        if ("".equals(params.params)) {
            url = params.url;
        } else {
            url = params.url + "?" + params.params;
        }

        HttpsURLConnection httpsConnection;
        HttpURLConnection connection = null;

        try {
            if (url.startsWith("https")) {
                URL u = new URL(url);
                httpsConnection = (HttpsURLConnection) u.openConnection();
                connection = httpsConnection;
            } else {
                URL u = new URL(url);
                connection = (HttpURLConnection) u.openConnection();
            }

            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setUseCaches(false);
            connection.setDefaultUseCaches(false);
            connection.addRequestProperty("client_str", ClientInfo.getClientStr());
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64)" +
                    " AppleWebKit/537.36 (KHTML, like Gecko) Chrome/76.0.3809.132 Safari/537.36");
            int responseCode = connection.getResponseCode();
            // 读取响应字符串
            String result = readStream(connection.getInputStream());
            if (responseCode != 200) {
                LogUtils.writeLog("{\n" + " 接口地址： " + params.url + "\n" + " 响应code : " + responseCode
                        + " \n}", 1);
            }
            if (isJson(result)) {
                connection.disconnect();
                return result;
            } else {
                result = CipherUtil.decrypt(result, "REPLACE_WITH_RESPONSE_KEY", "40964096");
                // 关闭连接
                connection.disconnect();
                return result;
            }
        } catch (Exception e) {
            LogUtils.writeLog("{\n" + " 接口地址： " + params.url + "\n" + e.toString() + " \n}",
                    1);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns true only when the text parses as a JSON object: {"a":1} passes, while [1], ok and
     * an empty string fail.
     */
    private static boolean isJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);// 实例化失败，就抛异常了
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * POSTs params.params as the request body with 10-second timeouts and the stored cookie. It
     * then returns the body the same way as get: raw if it is a JSON object, decrypted otherwise,
     * or null after an exception.
     */
    public static final String post(RequestParams params) {
        HttpsURLConnection httpsConnection;
        HttpURLConnection connection = null;
        try {
            if (params.url.startsWith("https")) {
                URL u = new URL(params.url);
                httpsConnection = (HttpsURLConnection) u.openConnection();
                connection = httpsConnection;
            } else {
                URL u = new URL(params.url);
                connection = (HttpURLConnection) u.openConnection();
            }
            // setDoOutput must come before getOutputStream. The body must also be written and
            // closed before getResponseCode reads the reply.
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setUseCaches(false);
            connection.setDefaultUseCaches(false);
            connection.setRequestMethod("POST");
            connection.addRequestProperty("Cookie", cookie);
            connection.addRequestProperty("client_str", ClientInfo.getClientStr());
            OutputStream outputStream = connection.getOutputStream();
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            outputStream.write(params.params.getBytes());
            outputStream.close();

            int responseCode = connection.getResponseCode();
            // 读取响应字符串
            String result = readStream(connection.getInputStream());
            if (responseCode != 200) {
                LogUtils.writeLog("{\n" + " 接口地址： " + params.url + "\n" + " 响应code : " + responseCode
                        + " \n}", 1);
            }
            if (isJson(result)) {
                connection.disconnect();
                return result;
            } else {
                result = CipherUtil.decrypt(result, "REPLACE_WITH_RESPONSE_KEY","40964096");
                // 关闭连接
                connection.disconnect();
                return result;
            }
        } catch (Exception e) {
            LogUtils.writeLog("{\n" + " 接口地址： " + params.url + "\n" + e.toString() + " \n}",
                    1);
            // The stack trace is printed as well as logged before null is returned.
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Like post, but the client_str header carries the caller's client string instead of the
     * ClientInfo value.
     */
    public static final String postWithClient(RequestParams params, String client) {
        HttpsURLConnection httpsConnection;
        HttpURLConnection connection = null;
        try {
            if (params.url.startsWith("https")) {
                URL url = new URL(params.url);
                httpsConnection = (HttpsURLConnection) url.openConnection();
                connection = httpsConnection;
            } else {
                URL url = new URL(params.url);
                connection = (HttpURLConnection) url.openConnection();
            }
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setUseCaches(false);
            connection.setDefaultUseCaches(false);
            connection.setRequestMethod("POST");
            connection.addRequestProperty("Cookie",cookie);
            connection.addRequestProperty("client_str", client);
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(params.params.getBytes());
            outputStream.close();

            int responseCode = connection.getResponseCode();
            // 读取响应字符串
            String result = readStream(connection.getInputStream());
            if (responseCode != 200) {
                LogUtils.writeLog("{\n" + " 接口地址： " + params.url + "\n" + " 响应code : " + responseCode
                        + " \n}", 1);
            }
            // The URL and raw body also go to standard output, apart from LogUtils.
            System.out.println(params.url + " , " + result);
            // A plain ok reply, in any letter case, is returned before the JSON check, so it is
            // never passed to decrypt.
            if ("ok".equalsIgnoreCase(result)) {
                // 关闭连接
                connection.disconnect();
                return result;
            }
            if (isJson(result)) {
                // 关闭连接
                connection.disconnect();
                return result;
            } else {
                result = CipherUtil.decrypt(result, "REPLACE_WITH_RESPONSE_KEY","40964096");
                // 关闭连接
                connection.disconnect();
                return result;
            }
        } catch (Exception e) {
            LogUtils.writeLog("{\n" + " 接口地址： " + params.url + "\n" + e.toString() + " \n}",
                    1);
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Like post, but with 60-second connect and read timeouts.
     */
    public static final String postLongTimeout(RequestParams params) {
        HttpsURLConnection httpsConnection;
        HttpURLConnection connection = null;
        try {
            if (params.url.startsWith("https")) {
                URL url = new URL(params.url);
                httpsConnection = (HttpsURLConnection) url.openConnection();
                connection = httpsConnection;
            } else {
                URL url = new URL(params.url);
                connection = (HttpURLConnection) url.openConnection();
            }
            connection.setDoOutput(true);
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            connection.setUseCaches(false);
            connection.addRequestProperty("client_str", ClientInfo.getClientStr());
            connection.setDefaultUseCaches(false);
            connection.setRequestMethod("POST");
            connection.addRequestProperty("Cookie",cookie);
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(params.params.getBytes());
            outputStream.close();

            int responseCode = connection.getResponseCode();
            // 读取响应字符串
            String result = readStream(connection.getInputStream());
            if (responseCode != 200) {
                LogUtils.writeLog("{\n" + " 接口地址： " + params.url + "\n" + " 响应code : " + responseCode
                        + " \n}", 1);
            }
            if (isJson(result)) {
                connection.disconnect();
                return result;
            } else {
                result = CipherUtil.decrypt(result, "REPLACE_WITH_RESPONSE_KEY","40964096");
                // 关闭连接
                connection.disconnect();
                return result;
            }
        } catch (Exception e) {
            LogUtils.writeLog("{\n" + " 接口地址： " + params.url + "\n" + e.toString() + " \n}",
                    1);
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
