/*
 * Immutable holder for the orange card's message data that was tapped. The getter returns that
 * same object.
 */
package com.evneto.event;

import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;

/**
 * 橙卡点击事件
 */
public class OrangeCardEvent {

    OrangeMessageBean.DataBean data;

    public OrangeCardEvent(OrangeMessageBean.DataBean data) {
        this.data = data;
    }

    public OrangeMessageBean.DataBean getData() {
        return data;
    }
}
