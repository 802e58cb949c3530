/*
 * A response that wraps the cached chat-room messages as a list of socket chat results.
 */
package fall.out.bbb.entity.ab;

import fall.out.api.request.ResultData;
import fall.out.bbb.entity.ws.WSMsgChatResult;

import java.util.List;

/**
 * 聊天室缓存的消息
 */
public class ABAactionChatCache extends ResultData {

    /**
     * The field has no initializer, so the getter returns null until the setter runs, and readers
     * must handle a missing list.
     */
    private List<WSMsgChatResult> wsMsgChatResultList;

    public List<WSMsgChatResult> getWsMsgChatResultList() {
        return wsMsgChatResultList;
    }

    public void setWsMsgChatResultList(List<WSMsgChatResult> wsMsgChatResultList) {
        this.wsMsgChatResultList = wsMsgChatResultList;
    }
}
