/*
 * Each entry joins three objects: the two cards, big and small, which share one CardBean type, and
 * the request record. The record's fromCardId and toCardId are card ids, and fromUserId and
 * toUserId are user ids, all kept as separate strings. Every type here has getters only, so
 * nothing changes a request once it is filled.
 */
package com.evneto.socialcontact.bean.flatboxbean;

import java.util.List;

/**
 * The follow requests to one card (followRequest/selectByCardId): the asking card as big, the card
 * asked as small and the request as content (status 0 waiting, 1 agreed, 2 refused).
 */
public class AttentionShowBean {

    /**
     * Null unless filled in. getData returns it as is.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private CardBean big;
        private CardBean small;
        private ContentBean content;

        public CardBean getBig() {
            return big;
        }

        public CardBean getSmall() {
            return small;
        }

        public ContentBean getContent() {
            return content;
        }

        /**
         * Shared by big and small, so both sides of a request carry the same four fields.
         */
        public static class CardBean {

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

        public static class ContentBean {

            private String id;
            private String fromCardId;
            private String fromUserId;
            private String toCardId;
            private String toUserId;
            /**
             * The text sent with the request. Nothing here limits its length or turns a null into
             * an empty string.
             */
            private String message;
            /**
             * Kept as a raw string, so no date is parsed or checked here.
             */
            private String createDate;
            /**
             * An int that reads 0 when unset, which is also the waiting value in the class
             * comment. An unset status therefore cannot be told apart from a waiting one.
             */
            private int status;

            public String getId() {
                return id;
            }

            public String getFromCardId() {
                return fromCardId;
            }

            public String getFromUserId() {
                return fromUserId;
            }

            public String getToCardId() {
                return toCardId;
            }

            public String getToUserId() {
                return toUserId;
            }

            public String getMessage() {
                return message;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
