/*
 * A contact held as plain fields: id, card type, nickname, head image and a begin date. beginDate
 * has a getter but no setter, so no method in this class writes it.
 */
package com.evneto.socialcontact.bean.communicatebean;

/**
 * A contact in a group, with the date it became one (beginDate); select is the app's own pick flag.
 */
public class ContextBean {

    private String id;
    private int cardType;
    private String nickName;
    private String headImage;
    private String beginDate;
    /**
     * Starts false, since a boolean field defaults to false. setSelect changes only this flag and
     * leaves every other field alone.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getBeginDate() {
        return beginDate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
