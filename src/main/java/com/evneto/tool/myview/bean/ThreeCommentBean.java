/*
 * Holds one comment and its replies, ready to be shown. The constructor sets every field once.
 * Only the like count and the user's own like flag have setters, so a list row can be updated
 * after a like request without rebuilding the bean. Replies are ThreeBean values kept in the list
 * exactly as passed in. ThreeBean has no setters at all, so a reply is fixed once it is built.
 */
package com.evneto.tool.myview.bean;

import java.util.List;

/**
 * A comment on a comment, with its replies, as shown in the second-level comment list.
 */
public class ThreeCommentBean {

    /**
     * userCardId is read through getCardId; there is no getUserCardId.
     */
    private String userCardId;
    private String commentId;
    private String userId;
    private String userCardType;
    private String userImg;
    private String userName;
    private String commentMsg;
    private String commentTime;
    /**
     * likeNum and selfHasLike are changed independently of each other, so a caller that flips the
     * like flag also adjusts the count. For example, liking calls setLike(true) and
     * setLikeNum(getLikeNum() + 1).
     */
    private int likeNum;
    private boolean selfHasLike;
    /**
     * The list is stored as given and may be null. getmLists returns this same reference, so
     * adding to the returned list changes this bean's replies.
     */
    private List<ThreeBean> mLists;

    /**
     * Eight of the parameters are Strings placed next to each other, so swapping two of them at a
     * call site still compiles. The argument order must follow the field order exactly.
     */
    public ThreeCommentBean(String userCardId, String commentId, String userId, String userCardType,
                            String userImg, String userName, String commentMsg, String commentTime,
                            int likeNum, boolean selfHasLike, List<ThreeBean> mLists) {
        this.userCardId = userCardId;
        this.commentId = commentId;
        this.userId = userId;
        this.userCardType = userCardType;
        this.userImg = userImg;
        this.userName = userName;
        this.commentMsg = commentMsg;
        this.commentTime = commentTime;
        this.likeNum = likeNum;
        this.selfHasLike = selfHasLike;
        this.mLists = mLists;
    }

    public String getCardId() {
        return userCardId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserCardType() {
        return userCardType;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getCommentMsg() {
        return commentMsg;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Returns the selfHasLike field, which is set through setLike.
     */
    public boolean isLike() {
        return selfHasLike;
    }

    public void setLike(boolean like) {
        this.selfHasLike = like;
    }

    public List<ThreeBean> getmLists() {
        return mLists;
    }

    /** A reply to the comment: who wrote it, to whom, and what. */
    public static class ThreeBean {

        /**
         * time is kept as the raw text it was given and is not parsed here.
         */
        private String time;
        private String threeUserId;
        private String threeCardId;
        private String threeCardName;
        private String threeCardType;
        /**
         * The threeToCard fields identify the card being answered, which is separate from the
         * threeCard fields of the card that wrote the reply. Both sets are plain text, and neither
         * is checked against the other.
         */
        private String threeToCardId;
        private String threeToCardName;
        private String threeToCardType;
        private String threeCommentMsg;

        public ThreeBean(String time, String threeUserId, String threeCardId, String threeCardName,
                         String threeCardType, String threeToCardId, String threeToCardName,
                         String threeToCardType, String threeCommentMsg) {
            this.time = time;
            this.threeUserId = threeUserId;
            this.threeCardId = threeCardId;
            this.threeCardName = threeCardName;
            this.threeCardType = threeCardType;
            this.threeToCardId = threeToCardId;
            this.threeToCardName = threeToCardName;
            this.threeToCardType = threeToCardType;
            this.threeCommentMsg = threeCommentMsg;
        }

        public String getTime() {
            return time;
        }

        public String getThreeUserId() {
            return threeUserId;
        }

        public String getThreeCardId() {
            return threeCardId;
        }

        public String getThreeCardName() {
            return threeCardName;
        }

        public String getThreeCardType() {
            return threeCardType;
        }

        public String getThreeToCardId() {
            return threeToCardId;
        }

        public String getThreeToCardName() {
            return threeToCardName;
        }

        public String getThreeToCardType() {
            return threeToCardType;
        }

        public String getThreeCommentMsg() {
            return threeCommentMsg;
        }
    }
}
