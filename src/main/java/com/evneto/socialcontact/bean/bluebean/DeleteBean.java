package com.evneto.socialcontact.bean.bluebean;

/**
 * Reply to an update or delete; data holds the server's message on failure.
 */
public class DeleteBean {

    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
