package com.evneto.socialcontact.bean.meabean.search;

import com.evneto.socialcontact.bean.MeaCommentBean;

/**
 * The posts of a MEA found by their words.
 */
public class SiteSearchBean {

    public static class DataBean extends MeaCommentBean {
    }
}
