/*
 * Holds a code plus a list of DataBean entries, each a flat record of an id, a meaId, a name, int
 * flags and two date slots. Like the other holders it only stores and returns what its setters
 * receive. The list reference is kept as given, so adding to or removing from the list that
 * getData returns changes this object's contents. data is null until it is set, so code that
 * iterates it must handle null as well as an empty list.
 */
package com.evneto.socialcontact.bean.meabean;

import java.util.List;

public class MeaShowTabBean {

    private int code;
    /**
     * Unlike a single-record holder, this holds a list, and its elements may be null or repeated
     * because nothing checks them.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries can be built on their own and placed into the list passed to
     * setData.
     */
    public static class DataBean {

        /**
         * id and meaId are separate Strings, and nothing here links an entry to another object by
         * either value.
         */
        private String id;
        private String meaId;
        private String name;
        /**
         * Every int flag defaults to 0 when unset, so an unset flag and an explicit 0 look the
         * same to getters.
         */
        private int hasShowCarefulChoice;
        private int hasShowFamousCard;
        private int hasJoinOrangeCard;
        private int hasJoinBlueCard;
        private int hasJoinPinkCard;
        private int hasJoinGreenCard;
        /**
         * Tiezi, Article and Topic repeat across the Admin, Badge and OrdinaryPeople groups, nine
         * ints in all, so adding a kind needs a field, getter and setter in each group.
         */
        private int hasAdminTiezi;
        private int hasAdminArticle;
        private int hasAdminTopic;
        private int hasBadgeTiezi;
        private int hasBadgeArticle;
        private int hasBadgeTopic;
        private int hasOrdinaryPeopleTiezi;
        private int hasOrdinaryPeopleArticle;
        private int hasOrdinaryPeopleTopic;
        /**
         * createDate is a String but updateDate is an Object, so only updateDate can hold a
         * non-text value, and neither is parsed.
         */
        private String createDate;
        private Object updateDate;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getHasShowCarefulChoice() {
            return hasShowCarefulChoice;
        }

        public void setHasShowCarefulChoice(int hasShowCarefulChoice) {
            this.hasShowCarefulChoice = hasShowCarefulChoice;
        }

        public int getHasShowFamousCard() {
            return hasShowFamousCard;
        }

        public void setHasShowFamousCard(int hasShowFamousCard) {
            this.hasShowFamousCard = hasShowFamousCard;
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

        public int getHasJoinPinkCard() {
            return hasJoinPinkCard;
        }

        public void setHasJoinPinkCard(int hasJoinPinkCard) {
            this.hasJoinPinkCard = hasJoinPinkCard;
        }

        public int getHasJoinGreenCard() {
            return hasJoinGreenCard;
        }

        public void setHasJoinGreenCard(int hasJoinGreenCard) {
            this.hasJoinGreenCard = hasJoinGreenCard;
        }

        public int getHasAdminTiezi() {
            return hasAdminTiezi;
        }

        public void setHasAdminTiezi(int hasAdminTiezi) {
            this.hasAdminTiezi = hasAdminTiezi;
        }

        public int getHasAdminArticle() {
            return hasAdminArticle;
        }

        public void setHasAdminArticle(int hasAdminArticle) {
            this.hasAdminArticle = hasAdminArticle;
        }

        public int getHasAdminTopic() {
            return hasAdminTopic;
        }

        public void setHasAdminTopic(int hasAdminTopic) {
            this.hasAdminTopic = hasAdminTopic;
        }

        public int getHasBadgeTiezi() {
            return hasBadgeTiezi;
        }

        public void setHasBadgeTiezi(int hasBadgeTiezi) {
            this.hasBadgeTiezi = hasBadgeTiezi;
        }

        public int getHasBadgeArticle() {
            return hasBadgeArticle;
        }

        public void setHasBadgeArticle(int hasBadgeArticle) {
            this.hasBadgeArticle = hasBadgeArticle;
        }

        public int getHasBadgeTopic() {
            return hasBadgeTopic;
        }

        public void setHasBadgeTopic(int hasBadgeTopic) {
            this.hasBadgeTopic = hasBadgeTopic;
        }

        public int getHasOrdinaryPeopleTiezi() {
            return hasOrdinaryPeopleTiezi;
        }

        public void setHasOrdinaryPeopleTiezi(int hasOrdinaryPeopleTiezi) {
            this.hasOrdinaryPeopleTiezi = hasOrdinaryPeopleTiezi;
        }

        public int getHasOrdinaryPeopleArticle() {
            return hasOrdinaryPeopleArticle;
        }

        public void setHasOrdinaryPeopleArticle(int hasOrdinaryPeopleArticle) {
            this.hasOrdinaryPeopleArticle = hasOrdinaryPeopleArticle;
        }

        public int getHasOrdinaryPeopleTopic() {
            return hasOrdinaryPeopleTopic;
        }

        public void setHasOrdinaryPeopleTopic(int hasOrdinaryPeopleTopic) {
            this.hasOrdinaryPeopleTopic = hasOrdinaryPeopleTopic;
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
    }
}
