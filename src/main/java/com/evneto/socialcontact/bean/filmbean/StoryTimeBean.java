/*
 * Holds a film detail reply in layers. At the top sit a status code and data. The data then splits
 * into the film (content), its bound card (filmBindCard) and a subscriber count. Every field has a
 * getter, and all of them except the film's type also have a setter. The setters store whatever
 * they are given, so no range named in the comments is enforced here.
 */
package com.evneto.socialcontact.bean.filmbean;

/**
 * A time or story film's details (film/selectTimeOrStoryFilmDetail): the film itself, the card it
 * is bound to (null when none) and how many subscribe to it.
 */
public class StoryTimeBean {

    /**
     * Reads 0 when never set, because an int field defaults to zero.
     */
    private int code;
    /**
     * Null unless filled in. The film is reached through getData().getContent(), so both links
     * need a null check before use.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Stores any int as given; no value is rejected.
     */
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

        private ContentBean content;
        /**
         * A null here means the film has no bound card, so test it before reading its id, type or
         * image.
         */
        private FilmBindCardBean filmBindCard;
        /**
         * A plain count that reads 0 when unset, so a 0 cannot tell an unset value from a film
         * with no subscribers.
         */
        private int subscribeSize;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public FilmBindCardBean getFilmBindCard() {
            return filmBindCard;
        }

        public void setFilmBindCard(FilmBindCardBean filmBindCard) {
            this.filmBindCard = filmBindCard;
        }

        public int getSubscribeSize() {
            return subscribeSize;
        }

        public void setSubscribeSize(int subscribeSize) {
            // Stores the count as given, with no lower bound, so a negative number is kept as is.
            this.subscribeSize = subscribeSize;
        }

        /**
         * The film. type: 0 a card's index film, 1 a time film, 2 a story film. The has* flags are 0 or 1.
         */
        public static class ContentBean {

            private String id;
            /**
             * There is a getType but no setType, so no method here changes the film's type once it
             * is filled.
             */
            private int type;
            private String userId;
            private String name;
            private String image;
            private String backImage;
            private String remarkFilmName;
            /**
             * These three flags are ints rather than booleans, so test a flag by comparing it with
             * 1. A missing value reads as 0.
             */
            private int hasShowSubscribe;
            private int hasHide;
            private int hasClose;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getBackImage() {
                return backImage;
            }

            public void setBackImage(String backImage) {
                this.backImage = backImage;
            }

            public String getRemarkFilmName() {
                return remarkFilmName;
            }

            public void setRemarkFilmName(String remarkFilmName) {
                this.remarkFilmName = remarkFilmName;
            }

            public int getHasShowSubscribe() {
                return hasShowSubscribe;
            }

            public void setHasShowSubscribe(int hasShowSubscribe) {
                this.hasShowSubscribe = hasShowSubscribe;
            }

            public int getHasHide() {
                return hasHide;
            }

            public void setHasHide(int hasHide) {
                this.hasHide = hasHide;
            }

            public int getHasClose() {
                return hasClose;
            }

            public void setHasClose(int hasClose) {
                // Like the other flag setters, this one stores any int, including values other
                // than 0 and 1.
                this.hasClose = hasClose;
            }
        }

        /**
         * The card the film is bound to; cardType 0 orange, 1 blue, 2 pink, 3 green.
         */
        public static class FilmBindCardBean {

            private String id;
            private int cardType;
            private String headImage;
            /**
             * An int that reads 0 when unset. Its setter stores any value without a check.
             */
            private int bindHomePage;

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

            public int getBindHomePage() {
                return bindHomePage;
            }

            public void setBindHomePage(int bindHomePage) {
                this.bindHomePage = bindHomePage;
            }
        }
    }
}
