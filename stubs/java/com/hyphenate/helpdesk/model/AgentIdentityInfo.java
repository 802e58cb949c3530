// Stand-in for the Easemob/Hyphenate customer-service SDK (com.hyphenate.helpdesk.model.AgentIdentityInfo).
package com.hyphenate.helpdesk.model;

import java.io.Serializable;

public class AgentIdentityInfo implements Serializable {

    private final String agentName;

    AgentIdentityInfo(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentName() {
        return agentName;
    }
}
