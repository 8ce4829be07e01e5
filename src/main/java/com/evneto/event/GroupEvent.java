package com.evneto.event;

//更改兰话
public class GroupEvent {
}
