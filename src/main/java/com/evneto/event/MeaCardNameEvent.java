/*
 * Immutable holder carrying a single card name string set at construction.
 */
package com.evneto.event;

public class MeaCardNameEvent {

    String name;

    public MeaCardNameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
