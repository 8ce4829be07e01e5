package com.evneto.socialcontact.bean.communicatebean.addgroupingbean;

/**
 * Reply to adding a contact group (imOftenGroup/save).
 */
public class AddGroupingBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
