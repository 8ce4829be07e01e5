/*
 * Holds a Serializable record with 19 fields: an id, a separate meaId, a name, an int type,
 * thirteen int flags and two date strings. Each field has one getter and one setter. Fields are
 * package-private and hold defaults of 0 or null until a setter runs, and nothing here validates
 * or converts a value.
 */
package com.evneto.socialcontact.bean;

import java.io.Serializable;

/**
 * Being Serializable with no transient fields, every field below is written when an instance is
 * serialized and restored when it is read back.
 */
public class MeaPager implements Serializable {
    /**
     * id and meaId are two distinct String fields; setting one never changes the other, and both
     * stay null until set.
     */
    String id;
    String meaId;
    String name;
    /**
     * type is a bare int with no named constants here, so its meaning comes from the code that
     * sets and reads it.
     */
    int type;
    /**
     * These are four hasJoin*Card ints, one each for Orange, Blue, Pink and Green. StaticUtils
     * names the same four colours in its *PersonageId fields.
     */
    int hasJoinOrangeCard;
    int hasJoinBlueCard;
    int hasJoinPinkCard;
    int hasJoinGreenCard;
    /**
     * The next nine ints form a 3 by 3 grid: three roles (Admin, Badge, OrdinaryPeople) times
     * three kinds (Tiezi, Article, Topic). For example, hasBadgeArticle is the Badge row, Article
     * column, and hasOrdinaryPeopleTopic is the last cell.
     */
    int hasAdminTiezi;
    int hasAdminArticle;
    int hasAdminTopic;
    int hasBadgeTiezi;
    int hasBadgeArticle;
    int hasBadgeTopic;
    int hasOrdinaryPeopleTiezi;
    int hasOrdinaryPeopleArticle;
    int hasOrdinaryPeopleTopic;
    /**
     * Both dates are kept as raw Strings, so any format or ordering depends on whoever sets them.
     */
    String createDate;
    String updateDate;

    /**
     * Accessors read and write the fields directly with no checks, so any int flag may hold any
     * value, not only 0 or 1.
     */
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
