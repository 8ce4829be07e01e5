package com.evneto.socialcontact.bean.meabean.addlable;

/**
 * Reply to adding a MEA label.
 */
public class AddLableBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
