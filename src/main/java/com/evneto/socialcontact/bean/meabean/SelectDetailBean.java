/*
 * Models a reply carrying a status code and one detail block with text fields, location names, int
 * flags and counts, a nested badge and a list of labels. Every field has a getter and a setter, so
 * an instance can be filled by a parser or assembled by hand. DataBean is public and static, so
 * other beans can extend it and inherit all its fields. The two shown subclasses each add one id
 * field, so any change here changes their shape too.
 */
package com.evneto.socialcontact.bean.meabean;

import java.util.List;

/**
 * A MEA's details (mea/selectDetail).
 */
public class SelectDetailBean {

    private int code;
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

    /**
     * Replaces the whole detail block at once; passing null is accepted and makes getData return
     * null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Extended by MeaRecommentSearchBean.ListBean and RecommentBean.DataBean, which reuse these
     * fields unchanged; renaming or retyping a field here renames or retypes it there.
     */
    public static class DataBean {

        private String id;
        private String nickname;
        private String headImage;
        private String backImage;
        private String bannerImage;
        private String introduce;
        private String province;
        private String city;
        private String district;
        /**
         * typeDetail is a raw int code; no constants or checks here limit its range.
         */
        private int typeDetail;
        private int followCardCount;
        /**
         * The has... fields are ints, not booleans, so they take any int the input gives; 0 is
         * also what an omitted field reads as.
         */
        private int hasVisitAgree;
        private int hasAcceptPushSend;
        /**
         * Four parallel flags, one per card colour. Each is set separately, so any mix of the four
         * can be on at once.
         */
        private int hasJoinOrangeCard;
        private int hasJoinBlueCard;
        private int hasJoinGreenCard;
        private int hasJoinPinkCard;
        /**
         * A single nested object that is null when the input has none, so getMeaBadge().getImage()
         * needs a null check first.
         */
        private MeaBadgeBean meaBadge;
        /**
         * A list of objects that each wrap only a name, rather than a list of strings, so callers
         * read each label through getName.
         */
        private List<MeaLabelsBean> meaLabels;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getBannerImage() {
            return bannerImage;
        }

        public void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public int getTypeDetail() {
            return typeDetail;
        }

        public void setTypeDetail(int typeDetail) {
            this.typeDetail = typeDetail;
        }

        public int getFollowCardCount() {
            return followCardCount;
        }

        public void setFollowCardCount(int followCardCount) {
            this.followCardCount = followCardCount;
        }

        public int getHasVisitAgree() {
            return hasVisitAgree;
        }

        public void setHasVisitAgree(int hasVisitAgree) {
            this.hasVisitAgree = hasVisitAgree;
        }

        public int getHasAcceptPushSend() {
            return hasAcceptPushSend;
        }

        public void setHasAcceptPushSend(int hasAcceptPushSend) {
            this.hasAcceptPushSend = hasAcceptPushSend;
        }

        public int getHasJoinOrangeCard() {
            return hasJoinOrangeCard;
        }

        public void setHasJoinOrangeCard(int hasJoinOrangeCard) {
            this.hasJoinOrangeCard = hasJoinOrangeCard;
        }

        public int getHasJoinBlueCard() {
            return hasJoinBlueCard;
        }

        public void setHasJoinBlueCard(int hasJoinBlueCard) {
            this.hasJoinBlueCard = hasJoinBlueCard;
        }

        public int getHasJoinGreenCard() {
            return hasJoinGreenCard;
        }

        public void setHasJoinGreenCard(int hasJoinGreenCard) {
            this.hasJoinGreenCard = hasJoinGreenCard;
        }

        public int getHasJoinPinkCard() {
            return hasJoinPinkCard;
        }

        public void setHasJoinPinkCard(int hasJoinPinkCard) {
            this.hasJoinPinkCard = hasJoinPinkCard;
        }

        public MeaBadgeBean getMeaBadge() {
            return meaBadge;
        }

        public void setMeaBadge(MeaBadgeBean meaBadge) {
            this.meaBadge = meaBadge;
        }

        public List<MeaLabelsBean> getMeaLabels() {
            return meaLabels;
        }

        /**
         * Stores the given list reference itself, so later changes to that list also show here.
         */
        public void setMeaLabels(List<MeaLabelsBean> meaLabels) {
            this.meaLabels = meaLabels;
        }

        /** The MEA's badge. */
        public static class MeaBadgeBean {

            /**
             * The badge's only field; a badge with no image reads null here.
             */
            private String image;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public static class MeaLabelsBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
