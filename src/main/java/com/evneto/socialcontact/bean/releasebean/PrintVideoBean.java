package com.evneto.socialcontact.bean.releasebean;

/**
 * Reply to an upload of files (storage/multiUpload): the stored files' addresses, joined by commas.
 */
public class PrintVideoBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
