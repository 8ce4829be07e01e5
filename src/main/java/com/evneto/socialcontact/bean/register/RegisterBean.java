package com.evneto.socialcontact.bean.register;

/**
 * The reply envelope of most requests: a status code (200 for success) and its data, which on a
 * refused request holds the server's message.
 */
public class RegisterBean {

    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
