/*
 * Carries one group invitation as seven fields: the sending user and card, the invited user and
 * card with its type, and the group's id and name. There are only setters and no getters, so
 * callers fill an instance and the object is then read only through its fields.
 */
package com.evneto.socialcontact.bean;

/**
 * One invitation into a group, as im/groupInvite/save takes it (a JSON list of these).
 */
public class GroupAddJsonBean {

    private String acceptCardId;
    private int acceptCardType;
    private String acceptUserId;
    private String groupId;
    private String groupName;
    private String sendCardId;
    private String sendUserId;

    public void setAcceptCardId(String acceptCardId) {
        this.acceptCardId = acceptCardId;
    }

    public void setAcceptCardType(int acceptCardType) {
        this.acceptCardType = acceptCardType;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setSendCardId(String sendCardId) {
        this.sendCardId = sendCardId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }
}
