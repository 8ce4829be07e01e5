package com.evneto.event;

//退出登录处理
public class QuitEvent {
}
