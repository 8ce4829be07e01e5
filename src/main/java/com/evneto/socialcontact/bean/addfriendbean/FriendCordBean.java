/*
 * Models a list of card entries under an int code. FriendCordBean holds the code and a list of
 * DataBean; each DataBean pairs a String card type with one ContentBean, which carries that card's
 * profile and permission fields. Every class is a plain holder whose setters store the given
 * number or reference and whose getters return it as stored. Fields never set stay at Java
 * defaults, 0 for int and null for references, so a missing list or content comes back as null
 * rather than empty.
 */
package com.evneto.socialcontact.bean.addfriendbean;

import java.util.List;

public class FriendCordBean {

    /**
     * Defaults to 0 when never set, and a caller cannot tell that apart from an explicit 0.
     */
    private int code;
    /**
     * Null until setData is called. getData returns this same list object, so changes made through
     * either reference are seen by the other.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * DataBean is static, so it can be built on its own without an enclosing FriendCordBean. Each
     * instance is one entry of the data list.
     */
    public static class DataBean {

        /**
         * This card type is a String, while ContentBean keeps its own int cardType. They are
         * separate fields, and nothing here keeps them in agreement.
         */
        private String cardType;
        /**
         * Null until setContent runs, so read its fields only after checking it.
         */
        private ContentBean content;

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        /**
         * ContentBean holds 52 fields, each with exactly one getter and one setter. The accessors
         * are not in field order, but every field is covered.
         */
        public static class ContentBean {

            /**
             * There are six int acceptMessage* fields, one each for All, CardBox, Fans, Follow,
             * Friend and SecretBox. All default to 0 and are stored without range checks.
             */
            private int acceptMessageAll;
            private int acceptMessageCardBox;
            private int acceptMessageFans;
            private int acceptMessageFollow;
            private int acceptMessageFriend;
            private int acceptMessageSecretBox;
            /**
             * There are five addAllow* ints, for All, CardBox, Fans, Follow and SecretBox. Unlike
             * the acceptMessage* group there is no Friend variant, so code that maps one group
             * onto the other must handle that gap.
             */
            private int addAllowAll;
            private int addAllowCardBox;
            private int addAllowFans;
            private int addAllowFollow;
            private int addAllowSecretBox;
            /**
             * addFriendHasAgree and followHasAgree are independent ints; setting one leaves the
             * other untouched.
             */
            private int addFriendHasAgree;
            /**
             * age is typed Object, as are seven other fields here: bindCards, cardBoxs, films,
             * position, remarkName, sex and signature. Any value type can be stored, so readers
             * must check it with instanceof before casting, and an unset field reads as null.
             */
            private Object age;
            /**
             * ageHasShow, sexHasShow and positionHasShow sit beside the Object fields age, sex and
             * position. Each flag is an independent int, and setting a value never changes its
             * partner flag or the reverse.
             */
            private int ageHasShow;
            /**
             * backImage and headImage are plain Strings stored as given, with no format check.
             */
            private String backImage;
            private Object bindCards;
            private Object cardBoxs;
            /**
             * cardExp and cardLevel are separate ints; no code here works out the level from the
             * experience value.
             */
            private int cardExp;
            private int cardLevel;
            private int cardType;
            /**
             * createTime and updateTime are raw Strings, so no date parsing or ordering happens in
             * this class.
             */
            private String createTime;
            private Object films;
            private int followHasAgree;
            /**
             * The has* fields from here to hasVip are ints, not booleans. Any integer is accepted,
             * and an unset one reads as 0.
             */
            private int hasAddFriendButton;
            private int hasBlack;
            private int hasFans;
            private int hasFollow;
            private int hasFriend;
            private int hasFriendHide;
            private int hasFriendOften;
            private int hasInMapGroup;
            private int hasMeaFollow;
            private int hasMedia;
            private int hasSendMessage;
            private int hasSubscribe;
            private int hasVip;
            private String headImage;
            private String id;
            /**
             * messageBoxAll and messageBoxNotFriend are two more int settings, stored apart from
             * the acceptMessage* group with no link between them.
             */
            private int messageBoxAll;
            private int messageBoxNotFriend;
            private String nickName;
            /**
             * nickNameHasSearch is an int flag paired by name with nickName, but it is stored and
             * set separately.
             */
            private int nickNameHasSearch;
            private Object position;
            private int positionHasShow;
            private Object remarkName;
            private Object sex;
            private int sexHasShow;
            private Object signature;
            private String updateTime;
            private String userId;
            /**
             * List<?> accepts a list of any element type. Readers get elements only as Object, and
             * the wildcard rules out adding anything but null through this reference.
             */
            private List<?> meaBadges;
            private List<?> peopleType;

            /**
             * Accessors from here on copy references straight in and out with no defensive copies.
             * A list passed to setMeaBadges or setPeopleType therefore stays shared with the
             * caller.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * This returns the int cardType of ContentBean, not the String one on DataBean; both
             * exist and may differ.
             */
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
             * Returns Object, so the caller must test the runtime type. A sex that was never set
             * comes back as null.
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
             * Like getSex, this returns whatever object was stored, or null. Cast only after an
             * instanceof check.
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

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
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

            /**
             * signature is Object, not String, so getSignature may return a non-text value;
             * convert it explicitly before showing it.
             */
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

            /**
             * remarkName is likewise Object. A null here means it was never set, not that it was
             * set to an empty name.
             */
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

            /**
             * bindCards, films and cardBoxs are Object-typed. Whatever was set, whether a list,
             * map or other object, is returned unchanged.
             */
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
             * Returns the stored wildcard list itself, or null when unset. Because the element
             * type is unknown, callers can only read elements as Object.
             */
            public List<?> getMeaBadges() {
                return meaBadges;
            }

            public void setMeaBadges(List<?> meaBadges) {
                this.meaBadges = meaBadges;
            }

            /**
             * peopleType behaves like meaBadges: the same list reference is returned, and an unset
             * value comes back as null.
             */
            public List<?> getPeopleType() {
                return peopleType;
            }

            public void setPeopleType(List<?> peopleType) {
                this.peopleType = peopleType;
            }
        }
    }
}
