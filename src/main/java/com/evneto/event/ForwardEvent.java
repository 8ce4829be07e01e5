package com.evneto.event;

//转发到任意聊天
public class ForwardEvent {
}
