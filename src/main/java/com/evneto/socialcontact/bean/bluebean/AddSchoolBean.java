package com.evneto.socialcontact.bean.bluebean;

/**
 * Request body for adding a school or unit.
 */
public class AddSchoolBean {

    private String name;
    private String pid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
