/*
 * Immutable holder carrying an integer that selects a display mode.
 */
package com.evneto.event;

//显示模式
public class DisplayModeEvent {

    int select;

    public DisplayModeEvent(int select) {
        this.select = select;
    }

    public int getSelect() {
        return select;
    }
}
