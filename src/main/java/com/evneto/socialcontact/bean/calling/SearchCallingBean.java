/*
 * Returns found calling cards as a status code and a list of flat DataBean rows. Each row keeps
 * the calling card and its orange card side by side under the fromCard and fromOrange prefixes,
 * plus toCardType, instead of nesting them in BigBean and SmallBean as CallingShowBean does.
 */
package com.evneto.socialcontact.bean.calling;

import java.util.List;

/**
 * Calling cards found by a search.
 */
public class SearchCallingBean {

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

        private String fromCardId;
        /**
         * fromCardType is an int that reads 0 when unset, while the orange half has no type field
         * at all, so a row never yields the orange card's type.
         */
        private int fromCardType;
        private String fromCardName;
        private String fromCardImage;
        /**
         * The three fromOrange fields are plain Strings, each null until set; check fromOrangeId
         * before using the name or image.
         */
        private String fromOrangeId;
        private String fromOrangeName;
        private String fromOrangeImage;
        /**
         * toCardType alone has no setter among the row's fields, so callers can read it but not
         * change it.
         */
        private int toCardType;

        public String getFromCardId() {
            return fromCardId;
        }

        public void setFromCardId(String fromCardId) {
            this.fromCardId = fromCardId;
        }

        public int getFromCardType() {
            return fromCardType;
        }

        public void setFromCardType(int fromCardType) {
            this.fromCardType = fromCardType;
        }

        public String getFromCardName() {
            return fromCardName;
        }

        public void setFromCardName(String fromCardName) {
            this.fromCardName = fromCardName;
        }

        public String getFromCardImage() {
            return fromCardImage;
        }

        public void setFromCardImage(String fromCardImage) {
            this.fromCardImage = fromCardImage;
        }

        public String getFromOrangeId() {
            return fromOrangeId;
        }

        public void setFromOrangeId(String fromOrangeId) {
            this.fromOrangeId = fromOrangeId;
        }

        public String getFromOrangeName() {
            return fromOrangeName;
        }

        public void setFromOrangeName(String fromOrangeName) {
            this.fromOrangeName = fromOrangeName;
        }

        public String getFromOrangeImage() {
            return fromOrangeImage;
        }

        public void setFromOrangeImage(String fromOrangeImage) {
            this.fromOrangeImage = fromOrangeImage;
        }

        /** The type of the user's card the found card was put in. */
        public int getToCardType() {
            return toCardType;
        }
    }
}
