/*
 * Holds one comment or reply as plain fields, each read through a getter, most also with a setter.
 * Being Serializable, a whole comment can travel as a Bundle or Intent extra, and its int counters
 * start at 0 when never set.
 */
package com.evneto.socialcontact.bean.releasebean;

import java.io.Serializable;

/**
 * A comment on a dynamic, or a reply to a comment (pid: the comment's id, -1 for a comment; toUserId,
 * toCardId and toCardType: whom a reply answers).
 */
public class MomentCommentBean implements Serializable {

    private String id;
    private String dynamicId;
    private String userId;
    private String cardId;
    /**
     * The author's card type is an int, while toCardType for the reply's target is held as a
     * String, so comparing the two needs a conversion.
     */
    private int cardType;
    private String cardName;
    private String cardHeadImage;
    private String toCardName;
    private String toUserId;
    private String toCardId;
    private String toCardType;
    /**
     * pid, like the three to* fields, has a getter but no setter, so it can only be filled field
     * by field when the object is read in, never by calling code.
     */
    private String pid;
    private String message;
    /**
     * The creation time stays the String given; nothing here parses or formats it.
     */
    private String createDate;
    /**
     * likeCount and replyCount are kept as given; nothing here changes them when a like or reply
     * is added, so callers must use setLikeCount and setReplyCount.
     */
    private int likeCount;
    private int replyCount;
    /**
     * An int rather than a boolean, so callers compare it against a value instead of testing it
     * directly.
     */
    private int selfHasLike;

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

    public String getCardHeadImage() {
        return cardHeadImage;
    }

    public void setCardHeadImage(String cardHeadImage) {
        this.cardHeadImage = cardHeadImage;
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

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getSelfHasLike() {
        return selfHasLike;
    }

    public void setSelfHasLike(int selfHasLike) {
        this.selfHasLike = selfHasLike;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToCardId() {
        return toCardId;
    }

    public String getToCardType() {
        return toCardType;
    }

    public String getPid() {
        return pid;
    }
}
