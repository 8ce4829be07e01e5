/*
 * Carries the id of one group, set by the constructor and read through a getter.
 */
package com.evneto.event;

//退出或解散群
public class QuitGroupEvent {

    String groupId;

    public QuitGroupEvent(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
