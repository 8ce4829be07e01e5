package com.evneto.socialcontact.bean.paybean;

/**
 * Reply to changing a film's settings; only the status code is read.
 */
public class CardCountBean {

    private int code;

    public int getCode() {
        return code;
    }
}
