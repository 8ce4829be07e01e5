package com.evneto.socialcontact.bean.paybean;

/**
 * Reply to a pay order; data is the signed order string.
 */
public class GoShoppingPayBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
