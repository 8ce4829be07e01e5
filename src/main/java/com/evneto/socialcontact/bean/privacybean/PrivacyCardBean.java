package com.evneto.socialcontact.bean.privacybean;

import com.evneto.socialcontact.bean.calling.CallingCordBean;

import java.util.List;

/**
 * secretBox/selectCards: the user's cards that hold cards in their secret box, in the shape of the
 * calling box's cards (the card as content).
 */
public class PrivacyCardBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends CallingCordBean.DataBean {
    }
}
