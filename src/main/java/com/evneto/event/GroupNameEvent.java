/*
 * Immutable holder carrying a single name string set at construction.
 */
package com.evneto.event;

public class GroupNameEvent {

    String name;

    public GroupNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
