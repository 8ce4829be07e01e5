package com.evneto.socialcontact.bean;

/**
 * A quality card of a MEA (mea/meaDynamic/selectQualityCards), listed by MeaPPAdapter: the card's
 * avatar in its colour frame, with its name.
 */
public class MeaPP {

    private int cardType;
    private String nickName;
    private String headImage;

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
}
