// Stand-in for the Easemob/Hyphenate customer-service SDK's kefu-easeui, as the app customised it with setTitleColor (com.hyphenate.helpdesk.easeui.util.IntentBuilder).
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.easeui.ui.ChatActivity;
import com.hyphenate.helpdesk.model.AgentIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class IntentBuilder {

    private final Context mContext;
    private String serviceIMNumber;
    private VisitorInfo visitorInfo;
    private boolean showUserNick;
    private AgentIdentityInfo agentIdentityInfo;
    private String titleColor;

    public IntentBuilder(Context context) {
        this.mContext = context;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public IntentBuilder setScheduleAgent(AgentIdentityInfo agentIdentityInfo) {
        this.agentIdentityInfo = agentIdentityInfo;
        return this;
    }

    public IntentBuilder setTitleColor(String titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra(Config.EXTRA_SERVICE_IM_NUMBER, serviceIMNumber);
        intent.putExtra(Config.EXTRA_SHOW_NICK, showUserNick);
        if (visitorInfo != null) {
            intent.putExtra(Config.EXTRA_VISITOR_INFO, visitorInfo);
        }
        if (agentIdentityInfo != null) {
            intent.putExtra(Config.EXTRA_AGENT_IDENTITY_INFO, agentIdentityInfo);
        }
        if (titleColor != null) {
            intent.putExtra(Config.EXTRA_TITLE_COLOR, titleColor);
        }
        return intent;
    }
}
