/*
 * Same shape as DataBean: a single GroupBean list held by reference, with no copying or checks.
 */
package com.evneto.socialcontact.bean.communicatebean;

import java.util.List;

//返回数据Data的解析
public class DatasBean {
    private List<GroupBean> data;

    public void setData(List<GroupBean> data) {
        this.data = data;
    }

    public List<GroupBean> getData() {
        return data;
    }
}
