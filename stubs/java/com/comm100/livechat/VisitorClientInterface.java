// Stand-in for the Comm100 Live Chat SDK (com.comm100.livechat.VisitorClientInterface).
package com.comm100.livechat;

public class VisitorClientInterface {

    private static String chatUrl;

    public static void setChatUrl(String url) {
        chatUrl = url;
    }

    public static String getChatUrl() {
        return chatUrl;
    }
}
