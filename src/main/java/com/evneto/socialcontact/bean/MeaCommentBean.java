/*
 * Carries one MEA feed item or comment notice as plain fields, plus links to a nested User type
 * that serves as the referenced dynamic, the comment, the reply and the writing card. The outer
 * fields describe the item itself, while the four User links describe what it points to. Both
 * types implement Serializable and hold only Strings, ints and User, so a whole item and its links
 * can go through Java object serialization together.
 */
package com.evneto.socialcontact.bean;

import java.io.Serializable;

/**
 * A MEA dynamic or comment; meaDynamic is set when the item pushes or reposts another dynamic.
 * As a comment or reply notice, meaDynamic is the post, meaDynamicComment the comment (type 1) or
 * meaDynamicReply the reply (type 2), and user the card that wrote it.
 */
public class MeaCommentBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping a field changes it, and bytes written before such a change then fail to
     * deserialize.
     */
    private String id;
    private String dynamicId;
    private String meaId;
    private String meaName;
    private String meaImage;
    private String userId;
    private String cardId;
    private int cardType;
    private String cardName;
    private String cardImage;
    /**
     * Kept as a String, so no date parsing or format check happens in this class.
     */
    private String createDate;
    /**
     * Reads 0 when never set, a value outside both notice types the class comment names.
     */
    private int type;
    private String text;
    /**
     * Has a getter but no setter, unlike text. The same holds for commentId and the three User
     * links below meaDynamic, so none of them can be set through this class's methods.
     */
    private String message;
    private String topicName;
    private String articleContent;
    private String image;
    private String video;
    private String videoFirstImage;
    /**
     * As an int, a count that was never set and a count of zero both read as 0.
     */
    private int likeCount;
    /**
     * These three are ints rather than booleans, and this class attaches no meaning to their
     * values.
     */
    private int selfHasLike;
    private int hasTop;
    private int hasQuality;
    /**
     * The only one of the four User links with a setter, so code can attach or replace the
     * referenced dynamic after the item exists.
     */
    private User meaDynamic;
    private String commentId;
    private User meaDynamicComment;
    private User meaDynamicReply;
    /**
     * Java leaves this null until it is filled, and getUser returns it as is, so callers must
     * check for null before reading the card's name or image.
     */
    private User user;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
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

    public String getMeaImage() {
        return meaImage;
    }

    public void setMeaImage(String meaImage) {
        this.meaImage = meaImage;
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

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** A comment's text (a post's is text). */
    public String getMessage() {
        return message;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoFirstImage() {
        return videoFirstImage;
    }

    public void setVideoFirstImage(String videoFirstImage) {
        this.videoFirstImage = videoFirstImage;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getSelfHasLike() {
        return selfHasLike;
    }

    public void setSelfHasLike(int selfHasLike) {
        this.selfHasLike = selfHasLike;
    }

    public int getHasTop() {
        return hasTop;
    }

    public void setHasTop(int hasTop) {
        this.hasTop = hasTop;
    }

    public int getHasQuality() {
        return hasQuality;
    }

    public void setHasQuality(int hasQuality) {
        this.hasQuality = hasQuality;
    }

    /**
     * Returns the stored User reference itself, not a copy, so changes made through it show up in
     * this item.
     */
    public User getMeaDynamic() {
        return meaDynamic;
    }

    public void setMeaDynamic(User meaDynamic) {
        this.meaDynamic = meaDynamic;
    }

    public String getCommentId() {
        return commentId;
    }

    public User getMeaDynamicComment() {
        return meaDynamicComment;
    }

    public User getMeaDynamicReply() {
        return meaDynamicReply;
    }

    public User getUser() {
        return user;
    }

    /** The dynamic an item refers to, or a comment or reply to it, or the card that wrote one. */
    public static class User implements Serializable {

        /**
         * Declares no serialVersionUID either, so a change to these fields also breaks reading
         * bytes written before the change, for this type and for any item that links to one.
         */
        private String id;
        private String meaId;
        private String meaName;
        /**
         * Here the MEA's image is meaHeadImage, while the outer class calls it meaImage, so
         * copying between the two types must map the name by hand.
         */
        private String meaHeadImage;
        private String cardId;
        private int cardType;
        private String cardName;
        private String cardImage;
        private String createDate;
        private String text;
        private String topicName;
        /**
         * articleTitle and articleImage exist only on User and have no counterpart on the outer
         * class.
         */
        private String articleTitle;
        private String articleImage;
        private String articleContent;
        private String image;
        private String video;
        private String videoFirstImage;
        /**
         * Separate from the outer item's likeCount, so updating one leaves the other unchanged.
         */
        private int likeCount;
        private int selfHasLike;
        /**
         * From userId down, the fields have getters only and cannot be set through this class.
         */
        private String userId;
        private String pid;
        /**
         * As on the outer class, a comment keeps its text in message, so a User in the comment or
         * reply role is read through getMessage rather than getText.
         */
        private String message;
        /**
         * toCardId and toCardType pair up like cardId and cardType, naming a second card by its id
         * and type.
         */
        private String toCardId;
        private int toCardType;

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

        public String getMeaName() {
            return meaName;
        }

        public void setMeaName(String meaName) {
            this.meaName = meaName;
        }

        public String getMeaHeadImage() {
            return meaHeadImage;
        }

        public void setMeaHeadImage(String meaHeadImage) {
            this.meaHeadImage = meaHeadImage;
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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public String getArticleImage() {
            return articleImage;
        }

        public void setArticleImage(String articleImage) {
            this.articleImage = articleImage;
        }

        public String getArticleContent() {
            return articleContent;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideoFirstImage() {
            return videoFirstImage;
        }

        public void setVideoFirstImage(String videoFirstImage) {
            this.videoFirstImage = videoFirstImage;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getSelfHasLike() {
            return selfHasLike;
        }

        public void setSelfHasLike(int selfHasLike) {
            this.selfHasLike = selfHasLike;
        }

        public String getUserId() {
            return userId;
        }

        public String getPid() {
            return pid;
        }

        public String getMessage() {
            return message;
        }

        public String getToCardId() {
            return toCardId;
        }

        public int getToCardType() {
            return toCardType;
        }
    }
}
