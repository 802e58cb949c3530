/*
 * Builds the pipe-separated client string from platform and channel settings; the connection
 * variant appends the server as ip:port after the version.
 */
package fall.out.app.util;

import fall.out.app.dialog.ChannelConfig;

/**
 * 请求头 client_str：平台、渠道、版本，连接时附带所连服务器的 IP 与端口
 */
public final class ClientInfo {

    public static String getClientStr() {
        return "android|" + ChannelConfig.channelId + "|" + ChannelConfig.subChannel + "|" + ChannelConfig.channelVersion;
    }

    public static String buildClientStr(String ip, int port) {
        return getClientStr() + "|" + ip + ":" + port;
    }
}
