package com.evneto.socialcontact.bean.pinkbean.setpinkbean;

/**
 * Reply to saving an interest point.
 */
public class AddInteretBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
