/*
 * Connects the app to the ChatClient customer-service SDK through static methods only.
 * saveKefuDomain stores the service configuration in ConfigManager, initializes the SDK for each
 * entry that has a tenant id, and then calls autoLogin. autoLogin logs in with an account name and
 * password derived from the current user or a stored visitor id. startChat reads the stored
 * configuration and opens either the SDK chat screen or a WebView for the default service entry.
 * It fetches the configuration first when none is stored. Login, logout and registration run
 * asynchronously and chain into each other through their callbacks, sharing the static uiProvider
 * and logoutInProgress.
 */
package fall.out.app.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.easeui.util.UserUtil;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.qwer.asd.quanminle.R;

import fall.out.bbb.activity.TabBarActivity;
import fall.out.bbb.activity.WebViewActivity;
import fall.out.bbb.app.FOBApplication;
import fall.out.bbb.callback.GenericCallback;
import fall.out.app.dialog.ChannelConfig;
import fall.out.app.dialog.ConfigManager;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.dialog.UserSession;
import fall.out.bbb.entity.kefu.KefuDomain;
import fall.out.bbb.entity.kefu.KefuDomain.KeFuList;
import fall.out.bbb.entity.kefu.KefuDomain.KeFuList.KefuListItem;
import fall.out.bbb.api.request.FetchDomainTask;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.Md5Util;

import java.util.List;
import java.util.UUID;

public class CustomerServiceHelper
{

    /**
     * Assigned in initChat before setNotifier reads it, so the notifier setup depends on a
     * successful init.
     */
    private static UIProvider uiProvider;
    /**
     * Keeps logoutChat calls from overlapping. It is set when a logout starts and cleared on every
     * exit: not logged in, error, progress, success or exception.
     */
    private static boolean    logoutInProgress = false;

    public static void startChat(Activity activity)
    {
        KefuDomain domain = ConfigManager.getInstance().getKefuDomain();
        // 客服信息空的，重新请求
        if (domain == null)
        {
            // No stored configuration, so the method only shows a toast and starts an asynchronous
            // fetch. Nothing opens on this call, and the user has to tap again once the fetch
            // completes.
            NoticeHelper.showToast(activity, "客服初始化失败...");
            fetchDomainAndInit(activity);
            return;
        }
        List<KeFuList> list = domain.mKeFuLists;
        // Scans every list for items marked default ("1"). The first qualifying item wins and
        // returns: a "yuyin" list with a chat user name, or a "zaixian" list.
        for (KeFuList item : list)
        {
            for (KefuListItem li : item.kefuItemList)
            {
                if ("1".equals(li.is_default)) // 默认客服
                {
                    // A default item in a "yuyin" list without a chat user name is passed over,
                    // and the scan continues.
                    if ("yuyin".equals(item.type) && !EmptyChecks.isEmptyString(item.toChatUserName)) // 语音客服
                    {
                        openServiceIM(activity, item.toChatUserName);
                        return;
                    }
                    else if ("zaixian".equals(item.type)) // 在线客服
                    {
                        // An online entry opens WebViewActivity with the item's url and a fixed
                        // title.
                        activity.startActivity(
                                new Intent(activity, WebViewActivity.class).putExtra("url", li.url).putExtra("title",
                                        "客服"));
                        return;
                    }
                }
            }
        }
        // Reached when no default item qualifies, including when the lists are empty.
        NoticeHelper.showToast(activity, "未设置默认客服...");
    }

    /**
     * Prefixes the id, e.g. "42" gives "user42".
     */
    private static String buildUserName(String userId)
    {
        return "user" + userId;
    }

    /**
     * @describe 从服务器获取客服信息，并初始化
     */
    public static void fetchDomainAndInit(final Activity activity)
    {
        // onResult hands the fetched configuration to saveKefuDomain, which stores it and
        // initializes the SDK. The caller returns before that happens.
        FetchDomainTask task = new FetchDomainTask(activity, new GenericCallback<KefuDomain>()
        {

            @Override
            public void onResult(KefuDomain domain)
            {// 根据客服信息，初始化环信
                saveKefuDomain(domain);
            }

            @Override
            public void onStart()
            {

            }
        });
        task.execute();
    }

    /**
     * @describe 保存客服信息，并初始化环信、登录客服
     */
    public static void saveKefuDomain(KefuDomain domain)
    {
        // Stored before initialization, so startChat finds a configuration even when every init
        // fails.
        ConfigManager.getInstance().setKefuDomain(domain);
        for (KeFuList item : domain.mKeFuLists)
        {
            // Entries without a tenant id are skipped. Each entry with one runs its own init and,
            // on success, its own login attempt.
            if (!EmptyChecks.isEmptyString(item.tenantID))
            {
                boolean isInitSuccess = initChat(FOBApplication.getInstance(), item.appKey, item.tenantID);
                if (isInitSuccess)
                {
                    // Sets hasInitHuanxin, the flag autoLogin checks, and stores the domain again
                    // after setting it.
                    domain.hasInitHuanxin = isInitSuccess;
                    ConfigManager.getInstance().setKefuDomain(domain);
                    autoLogin();
                }
            }
        }
    }

    /**
     * The argument is a user id, not a name. It goes through resolveUserName, so the password is
     * the MD5 hex of a fixed prefix plus the same resolved account name, e.g. the prefix plus
     * "user42".
     */
    private static String buildPassword(String userName)
    {
        return Md5Util.md5Hex("Password" + resolveUserName(userName));
    }

    public static String getCurrentUserId()
    {
        UserSession session = UserSession.getInstance(FOBApplication.getInstance());
        if (UserSession.getInstance(FOBApplication.getInstance()).isLoggedIn())
        {
            return session.getUser().id;
        }
        // Guests get an empty id, which resolveUserName then replaces with a visitor id.
        return "";
    }

    /**
     *  获取 环信用户Account
     */
    public static String resolveUserName(String userId)
    {
        // A logged-in user maps straight to "user" plus the id.
        if (UserSession.getInstance(FOBApplication.getInstance()).isLoggedIn())
        {
            return buildUserName(userId);
        }
        else
        {
            // A guest with an empty id reuses the visitor id saved by an earlier call, so repeated
            // calls resolve to one account while that id stays stored.
            if (TextUtils.isEmpty(userId) && !EmptyChecks.isEmptyString(ConfigManager.getInstance().getVisitorId()))
            {
                userId = ConfigManager.getInstance().getVisitorId();
            }
            // Blank ids, including ones made only of spaces such as "  ", get a fresh UUID. The
            // UUID is saved as the visitor id for later calls, giving "user" plus the UUID.
            if (userId == null || "".equals(userId.replace(" ", "")))
            {
                userId = UUID.randomUUID().toString();
                ConfigManager.getInstance().setVisitorId(userId);
            }
            return buildUserName(userId);
        }
    }

    /**
     * 初始化 环信客服SDK
     */
    public static boolean initChat(FOBApplication context, String appKey, String tenantId)
    {
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey(appKey);
        options.setTenantId(tenantId);

        // On failure this returns false, so saveKefuDomain never sets hasInitHuanxin and autoLogin
        // stays inactive.
        if (ChatClient.getInstance().init(context, options))
        {
            UIProvider.getInstance().init(context);
            // Debug mode follows ChannelConfig.isTestMode.
            ChatClient.getInstance().setDebugMode(ChannelConfig.isTestMode);
            // Must happen before setNotifier, which dereferences the static uiProvider.
            uiProvider = UIProvider.getInstance();
            uiProvider.init(context);
            setNotifier(context);
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 登录 环信客服
     */
    public static void loginChat(final String userName, final String pwd)
    {
        String msg = "-----客服登陆  用户名 ： " + userName + "  密码 ：" + pwd;
        try
        {
            // 未授权时登入异常
            if (ChatClient.getInstance() == null)
            {
                // Returns quietly without a client, and likewise below when the name or password
                // is empty; no callback or retry follows.
                return;
            }
            // 用户名密码为空，登入异常
            if (EmptyChecks.isEmptyString(userName) || EmptyChecks.isEmptyString(pwd))
            {
                return;
            }
            // Outcomes arrive later in the callback. Only two error codes lead to further action,
            // and every other code, progress report and success is ignored.
            ChatClient.getInstance().login(userName, pwd, new Callback()
            {

                @Override
                public void onError(int i, String s)
                {
                    switch (i)
                    {
                    // Code 200 triggers logoutChat. When that logout succeeds it calls autoLogin,
                    // so the login is retried.
                    case 200:
                        String msg = "------失败一：" + i + "," + s;
                        logoutChat();
                        break;

                    // Code 204 creates the account with the same credentials, and registerChat
                    // logs in again on success.
                    case 204:
                        registerChat(userName, pwd);
                        break;

                    default:
                        String failMsg = "------失败二：" + i + "," + s;
                        break;
                    }

                }

                @Override
                public void onProgress(int i, String s)
                {
                    String msg = "------login-onProgress-登录中-" + s;
                }

                @Override
                public void onSuccess()
                {
                    String msg = "------login-onSuccess-登录成功! 用户名：" + ChatClient.getInstance().getCurrentUserName();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 登出 环信客服 
     */
    public static void logoutChat()
    {
        // A second call while a logout is pending does nothing.
        if (logoutInProgress) return;
        logoutInProgress = true;
        try
        {
            // Clearing the guard before this early return matters: otherwise every later
            // logoutChat call would return at the first check.
            if (!ChatClient.getInstance().isLoggedInBefore())
            {
                logoutInProgress = false;
                return;
            }
            ChatClient.getInstance().logout(false, new Callback()
            {

                @Override
                public void onError(int i, String s)
                {
                    logoutInProgress = false;
                    String msg = "------logout-onError-退出出错-" + i + "," + s;
                }

                @Override
                public void onProgress(int i, String s)
                {
                    String msg = "------logout-onProgress-" + i + "," + s;
                    logoutInProgress = false;
                }

                @Override
                public void onSuccess()
                {
                    logoutInProgress = false;
                    // A successful logout immediately logs back in with the current account, which
                    // is how login error 200 turns into a retry.
                    autoLogin();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The guard is cleared on an exception too, so a failed attempt does not block future
            // logouts.
            logoutInProgress = false;
        }

    }

    /**
     * 注册 环信客服
     */
    public static void registerChat(final String userName, final String pwd)
    {
        // Registration failures are ignored. Success goes straight back to loginChat with the same
        // name and password.
        ChatClient.getInstance().createAccount(userName, pwd, new Callback()
        {

            @Override
            public void onError(int i, String s)
            {
                String msg = "失败二：" + i + "," + s;
            }

            @Override
            public void onProgress(int i, String s)
            {
                String msg = "------regist-onProgress:" + i + "," + s;
            }

            @Override
            public void onSuccess()
            {
                loginChat(userName, pwd);
            }

        });
    }

    private static void setNotifier(Context context)
    {
        // Installs the profile provider with no server avatar, so the user's own messages show the
        // default avatar.
        setUserProfileProvider2(null);
        uiProvider.getNotifier().setNotificationInfoProvider(new Notifier.NotificationInfoProvider()
        {
            @Override
            public String getDisplayedText(Message message)
            {
                // 设置状态栏的消息提示，可以根据message的类型做相应提示
                String ticker = CommonUtils.getMessageDigest(message, context);
                // For text messages, bracketed tokens of two or three characters become "[表情]".
                // For example, "hi[微笑]" becomes "hi[表情]", while "[abcd]" is left as is because it
                // has four characters.
                if (message.getType() == Message.Type.TXT)
                {
                    ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                }
                // The ticker reads sender, colon, digest, e.g. "agent1: hi[表情]".
                return message.getFrom() + ": " + ticker;
            }

            @Override
            public String getLatestText(Message message, int fromUsersNum, int messageNum)
            {
                return null;
            }

            @Override
            public Intent getLaunchIntent(Message message)
            {
                // 设置点击通知栏跳转事件
                Intent launchIntent = new Intent(context, TabBarActivity.class);
                String msg = "-----" + message.getFrom();
                // Tapping any notification opens TabBarActivity, whatever the message.
                return launchIntent;
            }

            @Override
            public String getTitle(Message message)
            {
                return null;
            }

            @Override
            public int getSmallIcon(Message message)
            {
                return 0;
            }
        });
    }

    /**
     *  设置消息中的头像和昵称
     */
    public static void setUserProfileProvider2(final String serverHead)
    {
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider()
        {
            @Override
            public void setNickAndAvatar(final Context context,
                    final Message msg,
                    final ImageView appUserView,
                    final TextView appUserNickView)
            {
                // Received messages show the agent's nickname and avatar through UserUtil. The
                // user's own messages only get an avatar, and only when the view exists.
                if (msg.direct() == Message.Direct.RECEIVE)
                {
                    // 对方头像 和 对方昵称
                    UserUtil.setAgentNickAndAvatar(context, msg, appUserView, appUserNickView);
                }
                else
                {
                    // 自己的用户信息
                    if (appUserView != null)
                    {
                        // Without a server avatar URL, the user's own messages use the bundled
                        // default.
                        if (TextUtils.isEmpty(serverHead))
                        {
                            appUserView.setImageResource(R.drawable.ease_default_avatar);
                        }
                        else
                        {
                            // Glide loads the URL with all variants cached on disk and shows the
                            // default avatar until the image arrives.
                            Glide.with(context).load(serverHead)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ease_default_avatar).into(appUserView);
                        }
                    }
                }
            }
        });
    }

    public static void autoLogin()
    {
        KefuDomain domain = ConfigManager.getInstance().getKefuDomain();
        // Does nothing until saveKefuDomain has initialized the SDK and set hasInitHuanxin.
        if (domain != null && domain.hasInitHuanxin)
        {
            String userKey = getCurrentUserId();
            // The name argument is evaluated first. For a guest it may create and save a visitor
            // id, and buildPassword then resolves the name again. Name and password match only if
            // that saved id is read back.
            loginChat(resolveUserName(userKey), buildPassword(userKey));
        }
    }

    /**
     *  启动客服界面
     */
    private static void openServiceIM(Activity uiContext, String toChatUserName)
    {
        try
        {
            // Not logged in yet: a login starts and the user is asked to retry, so the chat opens
            // only on a later call.
            if (!ChatClient.getInstance().isLoggedInBefore())
            {
                autoLogin();
                NoticeHelper.showToast(uiContext, "正在登陆客服系统，请稍后重试");
                return;
            }
        }
        catch (Exception e)
        {
            // Any exception from the SDK check aborts silently.
            e.printStackTrace();
            return;
        }
        // The colour int is passed as a decimal string, e.g. opaque black gives "-16777216".
        int titleBgColor = uiContext.getResources().getColor(R.color.title_backgroung);
        // The visitor nickname is the current user id, which is empty for guests. The screen is
        // started with request code 0.
        uiContext.startActivityForResult(new IntentBuilder(uiContext).setServiceIMNumber(toChatUserName)
                .setVisitorInfo(ContentFactory.createVisitorInfo(null).companyName("").nickName(getCurrentUserId())
                        .description("专属客服邮箱："))
                .setShowUserNick(true).setTitleColor("" + titleBgColor).build(), 0);
    }

}
