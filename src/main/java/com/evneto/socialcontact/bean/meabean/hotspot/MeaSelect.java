/*
 * Holds a status code and a flat list of HotspotBean records without HotspotBean's page wrapper,
 * so callers get the list straight from getData.
 */
package com.evneto.socialcontact.bean.meabean.hotspot;

import java.util.List;

/**
 * The quality (selected) dynamics of a MEA.
 */
public class MeaSelect {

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
