package com.evneto.socialcontact.bean.meabean.addlable;

/**
 * Reply to deleting a label.
 */
public class DeleteLableBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
