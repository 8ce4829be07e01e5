/*
 * Lists received calling cards under a status code. Each DataBean pairs a BigBean and a SmallBean,
 * which share the same four fields of id, card type, nickname and head image, with a ContentBean
 * whose only field is an id. The content field and ContentBean have no setters, so that id is
 * read-only to callers.
 */
package com.evneto.socialcontact.bean.calling;

import java.util.List;

/**
 * The calling cards received.
 */
public class CallingShowBean {

    private int code;
    /**
     * Null until set, like each nested object below; getSmall or getBig returns null when that
     * part was never filled, so guard each part before reading its fields.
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

        /**
         * big and small are objects of distinct classes with identical fields, so code written
         * against one does not accept the other without conversion.
         */
        private BigBean big;
        private SmallBean small;
        private ContentBean content;

        public BigBean getBig() {
            return big;
        }

        public void setBig(BigBean big) {
            this.big = big;
        }

        public SmallBean getSmall() {
            return small;
        }

        public void setSmall(SmallBean small) {
            this.small = small;
        }

        /** The box entry itself, whose id deletes it. */
        public ContentBean getContent() {
            return content;
        }

        public static class ContentBean {

            /**
             * Keep this apart from big's and small's ids, which belong to the calling cards; this
             * one is the entry's own.
             */
            private String id;

            public String getId() {
                return id;
            }
        }

        /** The card that called. */
        public static class BigBean {

            private String id;
            /**
             * cardType is an int and reads 0 when unset, the same as in SmallBean.
             */
            private int cardType;
            private String nickName;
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

        /** The orange card of the caller. */
        public static class SmallBean {

            private String id;
            private int cardType;
            private String nickName;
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
