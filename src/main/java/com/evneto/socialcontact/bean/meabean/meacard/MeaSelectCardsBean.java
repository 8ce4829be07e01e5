/*
 * Holds a status code and a nested payload of card entries: one card under orange, three lists of
 * the same card class under pink, green and blue, and a separate list of integers. All three
 * classes are plain holders whose getters and setters read and write fields directly, with no
 * checks, copies or defaults beyond Java's own (0 for int, null for references). The only logic is
 * in the card class, where two boolean accessors turn int fields into true or false by comparing
 * with 1. Callers go through getData, then a colour accessor, then the card's getters, and must
 * guard each step against null.
 */
package com.evneto.socialcontact.bean.meabean.meacard;

import java.util.List;

/**
 * 选择卡的类型的bean类
 */

public class MeaSelectCardsBean {

    /**
     * Status value for the whole payload; it reads 0 until setCode runs, and nothing in this class
     * checks or interprets it.
     */
    private int code;
    /**
     * Payload root; it stays null until setData is called, so a chain such as
     * getData().getOrange() throws a NullPointerException on a bean that was never filled.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is, so later changes to that DataBean show through getData,
     * and passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups card entries by colour key: orange holds a single card while pink, green and blue
     * each hold a list of the same class, so code that walks every card has to handle orange apart
     * from the three lists.
     */
    public static class DataBean {

        private OrangeBean orange;
        /**
         * Integer list kept beside the cards; nothing in this class ties its entries to the
         * cardType values of the cards.
         */
        private List<Integer> cardTypeComing;
        /**
         * The three colour lists share the OrangeBean element type, so one can be passed where
         * another is expected without conversion; a list may be null or empty, and neither case is
         * checked here.
         */
        private List<OrangeBean> pink;
        private List<OrangeBean> green;
        private List<OrangeBean> blue;

        public OrangeBean getOrange() {
            return orange;
        }

        public void setOrange(OrangeBean orange) {
            this.orange = orange;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or clearing the result changes
         * this bean's contents.
         */
        public List<Integer> getCardTypeComing() {
            return cardTypeComing;
        }

        /**
         * Keeps the caller's list reference; later edits the caller makes to that list are seen
         * through getCardTypeComing.
         */
        public void setCardTypeComing(List<Integer> cardTypeComing) {
            this.cardTypeComing = cardTypeComing;
        }

        /**
         * Like the other colour getters, hands back the live list, or null if setPink was never
         * called.
         */
        public List<OrangeBean> getPink() {
            return pink;
        }

        public void setPink(List<OrangeBean> pink) {
            this.pink = pink;
        }

        public List<OrangeBean> getGreen() {
            return green;
        }

        public void setGreen(List<OrangeBean> green) {
            this.green = green;
        }

        /**
         * Returns null when blue was never set, so loops over it need a null check before
         * iterating.
         */
        public List<OrangeBean> getBlue() {
            return blue;
        }

        public void setBlue(List<OrangeBean> blue) {
            this.blue = blue;
        }




        /**
         * One card record, used both as the single orange entry and as the element type of each
         * colour list. Many fields are typed Object, so they accept any value with no type check,
         * and a caller reading one as a number or string needs an instanceof test or a cast. Only
         * id, cardType, userId, nickName, headImage, hasSubscribe, hasBlack, hasMeaFollow,
         * cardExp, cardLevel and the two lists have concrete types.
         */
        public static class OrangeBean {

            private String id;
            /**
             * An int, so a card with nothing set reads 0 rather than null; the same holds for
             * hasSubscribe, hasBlack, hasMeaFollow, cardExp and cardLevel.
             */
            private int cardType;
            private String userId;
            /**
             * Object-typed like most fields below: the getter returns whatever reference was
             * stored, which may be null, a number or a string depending on what was set.
             */
            private Object sex;
            private Object sexHasShow;
            private Object age;
            private Object ageHasShow;
            private String nickName;
            private Object nickNameHasSearch;
            private String headImage;
            private Object backImage;
            private Object signature;
            private Object position;
            private Object positionHasShow;
            private Object addFriendHasAgree;
            private Object followHasAgree;
            private Object addAllowAll;
            private Object addAllowFans;
            private Object addAllowFollow;
            private Object addAllowCardBox;
            private Object addAllowSecretBox;
            private Object acceptMessageFriend;
            private Object acceptMessageAll;
            private Object acceptMessageFans;
            private Object acceptMessageFollow;
            private Object acceptMessageCardBox;
            private Object acceptMessageSecretBox;
            private Object messageBoxAll;
            private Object messageBoxNotFriend;
            private Object remarkName;
            private Object hasAddFriendButton;
            private Object hasFriend;
            private Object hasFollow;
            private Object hasFans;
            /**
             * Unlike the neighbouring has-prefixed fields, which are Object and may be null, this
             * one is an int and reads 0 when unset.
             */
            private int hasSubscribe;
            private Object hasSendMessage;
            private Object hasFriendHide;
            private Object hasFriendOften;
            private Object createTime;
            private Object updateTime;
            private Object bindCards;
            private Object films;
            /**
             * Read only through isHasBlack, which reduces it to a boolean; there is no int getter,
             * so the exact stored number cannot be read back.
             */
            private int hasBlack;
            /**
             * Exposed two ways: isHasMeaFollow gives the boolean view and getHasMeaFollow gives
             * the raw int.
             */
            private int hasMeaFollow;
            private int cardExp;
            private int cardLevel;
            private Object hasInMapGroup;
            private Object cardBoxs;
            private Object hasVip;
            private Object hasMedia;

            /**
             * Wildcard list: elements come back as Object, and nothing but null can be added
             * through this reference.
             */
            private List<?> meaBadges;
            /**
             * Typed as a list of strings, unlike meaBadges, so its elements need no cast; it is
             * null if never set.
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

            /**
             * Returns the stored Object unchanged; callers must check its runtime type before
             * treating it as a number or string.
             */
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

            /**
             * Object getter like the rest: no conversion or trimming is done, and null is returned
             * when nothing was assigned.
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

            /**
             * True only when hasBlack equals exactly 1: a stored 1 gives true, while 0, 2 or -1
             * all give false, so any other non-zero value counts as false here.
             */
            public boolean isHasBlack() {
                return hasBlack == 1;
            }

            /**
             * Takes an int although the matching reader returns a boolean, so writers must pass 1
             * for the true case; any other value reads back as false.
             */
            public void setHasBlack(int hasBlack) {
                this.hasBlack = hasBlack;
            }

            /**
             * Same rule as isHasBlack: 1 maps to true, and every other value, including the
             * default 0, maps to false.
             */
            public boolean isHasMeaFollow() {
                return hasMeaFollow == 1;
            }

            /**
             * Returns the raw number, so a stored 2 shows up here as 2 even though isHasMeaFollow
             * reports it as false.
             */
            public int getHasMeaFollow() {
                return hasMeaFollow;
            }

            public void setHasMeaFollow(int hasMeaFollow) {
                this.hasMeaFollow = hasMeaFollow;
            }

            /**
             * cardExp and cardLevel are independent ints; neither setter checks their range or
             * derives one from the other.
             */
            public int getCardExp() {
                return cardExp;
            }

            public void setCardExp(int cardExp) {
                this.cardExp = cardExp;
            }

            /**
             * Returns the stored level directly; a card that was never given one reads 0.
             */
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
             * Returns the stored wildcard list; callers must cast each element, since its type is
             * not fixed here.
             */
            public List<?> getMeaBadges() {
                return meaBadges;
            }

            public void setMeaBadges(List<?> meaBadges) {
                this.meaBadges = meaBadges;
            }

            /**
             * Returns the live list, so callers that sort or filter it change the card's own data
             * unless they copy it first.
             */
            public List<String> getPeopleType() {
                return peopleType;
            }

            /**
             * Keeps the given reference; passing null leaves getPeopleType returning null.
             */
            public void setPeopleType(List<String> peopleType) {
                this.peopleType = peopleType;
            }
        }

    }
}
