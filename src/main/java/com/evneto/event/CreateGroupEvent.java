package com.evneto.event;

//创建兰话
public class CreateGroupEvent {
}
