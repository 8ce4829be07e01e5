/*
 * Carries a user's cards grouped by colour: code, then a DataBean with two parallel sets of
 * fields. One set is a single orange entry with blue, green and pink lists; the other is
 * orangeCard with blueCards, greenCards and pinkCards. Both sets use the one OrangeBean type for
 * every colour, so an entry's colour comes from the field it sits in and not from its class. Any
 * field that is not filled stays null, so reading the set that was not filled gives null.
 */
package com.evneto.socialcontact.bean.orangebean;

import java.util.List;

/**
 * A user's cards by colour (orangeCard/changeCard fills orange/blue/green/pink, film/changeCardSubscribe the *Card(s) fields).
 */
public class SildeCardBean {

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

    public static class DataBean {

        /**
         * orange is a single object while blue, green and pink are lists; the same split holds for
         * orangeCard and the lists that end in Cards.
         */
        private OrangeBean orange;
        private List<OrangeBean> blue;
        private List<OrangeBean> green;
        private List<OrangeBean> pink;
        /**
         * The same type as orange, but a separate field; nothing copies one into the other.
         */
        private OrangeBean orangeCard;
        private List<OrangeBean> blueCards;
        private List<OrangeBean> greenCards;
        private List<OrangeBean> pinkCards;

        public OrangeBean getOrange() {
            return orange;
        }

        public void setOrange(OrangeBean orange) {
            this.orange = orange;
        }

        public List<OrangeBean> getBlue() {
            return blue;
        }

        /**
         * Stores the list as given, so the caller and the bean share it afterwards.
         */
        public void setBlue(List<OrangeBean> blue) {
            this.blue = blue;
        }

        public List<OrangeBean> getGreen() {
            return green;
        }

        public void setGreen(List<OrangeBean> green) {
            this.green = green;
        }

        public List<OrangeBean> getPink() {
            return pink;
        }

        public void setPink(List<OrangeBean> pink) {
            this.pink = pink;
        }

        public OrangeBean getOrangeCard() {
            return orangeCard;
        }

        public void setOrangeCard(OrangeBean orangeCard) {
            this.orangeCard = orangeCard;
        }

        /**
         * Returns the stored list itself, so removing from it removes from the bean.
         */
        public List<OrangeBean> getBlueCards() {
            return blueCards;
        }

        public void setBlueCards(List<OrangeBean> blueCards) {
            this.blueCards = blueCards;
        }

        public List<OrangeBean> getGreenCards() {
            return greenCards;
        }

        public void setGreenCards(List<OrangeBean> greenCards) {
            this.greenCards = greenCards;
        }

        public List<OrangeBean> getPinkCards() {
            return pinkCards;
        }

        public void setPinkCards(List<OrangeBean> pinkCards) {
            this.pinkCards = pinkCards;
        }

        /** One card, whatever its colour. */
        public static class OrangeBean {

            private String id;
            /**
             * The only field inside an entry that varies with its kind; nothing checks it against
             * the list the entry sits in, so an entry in a blue list may hold any value.
             */
            private int cardType;
            private String headImage;
            /**
             * The four has* ints are independent and default to 0 when absent; OrangeBean gives no
             * meaning to their values.
             */
            private int hasFriend;
            private int hasFollow;
            private int hasSubscribe;
            private int hasSendMessage;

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
        }
    }
}
