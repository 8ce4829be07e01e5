package com.evneto.socialcontact.bean.bluebean;

/**
 * Reply to saving a badge image.
 */
public class UpnameBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
