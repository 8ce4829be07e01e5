/*
 * Immutable holder carrying the id of a discussion reply being deleted.
 */
package com.evneto.event;

//删除讨论回复
public class ReplyDelEvent {

    String id;

    public ReplyDelEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
