package com.evneto.socialcontact.bean.orangebean;

/**
 * Reply to saving a card's message or add-friend settings.
 */
public class MessageAcceptBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
