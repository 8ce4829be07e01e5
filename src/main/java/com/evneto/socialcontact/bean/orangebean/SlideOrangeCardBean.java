/*
 * Holds the data for one card shown in the slide view as a mutable bean. Each private field has a
 * getter and a setter, and no method validates, converts or links values. What a setter stores,
 * the matching getter returns unchanged. Fields typed Object or List<?> carry no element or value
 * type, so readers must check the runtime type before casting. A field that was never set keeps
 * the Java default: 0 for int, false for boolean, null for references.
 */
package com.evneto.socialcontact.bean.orangebean;

import java.util.List;

/**
 * 滑动界面显示的名片
 */
public class SlideOrangeCardBean {

    private String id;
    private int cardType;
    private String userId;
    /**
     * Typed Object, not int as in OtherPinkBean.DataBean, so it can hold any reference or null;
     * compare with equals or test instanceof rather than casting directly.
     */
    private Object sex;
    /**
     * An int flag with no range check; nothing in this class ties it to sex, so code that decides
     * whether to show sex must read both fields itself.
     */
    private int sexHasShow;
    /**
     * Also typed Object, unlike the int age in OtherPinkBean.DataBean; an unset value is null, not
     * 0, so arithmetic needs a type check and unboxing first.
     */
    private Object age;
    private int ageHasShow;
    /**
     * Typed Object although it is a name; calling toString on it without a null check fails when
     * it was never set.
     */
    private Object nickName;
    /**
     * Any int is accepted; the class defines no meaning for particular values.
     */
    private int nickNameHasSearch;
    private String headImage;
    private String backImage;
    private String signature;
    /**
     * Typed Object here but String in OtherPinkBean.DataBean, so code shared between the two beans
     * cannot treat the values the same way without converting.
     */
    private Object position;
    private int positionHasShow;
    /**
     * This and the following addAllow*, acceptMessage* and messageBox* fields are plain ints with
     * no range checks; an unset one reads 0, which cannot be told apart from an explicit 0.
     */
    private int addFriendHasAgree;
    private int followHasAgree;
    private int addAllowAll;
    private int addAllowFans;
    private int addAllowFollow;
    private int addAllowCardBox;
    private int addAllowSecretBox;
    private int acceptMessageFriend;
    private int acceptMessageAll;
    private int acceptMessageFans;
    private int acceptMessageFollow;
    private int acceptMessageCardBox;
    private int acceptMessageSecretBox;
    private int messageBoxAll;
    private int messageBoxNotFriend;
    /**
     * Object-typed like nickName; null until set.
     */
    private Object remarkName;
    /**
     * The int has* fields here are distinct from hasBlack and hasMeaFollow below, which are
     * boolean; use the getter of the right type for each.
     */
    private int hasAddFriendButton;
    private int hasFriend;
    private int hasFollow;
    private int hasFans;
    private int hasSubscribe;
    private int hasSendMessage;
    private int hasFriendHide;
    private int hasFriendOften;
    /**
     * Kept as raw text; nothing parses it, so ordering or comparing times is up to the caller.
     */
    private String createTime;
    private String updateTime;
    /**
     * Object-typed, as are films and cardBoxs below; the element structure is not defined in this
     * class.
     */
    private Object bindCards;
    private Object films;
    /**
     * A boolean, so its getter is named isHasBlack rather than getHasBlack; unset reads false.
     */
    private boolean hasBlack;
    private boolean hasMeaFollow;
    /**
     * int here but Object in OtherPinkBean.DataBean; an unset value reads 0 here and null there.
     */
    private int cardExp;
    private int cardLevel;
    private int hasInMapGroup;
    private Object cardBoxs;
    private int hasVip;
    private int hasMedia;
    /**
     * Elements are untyped; OtherPinkBean.DataBean declares the field of the same name as
     * List<MeaBadgesBean>, so elements must be cast before use.
     */
    private List<?> meaBadges;
    private List<?> peopleType;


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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns whatever reference was stored, or null if setSex was never called.
     */
    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public int getSexHasShow() {
        return sexHasShow;
    }

    public void setSexHasShow(int sexHasShow) {
        this.sexHasShow = sexHasShow;
    }

    /**
     * Returns null rather than 0 when unset, because the field is Object.
     */
    public Object getAge() {
        return age;
    }

    public void setAge(Object age) {
        this.age = age;
    }

    public int getAgeHasShow() {
        return ageHasShow;
    }

    public void setAgeHasShow(int ageHasShow) {
        this.ageHasShow = ageHasShow;
    }

    public Object getNickName() {
        return nickName;
    }

    public void setNickName(Object nickName) {
        this.nickName = nickName;
    }

    public int getNickNameHasSearch() {
        return nickNameHasSearch;
    }

    public void setNickNameHasSearch(int nickNameHasSearch) {
        this.nickNameHasSearch = nickNameHasSearch;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public int getPositionHasShow() {
        return positionHasShow;
    }

    public void setPositionHasShow(int positionHasShow) {
        this.positionHasShow = positionHasShow;
    }

    public int getAddFriendHasAgree() {
        return addFriendHasAgree;
    }

    public void setAddFriendHasAgree(int addFriendHasAgree) {
        this.addFriendHasAgree = addFriendHasAgree;
    }

    public int getFollowHasAgree() {
        return followHasAgree;
    }

    public void setFollowHasAgree(int followHasAgree) {
        this.followHasAgree = followHasAgree;
    }

    public int getAddAllowAll() {
        return addAllowAll;
    }

    public void setAddAllowAll(int addAllowAll) {
        this.addAllowAll = addAllowAll;
    }

    public int getAddAllowFans() {
        return addAllowFans;
    }

    public void setAddAllowFans(int addAllowFans) {
        this.addAllowFans = addAllowFans;
    }

    public int getAddAllowFollow() {
        return addAllowFollow;
    }

    public void setAddAllowFollow(int addAllowFollow) {
        this.addAllowFollow = addAllowFollow;
    }

    public int getAddAllowCardBox() {
        return addAllowCardBox;
    }

    public void setAddAllowCardBox(int addAllowCardBox) {
        this.addAllowCardBox = addAllowCardBox;
    }

    public int getAddAllowSecretBox() {
        return addAllowSecretBox;
    }

    public void setAddAllowSecretBox(int addAllowSecretBox) {
        this.addAllowSecretBox = addAllowSecretBox;
    }

    public int getAcceptMessageFriend() {
        return acceptMessageFriend;
    }

    public void setAcceptMessageFriend(int acceptMessageFriend) {
        this.acceptMessageFriend = acceptMessageFriend;
    }

    public int getAcceptMessageAll() {
        return acceptMessageAll;
    }

    public void setAcceptMessageAll(int acceptMessageAll) {
        this.acceptMessageAll = acceptMessageAll;
    }

    public int getAcceptMessageFans() {
        return acceptMessageFans;
    }

    public void setAcceptMessageFans(int acceptMessageFans) {
        this.acceptMessageFans = acceptMessageFans;
    }

    public int getAcceptMessageFollow() {
        return acceptMessageFollow;
    }

    public void setAcceptMessageFollow(int acceptMessageFollow) {
        this.acceptMessageFollow = acceptMessageFollow;
    }

    public int getAcceptMessageCardBox() {
        return acceptMessageCardBox;
    }

    public void setAcceptMessageCardBox(int acceptMessageCardBox) {
        this.acceptMessageCardBox = acceptMessageCardBox;
    }

    public int getAcceptMessageSecretBox() {
        return acceptMessageSecretBox;
    }

    public void setAcceptMessageSecretBox(int acceptMessageSecretBox) {
        this.acceptMessageSecretBox = acceptMessageSecretBox;
    }

    public int getMessageBoxAll() {
        return messageBoxAll;
    }

    public void setMessageBoxAll(int messageBoxAll) {
        this.messageBoxAll = messageBoxAll;
    }

    public int getMessageBoxNotFriend() {
        return messageBoxNotFriend;
    }

    public void setMessageBoxNotFriend(int messageBoxNotFriend) {
        this.messageBoxNotFriend = messageBoxNotFriend;
    }

    public Object getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(Object remarkName) {
        this.remarkName = remarkName;
    }

    public int getHasAddFriendButton() {
        return hasAddFriendButton;
    }

    public void setHasAddFriendButton(int hasAddFriendButton) {
        this.hasAddFriendButton = hasAddFriendButton;
    }

    public int getHasFriend() {
        return hasFriend;
    }

    public void setHasFriend(int hasFriend) {
        this.hasFriend = hasFriend;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }

    public int getHasFans() {
        return hasFans;
    }

    public void setHasFans(int hasFans) {
        this.hasFans = hasFans;
    }

    public int getHasSubscribe() {
        return hasSubscribe;
    }

    public void setHasSubscribe(int hasSubscribe) {
        this.hasSubscribe = hasSubscribe;
    }

    public int getHasSendMessage() {
        return hasSendMessage;
    }

    public void setHasSendMessage(int hasSendMessage) {
        this.hasSendMessage = hasSendMessage;
    }

    public int getHasFriendHide() {
        return hasFriendHide;
    }

    public void setHasFriendHide(int hasFriendHide) {
        this.hasFriendHide = hasFriendHide;
    }

    public int getHasFriendOften() {
        return hasFriendOften;
    }

    public void setHasFriendOften(int hasFriendOften) {
        this.hasFriendOften = hasFriendOften;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getBindCards() {
        return bindCards;
    }

    public void setBindCards(Object bindCards) {
        this.bindCards = bindCards;
    }

    public Object getFilms() {
        return films;
    }

    public void setFilms(Object films) {
        this.films = films;
    }

    /**
     * Getter name follows the boolean is- prefix; the setter keeps the set- prefix.
     */
    public boolean isHasBlack() {
        return hasBlack;
    }

    public void setHasBlack(boolean hasBlack) {
        this.hasBlack = hasBlack;
    }

    public boolean isHasMeaFollow() {
        return hasMeaFollow;
    }

    public void setHasMeaFollow(boolean hasMeaFollow) {
        this.hasMeaFollow = hasMeaFollow;
    }

    public int getCardExp() {
        return cardExp;
    }

    public void setCardExp(int cardExp) {
        this.cardExp = cardExp;
    }

    public int getCardLevel() {
        return cardLevel;
    }

    public void setCardLevel(int cardLevel) {
        this.cardLevel = cardLevel;
    }

    public int getHasInMapGroup() {
        return hasInMapGroup;
    }

    public void setHasInMapGroup(int hasInMapGroup) {
        this.hasInMapGroup = hasInMapGroup;
    }

    public Object getCardBoxs() {
        return cardBoxs;
    }

    public void setCardBoxs(Object cardBoxs) {
        this.cardBoxs = cardBoxs;
    }

    public int getHasVip() {
        return hasVip;
    }

    public void setHasVip(int hasVip) {
        this.hasVip = hasVip;
    }

    public int getHasMedia() {
        return hasMedia;
    }

    public void setHasMedia(int hasMedia) {
        this.hasMedia = hasMedia;
    }

    /**
     * Returns the field's own list, not a copy, so adding to or removing from it changes this
     * bean; null if never set.
     */
    public List<?> getMeaBadges() {
        return meaBadges;
    }

    /**
     * Stores the given reference as is; later changes the caller makes to that list are visible
     * through this bean, and null is accepted.
     */
    public void setMeaBadges(List<?> meaBadges) {
        this.meaBadges = meaBadges;
    }

    public List<?> getPeopleType() {
        return peopleType;
    }

    /**
     * Same sharing as setMeaBadges: the list is kept by reference, not copied.
     */
    public void setPeopleType(List<?> peopleType) {
        this.peopleType = peopleType;
    }
}
