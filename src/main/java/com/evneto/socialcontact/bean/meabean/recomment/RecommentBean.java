package com.evneto.socialcontact.bean.meabean.recomment;

import com.evneto.socialcontact.bean.meabean.SelectDetailBean;

import java.util.List;

/**
 * The MEAs recommended on the MEA page.
 */
public class RecommentBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A MEA as its detail reads it, with its owner. */
    public static class DataBean extends SelectDetailBean.DataBean {

        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
