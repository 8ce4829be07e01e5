/*
 * Immutable holder carrying one integer selection value, fixed at construction.
 */
package com.evneto.event;

public class CommentSelectEvent {

    int select;

    public CommentSelectEvent(int select) {
        this.select = select;
    }

    public int getSelect() {
        return select;
    }
}
