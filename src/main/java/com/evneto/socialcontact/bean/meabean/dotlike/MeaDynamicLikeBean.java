package com.evneto.socialcontact.bean.meabean.dotlike;

/**
 * Reply to liking a MEA post.
 */
public class MeaDynamicLikeBean {

    private int code;

    public int getCode() {
        return code;
    }
}
