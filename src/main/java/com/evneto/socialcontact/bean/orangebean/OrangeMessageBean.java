/*
 * Carries one card's full profile from a reply: code, then a DataBean with the card's identity,
 * images, show flags, counters, add-friend and message settings, and nested films, MEA badges,
 * bound blue and green cards and card-box cards. DataBean and the beans nested in it implement
 * Serializable, so serializing a DataBean also writes those beans, provided the lists holding them
 * are serializable; the outer OrangeMessageBean is not serializable. Each getter returns the
 * stored reference and each setter stores the given one, with no copying or checks. Unset ints
 * read as 0, and unset strings, lists and objects as null.
 */
package com.evneto.socialcontact.bean.orangebean;

import java.io.Serializable;
import java.util.List;

/**
 * An orange card's details.
 */
public class OrangeMessageBean {

    private int code;
    /**
     * Null until set; DataBean, not this wrapper, is the part that can be serialized.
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

    public void setData(DataBean data) {
        this.data = data;
    }

    /** A card kept in the card box, shown on a card's page. */
    public static class CardBox implements Serializable {

        /**
         * CardBox is a static nested class, so it holds no link to the outer bean and can be
         * serialized on its own.
         */
        private String boxCardId;
        /**
         * Card type as an int; when absent it reads as 0, which cannot be told apart from a real
         * 0.
         */
        private int boxCardType;
        private String boxCardImage;

        public String getBoxCardId() {
            return boxCardId;
        }

        public void setBoxCardId(String boxCardId) {
            this.boxCardId = boxCardId;
        }

        public int getBoxCardType() {
            return boxCardType;
        }

        public void setBoxCardType(int boxCardType) {
            this.boxCardType = boxCardType;
        }

        public String getBoxCardImage() {
            return boxCardImage;
        }

        public void setBoxCardImage(String boxCardImage) {
            this.boxCardImage = boxCardImage;
        }
    }

    /**
     * Serializable, so the profile and the nested beans it holds can be written as one object
     * graph. Being static, it carries no reference to the enclosing OrangeMessageBean, which is
     * not serializable and would otherwise make that write fail.
     */
    public static class DataBean implements Serializable {

        /**
         * Kept apart from userId; the nested bound and box cards carry their own ids.
         */
        private String id;
        private String userId;
        /**
         * Card type as an int with no checked range; the bound cards and the box cards carry their
         * own type ints in the same way.
         */
        private int cardType;
        private String nickName;
        /**
         * Like the other flag and setting ints below it, this defaults to 0 when absent, and this
         * class gives no meaning to any value.
         */
        private int nickNameHasSearch;
        private String remarkName;
        private String headImage;
        private String backImage;
        private String signature;
        private int sex;
        /**
         * sex, sexHasShow, age, ageHasShow, position and positionHasShow are independent fields;
         * nothing here ties a value to its flag or hides it, so any such rule lives with the
         * caller.
         */
        private int sexHasShow;
        private int age;
        private int ageHasShow;
        private String position;
        private int positionHasShow;
        private int hasVip;
        /**
         * hasFriend has a getter but no setter, so code outside the class can read it but not
         * change it through this bean.
         */
        private int hasFriend;
        /**
         * The counts are plain ints; nothing keeps them in line with any list in the bean, and a
         * missing count reads as 0.
         */
        private int followCount;
        private int fansCount;
        private int subscribeCount;
        /**
         * From here to messageBoxAll, each field is an independent int with no checked range; none
         * is derived from another, so setting acceptMessageAll does not change the per-group
         * fields.
         */
        private int addFriendHasAgree;
        private int followHasAgree;
        private int addAllowAll;
        private int addAllowCardBox;
        private int addAllowFans;
        private int addAllowFollow;
        private int addAllowSecretBox;
        private int acceptMessageAll;
        private int acceptMessageCardBox;
        private int acceptMessageFans;
        private int acceptMessageFollow;
        private int acceptMessageFriend;
        private int acceptMessageSecretBox;
        private int messageBoxNotFriend;
        private int messageBoxAll;
        /**
         * Null when absent; getFilms returns this list itself, so a caller that adds to it changes
         * the bean's films.
         */
        private List<FilmsBean> films;
        private List<MeaBadgesBean> meaBadges;
        /**
         * A single object rather than a list, grouping the blue and green card lists; it is null
         * when absent, so check it before reaching its lists.
         */
        private BindCardsBean bindCards;
        /**
         * The card-box entries use the top-level CardBox type rather than a type nested in
         * DataBean.
         */
        private List<CardBox> cardBoxs;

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

        public int getNickNameHasSearch() {
            return nickNameHasSearch;
        }

        public void setNickNameHasSearch(int nickNameHasSearch) {
            this.nickNameHasSearch = nickNameHasSearch;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getSexHasShow() {
            return sexHasShow;
        }

        public void setSexHasShow(int sexHasShow) {
            this.sexHasShow = sexHasShow;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getAgeHasShow() {
            return ageHasShow;
        }

        public void setAgeHasShow(int ageHasShow) {
            this.ageHasShow = ageHasShow;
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

        public int getHasVip() {
            return hasVip;
        }

        public void setHasVip(int hasVip) {
            this.hasVip = hasVip;
        }

        public int getHasFriend() {
            return hasFriend;
        }

        public int getFollowCount() {
            return followCount;
        }

        /**
         * Stores the count as given; no check keeps it non-negative.
         */
        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getSubscribeCount() {
            return subscribeCount;
        }

        public void setSubscribeCount(int subscribeCount) {
            this.subscribeCount = subscribeCount;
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

        public int getAcceptMessageAll() {
            return acceptMessageAll;
        }

        public void setAcceptMessageAll(int acceptMessageAll) {
            this.acceptMessageAll = acceptMessageAll;
        }

        public int getAcceptMessageCardBox() {
            return acceptMessageCardBox;
        }

        public void setAcceptMessageCardBox(int acceptMessageCardBox) {
            this.acceptMessageCardBox = acceptMessageCardBox;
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

        public int getAcceptMessageFriend() {
            return acceptMessageFriend;
        }

        public void setAcceptMessageFriend(int acceptMessageFriend) {
            this.acceptMessageFriend = acceptMessageFriend;
        }

        public int getAcceptMessageSecretBox() {
            return acceptMessageSecretBox;
        }

        public void setAcceptMessageSecretBox(int acceptMessageSecretBox) {
            this.acceptMessageSecretBox = acceptMessageSecretBox;
        }

        public int getMessageBoxNotFriend() {
            return messageBoxNotFriend;
        }

        public void setMessageBoxNotFriend(int messageBoxNotFriend) {
            this.messageBoxNotFriend = messageBoxNotFriend;
        }

        public int getMessageBoxAll() {
            return messageBoxAll;
        }

        public void setMessageBoxAll(int messageBoxAll) {
            this.messageBoxAll = messageBoxAll;
        }

        public List<FilmsBean> getFilms() {
            return films;
        }

        /**
         * Stores the caller's list as it is, so later changes to that list show through getFilms.
         */
        public void setFilms(List<FilmsBean> films) {
            this.films = films;
        }

        public List<MeaBadgesBean> getMeaBadges() {
            return meaBadges;
        }

        /**
         * Replaces the whole badge list; there is no method that adds a single badge.
         */
        public void setMeaBadges(List<MeaBadgesBean> meaBadges) {
            this.meaBadges = meaBadges;
        }

        public BindCardsBean getBindCards() {
            return bindCards;
        }

        public void setBindCards(BindCardsBean bindCards) {
            this.bindCards = bindCards;
        }

        public List<CardBox> getCardBoxs() {
            return cardBoxs;
        }

        public void setCardBoxs(List<CardBox> cardBoxs) {
            this.cardBoxs = cardBoxs;
        }

        /** A film of the card; type 0 is the subscription film. */
        public static class FilmsBean implements Serializable {

            private String id;
            private String name;
            /**
             * No range is enforced; a film with no type in the reply reads as 0, the same value as
             * a type 0 film.
             */
            private int type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /** A MEA badge shown on the card. */
        public static class MeaBadgesBean implements Serializable {

            /**
             * Keeps only the MEA id and the image, fewer fields than the entries of
             * MeaBedgeShowBean carry.
             */
            private String meaId;
            private String badgeImage;

            public String getMeaId() {
                return meaId;
            }

            public void setMeaId(String meaId) {
                this.meaId = meaId;
            }

            public String getBadgeImage() {
                return badgeImage;
            }

            public void setBadgeImage(String badgeImage) {
                this.badgeImage = badgeImage;
            }
        }

        /** The blue and green cards bound to this card. */
        public static class BindCardsBean implements Serializable {

            /**
             * Null when absent rather than empty; getBlueCards returns this same list.
             */
            private List<BlueCardsBean> blueCards;
            /**
             * Holds GreenCardsBean, which extends BlueCardsBean, so each entry can also be handled
             * as a BlueCardsBean.
             */
            private List<GreenCardsBean> greenCards;

            public List<BlueCardsBean> getBlueCards() {
                return blueCards;
            }

            public void setBlueCards(List<BlueCardsBean> blueCards) {
                this.blueCards = blueCards;
            }

            public List<GreenCardsBean> getGreenCards() {
                return greenCards;
            }

            /**
             * Takes only GreenCardsBean entries even though they share BlueCardsBean's fields, so
             * a list of blue entries can't be passed here without building new entries.
             */
            public void setGreenCards(List<GreenCardsBean> greenCards) {
                this.greenCards = greenCards;
            }

            /**
             * One bound card with an id, a cardType and a headImage; it is Serializable so
             * BindCardsBean can be serialized with its entries.
             */
            public static class BlueCardsBean implements Serializable {

                private String id;
                private int cardType;
                /**
                 * An image reference kept as a string; nothing here checks its form.
                 */
                private String headImage;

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

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }
            }

            /** A green card bound to the orange card: the same fields as a blue one. */
            public static class GreenCardsBean extends BlueCardsBean {
            }
        }
    }
}
