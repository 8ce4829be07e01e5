package com.evneto.event;

//粉卡评价完
public class PinkCarkEvent {
}
