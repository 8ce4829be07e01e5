/*
 * A status code and a list of card rows. Each row holds the card's id, type, nickname and head
 * image, plus bigType and an optional nested big card. Every field has a getter and a setter,
 * which store and return the value without any check.
 */
package com.evneto.socialcontact.bean.flatboxbean;

import java.util.List;

/**
 * The cards a card follows, or its fans.
 */
public class MyAttentionBean {

    private int code;
    /**
     * Null unless filled in. getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * An int code for the card's kind, while bigType just below is a String, so the two cannot
         * be compared directly.
         */
        private int cardType;
        private String nickName;
        private String headImage;
        /**
         * A String, not an int like cardType, so comparing it with a number needs a parse or a
         * text compare.
         */
        private String bigType;
        /**
         * May be null, since the BigBean comment limits its use to rows where it is set. Test it
         * before reading its id, nickname or head image.
         */
        private BigBean big;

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

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getBigType() {
            return bigType;
        }

        public void setBigType(String bigType) {
            this.bigType = bigType;
        }

        public BigBean getBig() {
            return big;
        }

        public void setBig(BigBean big) {
            this.big = big;
        }

        /** The card shown for the row when it is set. */
        public static class BigBean {

            /**
             * The nested card's own id, kept apart from the row's id in DataBean.
             */
            private String id;
            private String nickName;
            private String headImage;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }
        }
    }
}
