package com.evneto.socialcontact.bean.chatviewbean;

/**
 * Reply to agreeing to a friend request (imContactRequest/hasAgree); only the status code is read.
 */
public class ConsentBean {

    private int code;

    public int getCode() {
        return code;
    }
}
