/*
 * Immutable holder carrying the count of unread messages as an int.
 */
package com.evneto.event;

//未读消息数
public class MessageNoReadEvent {

    int num;

    public MessageNoReadEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
