package com.evneto.socialcontact.bean.meabean.dotlike;

/**
 * Reply to taking back the like of a MEA post.
 */
public class MeaNoLikeBean {

    private int code;

    public int getCode() {
        return code;
    }
}
