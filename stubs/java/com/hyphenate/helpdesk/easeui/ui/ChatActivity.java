// Stand-in for the Easemob/Hyphenate customer-service SDK's kefu-easeui (com.hyphenate.helpdesk.easeui.ui.ChatActivity): a plain chat screen; no messages come, it reaches no IM server.
package com.hyphenate.helpdesk.easeui.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.helpdesk.easeui.util.Config;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        String imNumber = getIntent().getStringExtra(Config.EXTRA_SERVICE_IM_NUMBER);
        title.setText(imNumber == null ? "" : imNumber);
        String titleColor = getIntent().getStringExtra(Config.EXTRA_TITLE_COLOR);
        if (titleColor != null) {
            try {
                title.setBackgroundColor(Integer.parseInt(titleColor));
            } catch (NumberFormatException ignored) {
            }
        }
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        VisitorInfo visitorInfo = (VisitorInfo) getIntent().getSerializableExtra(Config.EXTRA_VISITOR_INFO);
        if (visitorInfo != null && getIntent().getBooleanExtra(Config.EXTRA_SHOW_NICK, false)) {
            TextView nick = new TextView(this);
            nick.setText(visitorInfo.getNickName());
            root.addView(nick);
        }
        setContentView(root);
    }
}
