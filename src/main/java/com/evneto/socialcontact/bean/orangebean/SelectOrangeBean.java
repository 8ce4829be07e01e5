/*
 * Carries the reply for a card's index film: code, then a DataBean with a ContentBean that
 * describes the film's card, plus the follow, fans and subscribe sizes. Below data, setContent and
 * ContentBean.setId are the only setters, so the sizes and most content fields can be read but not
 * set through this class.
 */
package com.evneto.socialcontact.bean.orangebean;

/**
 * An orange card's index film, with the counts of the card's follows, fans and subscribers.
 */
public class SelectOrangeBean {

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

        /**
         * Null when absent, so check it before reading the content's fields.
         */
        private ContentBean content;
        /**
         * Plain ints that read as 0 when absent; they sit in DataBean beside content, not inside
         * it.
         */
        private int followSize;
        private int fansSize;
        private int subscribeSize;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public int getFollowSize() {
            return followSize;
        }

        public int getFansSize() {
            return fansSize;
        }

        public int getSubscribeSize() {
            return subscribeSize;
        }

        public static class ContentBean {

            private String id;
            private String cardId;
            private int cardType;
            private String name;
            private String image;
            private String backImage;
            /**
             * The show and allow flags are independent ints with no checked range, and ContentBean
             * does nothing with them itself.
             */
            private int hasShowFollow;
            private int hasShowFans;
            private int hasShowSubscribe;
            private int hasAllowFollow;
            private int hasAllowFans;

            public String getId() {
                return id;
            }

            public String getCardId() {
                return cardId;
            }

            public int getCardType() {
                return cardType;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getBackImage() {
                return backImage;
            }

            public int getHasShowFollow() {
                return hasShowFollow;
            }

            public int getHasShowFans() {
                return hasShowFans;
            }

            public int getHasShowSubscribe() {
                return hasShowSubscribe;
            }

            public int getHasAllowFollow() {
                return hasAllowFollow;
            }

            public int getHasAllowFans() {
                return hasAllowFans;
            }

            /**
             * The only setter in ContentBean: id can be replaced, while every other field keeps
             * the value it was filled with.
             */
            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
