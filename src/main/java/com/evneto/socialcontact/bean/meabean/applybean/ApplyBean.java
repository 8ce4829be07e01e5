package com.evneto.socialcontact.bean.meabean.applybean;

/**
 * Reply to an apply request.
 */
public class ApplyBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
