/*
 * Maps a JSON reply carrying a page of comments. The nesting runs from this class to DataBean (the
 * page count and this page's list), then to ListBean (one comment), then to ReplysBean (one reply
 * to it). Each class has only the default constructor and get/set pairs, so a key missing from the
 * reply leaves its field null, or 0 for numbers. The like flag is the only value converted on
 * read.
 */
package com.evneto.tool.myview.bean;

import java.util.List;

/**
 * A page of comments on a comment, each with its replies; code is read as text.
 */
public class ThreeCommentGsonBean {

    /**
     * code is a String, so comparisons with a result value must be made against text, not a
     * number.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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
         * pages is the total page count and stays 0 when the key is absent.
         */
        private int pages;
        /**
         * list stays null when absent or when the reply has no data, so callers check it before
         * iterating.
         */
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One comment: who wrote it, with which card, the text, the like state and its replies.
         */
        public static class ListBean {

            private String id;
            private String userId;
            private String cardId;
            private String cardType;
            private String cardName;
            private String cardHeadImage;
            private String message;
            private String createDate;
            /**
             * likeCount is a plain int with no lower bound, so whatever the reply holds is kept
             * unchanged.
             */
            private int likeCount;
            /**
             * selfHasLike is stored as the raw number from the reply, not as a boolean.
             */
            private int selfHasLike;
            /**
             * replys is null when the comment has no replies key, rather than an empty list.
             */
            private List<ReplysBean> replys;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public String getCardHeadImage() {
                return cardHeadImage;
            }

            public void setCardHeadImage(String cardHeadImage) {
                this.cardHeadImage = cardHeadImage;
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

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            /** The server sends 1 when the user likes the comment, else 0. */
            public boolean isSelfHasLike() {
                // The result is true only for exactly 1. A missing key leaves 0 and gives false,
                // and any other number, such as 2, also gives false.
                return selfHasLike == 1;
            }

            /**
             * The setter takes the raw int, so code holding a boolean must pass 1 for true for
             * isSelfHasLike to report it.
             */
            public void setSelfHasLike(int selfHasLike) {
                this.selfHasLike = selfHasLike;
            }

            public List<ReplysBean> getReplys() {
                return replys;
            }

            public void setReplys(List<ReplysBean> replys) {
                this.replys = replys;
            }

            /**
             * One reply: the writing card (cardId, cardType, cardName) and the card answered (the
             * to fields). Unlike ListBean, it has no head image and no like data.
             */
            public static class ReplysBean {

                private String userId;
                private String cardId;
                private String cardType;
                private String cardName;
                private String toCardId;
                private String toCardType;
                private String toCardName;
                private String message;
                /**
                 * createDate is kept as the raw date text and is not parsed here.
                 */
                private String createDate;

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getCardId() {
                    return cardId;
                }

                public void setCardId(String cardId) {
                    this.cardId = cardId;
                }

                public String getCardType() {
                    return cardType;
                }

                public void setCardType(String cardType) {
                    this.cardType = cardType;
                }

                public String getCardName() {
                    return cardName;
                }

                public void setCardName(String cardName) {
                    this.cardName = cardName;
                }

                public String getToCardId() {
                    return toCardId;
                }

                public void setToCardId(String toCardId) {
                    this.toCardId = toCardId;
                }

                public String getToCardType() {
                    return toCardType;
                }

                public void setToCardType(String toCardType) {
                    this.toCardType = toCardType;
                }

                public String getToCardName() {
                    return toCardName;
                }

                public void setToCardName(String toCardName) {
                    this.toCardName = toCardName;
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
            }
        }
    }
}
