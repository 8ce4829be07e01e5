package com.evneto.socialcontact.bean.bluebean;

/**
 * Reply to an image upload; data is the uploaded image's url.
 */
public class PhotoBean {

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
