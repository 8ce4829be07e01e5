/*
 * Holds the reply listing a card's MEA badges: code, then a list of DataBean entries, one per
 * badge, each tying a card id and a MEA id to the badge's name and image. The class only stores
 * and returns values, and nothing checks them.
 */
package com.evneto.socialcontact.bean.meabedgebean;

import java.util.List;

/**
 * The MEA badges a card holds; hasUse 1 shows the badge on the card.
 */
public class MeaBedgeShowBean {

    private int code;
    /**
     * Null when the reply has no data, not an empty list; the getter returns this same list, so
     * edits made through it change the bean.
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
        private String cardId;
        private String meaId;
        private String meaName;
        private String badgeImage;
        /**
         * A plain int, so an absent value reads as 0.
         */
        private int hasUse;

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

        public String getMeaId() {
            return meaId;
        }

        public void setMeaId(String meaId) {
            this.meaId = meaId;
        }

        public String getMeaName() {
            return meaName;
        }

        public void setMeaName(String meaName) {
            this.meaName = meaName;
        }

        public String getBadgeImage() {
            return badgeImage;
        }

        public void setBadgeImage(String badgeImage) {
            this.badgeImage = badgeImage;
        }

        public int getHasUse() {
            return hasUse;
        }

        public void setHasUse(int hasUse) {
            this.hasUse = hasUse;
        }
    }
}
