/*
 * Immutable holder carrying the id of a comment being deleted.
 */
package com.evneto.event;

//删除评论
public class CommentDelEvent {
    String id;

    public CommentDelEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
