/*
 * Holds a nested, plain data model: a top-level object with an int code and a list of entries,
 * each entry joining a CardBean, a FilmBean and a String card type. The classes only store and
 * return values; there is no validation, parsing, defaulting beyond Java's own field defaults, or
 * logic linking the nested objects. Data goes in through the setters and comes out through the
 * getters, which pass references straight through, so a list or object handed in is the same one
 * handed back and is shared with whoever set it. No call order is required, but reads before any
 * set return 0 for int fields and null for the rest.
 */
package com.evneto.socialcontact.bean.filmbean;

import java.util.List;

/**
 * Top-level holder, created empty by the implicit no-argument constructor and filled field by
 * field through its setters.
 */
public class FilmsBean {

    /**
     * Stays at the int default of 0 until setCode is called, so a read of 0 cannot tell an unset
     * code from one set to 0; no range is enforced.
     */
    private int code;
    /**
     * Null until setData is called; nothing here replaces null with an empty list, so code that
     * iterates getData() must check for null first.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as it is, null included; later changes the caller makes to
     * that list show through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One list entry. As a static nested class it can be created without a FilmsBean instance. Its
     * three fields are independent, and nothing here checks that card and film describe related
     * records.
     */
    public static class DataBean {

        private CardBean card;
        /**
         * Typed String here, while CardBean.cardType is int and FilmBean.cardType is Object. The
         * three share a name but not a type, and none is copied from another, so any comparison
         * between them needs an explicit conversion.
         */
        private String cardType;
        private FilmBean film;

        public FilmBean getFilm() {
            return film;
        }

        public void setFilm(FilmBean film) {
            this.film = film;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        /**
         * Returns null until setCard is called; callers reading nested card fields must check for
         * that first.
         */
        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }



        /**
         * Card record of about forty fields, all with plain get/set pairs. Fields typed Object or
         * List<?> accept any value, and the int fields take any int with no check that it stays
         * within a flag range.
         */
        public static class CardBean {

            private String id;
            /**
             * Plain int that defaults to 0 when never set, unlike the String cardType on the
             * enclosing DataBean.
             */
            private int cardType;
            private String userId;
            /**
             * Typed Object, so it can hold a value of any runtime type or null; code reading it
             * must test the type before casting, or a ClassCastException follows.
             */
            private Object sex;
            /**
             * Each *HasShow, *HasSearch and *HasAgree field is a separate int with no tie to the
             * value it sits beside; setting sex to null, for example, leaves sexHasShow unchanged.
             */
            private int sexHasShow;
            private Object age;
            private int ageHasShow;
            private String nickName;
            private int nickNameHasSearch;
            private String headImage;
            private Object backImage;
            private Object signature;
            private Object position;
            private int positionHasShow;
            private int addFriendHasAgree;
            private int followHasAgree;
            /**
             * The addAllow, sendMessage and messageBox groups are stored as unrelated ints.
             * Nothing here makes the All field agree with the narrower Fans, Follow, CardBox or
             * SecretBox ones, so callers that combine them must apply their own rule.
             */
            private int addAllowAll;
            private int addAllowFans;
            private int addAllowFollow;
            private int addAllowCardBox;
            private int addAllowSecretBox;
            private int sendMessageAll;
            private int sendMessageFans;
            private int sendMessageFollow;
            private int sendMessageCardBox;
            private int sendMessageSecretBox;
            private int messageBoxAll;
            private int messageBoxNotFriend;
            private Object remarkName;
            private int hasFriend;
            private int hasFollow;
            private int hasFans;
            private int hasSubscribe;
            private int hasSendMessage;
            /**
             * Timestamps are kept as raw Strings and never parsed here, so their format is
             * whatever the setter received, and they compare only as text.
             */
            private String createTime;
            private String updateTime;
            /**
             * bindCards and films are Object even though FilmBean exists in this file. Nothing
             * converts a value stored here into FilmBean instances, so a cast to that type is not
             * guaranteed to work.
             */
            private Object bindCards;
            private Object films;
            private int hasBlack;
            private int hasMeaFollow;
            private Object cardExp;
            private Object cardLevel;
            /**
             * Wildcard lists: elements can be read only as Object, and no element other than null
             * can be added through this reference without an unchecked cast.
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

            public int getSendMessageAll() {
                return sendMessageAll;
            }

            public void setSendMessageAll(int sendMessageAll) {
                this.sendMessageAll = sendMessageAll;
            }

            public int getSendMessageFans() {
                return sendMessageFans;
            }

            public void setSendMessageFans(int sendMessageFans) {
                this.sendMessageFans = sendMessageFans;
            }

            public int getSendMessageFollow() {
                return sendMessageFollow;
            }

            public void setSendMessageFollow(int sendMessageFollow) {
                this.sendMessageFollow = sendMessageFollow;
            }

            public int getSendMessageCardBox() {
                return sendMessageCardBox;
            }

            public void setSendMessageCardBox(int sendMessageCardBox) {
                this.sendMessageCardBox = sendMessageCardBox;
            }

            public int getSendMessageSecretBox() {
                return sendMessageSecretBox;
            }

            public void setSendMessageSecretBox(int sendMessageSecretBox) {
                this.sendMessageSecretBox = sendMessageSecretBox;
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

            public Object getCardExp() {
                return cardExp;
            }

            public void setCardExp(Object cardExp) {
                this.cardExp = cardExp;
            }

            public Object getCardLevel() {
                return cardLevel;
            }

            public void setCardLevel(Object cardLevel) {
                this.cardLevel = cardLevel;
            }

            /**
             * Returns the stored list reference, so the element type callers see is whatever list
             * was passed to setMeaBadges.
             */
            public List<?> getMeaBadges() {
                return meaBadges;
            }

            /**
             * Accepts a list of any element type, for example a List<String> or a List<Integer>,
             * and keeps it without copying.
             */
            public void setMeaBadges(List<?> meaBadges) {
                this.meaBadges = meaBadges;
            }

            /**
             * Follows the same rules as getMeaBadges: it returns the stored reference or null,
             * never a copy.
             */
            public List<?> getPeopleType() {
                return peopleType;
            }

            public void setPeopleType(List<?> peopleType) {
                this.peopleType = peopleType;
            }
        }

        /**
         * Film record paired with a card in each DataBean. Like CardBean it holds values only, and
         * its field names overlap CardBean's, such as userId, backImage and hasSubscribe, without
         * sharing storage.
         */
        public static class FilmBean {

            private String id;
            private String userId;
            /**
             * cardId is a String, while the card details beside it are Object, so reading cardName
             * or cardImage as text needs a type check first.
             */
            private String cardId;
            private Object cardType;
            private Object cardName;
            private Object cardImage;
            /**
             * Any int is stored; no set of allowed type values is checked here, and 0 is what an
             * unset field returns.
             */
            private int type;
            private String name;
            private String image;
            private Object backImage;
            /**
             * Named createDate and updateDate here but createTime and updateTime in CardBean; both
             * pairs are unparsed Strings.
             */
            private String createDate;
            private String updateDate;
            /**
             * The hasShow*, hasAllow*, hasHide, hasClose and hasBindCard ints are independent of
             * each other; setting hasClose, for example, leaves hasHide and the rest as they were.
             */
            private int hasShowFollow;
            private int hasShowFans;
            private int hasShowSubscribe;
            private int hasAllowFollow;
            private int hasAllowFans;
            private int hasHide;
            private int hasClose;
            private int hasBindCard;
            /**
             * A separate field from CardBean.hasSubscribe; updating one object's value never
             * changes the other's.
             */
            private int hasSubscribe;
            /**
             * Object, like CardBean.remarkName, so it may hold null or a non-String value and
             * needs a type check before use as text.
             */
            private Object remarkFilmName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public Object getCardType() {
                return cardType;
            }

            public void setCardType(Object cardType) {
                this.cardType = cardType;
            }

            public Object getCardName() {
                return cardName;
            }

            public void setCardName(Object cardName) {
                this.cardName = cardName;
            }

            public Object getCardImage() {
                return cardImage;
            }

            public void setCardImage(Object cardImage) {
                this.cardImage = cardImage;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public Object getBackImage() {
                return backImage;
            }

            public void setBackImage(Object backImage) {
                this.backImage = backImage;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public int getHasShowFollow() {
                return hasShowFollow;
            }

            public void setHasShowFollow(int hasShowFollow) {
                this.hasShowFollow = hasShowFollow;
            }

            public int getHasShowFans() {
                return hasShowFans;
            }

            public void setHasShowFans(int hasShowFans) {
                this.hasShowFans = hasShowFans;
            }

            public int getHasShowSubscribe() {
                return hasShowSubscribe;
            }

            public void setHasShowSubscribe(int hasShowSubscribe) {
                this.hasShowSubscribe = hasShowSubscribe;
            }

            public int getHasAllowFollow() {
                return hasAllowFollow;
            }

            public void setHasAllowFollow(int hasAllowFollow) {
                this.hasAllowFollow = hasAllowFollow;
            }

            public int getHasAllowFans() {
                return hasAllowFans;
            }

            public void setHasAllowFans(int hasAllowFans) {
                this.hasAllowFans = hasAllowFans;
            }

            public int getHasHide() {
                return hasHide;
            }

            public void setHasHide(int hasHide) {
                this.hasHide = hasHide;
            }

            public int getHasClose() {
                return hasClose;
            }

            public void setHasClose(int hasClose) {
                this.hasClose = hasClose;
            }

            public int getHasBindCard() {
                return hasBindCard;
            }

            public void setHasBindCard(int hasBindCard) {
                this.hasBindCard = hasBindCard;
            }

            public int getHasSubscribe() {
                return hasSubscribe;
            }

            public void setHasSubscribe(int hasSubscribe) {
                this.hasSubscribe = hasSubscribe;
            }

            public Object getRemarkFilmName() {
                return remarkFilmName;
            }

            /**
             * Last setter of the model; like the rest, it stores the reference it is given, null
             * included, with no copy or check.
             */
            public void setRemarkFilmName(Object remarkFilmName) {
                this.remarkFilmName = remarkFilmName;
            }
        }
    }
}
