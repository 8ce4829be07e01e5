/*
 * Immutable holder carrying an int chosen as the visibility setting.
 */
package com.evneto.event;

//查看权限设置
public class WhoLookEvent {

    int select;

    public WhoLookEvent(int select) {
        this.select = select;
    }

    public int getSelect() {
        return select;
    }
}
