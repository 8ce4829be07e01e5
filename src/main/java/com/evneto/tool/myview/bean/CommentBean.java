/*
 * A serializable value object for one top-level comment: several id strings, avatar, name and
 * content strings, two int counts, a like flag, a card type, a time string and a list of
 * SecondCommentBean replies. Every field is set in the all-fields constructor and read or replaced
 * through plain getters and setters, with no validation or copying. The nested SecondCommentBean
 * holds the same kind of data for a single reply and is also Serializable, so a CommentBean can be
 * serialized with its replies when the list implementation supports it.
 */
package com.evneto.tool.myview.bean;

import java.io.Serializable;
import java.util.List;

public class CommentBean implements Serializable {

    /**
     * The fields are package-private, so classes in this package can read and write them directly
     * without going through the setters.
     */
    String commentUserUd;
    String commentDynamicId;
    String commentCardId;
    String commentId;
    String userHeader;
    String userName;
    String userCommentContent;
    /**
     * Both counts are plain ints with no range check; any value, negative included, is stored.
     */
    int likeNum;
    int commentTotalNum;
    boolean selfHasLike;
    String cardType;
    String commentTime;
    /**
     * May be null; the constructor stores whatever list it is given, and nothing here replaces
     * null with an empty list.
     */
    List<SecondCommentBean> secondCommentBeanList;

    /**
     * Takes every field in declaration order. Most parameters are Strings, so swapping two of them
     * still compiles, and callers must keep the order exact.
     */
    public CommentBean(String commentUserUd, String commentDynamicId, String commentCardId, String commentId, String userHeader, String userName, String userCommentContent, int likeNum, int commentTotalNum, boolean selfHasLike, String cardType, String commentTime, List<SecondCommentBean> secondCommentBeanList) {
        this.commentUserUd = commentUserUd;
        this.commentDynamicId = commentDynamicId;
        this.commentCardId = commentCardId;
        this.commentId = commentId;
        this.userHeader = userHeader;
        this.userName = userName;
        this.userCommentContent = userCommentContent;
        this.likeNum = likeNum;
        this.commentTotalNum = commentTotalNum;
        this.selfHasLike = selfHasLike;
        this.cardType = cardType;
        this.commentTime = commentTime;
        this.secondCommentBeanList = secondCommentBeanList;
    }

    public String getCommentUserUd() {
        return commentUserUd;
    }

    public void setCommentUserUd(String commentUserUd) {
        this.commentUserUd = commentUserUd;
    }

    public String getCommentDynamicId() {
        return commentDynamicId;
    }

    public void setCommentDynamicId(String commentDynamicId) {
        this.commentDynamicId = commentDynamicId;
    }

    public String getCommentCardId() {
        return commentCardId;
    }

    public void setCommentCardId(String commentCardId) {
        this.commentCardId = commentCardId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public boolean isSelfHasLike() {
        return selfHasLike;
    }

    public void setSelfHasLike(boolean selfHasLike) {
        this.selfHasLike = selfHasLike;
    }

    public int getCommentTotalNum() {
        return commentTotalNum;
    }

    public void setCommentTotalNum(int commentTotalNum) {
        this.commentTotalNum = commentTotalNum;
    }

    public String getUserHeader() {
        return userHeader;
    }

    public void setUserHeader(String userHeader) {
        this.userHeader = userHeader;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCommentContent() {
        return userCommentContent;
    }

    public void setUserCommentContent(String userCommentContent) {
        this.userCommentContent = userCommentContent;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean's replies.
     */
    public List<SecondCommentBean> getSecondCommentBeanList() {
        return secondCommentBeanList;
    }

    /**
     * Stores the caller's list reference; later changes the caller makes to that list show up
     * here.
     */
    public void setSecondCommentBeanList(List<SecondCommentBean> secondCommentBeanList) {
        this.secondCommentBeanList = secondCommentBeanList;
    }

    /**
     * Static, so it can be created and serialized without an enclosing CommentBean; it implements
     * Serializable itself because its instances sit in the outer bean's list.
     */
    public static class SecondCommentBean implements Serializable {
        String cardId;
        String commentId;
        int likeNum;
        /**
         * The like flag here is named selfIfLike, not selfHasLike as in the outer class, so its
         * accessors are isSelfIfLike and setSelfIfLike.
         */
        boolean selfIfLike;
        String commentTime;
        String secondUserHeader;
        String secondUserName;
        String secondCommentContent;
        String secondCardType;

        /**
         * Like the outer constructor, it takes every field: the two ids first, then the count,
         * flag and time, with the display strings and card type last.
         */
        public SecondCommentBean(String cardId, String commentId, int likeNum, boolean selfIfLike, String commentTime, String secondUserHeader, String secondUserName, String secondCommentContent, String secondCardType) {
            this.cardId = cardId;
            this.commentId = commentId;
            this.likeNum = likeNum;
            this.selfIfLike = selfIfLike;
            this.commentTime = commentTime;
            this.secondUserHeader = secondUserHeader;
            this.secondUserName = secondUserName;
            this.secondCommentContent = secondCommentContent;
            this.secondCardType = secondCardType;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public boolean isSelfIfLike() {
            return selfIfLike;
        }

        public void setSelfIfLike(boolean selfIfLike) {
            this.selfIfLike = selfIfLike;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public String getSecondCardType() {
            return secondCardType;
        }

        public void setSecondCardType(String secondCardType) {
            this.secondCardType = secondCardType;
        }

        public String getSecondUserHeader() {
            return secondUserHeader;
        }

        public void setSecondUserHeader(String secondUserHeader) {
            this.secondUserHeader = secondUserHeader;
        }

        public String getSecondUserName() {
            return secondUserName;
        }

        public void setSecondUserName(String secondUserName) {
            this.secondUserName = secondUserName;
        }

        /**
         * Returns the reply text as stored; a null passes through unchanged.
         */
        public String getSecondCommentContent() {
            return secondCommentContent;
        }

        public void setSecondCommentContent(String secondCommentContent) {
            this.secondCommentContent = secondCommentContent;
        }
    }

}
