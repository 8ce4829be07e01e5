package com.evneto.socialcontact.bean.communicatebean;

/**
 * Reply to adding a frequent contact (iMOftenContact/insertOftenContact); only the status code is
 * read.
 */
public class AddLinManBean {

    private int code;

    public int getCode() {
        return code;
    }
}
