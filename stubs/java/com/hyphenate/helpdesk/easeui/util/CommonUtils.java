// Stand-in for the Easemob/Hyphenate customer-service SDK's kefu-easeui (com.hyphenate.helpdesk.easeui.util.CommonUtils).
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;

import com.hyphenate.chat.Message;

public class CommonUtils {

    public static String getMessageDigest(Message message, Context context) {
        if (message == null || message.getType() == null) {
            return "";
        }
        switch (message.getType()) {
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            case VIDEO:
                return "[视频]";
            case LOCATION:
                return "[位置]";
            case FILE:
                return "[文件]";
            default:
                // Text messages get an empty digest here; the library returns their text body.
                return "";
        }
    }
}
