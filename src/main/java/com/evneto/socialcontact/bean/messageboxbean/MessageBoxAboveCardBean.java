/*
 * Holds a status code and a list of entries, each pairing a card-type string and an unread count
 * with one nested content record. Every accessor reads or writes its field directly with no
 * checks, so unset int fields read 0, unset references read null, and setters keep the given
 * reference instead of copying it. Each entry also carries a select flag that is not private and
 * starts false. Callers walk getData, pick an entry, then read getContent and its getters,
 * guarding each step against null.
 */
package com.evneto.socialcontact.bean.messageboxbean;

import java.util.List;

public class MessageBoxAboveCardBean {


    /**
     * Status value for the response; it reads 0 until setCode runs and is not checked anywhere in
     * this class.
     */
    private int code;
    /**
     * Entry list; null until setData runs, and the getter returns this same list, so callers can
     * change it in place.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the live list or null; iterate only after a null check.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One list entry. Its cardType is a String while ContentBean.cardType is an int, so matching
     * an entry to its content's type needs a conversion between the two.
     */
    public static class DataBean {

        private String cardType;
        /**
         * An int count that reads 0 when unset; the setter accepts negative values too, since
         * nothing checks range.
         */
        private int noReadSum;
        private ContentBean content;

        /**
         * Package-private rather than private, so code in the same package can read or write it
         * directly as well as through isSelect and setSelect; it starts false.
         */
        boolean select;

        /**
         * A plain boolean read with no link to noReadSum or content; changing one does not change
         * the others.
         */
        public boolean isSelect() {
            return select;
        }

        /**
         * Only flips this entry's flag; nothing here clears the flag on other entries in the same
         * list.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        /**
         * Returns the stored count as is, 0 when nothing was set.
         */
        public int getNoReadSum() {
            return noReadSum;
        }

        public void setNoReadSum(int noReadSum) {
            this.noReadSum = noReadSum;
        }

        /**
         * May return null if setContent was never called, so a chain like
         * getContent().getNickName() needs a guard.
         */
        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        /**
         * Content record sharing many field names with the card class in the meacard package, but
         * most flags here are int, so they read 0 when unset instead of null; sex, age, signature,
         * remarkName, bindCards and films stay Object and need a type check before use.
         */
        public static class ContentBean {

            private String id;
            private int cardType;
            private String userId;
            private Object sex;
            private int sexHasShow;
            private Object age;
            private int ageHasShow;
            private String nickName;
            private int nickNameHasSearch;
            private String headImage;
            /**
             * backImage and position are Strings here, unlike their Object counterparts in the
             * meacard card class.
             */
            private String backImage;
            private Object signature;
            private String position;
            private int positionHasShow;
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
            private Object remarkName;
            private int hasAddFriendButton;
            private int hasFriend;
            private int hasFollow;
            private int hasFans;
            private int hasSubscribe;
            private int hasSendMessage;
            private int hasFriendHide;
            private int hasFriendOften;
            /**
             * Time values kept as raw Strings; no parsing or format check is done, so callers must
             * convert them themselves.
             */
            private String createTime;
            private String updateTime;
            private Object bindCards;
            private Object films;
            /**
             * hasBlack and hasMeaFollow are exposed here only as raw ints, with no boolean helper,
             * so callers compare the value themselves, e.g. getHasBlack() == 1.
             */
            private int hasBlack;
            private int hasMeaFollow;
            private int cardExp;
            private int cardLevel;
            private int hasInMapGroup;
            /**
             * Both lists are wildcard-typed, so elements come back as Object and nothing but null
             * can be added through these references.
             */
            private List<?> meaBadges;
            /**
             * Unlike the meacard card class, where peopleType is a list of strings, this one is
             * List<?>, so its elements need a check or cast before use.
             */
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
             * Returns the stored Object unchanged; it may be null or of any type that was set.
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
             * Int flag that reads 0 when unset; the class gives no meaning to its values, so
             * callers decide what each number stands for.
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

            public Object getSignature() {
                return signature;
            }

            public void setSignature(Object signature) {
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

            /**
             * Returns the raw text as stored, with no time-zone or format handling.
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
             * Returns the stored int; a 0 here means either an explicit 0 or that the setter was
             * never called, and the two cannot be told apart.
             */
            public int getHasBlack() {
                return hasBlack;
            }

            public void setHasBlack(int hasBlack) {
                this.hasBlack = hasBlack;
            }

            /**
             * Raw int only; where the meacard card class also offers isHasMeaFollow, this class
             * leaves the comparison to the caller.
             */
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

            /**
             * An int here, whereas the meacard card class types this field as Object.
             */
            public int getHasInMapGroup() {
                return hasInMapGroup;
            }

            public void setHasInMapGroup(int hasInMapGroup) {
                this.hasInMapGroup = hasInMapGroup;
            }

            /**
             * Returns the stored wildcard list, or null when unset.
             */
            public List<?> getMeaBadges() {
                return meaBadges;
            }

            public void setMeaBadges(List<?> meaBadges) {
                this.meaBadges = meaBadges;
            }

            /**
             * Returns the live list reference; editing it changes this record.
             */
            public List<?> getPeopleType() {
                return peopleType;
            }

            /**
             * Keeps the caller's list reference; passing null leaves getPeopleType returning null.
             */
            public void setPeopleType(List<?> peopleType) {
                this.peopleType = peopleType;
            }
        }
    }
}
