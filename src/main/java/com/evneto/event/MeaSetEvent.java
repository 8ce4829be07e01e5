package com.evneto.event;

//设置了关注
public class MeaSetEvent {
}
