/*
 * Receives pass-through push payloads, parses their JSON into a GeTuiDomain and posts a
 * notification that opens TabBarActivity with the payload's type and type_id. The other SDK
 * callbacks do nothing here. Each message gets a time-based notification id and a random request
 * code, so notifications and their extras rarely replace earlier ones.
 */
package fall.out.bbb.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.entity.getui.GeTuiDomain;

import org.json.JSONObject;

/**
 * 程序说明: 个推消息接收服务
 */
public class PushIntentService extends GTIntentService {

    private PendingIntent createPendingIntent(int id, GeTuiDomain domain) {
        Intent intent = new Intent(this, TabBarActivity.class);
        intent.putExtra("type", domain.getType());
        intent.putExtra("type_id", domain.getType_id());
        // A random request code from 0 to 99999 keeps PendingIntents apart, since ones that differ
        // only in extras would otherwise be matched; the id argument is passed as the flags.
        return PendingIntent.getActivity(this, (int) (Math.random() * 100000), intent, id);
    }

    public PushIntentService() {
        super();
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        String log = "----- onReceiveClientId -> clientid = " + clientid;
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String data = bytesToString(msg.getPayload());
        GeTuiDomain domain = parseDomain(data);
        // Skips messages whose payload isn't valid JSON; parseDomain signals that with null.
        if (domain == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // 1.实例化一个通知，指定图标、概要、时间
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setContentTitle(domain.getTitle())
                .setContentText(domain.getContent())
                .setContentIntent(createPendingIntent(16, domain))
                .setTicker(domain.getContentTicker())
                .setWhen(System.currentTimeMillis())
                .setPriority(0)
                .setOngoing(false)
                .setAutoCancel(true)
                .setDefaults(Notification.PRIORITY_MAX)
                .setSmallIcon(R.drawable.ic_launcher);
        // Dividing milliseconds by 100 changes the id every 100 ms, and the int cast keeps only
        // the low 32 bits, so messages arriving close together can share an id and replace each
        // other.
        manager.notify((int) (System.currentTimeMillis() / 100), builder.build());
    }

    public GeTuiDomain parseDomain(String data) {
        GeTuiDomain domain = new GeTuiDomain();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optString yields an empty string for missing keys, so any valid JSON object produces
            // a domain, even {}.
            domain.setTitle(jsonObject.optString("title"));
            domain.setContent(jsonObject.optString("content"));
            domain.setType(jsonObject.optString("type"));
            domain.setType_id(jsonObject.optString("type_id"));
            domain.setContentTicker(jsonObject.optString("contentTicker"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return domain;
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
    }

    public String bytesToString(byte[] b) {
        if (b == null) {
            return null;
        }
        // Decodes with the platform default charset.
        return new String(b);
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
    }
}
