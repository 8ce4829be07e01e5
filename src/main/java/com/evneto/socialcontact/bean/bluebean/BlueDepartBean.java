/*
 * Carries another user's blue card as a status code and a DataBean whose getters are its only
 * members, so once filled its values cannot be changed through this class. DataBean nests an
 * OrangeCardBindBean that keeps only a head image, while MeaBadgesBean sits at the top level and
 * holds only a badge image.
 */
package com.evneto.socialcontact.bean.bluebean;

import java.util.List;

/**
 * Another user's blue card as its viewer sees it (blueCard/findOtherDetail): the card, its films
 * and badges, the owner's orange card when bound to it, and the viewer's ties to it.
 */
public class BlueDepartBean {

    /**
     * Reads 0 until filled, like every int field here; each String, list and nested object starts
     * as null.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String userId;
        private int cardType;
        private String nickName;
        private String headImage;
        private String backImage;
        private String position;
        private String signature;
        /**
         * age is a String here, while BlueBean keeps it as an int, so moving a value between the
         * two needs a conversion; an absent age reads null, not 0.
         */
        private String age;
        private int sex;
        private String remarkName;
        private int hasVip;
        /**
         * hasFollow, hasFriend and hasFriendHide are read-only ints that start at 0.
         */
        private int hasFollow;
        private int hasFriend;
        private int hasFriendHide;
        /**
         * films holds plain Object elements, so each one must be cast or inspected before use; no
         * film type is enforced as in BlueBean.
         */
        private List<Object> films;
        /**
         * Null when no orange card is bound, so guard it before calling getHeadImage.
         */
        private OrangeCardBindBean orangeCardBind;
        private List<MeaBadgesBean> meaBadges;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public int getCardType() {
            return cardType;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getBackImage() {
            return backImage;
        }

        public String getPosition() {
            return position;
        }

        public String getSignature() {
            return signature;
        }

        public String getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public int getHasVip() {
            return hasVip;
        }

        public int getHasFollow() {
            return hasFollow;
        }

        public int getHasFriend() {
            return hasFriend;
        }

        public int getHasFriendHide() {
            return hasFriendHide;
        }

        public List<Object> getFilms() {
            return films;
        }

        public OrangeCardBindBean getOrangeCardBind() {
            return orangeCardBind;
        }

        public List<MeaBadgesBean> getMeaBadges() {
            return meaBadges;
        }

        /** The owner's orange card, when the blue card is bound to the home page. */
        public static class OrangeCardBindBean {

            private String headImage;

            public String getHeadImage() {
                return headImage;
            }
        }
    }

    /** A MEA badge the card wears. */
    public static class MeaBadgesBean {

        private String badgeImage;

        public String getBadgeImage() {
            return badgeImage;
        }
    }
}
