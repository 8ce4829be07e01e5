/*
 * Pairs a status code with the list of hidden cards; each entry reuses
 * PrivacyFriendTopCardBean.DataBean's fields unchanged, since the nested DataBean adds nothing of
 * its own.
 */
package com.evneto.socialcontact.bean.usercard;

import com.evneto.socialcontact.bean.privacybean.PrivacyFriendTopCardBean;

import java.util.List;

/**
 * user/hideCardls: the user's hidden cards.
 */
public class UserPrivacyCardBean {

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
