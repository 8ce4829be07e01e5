/*
 * Immutable holder for the hotspot record that was shared. The getter returns the same record
 * object that was passed in.
 */
package com.evneto.event;

import com.evneto.socialcontact.bean.meabean.hotspot.HotspotBean;

//分享
public class MeaShareEvent {

    HotspotBean.DataBean.RecordsBean item;

    public MeaShareEvent(HotspotBean.DataBean.RecordsBean item) {
        this.item = item;
    }

    public HotspotBean.DataBean.RecordsBean getItem() {
        return item;
    }
}
