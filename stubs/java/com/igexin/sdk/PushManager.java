// Stand-in for Getui 2.x (com.igexin.sdk.PushManager): remembers the app's push services and reaches no push server.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<?> userPushService;
    private Class<? extends GTIntentService> userIntentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public <T extends android.app.Service> void initialize(Context context, Class<T> userServiceName) {
        // Only stores the class here; Getui's initialize starts this push service.
        this.userPushService = userServiceName;
    }

    public <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentService) {
        this.userIntentService = userIntentService;
    }
}
