/*
 * Holds one of a user's cards: its id, owning user, card type, nick name, head image and a list of
 * people-type strings. Every field except userId has a setter, so code can build or adjust a
 * model, but the owner is read-only here.
 */
package com.evneto.socialcontact.bean;

import java.util.List;

/**
 * One of a user's cards, as listed for picking the card to act with.
 */
public class UserCodeModel {

    private String id;
    private String userId;
    private int cardType;
    private String nickName;
    private String headImage;
    /**
     * Null until set. getPeopleType returns the list itself rather than a copy, so changes made
     * through it reach this model.
     */
    private List<String> peopleType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public List<String> getPeopleType() {
        return peopleType;
    }

    public void setPeopleType(List<String> peopleType) {
        this.peopleType = peopleType;
    }
}
