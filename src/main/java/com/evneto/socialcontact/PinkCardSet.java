/*
 * Plain bean holding one pink card's matching filter: an age range, a sex code and a position type
 * as ints, and four purpose flags as strings. It only stores values through its getters and
 * setters. It does no checking, so ageStart above ageEnd, or an unknown code, passes through
 * unchanged.
 */
package com.evneto.socialcontact;

/**
 * Matching settings of one pink card, as the server sends and takes them. chat, friend, love and
 * interestPoint each hold "1", "2", "3", "4" when that purpose is chosen.
 */
public class PinkCardSet {

    private String pinkCardId;
    /**
     * Primitive ints, so a range bound, sex or position type that was never set reads as 0.
     */
    private int ageStart;
    private int ageEnd;
    private int sex;
    private int positionType;
    /**
     * Strings, so an unset purpose reads as null rather than as one of its codes.
     */
    private String chat;
    private String friend;
    private String love;
    private String interestPoint;

    public String getPinkCardId() {
        return pinkCardId;
    }

    public void setPinkCardId(String pinkCardId) {
        this.pinkCardId = pinkCardId;
    }

    public int getAgeStart() {
        return ageStart;
    }

    public void setAgeStart(int ageStart) {
        this.ageStart = ageStart;
    }

    public int getAgeEnd() {
        return ageEnd;
    }

    public void setAgeEnd(int ageEnd) {
        this.ageEnd = ageEnd;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPositionType() {
        return positionType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public String getFriend() {
        return friend;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }

    public String getLove() {
        return love;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public String getInterestPoint() {
        return interestPoint;
    }

    public void setInterestPoint(String interestPoint) {
        this.interestPoint = interestPoint;
    }
}
