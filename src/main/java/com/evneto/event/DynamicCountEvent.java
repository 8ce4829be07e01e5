/*
 * Immutable holder carrying one integer count of comments or likes.
 */
package com.evneto.event;

//评论/点赞数量
public class DynamicCountEvent {

    int count;

    public DynamicCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
