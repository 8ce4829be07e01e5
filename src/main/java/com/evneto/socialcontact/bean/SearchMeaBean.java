/*
 * Wraps a search reply as a status code plus the matching dynamics, reusing the hotspot list's
 * record type so that one record class serves both lists.
 */
package com.evneto.socialcontact.bean;

import com.evneto.socialcontact.bean.meabean.hotspot.HotspotBean;
import java.util.List;

/**
 * MEA dynamics found by a site search.
 */
public class SearchMeaBean {

    private int code;
    private List<HotspotBean.DataBean.RecordsBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<HotspotBean.DataBean.RecordsBean> getData() {
        return data;
    }

    public void setData(List<HotspotBean.DataBean.RecordsBean> data) {
        this.data = data;
    }
}
