package com.evneto.socialcontact.bean;

import com.evneto.socialcontact.bean.releasebean.DynamicBean;
import com.evneto.socialcontact.bean.releasebean.MomentCommentBean;

import java.io.Serializable;

/**
 * A notice of a comment on the user's moment (type 1: dynamicComment is the comment) or of a reply
 * to the user (type 2, reply true: dynamicReply is the reply, dynamicComment the comment it is
 * filed under); dynamic is the moment. Its id names the notice.
 */
public class DynamicCommentBean implements Serializable {

    private String id;
    private int type;
    private boolean reply;
    private String createTime;
    private DynamicBean dynamic;
    private MomentCommentBean dynamicComment;
    private MomentCommentBean dynamicReply;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean isReply() {
        return reply;
    }

    public String getCreateTime() {
        return createTime;
    }

    public DynamicBean getDynamic() {
        return dynamic;
    }

    public MomentCommentBean getDynamicComment() {
        return dynamicComment;
    }

    public MomentCommentBean getDynamicReply() {
        return dynamicReply;
    }
}
