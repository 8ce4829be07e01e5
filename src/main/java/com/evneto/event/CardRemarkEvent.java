/*
 * Immutable holder carrying a single remark string set at construction.
 */
package com.evneto.event;

public class CardRemarkEvent {

    String remark;

    public CardRemarkEvent(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
