/*
 * Holds one green card's details: a status code and a data object. The data carries the card's
 * profile (names, images, signature, sex, age and position). It also carries many int flags for
 * what is shown and who may add or message the card, and the box card the card sits in. The rest
 * is a bound orange card, MEA badges, films and card boxes. Films and card boxes reuse nested
 * types from OrangeMessageBean, so any change to those types changes this bean too. Every field,
 * nested ones included, has a plain getter and setter with no checks.
 */
package com.evneto.socialcontact.bean.greenbean;

import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import java.util.List;

/**
 * A green card's details (greenCard/findDetail, greenCard/findOtherDetail).
 */
public class GreenDetailsBean {

    /**
     * Reads 0 when unset, because an int field defaults to zero.
     */
    private int code;
    /**
     * Null unless filled in. Every detail is read through getData, so check it for null first.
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

    public static class DataBean {

        private String id;
        /**
         * A user id stored beside the card's own id; the two are separate strings.
         */
        private String userId;
        private int cardType;
        private String nickName;
        /**
         * An int flag paired with nickName. Like every has* and *HasShow field here, a missing
         * value reads as 0.
         */
        private int nickNameHasSearch;
        /**
         * A second name kept beside nickName, and nothing in this class ties one to the other.
         */
        private String remarkName;
        private String headImage;
        private String backImage;
        private String signature;
        /**
         * Sex, age and position each come with their own HasShow int beside them. Deciding whether
         * to show one of these values means reading both fields of its pair.
         */
        private int sex;
        private int sexHasShow;
        private int age;
        private int ageHasShow;
        private String position;
        private int positionHasShow;
        /**
         * An int, not a boolean, like the flags that follow. An unset value reads 0, and the
         * setters accept any int.
         */
        private int hasVip;
        private int hasHide;
        private int bindHomePage;
        private int addFriendHasAgree;
        private int followHasAgree;
        /**
         * The add rules are split into one int per source (all, card box, secret box). A check on
         * who may add this card must read the matching field, since there is no single switch.
         */
        private int addAllowAll;
        private int addAllowCardBox;
        private int addAllowSecretBox;
        /**
         * The message rules follow the same per-source split as the add rules above: one int each
         * for all, card box and secret box.
         */
        private int acceptMessageAll;
        private int acceptMessageCardBox;
        private int acceptMessageSecretBox;
        /**
         * Two more message box ints. Their values are kept as given, and no rule here links them
         * to the accept fields above.
         */
        private int messageBoxNotFriend;
        private int messageBoxAll;
        /**
         * The box card is stored flat as three fields (id, type, image), unlike orangeCardBind
         * below, which is a nested object.
         */
        private String boxCardId;
        private int boxCardType;
        private String boxCardImage;
        /**
         * Null unless filled in, so test it before reading its id, type or image.
         */
        private OrangeCardBindBean orangeCardBind;
        /**
         * Null unless filled in. getMeaBadges returns the list itself, so a caller's edits change
         * this bean.
         */
        private List<MeaBadgesBean> meaBadges;
        /**
         * Uses OrangeMessageBean's film type, so this card's films have the same fields as an
         * orange card's films.
         */
        private List<OrangeMessageBean.DataBean.FilmsBean> films;
        /**
         * Also borrowed from OrangeMessageBean. Its getter and setter keep the spelling cardBoxs.
         */
        private List<OrangeMessageBean.CardBox> cardBoxs;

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

        public int getHasHide() {
            return hasHide;
        }

        public void setHasHide(int hasHide) {
            this.hasHide = hasHide;
        }

        public int getBindHomePage() {
            return bindHomePage;
        }

        public void setBindHomePage(int bindHomePage) {
            this.bindHomePage = bindHomePage;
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

        public OrangeCardBindBean getOrangeCardBind() {
            return orangeCardBind;
        }

        /**
         * Stores the given object as is. Passing null leaves the card with no bound orange card.
         */
        public void setOrangeCardBind(OrangeCardBindBean orangeCardBind) {
            this.orangeCardBind = orangeCardBind;
        }

        public List<MeaBadgesBean> getMeaBadges() {
            return meaBadges;
        }

        public void setMeaBadges(List<MeaBadgesBean> meaBadges) {
            this.meaBadges = meaBadges;
        }

        public List<OrangeMessageBean.DataBean.FilmsBean> getFilms() {
            return films;
        }

        public void setFilms(List<OrangeMessageBean.DataBean.FilmsBean> films) {
            this.films = films;
        }

        public List<OrangeMessageBean.CardBox> getCardBoxs() {
            return cardBoxs;
        }

        public void setCardBoxs(List<OrangeMessageBean.CardBox> cardBoxs) {
            this.cardBoxs = cardBoxs;
        }

        /** The orange card bound to this card. */
        public static class OrangeCardBindBean {

            /**
             * The same three values as the flat box card fields, held here as a nested object.
             */
            private String id;
            private int cardType;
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

        /** A MEA badge shown on the card. */
        public static class MeaBadgesBean {

            /**
             * Links the badge to its MEA by id, with the badge image kept as a separate string.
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
    }
}
