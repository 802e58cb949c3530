// Stand-in for the Comm100 Live Chat SDK (com.comm100.livechat.ChatActivity): a plain screen naming the chat address; it loads nothing remote.
package com.comm100.livechat;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("在线客服");
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        String url = VisitorClientInterface.getChatUrl();
        view.setText(url == null ? "" : url);
        setContentView(view);
    }
}
