package com.evneto.socialcontact.bean.meabedgebean;

/**
 * Reply to changing a badge's show flag.
 */
public class MeaBedageShowUpdateBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
