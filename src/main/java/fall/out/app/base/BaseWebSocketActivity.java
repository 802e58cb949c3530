/*
 * Activity base that keeps one WebSocket to ApiConfig.socketUrl and routes incoming text messages
 * to typed callbacks on the UI thread. connectWs tears down any previous socket, builds a new one
 * (with an explicit SSLContext for wss URLs), adds the client_str header, makes this the only
 * listener and connects asynchronously. onConnected calls onSocketReady, while onDisconnected and
 * onConnectError call connectWs again, so the link keeps being rebuilt until the activity is
 * finishing. onDestroy and reconnect remove this listener before disconnecting so the old socket
 * does not trigger another connect. Within this class onCreate does not connect; connectWs or
 * reconnect starts it.
 */
package fall.out.app.base;

import android.os.Build;
import android.os.Bundle;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketListener;
import com.neovisionaries.ws.client.WebSocketState;

import fall.out.api.request.ResponseParser;
import fall.out.api.request.ResultData;
import fall.out.api.request.WsMessageParser;
import fall.out.api.request.WsMessages;
import fall.out.app.dialog.ApiConfig;
import fall.out.app.dialog.NoticeHelper;
import fall.out.app.util.ClientInfo;
import fall.out.app.util.EmptyChecks;
import fall.out.app.util.Md5Util;
import fall.out.app.util.AppInfo;
import fall.out.bbb.app.FOBApplication;
import fall.out.bbb.entity.ws.WSBetResult;
import fall.out.bbb.entity.ws.WSLogout;
import fall.out.bbb.entity.ws.WSLotteryNew;
import fall.out.bbb.entity.ws.WSMsgChatConfig;
import fall.out.bbb.entity.ws.WSMsgChatDelRecordResult;
import fall.out.bbb.entity.ws.WSMsgChatLimitWordResult;
import fall.out.bbb.entity.ws.WSMsgChatLoginResult;
import fall.out.bbb.entity.ws.WSMsgChatOnline;
import fall.out.bbb.entity.ws.WSMsgChatResult;
import fall.out.bbb.entity.ws.WSMsgNoticeResult;
import fall.out.bbb.entity.ws.WSMsgResult;
import fall.out.dialog.HttpingDialog;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLContext;

public abstract class BaseWebSocketActivity extends BaseActivity implements WebSocketListener {
    /**
     * Replaced on every connectWs; may be null before the first connect or after a failed
     * creation.
     */
    protected WebSocket webSocket;
    /**
     * Starts true and is only ever set to true, in onConnected.
     */
    protected boolean connected = true;
    /**
     * Created in onCreate with back-press cancel on and outside-touch cancel off, following the
     * argument order BaseLoadingTask uses; never shown in this class.
     */
    protected HttpingDialog loadingDialog;

    @Override
    public void onTextMessage(WebSocket socket, String message) {
        String log = "ws:收到消息=" + message;
        // Empty text is ignored; the message is parsed once here only to read WStype, then parsed
        // again by the type-specific parser.
        if (EmptyChecks.isEmptyString(message)) {
            return;
        }
        final ResultData data = ResponseParser.parseResult(message);
        // Comparing from the literal side means a null WStype matches nothing and the message is
        // dropped without an exception.
        if ("lottery".equals(data.WStype)) {
            final WSLotteryNew lottery = WsMessageParser.parseLotteryNew(message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only status "10000" reaches onLotteryRoom; any other status shows a toast
                    // instead.
                    if ("10000".equals(lottery.WSstatus)) {
                        onLotteryRoom(lottery);
                    } else {
                        NoticeHelper.showToast(getSelf(), "获取房间数据失败");
                    }
                }
            });
        } else if ("bet_result".equals(data.WStype)) {
            final WSBetResult result = WsMessageParser.parseBetResult(message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onBetResult(result);
                }
            });
        } else if ("logout".equals(data.WStype)) {
            final WSLogout result = WsMessageParser.parseLogout(message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onLogout(result);
                }
            });
        } else if ("msg_get".equals(data.WStype)) {
            final WSMsgResult result = WsMessageParser.parseMsgResult(message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onChatMessageReceived(result);
                }
            });
        } else if ("ping".equals(data.WStype)) {
            // 心跳包
            sendMessage(WsMessages.pongMessage());
        } else if ("bg_msg_get".equals(data.WStype)) {
            final WSMsgNoticeResult result = WsMessageParser.parseMsgNoticeResult(message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onNoticeMessage(result);
                }
            });
        } else if ("msg_get_pic".equals(data.WStype)) {
            // Picture messages share the msg_get parser and callback; subclasses tell them apart
            // only by the parsed content.
            final WSMsgResult result = WsMessageParser.parseMsgResult(message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onChatMessageReceived(result);
                }
            });
        } else if ("msg_get_gif".equals(data.WStype)) {
            // GIF messages use the same parser as msg_get but go to their own callback,
            // onGifMessage.
            final WSMsgResult result = WsMessageParser.parseMsgResult(message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onGifMessage(result);
                }
            });
        } else if ("chat_room_msg_send".equals(data.WStype)) {
            final WSMsgChatResult result = WsMessageParser.parseMsgChatResult(message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onChatMessage(result);
                }
            });
        } else if ("chat_room_login".equals(data.WStype)) {
            final WSMsgChatLoginResult result = WsMessageParser.parseMsgChatLoginResult(message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onChatLogin(result);
                }
            });
        } else if ("delChatRecord".equals(data.WStype)) {
            final WSMsgChatDelRecordResult result = WsMessageParser.parseMsgChatDelRecordResult(message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onChatRecordDeleted(result);
                }
            });
        } else if ("limitWord".equals(data.WStype)) {
            final WSMsgChatLimitWordResult result = WsMessageParser.parseMsgChatLimitWordResult(message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onLimitWord(result);
                }
            });
        } else if ("pushConfig".equals(data.WStype)) {
            final WSMsgChatConfig result = WsMessageParser.parseMsgChatConfig(message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onPushConfig(result);
                }
            });
        } else if ("onlineCount".equals(data.WStype)) {
            final WSMsgChatOnline result = WsMessageParser.parseMsgChatOnline(message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onOnlineCount(result);
                }
            });
        } else if ("clearAll".equals(data.WStype)) {
            // clearAll carries no payload, so nothing is parsed; any WStype not listed above is
            // dropped silently.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onClearAll();
                }
            });
        }
    }

    /**
     * Required callbacks: every subclass must implement these; all of them run on the UI thread.
     */
    protected abstract void onBetResult(WSBetResult result);

    protected abstract void onLogout(WSLogout result);

    /**
     * Optional hooks default to doing nothing; subclasses override only those they need.
     */
    protected void onClearAll() {

    }

    protected void onPushConfig(WSMsgChatConfig result) {

    }

    protected void onChatRecordDeleted(WSMsgChatDelRecordResult result) {

    }

    protected void onLimitWord(WSMsgChatLimitWordResult result) {

    }

    protected void onChatLogin(WSMsgChatLoginResult result) {

    }

    protected void onOnlineCount(WSMsgChatOnline result) {

    }

    protected void onChatMessage(WSMsgChatResult result) {

    }

    protected abstract void onGifMessage(WSMsgResult result);

    /**
     * Called from onConnected on the socket library's thread, not through runOnUiThread, so UI
     * work needs its own hop.
     */
    protected abstract void onSocketReady();

    protected abstract void onLotteryRoom(WSLotteryNew result);

    protected abstract void onNoticeMessage(WSMsgNoticeResult result);

    protected abstract void onChatMessageReceived(WSMsgResult result);

    /**
     * The remaining listener callbacks only build a log string or do nothing, but
     * WebSocketListener requires all of them.
     */
    @Override
    public void onBinaryFrame(WebSocket socket, WebSocketFrame frame) {
        String log = "ws: onBinaryFrame()=" + frame;
    }

    @Override
    public void onFrame(WebSocket socket, WebSocketFrame frame) {

    }

    @Override
    public void onBinaryMessage(WebSocket socket, byte[] bytes) {
        String log = "ws: onBinaryMessage()=" + (bytes == null ? "[]" : bytes.length);
    }

    @Override
    public void onSendError(WebSocket socket, WebSocketException e, WebSocketFrame frame) {
        String log = "ws: onSendError()=" + e;
    }

    @Override
    public void onFrameSent(WebSocket socket, WebSocketFrame frame) {

    }

    @Override
    public void onFrameUnsent(WebSocket socket, WebSocketFrame frame) {
        String log = "ws: onFrameUnsent()=" + frame;
    }

    @Override
    public void onError(WebSocket socket, WebSocketException e) {
        String log = "ws: onError()=" + e;
    }

    @Override
    public void onFrameError(WebSocket socket, WebSocketException e, WebSocketFrame frame) {
        String log = "ws: onFrameError()=" + e;
    }

    @Override
    public void onMessageError(WebSocket socket, WebSocketException e, List<WebSocketFrame> list) {
        String log = "ws: onMessageError()=" + e;
    }

    @Override
    public void onMessageDecompressionError(WebSocket socket, WebSocketException e, byte[] bytes) {
        String log = "ws: onMessageDecompressionError()=" + e;
    }

    @Override
    public void onTextMessageError(WebSocket socket, WebSocketException e, byte[] bytes) {
        String log = "ws: onTextMessageError()=" + e;
    }

    @Override
    public void onCloseFrame(WebSocket socket, WebSocketFrame frame) {
        String log = "ws: onCloseFrame()=" + frame;
    }

    @Override
    public void onPingFrame(WebSocket socket, WebSocketFrame frame) {
        String log = "ws: onPingFrame()=" + frame;
    }

    @Override
    public void onPongFrame(WebSocket socket, WebSocketFrame frame) {
        String log = "ws: onPongFrame()=" + frame;
    }

    @Override
    public void onSendingFrame(WebSocket socket, WebSocketFrame frame) {

    }

    @Override
    public void handleCallbackError(WebSocket socket, Throwable throwable) {
        String log = "ws: handleCallbackError()=" + throwable;
    }

    @Override
    public void onSendingHandshake(WebSocket socket, String s, List<String[]> list) {

    }

    @Override
    public void onTextFrame(WebSocket socket, WebSocketFrame frame) {

    }

    @Override
    public void onContinuationFrame(WebSocket socket, WebSocketFrame frame) {
        String log = "ws: onContinuationFrame()=" + frame;
    }

    @Override
    public void onDisconnected(WebSocket socket, WebSocketFrame frame, WebSocketFrame otherFrame, boolean b) {
        String log = "ws: onDisconnected()=" + b;
        // Every disconnect seen by this listener triggers a fresh connectWs; onDestroy and
        // reconnect avoid this by removing the listener first.
        connectWs();
    }

    @Override
    public void onConnected(WebSocket socket, Map<String, List<String>> map) {
        try {
            connected = true;
            onSocketReady();
        } catch (Exception e) {
            String log = "ws: onConnected()=...err " + e.toString();
            e.printStackTrace();
        }
    }

    @Override
    public void onUnexpectedError(WebSocket socket, WebSocketException e) {
        String log = "ws: onUnexpectedError()=" + e;
    }

    @Override
    public void onConnectError(WebSocket socket, WebSocketException e) throws InterruptedException {
        String log = "ws: onConnectError()=" + e;
        // Sleeps two seconds on the calling socket thread before retrying, so an unreachable
        // server is retried roughly every two seconds until the activity is finishing.
        Thread.sleep(2000);
        connectWs();
    }

    @Override
    public void onStateChanged(WebSocket socket, WebSocketState state) {
        String log = "ws: onStateChanged()=" + state;
    }

    protected void connectWs() {
        String log = "-------  connectWS url " + ApiConfig.socketUrl;
        // Stops the retry loop driven by onDisconnected and onConnectError once the activity is
        // finishing.
        if (isFinishing()) {
            return;
        }
        try {
            WebSocket ws = webSocket;
            if (ws != null) {
                // The old socket is disconnected and stripped of listeners, headers and settings
                // before the reference is dropped; the one-second sleep blocks whichever thread
                // called connectWs.
                ws.disconnect();
                webSocket.clearExtensions();
                webSocket.clearHeaders();
                webSocket.clearListeners();
                webSocket.clearProtocols();
                webSocket.clearUserInfo();
                Thread.sleep(1000);
                webSocket = null;
            }
        } catch (Exception e) {
            // ignored.
        }
        try {
            // Only URLs starting with "wss" get an explicit SSLContext; init with nulls uses the
            // default key managers, trust managers and random source.
            if (!EmptyChecks.isEmptyString(ApiConfig.socketUrl) && ApiConfig.socketUrl.startsWith("wss")) {
                SSLContext mySSLContext = SSLContext.getInstance("SSL");
                // 使用系统默认的证书校验
                mySSLContext.init(null, null, null);
                // 创建WebSocket实例，使用指定的SSL套接字
                webSocket = new WebSocketFactory().setSSLContext(mySSLContext).createSocket(ApiConfig.socketUrl);
            } else {
                webSocket = new WebSocketFactory().createSocket(ApiConfig.socketUrl);
            }
            // Built from FOBApplication.wsHostIp and wsPort and sent with the handshake.
            webSocket.addHeader("client_str",
                    ClientInfo.buildClientStr(FOBApplication.wsHostIp, FOBApplication.wsPort));
            // Clearing first guarantees this activity is the socket's only listener.
            webSocket.clearListeners();
            webSocket.addListener(this);
            // Returns at once; the outcome arrives later through onConnected or onConnectError. If
            // creating the socket throws, the catch below swallows it and no retry is scheduled.
            webSocket.connectAsynchronously();
        } catch (Exception e) {
            // ignored.
        }
    }

    protected void sendMessage(String message) {
        String log = "ws:发送消息=" + message;
        // Only an open socket is written to; otherwise the message is discarded and the user sees
        // a toast.
        if (webSocket != null && webSocket.isOpen()) {
            webSocket.sendText(message);
        } else {
            NoticeHelper.showToast(this, "连接已断开...");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new HttpingDialog(this, true, false);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before disconnecting so onDisconnected does not start a new
        // connection for a destroyed activity.
        if (webSocket != null) {
            webSocket.removeListener(this);
            webSocket.clearListeners();
            webSocket.disconnect();
        }
        super.onDestroy();
    }

    /**
     * 获取设备ID，优先用username对应的客户端.
     */
    protected String getClientName() {
        // A logged-in username is returned as is, without the prefix; otherwise the device id,
        // then Build.SERIAL, then an MD5 of a random UUID is used with "#Android" in front.
        // Example: username "abc" gives "abc", device id "123" gives "#Android123"; the random
        // fallback yields a different name on each call.
        String deviceId = null;
        if (userSession.isLoggedIn()) {
            deviceId = userSession.getUsername();
            if (deviceId != null) {
                return deviceId;
            }
        }
        if (deviceId == null) {
            deviceId = AppInfo.getDeviceId(this);
        }
        if (deviceId == null) {
            deviceId = android.os.Build.SERIAL;
        }
        if (deviceId == null) {
            deviceId = Md5Util.md5Hex(UUID.randomUUID()
                    .toString());
        }
        return "#Android" + deviceId;
    }

    /**
     * 重连socket
     */
    protected void reconnect() {
        // Removing the listener first keeps the old socket's onDisconnected from calling connectWs
        // a second time.
        if (webSocket != null) {
            webSocket.removeListener(this);
            webSocket.disconnect();
        }
        connectWs();
    }
}
