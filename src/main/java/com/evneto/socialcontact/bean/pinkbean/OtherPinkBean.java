/*
 * Models a reply made of an int code and one DataBean, where DataBean carries a card's profile,
 * location, privacy and relation fields and a list of MeaBadgesBean entries. The three classes
 * nest: the outer bean holds a DataBean, and DataBean holds a List<MeaBadgesBean>. A reader
 * therefore walks getData() and then getMeaBadges(), checking for null at each step, because no
 * field is given a value by default. Every member is a private field with a plain getter and
 * setter, and no method checks, converts or links values. Unlike SlideOrangeCardBean, sex, age and
 * nickName are typed here, while hasFriend, cardExp and cardLevel are Object.
 */
package com.evneto.socialcontact.bean.pinkbean;

import java.util.List;

/**
 * Outer wrapper; its only state is code and data, set independently of each other.
 */
public class OtherPinkBean {

    /**
     * An int with no range check; it reads 0 when never set, and the class gives no meaning to any
     * value.
     */
    private int code;
    /**
     * Null until setData is called; getData then returns the same instance, not a copy.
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
     * Static nested, so it can be created without an OtherPinkBean instance, for example new
     * OtherPinkBean.DataBean().
     */
    public static class DataBean {

        private String id;
        private int cardType;
        private String userId;
        /**
         * int here, while SlideOrangeCardBean keeps sex as Object; an unset value reads 0.
         */
        private int sex;
        private int sexHasShow;
        /**
         * int, so an unset age reads 0 and cannot be told apart from a stored 0.
         */
        private int age;
        private int ageHasShow;
        private String nickName;
        private String signature;
        /**
         * Object here but String in SlideOrangeCardBean; check the type before treating it as
         * text.
         */
        private Object headImage;
        private String backImage;
        /**
         * Location fields are mixed: province and district are Object while city is String, so
         * only city can be read without a type check.
         */
        private Object province;
        private String city;
        private Object district;
        private String position;
        private int positionHasShow;
        /**
         * This and destroy, civilization, goodFaith, recomHasOpen and hasRedHeart are unchecked
         * ints; an unset one reads 0.
         */
        private int hide;
        private int destroy;
        private int civilization;
        private int goodFaith;
        private int recomHasOpen;
        private int hasRedHeart;
        /**
         * Held as text with no parsing; ordering by date is left to the caller.
         */
        private String createDate;
        private String updateDate;
        /**
         * Friend and message settings are ints with no range checks, except acceptMessageAll,
         * which is Object.
         */
        private int addFriendHasAgree;
        private int addFriendButton;
        private int addAllowAll;
        private int addAllowCardBox;
        private int addAllowSecretBox;
        /**
         * Object while its sibling settings are int, so an unset value is null rather than 0.
         */
        private Object acceptMessageAll;
        private int acceptMessageFunction;
        private int messageBoxAll;
        private int messageBoxFunction;
        private int messageBoxFunctionExcept;
        /**
         * Object here but int in SlideOrangeCardBean; null when unset.
         */
        private Object hasFriend;
        private Object remarkName;
        /**
         * Object-typed with no structure defined here.
         */
        private Object bothLike;
        /**
         * boolean fields use is- getters, as isHasBlack and isHasMeaFollow show.
         */
        private boolean hasBlack;
        private boolean hasMeaFollow;
        /**
         * cardExp and cardLevel are Object here but int in SlideOrangeCardBean, so the same data
         * needs a cast or conversion before numeric use.
         */
        private Object cardExp;
        private Object cardLevel;
        private int hasVip;
        /**
         * interestPoint, films and peopleType are untyped lists whose elements must be
         * type-checked before use.
         */
        private List<?> interestPoint;
        private List<?> films;
        /**
         * The only typed list in DataBean; each element is a MeaBadgesBean, though elements may
         * still be null.
         */
        private List<MeaBadgesBean> meaBadges;
        private List<?> peopleType;

        /**
         * Getter and setter order here does not follow field order; each pair still maps one to
         * one to its field.
         */
        public int getHasVip() {
            return hasVip;
        }

        public void setHasVip(int hasVip) {
            this.hasVip = hasVip;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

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

        /**
         * Returns Object; check for null and for String before using it as text.
         */
        public Object getHeadImage() {
            return headImage;
        }

        public void setHeadImage(Object headImage) {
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

        public int getCivilization() {
            return civilization;
        }

        public void setCivilization(int civilization) {
            this.civilization = civilization;
        }

        public int getGoodFaith() {
            return goodFaith;
        }

        public void setGoodFaith(int goodFaith) {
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

        /**
         * Returns Object, so a caller that expects a number must test and cast it.
         */
        public Object getHasFriend() {
            return hasFriend;
        }

        public void setHasFriend(Object hasFriend) {
            this.hasFriend = hasFriend;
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

        public List<?> getInterestPoint() {
            return interestPoint;
        }

        public void setInterestPoint(List<?> interestPoint) {
            this.interestPoint = interestPoint;
        }

        public List<?> getFilms() {
            return films;
        }

        public void setFilms(List<?> films) {
            this.films = films;
        }

        /**
         * Returns the stored list itself, so changes through it affect this DataBean; null if
         * never set.
         */
        public List<MeaBadgesBean> getMeaBadges() {
            return meaBadges;
        }

        /**
         * Keeps the caller's list by reference; null is accepted.
         */
        public void setMeaBadges(List<MeaBadgesBean> meaBadges) {
            this.meaBadges = meaBadges;
        }

        public List<?> getPeopleType() {
            return peopleType;
        }

        public void setPeopleType(List<?> peopleType) {
            this.peopleType = peopleType;
        }

    }

    /**
     * Static nested element type of DataBean.meaBadges; it has no reference back to its DataBean.
     */
    public static class MeaBadgesBean {

        private String id;
        /**
         * meaId and meaName are stored side by side with no check that they agree.
         */
        private String meaId;
        private String meaName;
        private String badgeId;
        private String badgeImage;
        /**
         * Nothing here ties cardId to DataBean.id; any matching between them is up to the caller.
         */
        private String cardId;
        private String peopleManageId;
        /**
         * hasUse and hasDelete are unchecked ints; unset reads 0.
         */
        private int hasUse;
        private int hasDelete;
        /**
         * createTime is String while updateTime is Object, so only createTime can be read as text
         * without a type check.
         */
        private String createTime;
        private Object updateTime;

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

        public String getBadgeId() {
            return badgeId;
        }

        public void setBadgeId(String badgeId) {
            this.badgeId = badgeId;
        }

        public String getBadgeImage() {
            return badgeImage;
        }

        public void setBadgeImage(String badgeImage) {
            this.badgeImage = badgeImage;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getPeopleManageId() {
            return peopleManageId;
        }

        public void setPeopleManageId(String peopleManageId) {
            this.peopleManageId = peopleManageId;
        }

        public int getHasUse() {
            return hasUse;
        }

        public void setHasUse(int hasUse) {
            this.hasUse = hasUse;
        }

        public int getHasDelete() {
            return hasDelete;
        }

        public void setHasDelete(int hasDelete) {
            this.hasDelete = hasDelete;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns Object; null when never set.
         */
        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }
}
