/*
 * Models a reply with a status code and a list of request entries. Each entry describes the
 * requesting card (type, name, image) and carries a free-text message and a creation date kept as
 * text. All fields have setters, so a caller can update an entry in place, for instance by filling
 * agreeCardId after agreeing, without reloading the list.
 */
package com.evneto.socialcontact.bean.meabean.applybean;

import java.util.List;

/**
 * The join requests of a MEA; agreeCardId is set once a request is agreed.
 */
public class ApplyShowBean {

    private int code;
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
        private String meaId;
        private int cardType;
        private String cardName;
        private String cardImage;
        /**
         * Stored as received, with no length or null checks here.
         */
        private String message;
        /**
         * createDate is a String and is left unparsed.
         */
        private String createDate;
        /**
         * Null until set, so a caller can test it against null to tell agreed requests from open
         * ones.
         */
        private String agreeCardId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMeaId() {
            return meaId;
        }

        public void setMeaId(String meaId) {
            this.meaId = meaId;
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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getAgreeCardId() {
            return agreeCardId;
        }

        /**
         * Changes only this local object; nothing here sends the change anywhere.
         */
        public void setAgreeCardId(String agreeCardId) {
            this.agreeCardId = agreeCardId;
        }
    }
}
