/*
 * Holds a result made of an int code and one nested DataBean record, and every accessor only
 * stores or returns a field unchanged. Nothing is validated, computed or copied: each setter keeps
 * the exact reference it receives, so changes made later through a shared object show up here too.
 * A new instance has code 0 and data null, so a reader must check data for null before calling its
 * getters. The nested record mixes int flags and counts, String text and Object-typed slots whose
 * runtime type is whatever the filler stored.
 */
package com.evneto.socialcontact.bean.informbean;

public class InformBean {

    /**
     * Defaults to 0 until setCode runs, and nothing in this class interprets the value.
     */
    private int code;
    /**
     * A single nested record rather than a list, and it stays null until setData is called.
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
     * Declared static, so it can be created and filled without any outer InformBean and then
     * attached through setData.
     */
    public static class DataBean {

        private String id;
        private String account;
        /**
         * Stored and returned as the same String reference, with no transformation in either
         * direction.
         */
        private String password;
        private String phone;
        /**
         * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int sex;
        private String birthday;
        /**
         * Typed Object, so getAge can return null, a boxed number, text or anything else that was
         * stored, and callers need an instanceof check before casting.
         */
        private Object age;
        /**
         * Same int default rule: a record that was never given this value reports 0.
         */
        private int freeze;
        private String imToken;
        private int hasVip;
        /**
         * Object like age, so expiresTime carries no date type and no parsing happens here, while
         * createDate below is a String.
         */
        private Object expiresTime;
        private Object alipayAccount;
        private Object alipayRealName;
        private int alipayHasBind;
        private String createDate;
        private Object updateDate;
        /**
         * The four card slots are all Object and are independent, and setting one has no effect on
         * the others.
         */
        private Object orangeCard;
        private Object blueCard;
        private Object pinkCard;
        private Object greenCard;
        /**
         * timesNum and basicNum are plain ints with no range check, so negative values are kept as
         * given.
         */
        private int timesNum;
        private int basicNum;
        private int hasMedia;
        /**
         * The five notice fields are ints that no method here reads or combines, and each reads 0
         * when unset.
         */
        private int conversationNotice;
        private int addFriendNotice;
        private int applyFollowNotice;
        private int openVoiceNotice;
        private int openShakeNotice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public Object getAge() {
            return age;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public int getFreeze() {
            return freeze;
        }

        public void setFreeze(int freeze) {
            this.freeze = freeze;
        }

        public String getImToken() {
            return imToken;
        }

        public void setImToken(String imToken) {
            this.imToken = imToken;
        }

        public int getHasVip() {
            return hasVip;
        }

        public void setHasVip(int hasVip) {
            this.hasVip = hasVip;
        }

        public Object getExpiresTime() {
            return expiresTime;
        }

        public void setExpiresTime(Object expiresTime) {
            this.expiresTime = expiresTime;
        }

        public Object getAlipayAccount() {
            return alipayAccount;
        }

        public void setAlipayAccount(Object alipayAccount) {
            this.alipayAccount = alipayAccount;
        }

        public Object getAlipayRealName() {
            return alipayRealName;
        }

        public void setAlipayRealName(Object alipayRealName) {
            this.alipayRealName = alipayRealName;
        }

        public int getAlipayHasBind() {
            return alipayHasBind;
        }

        public void setAlipayHasBind(int alipayHasBind) {
            this.alipayHasBind = alipayHasBind;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getOrangeCard() {
            return orangeCard;
        }

        public void setOrangeCard(Object orangeCard) {
            this.orangeCard = orangeCard;
        }

        public Object getBlueCard() {
            return blueCard;
        }

        public void setBlueCard(Object blueCard) {
            this.blueCard = blueCard;
        }

        public Object getPinkCard() {
            return pinkCard;
        }

        public void setPinkCard(Object pinkCard) {
            this.pinkCard = pinkCard;
        }

        public Object getGreenCard() {
            return greenCard;
        }

        public void setGreenCard(Object greenCard) {
            this.greenCard = greenCard;
        }

        public int getTimesNum() {
            return timesNum;
        }

        public void setTimesNum(int timesNum) {
            this.timesNum = timesNum;
        }

        public int getBasicNum() {
            return basicNum;
        }

        public void setBasicNum(int basicNum) {
            this.basicNum = basicNum;
        }

        public int getHasMedia() {
            return hasMedia;
        }

        public void setHasMedia(int hasMedia) {
            this.hasMedia = hasMedia;
        }

        public int getConversationNotice() {
            return conversationNotice;
        }

        public void setConversationNotice(int conversationNotice) {
            this.conversationNotice = conversationNotice;
        }

        public int getAddFriendNotice() {
            return addFriendNotice;
        }

        public void setAddFriendNotice(int addFriendNotice) {
            this.addFriendNotice = addFriendNotice;
        }

        public int getApplyFollowNotice() {
            return applyFollowNotice;
        }

        public void setApplyFollowNotice(int applyFollowNotice) {
            this.applyFollowNotice = applyFollowNotice;
        }

        public int getOpenVoiceNotice() {
            return openVoiceNotice;
        }

        public void setOpenVoiceNotice(int openVoiceNotice) {
            this.openVoiceNotice = openVoiceNotice;
        }

        public int getOpenShakeNotice() {
            return openShakeNotice;
        }

        public void setOpenShakeNotice(int openShakeNotice) {
            this.openShakeNotice = openShakeNotice;
        }
    }
}
