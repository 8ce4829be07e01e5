/*
 * Wraps a reply code and the user's card summary. DataBean holds account details, one orange card
 * and three lists of cards, and every card in every list is typed as the shared OrangeCardBean,
 * whose cardType says which colour it is. BlueCardBean only extends OrangeCardBean and adds no
 * members.
 */
package com.evneto.socialcontact.bean;

import java.util.List;

/**
 * A user's card summary.
 */
public class UserCordBean {

    private int code;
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

    /**
     * user/findCards: the user's one orange card and lists of blue, pink and green cards, with the
     * user's phone, account, bound Alipay account, birthday (yyyy-MM-dd) and sex (0 or 1).
     */
    public static class DataBean {

        /**
         * An int rather than a boolean, and this class gives its values no meaning.
         */
        private int hasVip;
        private String phone;
        private String account;
        private String alipayAccount;
        private String alipayRealName;
        /**
         * Kept as text, so nothing here checks that it really has the yyyy-MM-dd form.
         */
        private String birthday;
        private int sex;
        /**
         * A single object rather than a list, so orangeCard is null when no orange card was
         * filled, not an empty list.
         */
        private OrangeCardBean orangeCard;
        /**
         * Declared as lists of OrangeCardBean, not BlueCardBean. An element casts to BlueCardBean
         * only if it was created as one.
         */
        private List<OrangeCardBean> blueCard;
        private List<OrangeCardBean> pinkCard;
        private List<OrangeCardBean> greenCard;

        public int getHasVip() {
            return hasVip;
        }

        public void setHasVip(int hasVip) {
            this.hasVip = hasVip;
        }

        public String getPhone() {
            return phone;
        }

        public String getAccount() {
            return account;
        }

        public String getAlipayAccount() {
            return alipayAccount;
        }

        public String getAlipayRealName() {
            return alipayRealName;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getSex() {
            return sex;
        }

        public OrangeCardBean getOrangeCard() {
            return orangeCard;
        }

        public List<OrangeCardBean> getBlueCard() {
            return blueCard;
        }

        public List<OrangeCardBean> getPinkCard() {
            return pinkCard;
        }

        public List<OrangeCardBean> getGreenCard() {
            return greenCard;
        }

        /**
         * One card of any colour (cardType 0 orange, 1 blue, 2 pink, 3 green).
         */
        public static class OrangeCardBean {

            /**
             * All four fields have getters only, so a card's id, type, name and image cannot be
             * changed through this class.
             */
            private String id;
            private int cardType;
            private String nickName;
            private String headImage;

            public String getId() {
                return id;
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
        }

        /** A blue card as the card dialogs hold it. */
        public static class BlueCardBean extends OrangeCardBean {
        }
    }
}
