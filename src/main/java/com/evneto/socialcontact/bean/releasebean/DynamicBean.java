/*
 * Holds one feed post and, through the nested dynamic field, the post it forwards, and tells a
 * multi-type list which layout to use for it. getItemType holds all the logic. It reads the nested
 * post first and looks at this post's own image and video strings only when dynamic is null,
 * mapping them to one of ten view-type constants. Images are a comma-separated string whose part
 * count picks the layout, and a non-empty video outranks images. Every other member is a plain
 * getter or setter with no validation and no syncing between similar fields.
 */
package com.evneto.socialcontact.bean.releasebean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * MultiItemEntity comes from the BaseRecyclerViewAdapterHelper library, whose multi-type adapters
 * call getItemType per item to choose a layout. Serializable lets the whole object graph, the
 * nested dynamic included, go through Java serialization.
 */
public class DynamicBean implements MultiItemEntity, Serializable {
    /**
     * Types 0 to 4 are for a post's own media: 0 to 3 by image count (3 meaning three or more) and
     * 4 for video.
     */
    public static final int IMAGE0_TYPE = 0;
    public static final int IMAGE1_TYPE = 1;
    public static final int IMAGE2_TYPE = 2;
    public static final int IMAGE3_TYPE = 3;
    public static final int VIDEO_TYPE = 4;
    /**
     * Types 5 to 9 mirror 0 to 4 for a post that wraps a forwarded one in dynamic; keeping the two
     * ranges apart lets getItemType's value alone separate forwarded posts from own posts.
     */
    public static final int FORWARD_TYPE_0 = 5;
    public static final int FORWARD_TYPE_1 = 6;
    public static final int FORWARD_TYPE_2 = 7;
    public static final int FORWARD_TYPE_3 = 8;
    public static final int FORWARD_TYPE_VIDEO = 9;
    private String userId;
    private String dynamicId;
    private boolean selfHasLike;
    private String cardType;
    private int likeNum;
    private int filmType;
    private String video;
    private String id;
    private String videoFirstImage;
    private String isPackageState;
    /**
     * Package-private, like the other fields below declared without a modifier, so classes in this
     * package can read or write it without going through the accessor.
     */
    boolean packageClick;
    private int commentNum;
    private String packageImage;
    private String packageText;
    private String cardId;
    private String image;
    private String cardImage;
    private String filmImage;
    private String filmName;
    private String cardName;
    private String text;
    private String createDate;
    /**
     * The forwarded post, itself a DynamicBean. When it is non-null, getItemType ignores this
     * object's own image and video entirely. Only one level is read, so a dynamic nested inside
     * dynamic has no effect on the type.
     */
    DynamicBean dynamic;
    String filmId;

    public String getMeaId() {
        return meaId;
    }

    public void setMeaId(String meaId) {
        this.meaId = meaId;
    }

    String meaId;

    public String getLittleCardId() {
        return littleCardId;
    }

    public void setLittleCardId(String littleCardId) {
        this.littleCardId = littleCardId;
    }

    public int getLittleCardType() {
        return littleCardType;
    }

    public void setLittleCardType(int littleCardType) {
        this.littleCardType = littleCardType;
    }

    public String getLittleCardName() {
        return littleCardName;
    }

    public void setLittleCardName(String littleCardName) {
        this.littleCardName = littleCardName;
    }

    public String getLittleCardImage() {
        return littleCardImage;
    }

    public void setLittleCardImage(String littleCardImage) {
        this.littleCardImage = littleCardImage;
    }

    String littleCardId;
    int littleCardType;
    String littleCardName;
    String littleCardImage;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    /**
     * content, title, commentCount and likeCount are fields separate from text, commentNum and
     * likeNum; nothing here copies between them, so a caller must read whichever one the data
     * actually filled.
     */
    String content;
    String title;
    String frontImage;
    int commentCount;
    int likeCount;
    int hasCanRepost;
    int type;
    int whoCanComment;
    int viewPattern;
    String repostId;
    int whoCanLook;


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getHasCanRepost() {
        return hasCanRepost;
    }

    public void setHasCanRepost(int hasCanRepost) {
        this.hasCanRepost = hasCanRepost;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getWhoCanComment() {
        return whoCanComment;
    }

    public void setWhoCanComment(int whoCanComment) {
        this.whoCanComment = whoCanComment;
    }

    public int getViewPattern() {
        return viewPattern;
    }

    public void setViewPattern(int viewPattern) {
        this.viewPattern = viewPattern;
    }

    public boolean isPackageClick() {
        return packageClick;
    }

    public void setPackageClick(boolean packageClick) {
        this.packageClick = packageClick;
    }

    /**
     * Typed Object, so because the class is Serializable, whatever is stored here must itself be
     * serializable for Java serialization of the bean to succeed.
     */
    private Object position;

    /**
     * Worked cases: dynamic.image "a,b" with no video gives 2 parts and FORWARD_TYPE_2 (7); no
     * dynamic and image "a,b,c,d" gives 4 parts and IMAGE3_TYPE (3); no dynamic, empty image and a
     * set video gives VIDEO_TYPE (4).
     */
    @Override
    public int getItemType() {
        if (getDynamic() != null) {
            // A null or empty forwarded image leaves only the forwarded video to choose between 9
            // and 5.
            if (TextUtils.isEmpty(getDynamic().getImage())) {
                if (getDynamic().getVideo() != null && !TextUtils.isEmpty(getDynamic().getVideo()))//视频
                    return FORWARD_TYPE_VIDEO;
                else return FORWARD_TYPE_0;
            }
            // String.split drops trailing empty parts, so "a,b," counts 2 and "," counts 0, while
            // "a,,b" still counts 3 because inner empty parts are kept.
            String[] arr = getDynamic().getImage().split(",");
            int length = arr.length;
            // Video is checked after the split but before the count, so a forwarded post with both
            // images and a video is shown as video.
            if (getDynamic().getVideo() != null && !TextUtils.isEmpty(getDynamic().getVideo()))//视频
                return FORWARD_TYPE_VIDEO;
            // length is never negative, so one of these branches always returns, and a non-null
            // dynamic never reaches the own-media checks below.
            if (length == 0)
                return FORWARD_TYPE_0;
            else if (length == 1)
                return FORWARD_TYPE_1;
            else if (length == 2)
                return FORWARD_TYPE_2;
            else if (length > 2)
                return FORWARD_TYPE_3;
        }
        // Reached only when dynamic is null; the same split and count rules as above apply,
        // shifted to types 0 to 4.
        if (!TextUtils.isEmpty(getImage())) {
            String[] arr = getImage().split(",");
            int length = arr.length;
            // Same precedence as the forwarded case: a non-empty own video gives 4 whatever the
            // image count.
            if (getVideo() != null && !TextUtils.isEmpty(getVideo()))//视频
                return VIDEO_TYPE;
            if (length == 0)
                return IMAGE0_TYPE;
            else if (length == 1)
                return IMAGE1_TYPE;
            else if (length == 2)
                return IMAGE2_TYPE;
            else if (length > 2)
                return IMAGE3_TYPE;
            return IMAGE0_TYPE;
        } else {
            // No own images, so only the video decides between VIDEO_TYPE and the zero-image
            // layout.
            if (getVideo() != null && !TextUtils.isEmpty(getVideo()))
                return VIDEO_TYPE;
            return IMAGE0_TYPE;
        }

    }

    public String getRepostId() {
        return repostId;
    }

    public void setRepostId(String repostId) {
        this.repostId = repostId;
    }

    public int getWhoCanLook() {
        return whoCanLook;
    }

    public void setWhoCanLook(int whoCanLook) {
        this.whoCanLook = whoCanLook;
    }

    public String getFilmId() {
        return filmId;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DynamicBean getDynamic() {
        return dynamic;
    }

    public void setDynamic(DynamicBean dynamic) {
        this.dynamic = dynamic;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public boolean isSelfHasLike() {
        return selfHasLike;
    }

    public void setSelfHasLike(boolean selfHasLike) {
        this.selfHasLike = selfHasLike;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getFilmType() {
        return filmType;
    }

    public void setFilmType(int filmType) {
        this.filmType = filmType;
    }

    /**
     * Any non-empty value here makes getItemType return VIDEO_TYPE when dynamic is null, even if
     * image is set too.
     */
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

    public String getIsPackageState() {
        return isPackageState;
    }

    public void setIsPackageState(String isPackageState) {
        this.isPackageState = isPackageState;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getPackageImage() {
        return packageImage;
    }

    public void setPackageImage(String packageImage) {
        this.packageImage = packageImage;
    }

    public String getPackageText() {
        return packageText;
    }

    public void setPackageText(String packageText) {
        this.packageText = packageText;
    }

    /**
     * Returns the raw comma-separated string that getItemType splits on each call; nothing is
     * cached, so a new value changes the next computed type.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCardImage() {
        return cardImage;
    }

    public void setCardImage(String cardImage) {
        this.cardImage = cardImage;
    }

    public String getFilmImage() {
        return filmImage;
    }

    public void setFilmImage(String filmImage) {
        this.filmImage = filmImage;
    }

    public String getFilmName() {
        return filmName;
    }

    public void setFilmName(String filmName) {
        this.filmName = filmName;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }
}
