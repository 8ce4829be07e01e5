package com.evneto.socialcontact.bean.addfriendbean.experiencebean;

/**
 * Reply to deleting an experience entry.
 */
public class ExperienceDeleteBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
