package com.evneto.socialcontact.bean.chatviewbean;

/**
 * Reply to pinning a conversation, leaving or dissolving a group, clearing requests.
 */
public class MessageTopBean {

    private int code;

    public int getCode() {
        return code;
    }
}
