/*
 * A status code and a list of subscribing cards. Each row gives the card type as a String beside a
 * content object holding the card's id, nickname and head image.
 */
package com.evneto.socialcontact.bean.flatboxbean;

import java.util.List;

/**
 * The cards subscribed to a film.
 */
public class MySubscribeBean {

    private int code;
    /**
     * Null unless filled in. getData hands back this same list.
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
         * Kept as a String here, unlike the int cardType of the other card beans, so compare it as
         * text or parse it first.
         */
        private String cardType;
        /**
         * Null unless filled in, so reading its id, nickname or head image needs a null check
         * first.
         */
        private ContentBean content;

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public static class ContentBean {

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
