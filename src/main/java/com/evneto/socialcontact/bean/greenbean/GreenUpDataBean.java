package com.evneto.socialcontact.bean.greenbean;

/**
 * Reply to a green card update.
 */
public class GreenUpDataBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
