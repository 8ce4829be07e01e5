/*
 * Models a response with an int code and a list of DataBean entries, each pairing a CardBean and a
 * FilmBean with a String cardType and a select flag. Every method is a getter or setter that
 * stores or returns the reference it was given, with no checks, defaults or copies. Reaching a
 * card or film value goes through the response, getData(), one DataBean, then getCard() or
 * getFilm(). Any link in that chain can be null, because no constructor fills them, so each step
 * needs a null check.
 */
package com.evneto.socialcontact.bean.releasebean;

import java.util.List;

public class SynchronizationFilmBean {

    /**
     * Has no default beyond Java's 0, so a response that never set it reads as 0; nothing in this
     * class interprets its values.
     */
    private int code;
    /**
     * Stays null until setData is called; the list reference is stored as given, so later changes
     * made through either reference are seen by both.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself rather than a copy, possibly null; adding or removing entries
     * through it changes this response.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer SynchronizationFilmBean instance; one
     * object per element of data.
     */
    public static class DataBean {

        private CardBean card;
        private FilmBean film;
        /**
         * A String here, while CardBean.cardType is an int and FilmBean.cardType is an Object, so
         * the three are not interchangeable and comparing them needs a conversion.
         */
        private String cardType;
        /**
         * Package-private, unlike the other fields, so classes in this package can set it
         * directly; it starts false, and nothing in this class derives it from card or film.
         */
        boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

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
         * May return null; card and film are set independently, so an entry can hold one without
         * the other.
         */
        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        /**
         * Flat holder of card values; most flags are ints and several values are typed Object, so
         * their runtime type is whatever the setter received.
         */
        public static class CardBean {

            /**
             * backImage, signature, age, sex and position are declared Object, so reading them as
             * a String or number needs an instanceof check or a cast.
             */
            private Object backImage;
            private Object signature;
            private Object age;
            private Object sex;
            /**
             * This and the other int flags below are ints rather than booleans, so any integer is
             * stored as is; this class gives no meaning to particular values, and unset ones read
             * 0.
             */
            private int sexHasShow;
            private Object position;
            /**
             * createTime and updateTime are kept as raw Strings; no parsing or format check
             * happens here.
             */
            private String createTime;
            private int ageHasShow;
            private int hasSubscribe;
            private int hasSendMessage;
            private int messageBoxAll;
            private int messageBoxNotFriend;
            private Object remarkName;
            private int hasFriend;
            private int hasFollow;
            private int hasFans;
            private int addFriendHasAgree;
            private int addAllowAll;
            private int addAllowFans;
            private int sendMessageAll;
            private String userId;
            private int sendMessageFans;
            private String updateTime;
            /**
             * An int, unlike the String cardType on the enclosing DataBean and the Object one on
             * FilmBean.
             */
            private int cardType;
            private String id;
            private String nickName;//昵称
            private String headImage;//头像
            private int followHasAgree;
            private int addAllowFollow;
            private int sendMessageFollow;
            private int sendMessageCardBox;
            private int sendMessageSecretBox;
            private int addAllowCardBox;
            private int addAllowSecretBox;
            private int positionHasShow;
            private int nickNameHasSearch;
            /**
             * bindCards and films are plain Object rather than lists, so any list inside must be
             * cast before its elements can be reached.
             */
            private Object bindCards;
            private Object films;
            private int hasBlack;
            private int hasMeaFollow;
            /**
             * cardExp and cardLevel are Object as well, so a numeric use needs a type check first.
             */
            private Object cardExp;
            private Object cardLevel;
            private int hasInMapGroup;
            /**
             * meaBadges and peopleType use the wildcard List<?>, so elements read back only as
             * Object and nothing but null can be added through these references.
             */
            private List<?> meaBadges;
            private List<?> peopleType;

            /**
             * A String, so matching it against another id needs equals rather than ==.
             */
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
             * Returns the Object as stored; a caller expecting a number or text must check its
             * type first.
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
             * Same rule as sex: the value comes back untyped, and a null means it was never set.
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

            /**
             * Returns the raw int; any comparison against a particular value belongs to the
             * caller, since none is defined here.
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
             * Like the other sendMessage and addAllow getters, this only returns the stored int,
             * with no relation enforced between them.
             */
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

            /**
             * messageBoxAll and messageBoxNotFriend are independent ints; setting one does not
             * touch the other.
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

            /**
             * Returns the untyped value; a cast to a collection fails at run time if a different
             * type was stored.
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
             * A plain int with 0 as the unset default, like every other int flag here.
             */
            public int getHasInMapGroup() {
                return hasInMapGroup;
            }

            public void setHasInMapGroup(int hasInMapGroup) {
                this.hasInMapGroup = hasInMapGroup;
            }

            /**
             * The wildcard type means a caller gets elements as Object and must cast each one.
             */
            public List<?> getMeaBadges() {
                return meaBadges;
            }

            public void setMeaBadges(List<?> meaBadges) {
                this.meaBadges = meaBadges;
            }

            /**
             * Same wildcard rule as getMeaBadges; the returned list is the stored reference, not a
             * copy.
             */
            public List<?> getPeopleType() {
                return peopleType;
            }

            public void setPeopleType(List<?> peopleType) {
                this.peopleType = peopleType;
            }
        }

        /**
         * Flat holder of film values; cardId, cardName, cardImage and cardType are Object here,
         * while CardBean holds id as a String and cardType as an int.
         */
        public static class FilmBean {

            /**
             * backImage is Object, while image below is a String; the two are read differently.
             */
            private Object backImage;
            private Object cardId;
            private Object cardImage;
            private Object cardName;
            private Object cardType;
            private String image;
            /**
             * createDate is a String while updateDate is an Object, so the two dates cannot be
             * handled the same way without a type check.
             */
            private String createDate;
            /**
             * Like CardBean, the has... flags are ints with a 0 default and no meaning attached in
             * this class.
             */
            private int hasAllowFans;
            private int hasShowSubscribe;
            private String name;
            private int hasShowFollow;
            private int hasHide;
            private int hasAllowFollow;
            /**
             * An int, separate from the Object cardType above; nothing here links the two.
             */
            private int type;
            private int hasShowFans;
            private String id;
            private int hasSubscribe;
            private Object updateDate;
            private int hasBindCard;
            private String userId;
            /**
             * remarkFilmName is Object while name is a String, so showing it as text needs a check
             * or a conversion.
             */
            private Object remarkFilmName;
            private int hasClose;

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
             * Returns Object while CardBean.getId() returns a String, so equals between them holds
             * only when the stored object is itself an equal String.
             */
            public Object getCardId() {
                return cardId;
            }

            public void setCardId(Object cardId) {
                this.cardId = cardId;
            }

            /**
             * Untyped, unlike DataBean.getCardType() and CardBean.getCardType(); converting it is
             * up to the caller.
             */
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

            /**
             * The image as a String; unlike backImage, it needs no cast.
             */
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

            /**
             * Returns the stored String as is, with no date parsing.
             */
            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * Returns the update date untyped, unlike getCreateDate.
             */
            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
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

            /**
             * hasHide, hasClose and hasBindCard are independent ints; none is checked against the
             * others.
             */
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

            /**
             * Returns the untyped remark value; null when never set.
             */
            public Object getRemarkFilmName() {
                return remarkFilmName;
            }

            public void setRemarkFilmName(Object remarkFilmName) {
                this.remarkFilmName = remarkFilmName;
            }
        }
    }
}
