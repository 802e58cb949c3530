// Stand-in for the Easemob/Hyphenate customer-service SDK's kefu-easeui (com.hyphenate.helpdesk.easeui.Notifier).
package com.hyphenate.helpdesk.easeui;

import android.content.Intent;

import com.hyphenate.chat.Message;

public class Notifier {

    private NotificationInfoProvider notificationInfoProvider;

    public interface NotificationInfoProvider {

        String getDisplayedText(Message message);

        String getLatestText(Message message, int fromUsersNum, int messageNum);

        String getTitle(Message message);

        int getSmallIcon(Message message);

        Intent getLaunchIntent(Message message);
    }

    public void setNotificationInfoProvider(NotificationInfoProvider provider) {
        // The provider is only stored; this stub never builds or posts a notification from it.
        notificationInfoProvider = provider;
    }
}
