// Stand-in for the Easemob/Hyphenate customer-service SDK's kefu-easeui (com.hyphenate.helpdesk.easeui.UIProvider).
package com.hyphenate.helpdesk.easeui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.Message;

public class UIProvider {

    private static UIProvider instance;

    private Context appContext;
    private Notifier notifier;
    private UserProfileProvider userProvider;

    public interface UserProfileProvider {

        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }

    private UIProvider() {
    }

    public static synchronized UIProvider getInstance() {
        if (instance == null) {
            instance = new UIProvider();
        }
        return instance;
    }

    public synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        if (notifier == null) {
            notifier = new Notifier();
        }
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public void setUserProfileProvider(UserProfileProvider userProvider) {
        // The provider is stored but never called here, whereas the library uses it to fill in
        // nicks and avatars in chat rows.
        this.userProvider = userProvider;
    }
}
