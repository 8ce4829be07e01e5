/*
 * Immutable holder carrying a single name string set at construction.
 */
package com.evneto.event;

public class BlueRemarkEvent {

    String name;

    public BlueRemarkEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
