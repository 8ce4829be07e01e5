package com.evneto.socialcontact.bean;

/**
 * The number of the user's unread comment and reply notices.
 */
public class CommnetCountBean {

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
