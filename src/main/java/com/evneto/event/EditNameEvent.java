/*
 * Pairs an id with a new name. Both are set only by the constructor, and there are no setters.
 */
package com.evneto.event;

//编辑昵称
public class EditNameEvent {

    String id;
    String name;

    public EditNameEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
