/*
 * Handles push SDK broadcasts by action. It builds a log line for each one, sends custom messages
 * to a JSON check that can start tracing, and opens the app's launch activity when a notification
 * is tapped. formatExtras renders every extra, expanding the JSON extra key by key. Any exception
 * in onReceive is swallowed, so a bad broadcast is dropped without notice.
 */
package fall.out.bbb.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fall.out.app.util.AppInfo;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.MtrTracer;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 程序说明: 自定义极光推送的
 *
 */
public class MyJPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // formatExtras runs before the action check, so null extras make its keySet call
            // throw; the catch below swallows that and no branch runs, not even openApp.
            String jpushLog ="[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle);
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                jpushLog ="[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID");
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                jpushLog ="[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE");
                // The raw message string is parsed in handleCustomMessage; a non-JSON message only
                // prints a stack trace.
                handleCustomMessage(bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                jpushLog ="[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                //自定义打开走这个
                openApp(context);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                jpushLog ="[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA");
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                jpushLog ="[MyReceiver]" + intent.getAction() + " connected state change to " + connected;
            } else {
                jpushLog ="[MyReceiver] Unhandled intent - " + intent.getAction();
            }
        } catch (Exception e) {

        }

    }

    private void handleCustomMessage(String jsonObject) {
        try {
            JSONObject object = new JSONObject(jsonObject);
            // optInt coerces numeric strings, so "type":"1" also starts tracing, while a
            // non-numeric type reads as 0.
            if (object.has("type")) {
                if (object.optInt("type") == 1) {
                    MtrTracer.getInstance().startTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openApp(Context context) {
        // Uses the launch intent of the package named by AppInfo, the same entry the launcher
        // would start.
        Intent intentic = context.getPackageManager().getLaunchIntentForPackage(AppInfo.getPackageName());
        context.startActivity(intentic);

    }

    // 打印所有的 intent extra 数据
    private static String formatExtras(Bundle bundle) {
        StringBuilder sBuilder = new StringBuilder();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            // The int and boolean keys are read with typed getters; other keys fall through to the
            // generic get at the end.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sBuilder.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sBuilder.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty JSON extra adds nothing, and malformed JSON is caught and also adds
                // nothing.
                if (EmptyChecks.isEmptyString(bundle.getString("cn.jpush.android.EXTRA"))) {
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each JSON field becomes its own line; for example, {"a":"1"} yields
                        // key:cn.jpush.android.EXTRA, value: [a - 1].
                        sBuilder.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                }
            } else {
                sBuilder.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sBuilder.toString();
    }
}
