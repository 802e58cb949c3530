// Stand-in for the Easemob/Hyphenate customer-service SDK (com.hyphenate.chat.Message). No message ever arrives: the stand-in reaches no IM server.
package com.hyphenate.chat;

public class Message {

    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD
    }

    public enum Direct {
        SEND, RECEIVE
    }

    protected Type type;
    protected Direct direct;
    protected String from;

    protected Message() {
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }
}
