package com.evneto.socialcontact.bean.pinkbean.setpinkbean;

/**
 * Reply to renaming a pink card.
 */
public class NameBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
