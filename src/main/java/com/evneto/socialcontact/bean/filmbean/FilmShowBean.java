/*
 * Holds an int code and a list of entries, where each entry carries a String cardType plus a
 * FilmBean record and a CardBean record. Every class here is a mutable holder: setters store the
 * value or reference they are given and getters return it unchanged, with no validation, copying
 * or derived values. Nothing ties cardType to which of film or card is filled, so callers must
 * check each for null. Unset fields keep Java defaults: null references, 0 for ints and false for
 * booleans.
 */
package com.evneto.socialcontact.bean.filmbean;

import java.util.List;

public class FilmShowBean {

    /**
     * Only stored; nothing here interprets or checks it, and an unset code reads as 0.
     */
    private int code;
    /**
     * Holds the nested FilmShowBean.DataBean below, not the communicatebean DataBean that shares
     * the same simple name, so imports must pick the right one.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so changes made through the result alter this bean's
     * contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference; later edits to that list show up here, and passing null
     * makes getData return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without a FilmShowBean instance; each element of
     * the data list is one of these.
     */
    public static class DataBean {

        /**
         * A String here, while FilmBean and CardBean each carry an int cardType; this code never
         * compares the three or keeps them in step.
         */
        private String cardType;
        /**
         * Either nested record may be null; no code here requires one or both to be present,
         * whatever cardType holds.
         */
        private FilmBean film;
        private CardBean card;

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public FilmBean getFilm() {
            return film;
        }

        public void setFilm(FilmBean film) {
            this.film = film;
        }

        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        /**
         * A flat record of film entry data; every member is a field with a getter and setter pair
         * and no other logic.
         */
        public static class FilmBean {

            /**
             * Declared as Object, like cardImage, cardName and remarkFilmName, so whatever value
             * is assigned comes back untyped and callers must test its runtime type before use.
             */
            private Object backImage;
            private String cardId;
            private Object cardImage;
            private Object cardName;
            /**
             * An int, unlike the String cardType in the enclosing DataBean; converting between
             * them needs explicit parsing or formatting.
             */
            private int cardType;
            /**
             * createDate and updateDate are raw Strings; no parsing or format check happens here,
             * so sorting or comparing them as dates needs the caller to parse them first.
             */
            private String createDate;
            /**
             * The has… fields from here to hasShowSubscribe are ints, except hasBindCard and
             * hasSubscribe, which are boolean; the ints have no enforced range, so any integer is
             * kept as given.
             */
            private int hasAllowFans;
            private int hasAllowFollow;
            /**
             * A boolean, so its getter takes the is prefix (isHasBindCard) rather than get.
             */
            private boolean hasBindCard;
            private int hasClose;
            private int hasHide;
            private int hasShowFans;
            private int hasShowFollow;
            private int hasShowSubscribe;
            /**
             * A boolean here, yet CardBean declares hasSubscribe as an int, so values with the
             * same name cannot be copied between the two records without conversion.
             */
            private boolean hasSubscribe;
            private String id;
            private String image;
            private String name;
            private Object remarkFilmName;
            private int type;
            private String updateDate;
            private String userId;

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

            /**
             * Returns Object; a caller that expects a String must cast, which throws
             * ClassCastException if some other type was stored.
             */
            public Object getBackImage() {
                return backImage;
            }

            public void setBackImage(Object backImage) {
                this.backImage = backImage;
            }

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public Object getCardImage() {
                return cardImage;
            }

            public void setCardImage(Object cardImage) {
                this.cardImage = cardImage;
            }

            public Object getCardName() {
                return cardName;
            }

            public void setCardName(Object cardName) {
                this.cardName = cardName;
            }

            public int getCardType() {
                return cardType;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getHasAllowFans() {
                return hasAllowFans;
            }

            public void setHasAllowFans(int hasAllowFans) {
                this.hasAllowFans = hasAllowFans;
            }

            public int getHasAllowFollow() {
                return hasAllowFollow;
            }

            public void setHasAllowFollow(int hasAllowFollow) {
                this.hasAllowFollow = hasAllowFollow;
            }

            /**
             * Returns false when never set, the same as an explicit false, so the two cases cannot
             * be told apart.
             */
            public boolean isHasBindCard() {
                return hasBindCard;
            }

            public void setHasBindCard(boolean hasBindCard) {
                this.hasBindCard = hasBindCard;
            }

            /**
             * Like every int getter here, returns 0 when the field was never set, so a missing
             * value and an explicit 0 look the same.
             */
            public int getHasClose() {
                return hasClose;
            }

            public void setHasClose(int hasClose) {
                this.hasClose = hasClose;
            }

            public int getHasHide() {
                return hasHide;
            }

            public void setHasHide(int hasHide) {
                this.hasHide = hasHide;
            }

            public int getHasShowFans() {
                return hasShowFans;
            }

            public void setHasShowFans(int hasShowFans) {
                this.hasShowFans = hasShowFans;
            }

            public int getHasShowFollow() {
                return hasShowFollow;
            }

            public void setHasShowFollow(int hasShowFollow) {
                this.hasShowFollow = hasShowFollow;
            }

            public int getHasShowSubscribe() {
                return hasShowSubscribe;
            }

            public void setHasShowSubscribe(int hasShowSubscribe) {
                this.hasShowSubscribe = hasShowSubscribe;
            }

            public boolean isHasSubscribe() {
                return hasSubscribe;
            }

            public void setHasSubscribe(boolean hasSubscribe) {
                this.hasSubscribe = hasSubscribe;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Object like cardName; a null result may mean never set or explicitly set to null.
             */
            public Object getRemarkFilmName() {
                return remarkFilmName;
            }

            public void setRemarkFilmName(Object remarkFilmName) {
                this.remarkFilmName = remarkFilmName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
        }

        /**
         * A flat record of card data: counters, flags, images and text, all held as given with no
         * checks across fields.
         */
        public static class CardBean {

            /**
             * The addAllow…, sendMessage… and messageBox… members are ints with no enforced range;
             * any integer assigned is returned unchanged.
             */
            private int addAllowAll;
            private int addAllowCardBox;
            private int addAllowFans;
            private int addAllowFollow;
            private int addAllowSecretBox;
            private int addFriendHasAgree;
            /**
             * Object-typed, as are sex, position, signature, remarkName, cardExp, cardLevel,
             * bindCards and films; each stored value keeps its runtime type, so callers must check
             * it before casting.
             */
            private Object age;
            /**
             * The ageHasShow, positionHasShow and sexHasShow ints are separate from the values
             * they name; nothing here hides age, position or sex when a flag is 0.
             */
            private int ageHasShow;
            /**
             * A String here, whereas FilmBean.backImage is Object, so assigning FilmBean's value
             * to this field needs a cast.
             */
            private String backImage;
            private Object bindCards;
            private Object cardExp;
            private Object cardLevel;
            private int cardType;
            /**
             * createTime and updateTime are raw Strings and are named differently from FilmBean's
             * createDate and updateDate.
             */
            private String createTime;
            private Object films;
            private int followHasAgree;
            /**
             * hasBlack and hasMeaFollow are the only booleans among the has… fields; their getters
             * use the is prefix while the int ones use get.
             */
            private boolean hasBlack;
            private int hasFans;
            private int hasFollow;
            private int hasFriend;
            private boolean hasMeaFollow;
            private int hasSendMessage;
            private int hasSubscribe;
            private String headImage;
            private String id;
            /**
             * A wildcard list: elements read back only as Object, and nothing but null can be
             * added through this reference.
             */
            private List<?> meaBadges;
            private int messageBoxAll;
            private int messageBoxNotFriend;
            private String nickName;
            private int nickNameHasSearch;
            /**
             * The same wildcard typing as meaBadges; the setter accepts a list of any element
             * type.
             */
            private List<?> peopleType;
            private Object position;
            private int positionHasShow;
            private Object remarkName;
            private int sendMessageAll;
            private int sendMessageCardBox;
            private int sendMessageFans;
            private int sendMessageFollow;
            private int sendMessageSecretBox;
            private Object sex;
            private int sexHasShow;
            private Object signature;
            private String updateTime;
            private String userId;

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

            public int getAddAllowAll() {
                return addAllowAll;
            }

            public void setAddAllowAll(int addAllowAll) {
                this.addAllowAll = addAllowAll;
            }

            public int getAddAllowCardBox() {
                return addAllowCardBox;
            }

            public void setAddAllowCardBox(int addAllowCardBox) {
                this.addAllowCardBox = addAllowCardBox;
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

            public int getAddAllowSecretBox() {
                return addAllowSecretBox;
            }

            public void setAddAllowSecretBox(int addAllowSecretBox) {
                this.addAllowSecretBox = addAllowSecretBox;
            }

            public int getAddFriendHasAgree() {
                return addFriendHasAgree;
            }

            public void setAddFriendHasAgree(int addFriendHasAgree) {
                this.addFriendHasAgree = addFriendHasAgree;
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

            public String getBackImage() {
                return backImage;
            }

            public void setBackImage(String backImage) {
                this.backImage = backImage;
            }

            public Object getBindCards() {
                return bindCards;
            }

            public void setBindCards(Object bindCards) {
                this.bindCards = bindCards;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getFilms() {
                return films;
            }

            public void setFilms(Object films) {
                this.films = films;
            }

            public int getFollowHasAgree() {
                return followHasAgree;
            }

            public void setFollowHasAgree(int followHasAgree) {
                this.followHasAgree = followHasAgree;
            }

            /**
             * Returns false when never set, the same as an explicit false.
             */
            public boolean isHasBlack() {
                return hasBlack;
            }

            public void setHasBlack(boolean hasBlack) {
                this.hasBlack = hasBlack;
            }

            public int getHasFans() {
                return hasFans;
            }

            public void setHasFans(int hasFans) {
                this.hasFans = hasFans;
            }

            public int getHasFollow() {
                return hasFollow;
            }

            public void setHasFollow(int hasFollow) {
                this.hasFollow = hasFollow;
            }

            public int getHasFriend() {
                return hasFriend;
            }

            public void setHasFriend(int hasFriend) {
                this.hasFriend = hasFriend;
            }

            public boolean isHasMeaFollow() {
                return hasMeaFollow;
            }

            public void setHasMeaFollow(boolean hasMeaFollow) {
                this.hasMeaFollow = hasMeaFollow;
            }

            public int getHasSendMessage() {
                return hasSendMessage;
            }

            public void setHasSendMessage(int hasSendMessage) {
                this.hasSendMessage = hasSendMessage;
            }

            public int getHasSubscribe() {
                return hasSubscribe;
            }

            public void setHasSubscribe(int hasSubscribe) {
                this.hasSubscribe = hasSubscribe;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            /**
             * Returns the stored list reference, or null if never set; callers must handle null
             * before iterating.
             */
            public List<?> getMeaBadges() {
                return meaBadges;
            }

            public void setMeaBadges(List<?> meaBadges) {
                this.meaBadges = meaBadges;
            }

            /**
             * Reads 0 when unset, so a default 0 and an explicit 0 look the same to callers.
             */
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

            public List<?> getPeopleType() {
                return peopleType;
            }

            public void setPeopleType(List<?> peopleType) {
                this.peopleType = peopleType;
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

            /**
             * Object, not String; string concatenation with it calls its toString, and yields
             * "null" while it is unset.
             */
            public Object getRemarkName() {
                return remarkName;
            }

            public void setRemarkName(Object remarkName) {
                this.remarkName = remarkName;
            }

            public int getSendMessageAll() {
                return sendMessageAll;
            }

            public void setSendMessageAll(int sendMessageAll) {
                this.sendMessageAll = sendMessageAll;
            }

            public int getSendMessageCardBox() {
                return sendMessageCardBox;
            }

            public void setSendMessageCardBox(int sendMessageCardBox) {
                this.sendMessageCardBox = sendMessageCardBox;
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

            public int getSendMessageSecretBox() {
                return sendMessageSecretBox;
            }

            public void setSendMessageSecretBox(int sendMessageSecretBox) {
                this.sendMessageSecretBox = sendMessageSecretBox;
            }

            /**
             * Object, so any value type is kept as stored; comparing it to a number or string
             * needs an instanceof check first.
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

            /**
             * Stored independently of sex; setting this flag changes nothing about what getSex
             * returns.
             */
            public void setSexHasShow(int sexHasShow) {
                this.sexHasShow = sexHasShow;
            }

            public Object getSignature() {
                return signature;
            }

            public void setSignature(Object signature) {
                this.signature = signature;
            }

            /**
             * Stored verbatim; this class never compares updateTime with createTime or checks
             * their order.
             */
            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
