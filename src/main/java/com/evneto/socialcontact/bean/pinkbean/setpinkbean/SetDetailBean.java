/*
 * Holds an int code and a nested DataBean of profile settings as plain mutable state, filled
 * through setters and read back through getters with no checking or conversion. Unlike
 * PinkMessageBean, it imports no other bean types: it types films as a bare Object and meaBadges
 * as List<?>. Several fields that PinkMessageBean types as int, double or String are Object here:
 * civilization, goodFaith, hasRedHeart, hasSendMessage, city, signature, remarkName and
 * acceptMessageAll. Values therefore cannot be copied between the two classes without converting
 * them.
 */
package com.evneto.socialcontact.bean.pinkbean.setpinkbean;

import java.util.List;

/**
 * Mutable and unsynchronized, like PinkMessageBean, so sharing one instance across threads needs
 * outside locking.
 */
public class SetDetailBean {

    /**
     * Stays 0 until set; no value is given a meaning or rejected here.
     */
    private int code;
    /**
     * Null until setData runs, so check it before reaching into profile fields.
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
     * A static nested class distinct from PinkMessageBean.DataBean despite the shared simple name;
     * qualify it by its enclosing class where both are in use to avoid mixing the two.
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
        /**
         * Object rather than String, so whatever was stored comes back unconverted and needs an
         * instanceof check before a cast.
         */
        private Object signature;
        private String headImage;
        private String backImage;
        private Object province;
        private Object city;
        private Object district;
        private int positionHasShow;
        /**
         * Named hide, whereas PinkMessageBean's DataBean calls its comparable int hasHide, so code
         * copying between the two has to map the names by hand.
         */
        private int hide;
        private int destroy;
        /**
         * Object here but double in PinkMessageBean, so a numeric read needs a cast, after
         * checking that the value is a Number.
         */
        private Object civilization;
        private Object goodFaith;
        private int recomHasOpen;
        private Object hasRedHeart;
        private Object hasSendMessage;
        /**
         * createDate and updateDate are Strings stored as given, and nothing parses or validates
         * them; PinkMessageBean uses createTime and updateTime instead.
         */
        private String createDate;
        private String updateDate;
        private int addFriendHasAgree;
        /**
         * A plain int named addFriendButton, so its accessors are getAddFriendButton and
         * setAddFriendButton. In PinkMessageBean the field is named getAddFriendButton and its
         * getter is getGetAddFriendButton.
         */
        private int addFriendButton;
        private int addAllowAll;
        private int addAllowCardBox;
        private int addAllowSecretBox;
        /**
         * Object here while the neighbouring message flags are ints, so when unset this one reads
         * as null but the others read as 0.
         */
        private Object acceptMessageAll;
        private int acceptMessageFunction;
        private int messageBoxFriend;
        private int messageBoxAll;
        private int messageBoxFunction;
        private int messageBoxFunctionExcept;
        private Object goal;
        private int hasFriend;
        private int hasFollow;
        private int hasFans;
        private Object hasSubscribe;
        private Object remarkName;
        private Object bothLike;
        /**
         * A bare Object, not a typed list as in PinkMessageBean, so callers must check its runtime
         * type before iterating.
         */
        private Object films;
        /**
         * Primitive booleans default to false, so an unset flag cannot be told apart from an
         * explicit false.
         */
        private boolean hasBlack;
        private boolean hasMeaFollow;
        private Object cardExp;
        private Object cardLevel;
        private Object hasInMapGroup;
        /**
         * Wildcard lists accept any List, but elements come back as Object and only null can be
         * added through this type.
         */
        private List<?> interestPoint;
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

        public Object getSignature() {
            return signature;
        }

        public void setSignature(Object signature) {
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

        public Object getProvince() {
            return province;
        }

        public void setProvince(Object province) {
            this.province = province;
        }

        public Object getCity() {
            return city;
        }

        public void setCity(Object city) {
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

        public int getHide() {
            return hide;
        }

        public void setHide(int hide) {
            this.hide = hide;
        }

        public int getDestroy() {
            return destroy;
        }

        public void setDestroy(int destroy) {
            this.destroy = destroy;
        }

        public Object getCivilization() {
            return civilization;
        }

        public void setCivilization(Object civilization) {
            this.civilization = civilization;
        }

        public Object getGoodFaith() {
            return goodFaith;
        }

        public void setGoodFaith(Object goodFaith) {
            this.goodFaith = goodFaith;
        }

        public int getRecomHasOpen() {
            return recomHasOpen;
        }

        public void setRecomHasOpen(int recomHasOpen) {
            this.recomHasOpen = recomHasOpen;
        }

        public Object getHasRedHeart() {
            return hasRedHeart;
        }

        public void setHasRedHeart(Object hasRedHeart) {
            this.hasRedHeart = hasRedHeart;
        }

        public Object getHasSendMessage() {
            return hasSendMessage;
        }

        public void setHasSendMessage(Object hasSendMessage) {
            this.hasSendMessage = hasSendMessage;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public int getAddFriendHasAgree() {
            return addFriendHasAgree;
        }

        public void setAddFriendHasAgree(int addFriendHasAgree) {
            this.addFriendHasAgree = addFriendHasAgree;
        }

        public int getAddFriendButton() {
            return addFriendButton;
        }

        public void setAddFriendButton(int addFriendButton) {
            this.addFriendButton = addFriendButton;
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

        public Object getAcceptMessageAll() {
            return acceptMessageAll;
        }

        public void setAcceptMessageAll(Object acceptMessageAll) {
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

        public Object getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(Object remarkName) {
            this.remarkName = remarkName;
        }

        public Object getBothLike() {
            return bothLike;
        }

        public void setBothLike(Object bothLike) {
            this.bothLike = bothLike;
        }

        /**
         * Returns the stored reference unchanged; it may be null, a list or any other object.
         */
        public Object getFilms() {
            return films;
        }

        public void setFilms(Object films) {
            this.films = films;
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

        public List<?> getInterestPoint() {
            return interestPoint;
        }

        public void setInterestPoint(List<?> interestPoint) {
            this.interestPoint = interestPoint;
        }

        /**
         * Returns the stored list itself, not a copy, so this bean sees any changes a caller makes
         * to it.
         */
        public List<?> getMeaBadges() {
            return meaBadges;
        }

        public void setMeaBadges(List<?> meaBadges) {
            this.meaBadges = meaBadges;
        }

        public List<?> getPeopleType() {
            return peopleType;
        }

        /**
         * Stores the given reference without copying or null-checking it.
         */
        public void setPeopleType(List<?> peopleType) {
            this.peopleType = peopleType;
        }
    }
}
