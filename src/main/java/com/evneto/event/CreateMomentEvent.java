package com.evneto.event;

//创建动态
public class CreateMomentEvent {
}
