// Stand-in for the Easemob/Hyphenate customer-service SDK's kefu-easeui (com.hyphenate.helpdesk.easeui.util.Config): the chat screen's intent extras.
package com.hyphenate.helpdesk.easeui.util;

public class Config {

    public static final String EXTRA_SERVICE_IM_NUMBER = "im_number";
    public static final String EXTRA_VISITOR_INFO = "visitor_info";
    public static final String EXTRA_SHOW_NICK = "show_nick";
    public static final String EXTRA_AGENT_IDENTITY_INFO = "agent_identity_info";
    public static final String EXTRA_TITLE_COLOR = "title_color";
}
