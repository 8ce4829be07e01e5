/*
 * Holds one response object in memory: an int code beside a nested DataBean that groups a single
 * profile's fields. Callers fill it through the setters and read it back through the getters. No
 * method computes, checks or converts anything, so each getter returns exactly what its matching
 * setter last stored. If nothing was set, it returns the Java default (0, 0.0, false or null). Two
 * of its lists take their element types from OrangeMessageBean and GreenDetailsBean, so edits to
 * those nested classes change what this bean carries.
 */
package com.evneto.socialcontact.bean.pinkbean;

import com.evneto.socialcontact.bean.greenbean.GreenDetailsBean;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;

import java.util.List;

/**
 * Mutable and unsynchronized: every setter writes its field directly, so an instance shared
 * between threads needs outside locking.
 */
public class PinkMessageBean {

    /**
     * Stays 0 until setCode is called; nothing here gives any code value a meaning or rejects one.
     */
    private int code;
    /**
     * Null until setData runs, so callers should check getData() before reading profile fields
     * through it.
     */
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

    /**
     * Static nested, so it can be built with new PinkMessageBean.DataBean() without an outer
     * instance and can be stored or passed on apart from the wrapper.
     */
    public static class DataBean {

        private String id;
        private int cardType;
        private String userId;
        private int sex;
        private int sexHasShow;
        private int age;
        private int ageHasShow;
        private String nickName;
        private String signature;
        private String headImage;
        private String backImage;
        /**
         * Typed Object, like district and several flags below, so whatever was stored comes back
         * unconverted. A reader must test its runtime type with instanceof before casting, or risk
         * a ClassCastException.
         */
        private Object province;
        private String city;
        private Object district;
        /**
         * Declared among the accessors; a field's scope is the whole class body, so where position
         * sits has no effect on access or on its null default.
         */
        private String position;

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        private int positionHasShow;
        private int destroy;
        /**
         * civilization and goodFaith are the only double fields here; they default to 0.0, which
         * cannot be told apart from a stored zero.
         */
        private double civilization;
        private double goodFaith;
        private int recomHasOpen;
        private int hasRedHeart;
        private int hasSendMessage;
        private String createTime;
        private String updateTime;
        private int addFriendHasAgree;
        private int addFriendAsStranger;
        private int addAllowAll;
        private int addAllowCardBox;
        private int addAllowSecretBox;
        private Object acceptMessageFriend;
        private int acceptMessageAll;
        private int acceptMessageFunction;
        private int messageBoxFriend;
        private int messageBoxAll;
        private int messageBoxFunction;
        private int messageBoxFunctionExcept;
        private Object goal;
        /**
         * Because this field's name begins with get, its JavaBeans accessors become
         * getGetAddFriendButton and setGetAddFriendButton, so renaming the field alone would leave
         * the accessor names out of step. It is an int, while hasAddFriendButton below is an
         * Object.
         */
        private int getAddFriendButton;
        private Object hasAddFriendButton;
        private int hasFriend;
        private int hasFollow;
        private int hasFans;
        private Object hasSubscribe;
        private Object hasFriendHide;
        private Object hasFriendOften;
        private String remarkName;
        private Object bothLike;
        /**
         * Primitive booleans default to false, so an unset value reads the same as an explicit
         * false; their getters use the is prefix, as in isHasBlack and isHasMeaFollow.
         */
        private boolean hasBlack;
        private boolean hasMeaFollow;
        private Object cardExp;
        private Object cardLevel;
        private Object hasInMapGroup;
        private int hasHide;
        /**
         * The wildcard lets any List be stored, but elements read back only as Object, and nothing
         * but null can be added through this type.
         */
        private List<?> interestPoint;
        /**
         * Element type is the FilmsBean nested in OrangeMessageBean, so this list and that bean's
         * film data share one class.
         */
        private List<OrangeMessageBean.DataBean.FilmsBean> films;
        /**
         * Element type comes from GreenDetailsBean, in the same way films borrows from
         * OrangeMessageBean.
         */
        private List<GreenDetailsBean.DataBean.MeaBadgesBean> meaBadges;
        private List<?> peopleType;

        /**
         * Reads hasVip, whose declaration follows these accessors; that order is legal because a
         * field is in scope throughout the class body.
         */
        public int getHasVip() {
            return hasVip;
        }

        public void setHasVip(int hasVip) {
            this.hasVip = hasVip;
        }

        private int hasVip;

        public int getGetAddFriendButton() {
            return getAddFriendButton;
        }

        public void setGetAddFriendButton(int getAddFriendButton) {
            this.getAddFriendButton = getAddFriendButton;
        }

        /**
         * This getter returns the same String reference that was stored, as do those for userId
         * and nickName. Their setters pass null through unchecked.
         */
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getSexHasShow() {
            return sexHasShow;
        }

        public void setSexHasShow(int sexHasShow) {
            this.sexHasShow = sexHasShow;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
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

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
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

        /**
         * Returns the stored object as is. Compare getCity, which is typed String, so callers need
         * different handling for the two location levels.
         */
        public Object getProvince() {
            return province;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Object getDistrict() {
            return district;
        }

        public void setDistrict(Object district) {
            this.district = district;
        }

        public int getPositionHasShow() {
            return positionHasShow;
        }

        public void setPositionHasShow(int positionHasShow) {
            this.positionHasShow = positionHasShow;
        }

        public int getDestroy() {
            return destroy;
        }

        public void setDestroy(int destroy) {
            this.destroy = destroy;
        }

        public double getCivilization() {
            return civilization;
        }

        public void setCivilization(double civilization) {
            this.civilization = civilization;
        }

        public double getGoodFaith() {
            return goodFaith;
        }

        public void setGoodFaith(double goodFaith) {
            this.goodFaith = goodFaith;
        }

        public int getRecomHasOpen() {
            return recomHasOpen;
        }

        public void setRecomHasOpen(int recomHasOpen) {
            this.recomHasOpen = recomHasOpen;
        }

        public int getHasRedHeart() {
            return hasRedHeart;
        }

        public void setHasRedHeart(int hasRedHeart) {
            this.hasRedHeart = hasRedHeart;
        }

        public int getHasSendMessage() {
            return hasSendMessage;
        }

        public void setHasSendMessage(int hasSendMessage) {
            this.hasSendMessage = hasSendMessage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Like the other int flags in this block, any int is accepted and no range is enforced, so
         * 0 means both unset and an explicit zero.
         */
        public int getAddFriendHasAgree() {
            return addFriendHasAgree;
        }

        public void setAddFriendHasAgree(int addFriendHasAgree) {
            this.addFriendHasAgree = addFriendHasAgree;
        }

        public int getAddFriendAsStranger() {
            return addFriendAsStranger;
        }

        public void setAddFriendAsStranger(int addFriendAsStranger) {
            this.addFriendAsStranger = addFriendAsStranger;
        }

        public int getAddAllowAll() {
            return addAllowAll;
        }

        public void setAddAllowAll(int addAllowAll) {
            this.addAllowAll = addAllowAll;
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

        public Object getAcceptMessageFriend() {
            return acceptMessageFriend;
        }

        public void setAcceptMessageFriend(Object acceptMessageFriend) {
            this.acceptMessageFriend = acceptMessageFriend;
        }

        public int getAcceptMessageAll() {
            return acceptMessageAll;
        }

        public void setAcceptMessageAll(int acceptMessageAll) {
            this.acceptMessageAll = acceptMessageAll;
        }

        public int getAcceptMessageFunction() {
            return acceptMessageFunction;
        }

        public void setAcceptMessageFunction(int acceptMessageFunction) {
            this.acceptMessageFunction = acceptMessageFunction;
        }

        public int getMessageBoxFriend() {
            return messageBoxFriend;
        }

        public void setMessageBoxFriend(int messageBoxFriend) {
            this.messageBoxFriend = messageBoxFriend;
        }

        public int getMessageBoxAll() {
            return messageBoxAll;
        }

        public void setMessageBoxAll(int messageBoxAll) {
            this.messageBoxAll = messageBoxAll;
        }

        public int getMessageBoxFunction() {
            return messageBoxFunction;
        }

        public void setMessageBoxFunction(int messageBoxFunction) {
            this.messageBoxFunction = messageBoxFunction;
        }

        public int getMessageBoxFunctionExcept() {
            return messageBoxFunctionExcept;
        }

        public void setMessageBoxFunctionExcept(int messageBoxFunctionExcept) {
            this.messageBoxFunctionExcept = messageBoxFunctionExcept;
        }

        public Object getGoal() {
            return goal;
        }

        public void setGoal(Object goal) {
            this.goal = goal;
        }

        public Object getHasAddFriendButton() {
            return hasAddFriendButton;
        }

        public void setHasAddFriendButton(Object hasAddFriendButton) {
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

        public Object getHasSubscribe() {
            return hasSubscribe;
        }

        public void setHasSubscribe(Object hasSubscribe) {
            this.hasSubscribe = hasSubscribe;
        }

        public Object getHasFriendHide() {
            return hasFriendHide;
        }

        public void setHasFriendHide(Object hasFriendHide) {
            this.hasFriendHide = hasFriendHide;
        }

        public Object getHasFriendOften() {
            return hasFriendOften;
        }

        public void setHasFriendOften(Object hasFriendOften) {
            this.hasFriendOften = hasFriendOften;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        public Object getBothLike() {
            return bothLike;
        }

        public void setBothLike(Object bothLike) {
            this.bothLike = bothLike;
        }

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

        public Object getCardExp() {
            return cardExp;
        }

        public void setCardExp(Object cardExp) {
            this.cardExp = cardExp;
        }

        public Object getCardLevel() {
            return cardLevel;
        }

        public void setCardLevel(Object cardLevel) {
            this.cardLevel = cardLevel;
        }

        public Object getHasInMapGroup() {
            return hasInMapGroup;
        }

        public void setHasInMapGroup(Object hasInMapGroup) {
            this.hasInMapGroup = hasInMapGroup;
        }

        public int getHasHide() {
            return hasHide;
        }

        public void setHasHide(int hasHide) {
            this.hasHide = hasHide;
        }

        public List<?> getInterestPoint() {
            return interestPoint;
        }

        public void setInterestPoint(List<?> interestPoint) {
            this.interestPoint = interestPoint;
        }

        /**
         * Hands out the stored list itself, not a copy, so changes a caller makes through it show
         * in this bean and in any other holder of that list.
         */
        public List<OrangeMessageBean.DataBean.FilmsBean> getFilms() {
            return films;
        }

        public void setFilms(List<OrangeMessageBean.DataBean.FilmsBean> films) {
            this.films = films;
        }

        public List<GreenDetailsBean.DataBean.MeaBadgesBean> getMeaBadges() {
            return meaBadges;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list by the caller are visible
         * here; passing null clears the field.
         */
        public void setMeaBadges(List<GreenDetailsBean.DataBean.MeaBadgesBean> meaBadges) {
            this.meaBadges = meaBadges;
        }

        public List<?> getPeopleType() {
            return peopleType;
        }

        /**
         * Accepts a list of any element type because of the wildcard; nothing here checks what the
         * elements are.
         */
        public void setPeopleType(List<?> peopleType) {
            this.peopleType = peopleType;
        }
    }
}
