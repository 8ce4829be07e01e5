package com.evneto.event;

//举报完成
public class ReportEvent {
}
