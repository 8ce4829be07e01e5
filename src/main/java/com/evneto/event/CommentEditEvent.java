package com.evneto.event;

//动态评论或删除
public class CommentEditEvent {
}
