// Stand-in for Getui 2.x (com.igexin.sdk.GTIntentService): hands intents delivered on the device to the app's callbacks; nothing arrives from a push server.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {

    public static final String EXTRA_ACTION = "action";
    public static final int GET_MSG_DATA = 10001;
    public static final int GET_CLIENTID = 10002;
    public static final int GET_SDKONLINESTATE = 10007;
    public static final int GET_SDKSERVICEPID = 10008;
    public static final int GET_CMD_RESULT = 10010;

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Context context = getApplicationContext();
        switch (intent.getIntExtra(EXTRA_ACTION, 0)) {
            case GET_MSG_DATA:
                onReceiveMessageData(context, (GTTransmitMessage) intent.getSerializableExtra("transmit_data"));
                break;
            case GET_CLIENTID:
                onReceiveClientId(context, intent.getStringExtra("clientid"));
                break;
            case GET_SDKONLINESTATE:
                onReceiveOnlineState(context, intent.getBooleanExtra("onlineState", false));
                break;
            case GET_SDKSERVICEPID:
                onReceiveServicePid(context, intent.getIntExtra("pid", 0));
                break;
            case GET_CMD_RESULT:
                onReceiveCommandResult(context, (GTCmdMessage) intent.getSerializableExtra("cmd_msg"));
                break;
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}
