package com.evneto.socialcontact.bean.chatviewbean;

/**
 * Reply to turning a conversation's do-not-disturb on or off (imMessageBox/notDisturb).
 */
public class NoDisturbBean {

    private int code;

    public int getCode() {
        return code;
    }
}
