package com.evneto.event;

//退出
public class CloseSocketEvent {
}
