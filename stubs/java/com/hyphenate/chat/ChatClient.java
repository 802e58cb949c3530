// Stand-in for the Easemob/Hyphenate customer-service SDK (com.hyphenate.chat.ChatClient): accounts and the session live on the device; nothing reaches the Easemob cloud.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.HashMap;
import java.util.Map;

public class ChatClient {

    public static final int USER_ALREADY_LOGIN = 200;
    public static final int USER_AUTHENTICATION_FAILED = 202;
    public static final int USER_ALREADY_EXIST = 203;
    public static final int USER_NOT_FOUND = 204;
    public static final int GENERAL_ERROR = 1;

    private static final ChatClient INSTANCE = new ChatClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Accounts live only in this map, so they are lost when the process ends; the SDK registers
     * them with its server.
     */
    private final Map<String, String> accounts = new HashMap<>();
    private Options options;
    private Context context;
    private boolean debugMode;
    private String currentUser;

    public static class Options {

        private String appkey;
        private String tenantId;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public String getAppkey() {
            return appkey;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public String getTenantId() {
            return tenantId;
        }
    }

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public synchronized boolean init(Context context, Options options) {
        if (options == null || TextUtils.isEmpty(options.getAppkey())) {
            return false;
        }
        this.context = context.getApplicationContext();
        this.options = options;
        return true;
    }

    public void setDebugMode(boolean debugMode) {
        // The flag is stored but read nowhere in this stub; in the SDK it switches on debug
        // logging.
        this.debugMode = debugMode;
    }

    public synchronized void createAccount(String username, String password, final Callback callback) {
        if (options == null) {
            error(callback, GENERAL_ERROR, "sdk not initialized");
        } else if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            error(callback, GENERAL_ERROR, "username or password is empty");
        } else if (accounts.containsKey(username)) {
            error(callback, USER_ALREADY_EXIST, "user already exist");
        } else {
            accounts.put(username, password);
            success(callback);
        }
    }

    public synchronized void login(String username, String password, final Callback callback) {
        if (options == null) {
            error(callback, GENERAL_ERROR, "sdk not initialized");
        } else if (currentUser != null) {
            error(callback, USER_ALREADY_LOGIN, "user already login");
        } else if (!accounts.containsKey(username)) {
            error(callback, USER_NOT_FOUND, "user not found");
        } else if (!accounts.get(username).equals(password)) {
            error(callback, USER_AUTHENTICATION_FAILED, "invalid password");
        } else {
            currentUser = username;
            success(callback);
        }
    }

    /**
     * unbindToken is ignored here; the SDK uses it to unbind the device's push token on logout.
     */
    public synchronized void logout(boolean unbindToken, Callback callback) {
        currentUser = null;
        success(callback);
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public synchronized String getCurrentUserName() {
        return currentUser;
    }

    private void success(final Callback callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private void error(final Callback callback, final int code, final String message) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, message);
            }
        });
    }
}
