package com.evneto.socialcontact.bean.meabean.setbean;

/**
 * Reply to a MEA setting update.
 */
public class UpNameBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
