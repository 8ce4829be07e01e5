/*
 * Carries a start time and an end time as plain strings, set through its setters. Nothing here
 * parses them or checks their order.
 */
package com.evneto.event;

//经历时间段
public class AddTimeEvent {

    String startTime;
    String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
