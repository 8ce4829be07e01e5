/*
 * Holds one card record as a single flat object with no code or data wrapper around it. It
 * implements Serializable, so an instance can go through Java object serialization, which succeeds
 * only if every value stored in its Object and List fields is itself serializable at runtime. Most
 * fields are typed Object, so their runtime type depends on what was stored. Only id, userId,
 * nickName and headImage are Strings, six fields are ints, and the two lists have declared element
 * types. Each accessor stores or returns its field unchanged, with no validation or copying.
 */
package com.evneto.socialcontact.bean.meabean.meacard;

import java.io.Serializable;
import java.util.List;

/**
 * Because no serialVersionUID is declared, the runtime derives one from the class structure, so
 * adding, removing or retyping a field changes it, and bytes written before such a change will not
 * read back.
 */
public class MeaCardBean implements Serializable {

    /**
     * id and userId are separate Strings, so one user id can appear on several card records with
     * different ids.
     */
    private String id;
    /**
     * cardType is a primitive int and reads 0 when never set, and nothing here limits which values
     * it takes.
     */
    private int cardType;
    private String userId;//用户id
    /**
     * Typed Object, unlike the int sex field of InformBean.DataBean, so a value copied between the
     * two needs a conversion done by the caller.
     */
    private Object sex;//名片上的性别
    /**
     * Each HasShow slot is a separate Object from the value it sits beside, so storing or clearing
     * one leaves the other unchanged.
     */
    private Object sexHasShow;
    private Object age;//名片上的年龄
    private Object ageHasShow;
    private String nickName;//名片上的昵称
    private Object nickNameHasSearch;
    /**
     * headImage is a String while backImage is an Object, so only headImage is guaranteed to be
     * text or null.
     */
    private String headImage;//名片上的图
    private Object backImage;
    private Object signature;//个性签名
    private Object position;
    private Object positionHasShow;
    /**
     * These Object slots hold no boolean type, so a caller must test the stored value's runtime
     * type before treating it as true or false.
     */
    private Object addFriendHasAgree;
    private Object followHasAgree;
    //表示是否允许任何人添加好友
    private Object addAllowAll;
    //表示粉丝是否可以添加好友
    private Object addAllowFans;
    //表示关注是否可以添加好友
    private Object addAllowFollow;
    /**
     * CardBox and SecretBox permissions sit beside the All, Fans and Follow ones, and no code here
     * makes one setting imply or override another.
     */
    private Object addAllowCardBox;
    private Object addAllowSecretBox;
    /**
     * The acceptMessage slots match the addAllow slots one to one, apart from the extra Friend
     * slot, and each is set and read on its own.
     */
    private Object acceptMessageFriend;
    //表示接收任何人发的消息
    private Object acceptMessageAll;
    //表示接收粉丝发的消息
    private Object acceptMessageFans;
    //表示接收关注发的消息
    private Object acceptMessageFollow;
    private Object acceptMessageCardBox;
    private Object acceptMessageSecretBox;
    /**
     * messageBoxAll and messageBoxNotFriend are independent Objects, and nothing keeps them
     * consistent with the acceptMessage slots.
     */
    private Object messageBoxAll;
    private Object messageBoxNotFriend;
    private Object remarkName;//备注名
    private Object hasAddFriendButton;
    private Object hasFriend;
    private Object hasFollow;
    private Object hasFans;
    /**
     * hasSubscribe is an int while its neighbouring has slots are Objects, so it reads 0 when
     * unset instead of null.
     */
    private int hasSubscribe;
    private Object hasSendMessage;
    private Object hasFriendHide;
    private Object hasFriendOften;
    /**
     * Both time slots are Object, so they may hold text, numbers or null, and no parsing or
     * ordering check is done here.
     */
    private Object createTime;
    private Object updateTime;
    /**
     * bindCards, films and cardBoxs are Objects, not typed lists, so a caller must check and cast
     * before iterating.
     */
    private Object bindCards;
    private Object films;
    /**
     * hasBlack and hasMeaFollow are ints that default to 0, unlike hasFriend, hasFollow and
     * hasFans, which default to null.
     */
    private int hasBlack;
    private int hasMeaFollow;
    /**
     * cardExp and cardLevel are stored independently, and nothing here derives the level from the
     * experience or checks one against the other.
     */
    private int cardExp;
    private int cardLevel;
    private Object hasInMapGroup;
    private Object cardBoxs;
    private Object hasVip;
    private Object hasMedia;
    /**
     * The wildcard element type lets callers read elements only as Object and add nothing but null
     * through this reference.
     */
    private List<?> meaBadges;
    /**
     * Declared List of String, so code reading peopleType can use its elements as text without
     * casting.
     */
    private List<String> peopleType;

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

    public Object getSex() {
        return sex;
    }

    public void setSex(Object sex) {
        this.sex = sex;
    }

    public Object getSexHasShow() {
        return sexHasShow;
    }

    public void setSexHasShow(Object sexHasShow) {
        this.sexHasShow = sexHasShow;
    }

    public Object getAge() {
        return age;
    }

    public void setAge(Object age) {
        this.age = age;
    }

    public Object getAgeHasShow() {
        return ageHasShow;
    }

    public void setAgeHasShow(Object ageHasShow) {
        this.ageHasShow = ageHasShow;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Object getNickNameHasSearch() {
        return nickNameHasSearch;
    }

    public void setNickNameHasSearch(Object nickNameHasSearch) {
        this.nickNameHasSearch = nickNameHasSearch;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public Object getBackImage() {
        return backImage;
    }

    public void setBackImage(Object backImage) {
        this.backImage = backImage;
    }

    public Object getSignature() {
        return signature;
    }

    public void setSignature(Object signature) {
        this.signature = signature;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public Object getPositionHasShow() {
        return positionHasShow;
    }

    public void setPositionHasShow(Object positionHasShow) {
        this.positionHasShow = positionHasShow;
    }

    public Object getAddFriendHasAgree() {
        return addFriendHasAgree;
    }

    public void setAddFriendHasAgree(Object addFriendHasAgree) {
        this.addFriendHasAgree = addFriendHasAgree;
    }

    public Object getFollowHasAgree() {
        return followHasAgree;
    }

    public void setFollowHasAgree(Object followHasAgree) {
        this.followHasAgree = followHasAgree;
    }

    public Object getAddAllowAll() {
        return addAllowAll;
    }

    public void setAddAllowAll(Object addAllowAll) {
        this.addAllowAll = addAllowAll;
    }

    public Object getAddAllowFans() {
        return addAllowFans;
    }

    public void setAddAllowFans(Object addAllowFans) {
        this.addAllowFans = addAllowFans;
    }

    public Object getAddAllowFollow() {
        return addAllowFollow;
    }

    public void setAddAllowFollow(Object addAllowFollow) {
        this.addAllowFollow = addAllowFollow;
    }

    public Object getAddAllowCardBox() {
        return addAllowCardBox;
    }

    public void setAddAllowCardBox(Object addAllowCardBox) {
        this.addAllowCardBox = addAllowCardBox;
    }

    public Object getAddAllowSecretBox() {
        return addAllowSecretBox;
    }

    public void setAddAllowSecretBox(Object addAllowSecretBox) {
        this.addAllowSecretBox = addAllowSecretBox;
    }

    public Object getAcceptMessageFriend() {
        return acceptMessageFriend;
    }

    public void setAcceptMessageFriend(Object acceptMessageFriend) {
        this.acceptMessageFriend = acceptMessageFriend;
    }

    public Object getAcceptMessageAll() {
        return acceptMessageAll;
    }

    public void setAcceptMessageAll(Object acceptMessageAll) {
        this.acceptMessageAll = acceptMessageAll;
    }

    public Object getAcceptMessageFans() {
        return acceptMessageFans;
    }

    public void setAcceptMessageFans(Object acceptMessageFans) {
        this.acceptMessageFans = acceptMessageFans;
    }

    public Object getAcceptMessageFollow() {
        return acceptMessageFollow;
    }

    public void setAcceptMessageFollow(Object acceptMessageFollow) {
        this.acceptMessageFollow = acceptMessageFollow;
    }

    public Object getAcceptMessageCardBox() {
        return acceptMessageCardBox;
    }

    public void setAcceptMessageCardBox(Object acceptMessageCardBox) {
        this.acceptMessageCardBox = acceptMessageCardBox;
    }

    public Object getAcceptMessageSecretBox() {
        return acceptMessageSecretBox;
    }

    public void setAcceptMessageSecretBox(Object acceptMessageSecretBox) {
        this.acceptMessageSecretBox = acceptMessageSecretBox;
    }

    public Object getMessageBoxAll() {
        return messageBoxAll;
    }

    public void setMessageBoxAll(Object messageBoxAll) {
        this.messageBoxAll = messageBoxAll;
    }

    public Object getMessageBoxNotFriend() {
        return messageBoxNotFriend;
    }

    public void setMessageBoxNotFriend(Object messageBoxNotFriend) {
        this.messageBoxNotFriend = messageBoxNotFriend;
    }

    public Object getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(Object remarkName) {
        this.remarkName = remarkName;
    }

    public Object getHasAddFriendButton() {
        return hasAddFriendButton;
    }

    public void setHasAddFriendButton(Object hasAddFriendButton) {
        this.hasAddFriendButton = hasAddFriendButton;
    }

    public Object getHasFriend() {
        return hasFriend;
    }

    public void setHasFriend(Object hasFriend) {
        this.hasFriend = hasFriend;
    }

    public Object getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(Object hasFollow) {
        this.hasFollow = hasFollow;
    }

    public Object getHasFans() {
        return hasFans;
    }

    public void setHasFans(Object hasFans) {
        this.hasFans = hasFans;
    }

    public int getHasSubscribe() {
        return hasSubscribe;
    }

    public void setHasSubscribe(int hasSubscribe) {
        this.hasSubscribe = hasSubscribe;
    }

    public Object getHasSendMessage() {
        return hasSendMessage;
    }

    public void setHasSendMessage(Object hasSendMessage) {
        this.hasSendMessage = hasSendMessage;
    }

    public Object getHasFriendHide() {
        return hasFriendHide;
    }

    public void setHasFriendHide(Object hasFriendHide) {
        this.hasFriendHide = hasFriendHide;
    }

    public Object getHasFriendOften() {
        return hasFriendOften;
    }

    public void setHasFriendOften(Object hasFriendOften) {
        this.hasFriendOften = hasFriendOften;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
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

    public int getHasBlack() {
        return hasBlack;
    }

    public void setHasBlack(int hasBlack) {
        this.hasBlack = hasBlack;
    }

    public int getHasMeaFollow() {
        return hasMeaFollow;
    }

    public void setHasMeaFollow(int hasMeaFollow) {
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

    public Object getHasInMapGroup() {
        return hasInMapGroup;
    }

    public void setHasInMapGroup(Object hasInMapGroup) {
        this.hasInMapGroup = hasInMapGroup;
    }

    public Object getCardBoxs() {
        return cardBoxs;
    }

    public void setCardBoxs(Object cardBoxs) {
        this.cardBoxs = cardBoxs;
    }

    public Object getHasVip() {
        return hasVip;
    }

    public void setHasVip(Object hasVip) {
        this.hasVip = hasVip;
    }

    public Object getHasMedia() {
        return hasMedia;
    }

    public void setHasMedia(Object hasMedia) {
        this.hasMedia = hasMedia;
    }

    /**
     * Returns the stored list itself, so edits through the returned reference change this card's
     * contents.
     */
    public List<?> getMeaBadges() {
        return meaBadges;
    }

    /**
     * Keeps the passed list reference, so later changes the caller makes to that list are seen
     * here, and null is accepted.
     */
    public void setMeaBadges(List<?> meaBadges) {
        this.meaBadges = meaBadges;
    }

    public List<String> getPeopleType() {
        return peopleType;
    }

    /**
     * Stores the exact list given, which may be null or empty, and nothing checks for duplicate
     * entries.
     */
    public void setPeopleType(List<String> peopleType) {
        this.peopleType = peopleType;
    }
}
