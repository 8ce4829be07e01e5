/*
 * Wraps a page of member entries, each with its own id, the card's id, the card's int type, its
 * name and its image. Every field has a setter, so entries can be edited or built in code as well
 * as parsed.
 */
package com.evneto.socialcontact.bean.meabean.meoplemanagebean;

import java.util.List;

/**
 * A page of a MEA's member cards.
 */
public class CallBean {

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

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Replaces the whole list reference, so a caller appending a further page must merge the
         * lists itself.
         */
        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * id and cardId are two different ids; matching a member by one when the other is
             * meant will miss it.
             */
            private String id;
            private String cardId;
            /**
             * cardType is a raw int code; nothing here checks or names its values.
             */
            private int cardType;
            private String cardName;
            private String cardImage;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public int getCardType() {
                return cardType;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public String getCardImage() {
                return cardImage;
            }

            public void setCardImage(String cardImage) {
                this.cardImage = cardImage;
            }
        }
    }
}
