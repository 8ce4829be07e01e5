package com.evneto.event;

//发送文章成功
public class MeaSendEvent {
}
