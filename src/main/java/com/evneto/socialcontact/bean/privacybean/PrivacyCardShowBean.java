package com.evneto.socialcontact.bean.privacybean;

import com.evneto.socialcontact.bean.calling.CallingShowBean;

import java.util.List;

/**
 * The cards in the privacy box.
 */
public class PrivacyCardShowBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** An entry of the box: the card put there (big) and its holder's orange card (small). */
    public static class DataBean extends CallingShowBean.DataBean {
    }
}
