package com.evneto.socialcontact.bean.communicatebean.subscrisption;

import java.util.List;

/**
 * What one card subscribes to (subscribe/mySubscribeDetail): each film with its id, type (0 a
 * card's own film, 2 a story film), name and image, and the card it is bound to (cardId,
 * cardType, cardImage; hasBindCard 1 when there is one).
 */
public class MySubscriptionShowBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private int type;
        private String name;
        private String image;
        private String cardId;
        private int cardType;
        private String cardImage;
        private int hasBindCard;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getCardId() {
            return cardId;
        }

        public int getCardType() {
            return cardType;
        }

        public String getCardImage() {
            return cardImage;
        }

        public int getHasBindCard() {
            return hasBindCard;
        }
    }
}
