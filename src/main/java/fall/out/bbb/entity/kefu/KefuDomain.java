/*
 * Customer-service information: a list of service channels and a flag for whether the chat SDK has
 * been set up. Each channel carries display fields, chat-SDK settings and its own list of items.
 * mKeFuLists has no initializer and stays null until it is filled.
 */
package fall.out.bbb.entity.kefu;

import fall.out.api.request.ResultData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 客服信息
 */
public class KefuDomain extends ResultData {

    public ArrayList<KeFuList> mKeFuLists;
    public boolean hasInitHuanxin;//环信是否已初始化

    /**
     * An inner class, as is KefuListItem, so each instance keeps a reference to its enclosing
     * object.
     */
    public class KeFuList implements Serializable {
        public String type;
        public String name;
        public String status;
        public String image;
        public String webUrl;
        public String appKey;
        public String toChatUserName;
        public String tenantID;
        public ArrayList<KefuListItem> kefuItemList;

        public class KefuListItem implements Serializable {
            public String image;
            public String name;
            public String status;
            public String is_default;
            public String type;
            public String email;
            public String number;
            public String url;
        }
    }
}
