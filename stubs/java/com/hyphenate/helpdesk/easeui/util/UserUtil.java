// Stand-in for the Easemob/Hyphenate customer-service SDK's kefu-easeui (com.hyphenate.helpdesk.easeui.util.UserUtil).
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

public class UserUtil {

    public static void setAgentNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView) {
        if (message == null) {
            return;
        }
        // Only the nick is set, to the sender; the avatar view is left untouched.
        if (usernickView != null) {
            usernickView.setText(message.getFrom());
        }
    }
}
