/*
 * Holds an int code and a list of DataBean entries, each pairing a String cardType with one
 * ContentBean. ContentBean is a flat set of fifty fields, mostly int flags, plus a few fields
 * typed Object or List<?> whose concrete types are not fixed here. All three classes are plain
 * getters and setters with no checks or conversions. Whatever fills them decides the values, and
 * callers read them back unchanged.
 */
package com.evneto.socialcontact.bean.calling;

import java.util.List;

public class CallingCordBean {

    /**
     * Primitive int, so it reads 0 until set; nothing in this class interprets or checks it.
     */
    private int code;
    /**
     * Null until setData is called. getData returns the stored list itself, so edits through it
     * change this bean.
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
     * One entry of the data list: a type string plus its content object, which stays null until
     * setContent is called.
     */
    public static class DataBean {

        /**
         * This String cardType is separate from the int cardType inside ContentBean. Nothing here
         * keeps the two consistent, so a caller comparing them must convert one side.
         */
        private String cardType;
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
         * Flat record with no logic. The field declarations are in alphabetical order, while the
         * accessors below follow a different order. When adding a field, both places need
         * updating.
         */
        public static class ContentBean {

            /**
             * The int fields start at 0 and, being primitives, can never be null. An unset value
             * and an explicit 0 therefore look the same to a reader.
             */
            private int acceptMessageAll;
            private int acceptMessageCardBox;
            private int acceptMessageFans;
            private int acceptMessageFollow;
            private int acceptMessageFriend;
            private int acceptMessageSecretBox;
            private int addAllowAll;
            private int addAllowCardBox;
            private int addAllowFans;
            private int addAllowFollow;
            private int addAllowSecretBox;
            private int addFriendHasAgree;
            /**
             * Declared Object, so it holds whatever value was assigned, including null. A caller
             * must check the runtime type with instanceof before casting; a wrong cast throws
             * ClassCastException.
             */
            private Object age;
            private int ageHasShow;
            private String backImage;
            /**
             * bindCards, cardBoxs and films are Object as well, so the same type check applies
             * before they are used as lists or maps.
             */
            private Object bindCards;
            private Object cardBoxs;
            private int cardExp;
            private int cardLevel;
            private int cardType;
            /**
             * Timestamps are kept as unparsed text; any date handling is left to the caller.
             */
            private String createTime;
            private Object films;
            private int followHasAgree;
            private int hasAddFriendButton;
            private int hasBlack;
            private int hasFans;
            private int hasFollow;
            private int hasFriend;
            private int hasFriendHide;
            private int hasFriendOften;
            private int hasInMapGroup;
            private int hasMeaFollow;
            private int hasSendMessage;
            private int hasSubscribe;
            /**
             * The String fields start as null, unlike the int flags, so callers must null-check
             * them before use.
             */
            private String headImage;
            private String id;
            private int messageBoxAll;
            private int messageBoxNotFriend;
            private String nickName;
            private int nickNameHasSearch;
            private String position;
            private int positionHasShow;
            /**
             * remarkName is Object while nickName is String. Code that shows either name has to
             * handle the two types differently.
             */
            private Object remarkName;
            private Object sex;
            private int sexHasShow;
            private String signature;
            private String updateTime;
            private String userId;
            /**
             * Wildcard lists: elements come back as Object, and through this type nothing but null
             * can be added to them.
             */
            private List<?> meaBadges;
            private List<?> peopleType;

            /**
             * Each accessor pair reads or writes exactly one field directly, with no validation,
             * copying or side effects.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the int cardType of this content, which is distinct from the String cardType
             * of the enclosing DataBean.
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
             * Returns Object, so the caller decides how to read it after checking its type; it may
             * be null.
             */
            public Object getSex() {
                return sex;
            }

            public void setSex(Object sex) {
                this.sex = sex;
            }

            /**
             * The int flags are returned as stored, with no mapping to booleans. A caller choosing
             * a branch has to decide which ints it treats as set.
             */
            public int getSexHasShow() {
                return sexHasShow;
            }

            public void setSexHasShow(int sexHasShow) {
                this.sexHasShow = sexHasShow;
            }

            /**
             * Object like sex, so it needs the same type check before it is treated as a number or
             * text.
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

            /**
             * Plain int getter; 0 if no value was ever set.
             */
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

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public int getPositionHasShow() {
                return positionHasShow;
            }

            public void setPositionHasShow(int positionHasShow) {
                this.positionHasShow = positionHasShow;
            }

            /**
             * The add, follow, accept-message and message-box getters below each return their
             * stored int unchanged, defaulting to 0.
             */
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

            /**
             * Each accept-message value is kept in its own field; this class never combines them,
             * so any overall decision is made by the caller.
             */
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
             * Returns the stored Object, or null if nothing was assigned.
             */
            public Object getRemarkName() {
                return remarkName;
            }

            public void setRemarkName(Object remarkName) {
                this.remarkName = remarkName;
            }

            /**
             * The has-prefixed getters that follow return raw ints set by whoever filled the bean;
             * no two of them are kept in step here.
             */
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

            /**
             * Returns the raw timestamp string, or null if it was never set.
             */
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
             * Returns the Object exactly as stored; if it is a collection, changes made to it
             * affect this bean.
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

            /**
             * cardExp and cardLevel are independent ints; nothing here derives one from the other.
             */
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

            /**
             * Same Object handling as bindCards and films: check the type before casting.
             */
            public Object getCardBoxs() {
                return cardBoxs;
            }

            public void setCardBoxs(Object cardBoxs) {
                this.cardBoxs = cardBoxs;
            }

            /**
             * Returns the stored list itself, not a copy, or null if it was never set.
             */
            public List<?> getMeaBadges() {
                return meaBadges;
            }

            public void setMeaBadges(List<?> meaBadges) {
                this.meaBadges = meaBadges;
            }

            public List<?> getPeopleType() {
                return peopleType;
            }

            /**
             * Stores the given list reference as is. A list of any element type is accepted, and
             * later changes to it by the caller show up in this bean.
             */
            public void setPeopleType(List<?> peopleType) {
                this.peopleType = peopleType;
            }
        }
    }
}
