package com.evneto.socialcontact.bean.addfriendbean;

/**
 * Reply to a friend request or an image upload; only the status code is read.
 */
public class AddFriendBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
