package com.evneto.socialcontact.bean.privacybean;

import java.util.List;

/**
 * imContact/hideBottomls: the contacts hidden from one of the user's cards, each a card like the
 * top list's.
 */
public class PrivacyFriendButtonBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends PrivacyFriendTopCardBean.DataBean {
    }
}
