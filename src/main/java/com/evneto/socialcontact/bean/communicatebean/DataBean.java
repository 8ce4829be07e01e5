/*
 * Wraps one list of GroupBean groups; the list reference is stored and returned unchanged, and it
 * is null until set.
 */
package com.evneto.socialcontact.bean.communicatebean;

import java.util.List;

//返回数据Data的解析
public class DataBean {
    private List<GroupBean> data;

    public void setData(List<GroupBean> data) {
        this.data = data;
    }

    public List<GroupBean> getData() {
        return data;
    }
}
