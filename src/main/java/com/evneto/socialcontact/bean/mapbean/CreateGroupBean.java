package com.evneto.socialcontact.bean.mapbean;

/**
 * Reply to creating a map group (map/mapGroup/insert): the new group's id.
 */
public class CreateGroupBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
