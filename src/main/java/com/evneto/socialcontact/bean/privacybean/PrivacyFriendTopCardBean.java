/*
 * Holds a result code and a list of nested records whose fields are plain int, boolean, String,
 * Object and wildcard-list values, each behind a getter and a setter that only read or write that
 * field, with no validation and no links between fields.
 */
package com.evneto.socialcontact.bean.privacybean;

import java.util.List;

/**
 * The outer type pairs a numeric code with a list of DataBean records; nothing ties the two
 * together, so code and data are set independently, for example a code alongside a null list.
 */
public class PrivacyFriendTopCardBean {

    /**
     * Primitive int, so an instance that was never given a code reports 0; from this class alone,
     * a stored 0 and an unset code look the same.
     */
    private int code;
    /**
     * Starts as null rather than an empty list, so callers iterating getData() must handle null
     * before touching size or elements.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes a caller makes through it
     * are seen by every other holder of this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is; null or an empty list is accepted, and later edits to the
     * caller's list show through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be created without an outer instance, and it keeps no
     * reference back to the bean or list that holds it.
     */
    public static class DataBean {

        /**
         * The identifiers are Strings, not numbers, so comparing two records by id needs equals
         * rather than ==.
         */
        private String id;
        /**
         * Like the other int fields here, it defaults to 0 when never set and accepts any int
         * through its setter, negatives included.
         */
        private int cardType;
        private String userId;
        /**
         * Declared as Object, so a stored value keeps its runtime type; readers must check with
         * instanceof before casting, since a wrong cast throws ClassCastException, and the value
         * is null until set.
         */
        private Object sex;
        /**
         * The *HasShow, *HasSearch and *HasAgree ints carry no enforced range; 0 is both the
         * default and a possible stored value, so readers should compare against the exact values
         * they expect rather than assume only two states.
         */
        private int sexHasShow;
        /**
         * Object like sex, so reading it as a number needs a type check first; unlike an int
         * field, it starts as null rather than 0.
         */
        private Object age;
        private int ageHasShow;
        private String nickName;
        private int nickNameHasSearch;
        /**
         * Image fields are plain Strings with no format check, so empty or null values reach
         * callers unchanged.
         */
        private String headImage;
        private String backImage;
        private String signature;
        private String position;
        private int positionHasShow;
        private int addFriendHasAgree;
        private int followHasAgree;
        /**
         * The addAllow* group is five separate ints with no combined rule; setting one never
         * changes another, so any precedence among them lives with the code that reads them.
         */
        private int addAllowAll;
        private int addAllowFans;
        private int addAllowFollow;
        private int addAllowCardBox;
        private int addAllowSecretBox;
        /**
         * The acceptMessage* group follows the same layout: six independent ints, each defaulting
         * to 0 and settable to any value.
         */
        private int acceptMessageFriend;
        private int acceptMessageAll;
        private int acceptMessageFans;
        private int acceptMessageFollow;
        private int acceptMessageCardBox;
        private int acceptMessageSecretBox;
        /**
         * messageBoxAll and messageBoxNotFriend are also independent; nothing prevents both from
         * holding the same value at once.
         */
        private int messageBoxAll;
        private int messageBoxNotFriend;
        /**
         * Object-typed, unlike nickName, which is a String, so displaying it needs a null and type
         * check rather than direct use as text.
         */
        private Object remarkName;
        /**
         * The has* ints from here to hasFriendOften are independent of one another; for example,
         * hasFriend may be 0 while hasFriendHide is 1, because no setter cross-checks them.
         */
        private int hasAddFriendButton;
        private int hasFriend;
        private int hasFollow;
        private int hasFans;
        private int hasSubscribe;
        private int hasSendMessage;
        private int hasFriendHide;
        private int hasFriendOften;
        /**
         * Times are kept as raw Strings and never parsed here, so sorting records by these fields
         * compares text, not instants, unless the caller parses them first.
         */
        private String createTime;
        private String updateTime;
        /**
         * bindCards, films and cardBoxs are typed Object rather than List, so code that expects a
         * collection must check instanceof List before iterating.
         */
        private Object bindCards;
        private Object films;
        /**
         * Unlike the int flags, these two are booleans, which default to false and whose getters
         * use the is prefix: isHasBlack and isHasMeaFollow.
         */
        private boolean hasBlack;
        private boolean hasMeaFollow;
        /**
         * cardExp and cardLevel are stored separately; nothing derives the level from the
         * experience value, so changing one leaves the other as it was.
         */
        private int cardExp;
        private int cardLevel;
        private int hasInMapGroup;
        private Object cardBoxs;
        private int bindHomePage;
        private int hasHide;
        private int destroy;
        /**
         * The box card fields are Object and null until set, so each needs its own null check; one
         * being present says nothing about the others.
         */
        private Object boxCardId;
        private Object boxCardType;
        private Object boxCardImage;
        private int recomHasOpen;
        private int hasRequestFollow;
        /**
         * These three are also Object-typed and null by default, so the same check-then-cast rule
         * applies before use.
         */
        private Object blueCardExperience;
        private Object schoolPartName;
        private Object orangeCardBind;
        /**
         * Wildcard element type: readers get elements only as Object, and through this type they
         * cannot add anything but null to the list.
         */
        private List<?> meaBadges;
        private List<?> peopleType;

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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns the Object exactly as stored, with no conversion; a caller wanting a number or
         * text does its own check and cast.
         */
        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public int getSexHasShow() {
            return sexHasShow;
        }

        public void setSexHasShow(int sexHasShow) {
            this.sexHasShow = sexHasShow;
        }

        public Object getAge() {
            return age;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public int getAgeHasShow() {
            return ageHasShow;
        }

        public void setAgeHasShow(int ageHasShow) {
            this.ageHasShow = ageHasShow;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getNickNameHasSearch() {
            return nickNameHasSearch;
        }

        public void setNickNameHasSearch(int nickNameHasSearch) {
            this.nickNameHasSearch = nickNameHasSearch;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getBackImage() {
            return backImage;
        }

        public void setBackImage(String backImage) {
            this.backImage = backImage;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getPositionHasShow() {
            return positionHasShow;
        }

        public void setPositionHasShow(int positionHasShow) {
            this.positionHasShow = positionHasShow;
        }

        public int getAddFriendHasAgree() {
            return addFriendHasAgree;
        }

        public void setAddFriendHasAgree(int addFriendHasAgree) {
            this.addFriendHasAgree = addFriendHasAgree;
        }

        public int getFollowHasAgree() {
            return followHasAgree;
        }

        public void setFollowHasAgree(int followHasAgree) {
            this.followHasAgree = followHasAgree;
        }

        public int getAddAllowAll() {
            return addAllowAll;
        }

        public void setAddAllowAll(int addAllowAll) {
            this.addAllowAll = addAllowAll;
        }

        public int getAddAllowFans() {
            return addAllowFans;
        }

        public void setAddAllowFans(int addAllowFans) {
            this.addAllowFans = addAllowFans;
        }

        public int getAddAllowFollow() {
            return addAllowFollow;
        }

        public void setAddAllowFollow(int addAllowFollow) {
            this.addAllowFollow = addAllowFollow;
        }

        public int getAddAllowCardBox() {
            return addAllowCardBox;
        }

        public void setAddAllowCardBox(int addAllowCardBox) {
            this.addAllowCardBox = addAllowCardBox;
        }

        public int getAddAllowSecretBox() {
            return addAllowSecretBox;
        }

        public void setAddAllowSecretBox(int addAllowSecretBox) {
            this.addAllowSecretBox = addAllowSecretBox;
        }

        public int getAcceptMessageFriend() {
            return acceptMessageFriend;
        }

        public void setAcceptMessageFriend(int acceptMessageFriend) {
            this.acceptMessageFriend = acceptMessageFriend;
        }

        public int getAcceptMessageAll() {
            return acceptMessageAll;
        }

        public void setAcceptMessageAll(int acceptMessageAll) {
            this.acceptMessageAll = acceptMessageAll;
        }

        public int getAcceptMessageFans() {
            return acceptMessageFans;
        }

        public void setAcceptMessageFans(int acceptMessageFans) {
            this.acceptMessageFans = acceptMessageFans;
        }

        public int getAcceptMessageFollow() {
            return acceptMessageFollow;
        }

        public void setAcceptMessageFollow(int acceptMessageFollow) {
            this.acceptMessageFollow = acceptMessageFollow;
        }

        public int getAcceptMessageCardBox() {
            return acceptMessageCardBox;
        }

        public void setAcceptMessageCardBox(int acceptMessageCardBox) {
            this.acceptMessageCardBox = acceptMessageCardBox;
        }

        public int getAcceptMessageSecretBox() {
            return acceptMessageSecretBox;
        }

        public void setAcceptMessageSecretBox(int acceptMessageSecretBox) {
            this.acceptMessageSecretBox = acceptMessageSecretBox;
        }

        public int getMessageBoxAll() {
            return messageBoxAll;
        }

        public void setMessageBoxAll(int messageBoxAll) {
            this.messageBoxAll = messageBoxAll;
        }

        public int getMessageBoxNotFriend() {
            return messageBoxNotFriend;
        }

        public void setMessageBoxNotFriend(int messageBoxNotFriend) {
            this.messageBoxNotFriend = messageBoxNotFriend;
        }

        public Object getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(Object remarkName) {
            this.remarkName = remarkName;
        }

        public int getHasAddFriendButton() {
            return hasAddFriendButton;
        }

        public void setHasAddFriendButton(int hasAddFriendButton) {
            this.hasAddFriendButton = hasAddFriendButton;
        }

        public int getHasFriend() {
            return hasFriend;
        }

        public void setHasFriend(int hasFriend) {
            this.hasFriend = hasFriend;
        }

        public int getHasFollow() {
            return hasFollow;
        }

        public void setHasFollow(int hasFollow) {
            this.hasFollow = hasFollow;
        }

        public int getHasFans() {
            return hasFans;
        }

        public void setHasFans(int hasFans) {
            this.hasFans = hasFans;
        }

        public int getHasSubscribe() {
            return hasSubscribe;
        }

        public void setHasSubscribe(int hasSubscribe) {
            this.hasSubscribe = hasSubscribe;
        }

        public int getHasSendMessage() {
            return hasSendMessage;
        }

        public void setHasSendMessage(int hasSendMessage) {
            this.hasSendMessage = hasSendMessage;
        }

        public int getHasFriendHide() {
            return hasFriendHide;
        }

        public void setHasFriendHide(int hasFriendHide) {
            this.hasFriendHide = hasFriendHide;
        }

        public int getHasFriendOften() {
            return hasFriendOften;
        }

        public void setHasFriendOften(int hasFriendOften) {
            this.hasFriendOften = hasFriendOften;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the text as stored; no formatting, trimming or time-zone handling is applied.
         */
        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getBindCards() {
            return bindCards;
        }

        public void setBindCards(Object bindCards) {
            this.bindCards = bindCards;
        }

        public Object getFilms() {
            return films;
        }

        public void setFilms(Object films) {
            this.films = films;
        }

        /**
         * Uses the is prefix because the field is boolean; renaming the field or this method
         * breaks the getter/setter pairing that JavaBean-style property lookup matches by name.
         */
        public boolean isHasBlack() {
            return hasBlack;
        }

        public void setHasBlack(boolean hasBlack) {
            this.hasBlack = hasBlack;
        }

        public boolean isHasMeaFollow() {
            return hasMeaFollow;
        }

        public void setHasMeaFollow(boolean hasMeaFollow) {
            this.hasMeaFollow = hasMeaFollow;
        }

        public int getCardExp() {
            return cardExp;
        }

        public void setCardExp(int cardExp) {
            this.cardExp = cardExp;
        }

        public int getCardLevel() {
            return cardLevel;
        }

        public void setCardLevel(int cardLevel) {
            this.cardLevel = cardLevel;
        }

        public int getHasInMapGroup() {
            return hasInMapGroup;
        }

        public void setHasInMapGroup(int hasInMapGroup) {
            this.hasInMapGroup = hasInMapGroup;
        }

        public Object getCardBoxs() {
            return cardBoxs;
        }

        /**
         * Accepts any Object, so a value that is not a collection can be stored here and only
         * fails when a reader casts it.
         */
        public void setCardBoxs(Object cardBoxs) {
            this.cardBoxs = cardBoxs;
        }

        public int getBindHomePage() {
            return bindHomePage;
        }

        public void setBindHomePage(int bindHomePage) {
            this.bindHomePage = bindHomePage;
        }

        public int getHasHide() {
            return hasHide;
        }

        public void setHasHide(int hasHide) {
            this.hasHide = hasHide;
        }

        public int getDestroy() {
            return destroy;
        }

        public void setDestroy(int destroy) {
            this.destroy = destroy;
        }

        public Object getBoxCardId() {
            return boxCardId;
        }

        public void setBoxCardId(Object boxCardId) {
            this.boxCardId = boxCardId;
        }

        public Object getBoxCardType() {
            return boxCardType;
        }

        public void setBoxCardType(Object boxCardType) {
            this.boxCardType = boxCardType;
        }

        public Object getBoxCardImage() {
            return boxCardImage;
        }

        public void setBoxCardImage(Object boxCardImage) {
            this.boxCardImage = boxCardImage;
        }

        public int getRecomHasOpen() {
            return recomHasOpen;
        }

        public void setRecomHasOpen(int recomHasOpen) {
            this.recomHasOpen = recomHasOpen;
        }

        public int getHasRequestFollow() {
            return hasRequestFollow;
        }

        public void setHasRequestFollow(int hasRequestFollow) {
            this.hasRequestFollow = hasRequestFollow;
        }

        public Object getBlueCardExperience() {
            return blueCardExperience;
        }

        public void setBlueCardExperience(Object blueCardExperience) {
            this.blueCardExperience = blueCardExperience;
        }

        public Object getSchoolPartName() {
            return schoolPartName;
        }

        public void setSchoolPartName(Object schoolPartName) {
            this.schoolPartName = schoolPartName;
        }

        public Object getOrangeCardBind() {
            return orangeCardBind;
        }

        public void setOrangeCardBind(Object orangeCardBind) {
            this.orangeCardBind = orangeCardBind;
        }

        /**
         * Returns the stored list itself, so edits to that list object are shared, while a later
         * setMeaBadges call is seen only by callers who fetch again.
         */
        public List<?> getMeaBadges() {
            return meaBadges;
        }

        /**
         * Replaces the reference wholesale; the previous list is neither cleared nor merged, and
         * null is accepted.
         */
        public void setMeaBadges(List<?> meaBadges) {
            this.meaBadges = meaBadges;
        }

        public List<?> getPeopleType() {
            return peopleType;
        }

        /**
         * Same as setMeaBadges: the new reference replaces the old one, and nothing is copied.
         */
        public void setPeopleType(List<?> peopleType) {
            this.peopleType = peopleType;
        }
    }
}
