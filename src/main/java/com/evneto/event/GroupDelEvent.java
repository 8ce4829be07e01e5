package com.evneto.event;

//删除兰话
public class GroupDelEvent {
}
