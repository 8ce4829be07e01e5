/*
 * Holds one list of DataBean rows under a status code, and the same row class carries two shapes:
 * conversation rows use the conversation, group and from/to card fields, member rows use the join
 * fields and peopleType. DataBean and MessageBean both implement Serializable, so a row together
 * with its latest message can travel whole between screens. Only ten of the row's fields have
 * setters, so just those can be changed after the row is filled.
 */
package com.evneto.socialcontact.bean.chatviewbean;

import java.io.Serializable;
import java.util.List;

/**
 * A list of conversations (imConversation/findConversation, imMessageBox/notDisturbByFromCardId) or
 * of a group's members (map/mapGroupPeople/ls): both come as DataBean.
 */
public class ChatBean {

    private int code;
    /**
     * Null until set; an empty list and a missing one differ, and only the first can be iterated
     * without a check.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One conversation, opened from the card of fromCardId with the card of toCardId (type 0) or in
     * the group groupId (type 1), whose RongCloud conversation is groupId; or one member of a group
     * (joinCardId..., type 1 creator, 2 administrator, 3 member). addUser and editUser mark the
     * app's own trailing entries of the member grid. It travels in the "data" extra of the chat
     * screens.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String conversationId;
        /**
         * type reads 0 until set, which is also the value for a chat with toCardId's card, so an
         * unset row passes as that kind; setType is how a caller switches it.
         */
        private int type;
        private String groupId;
        private String groupName;
        private String groupImage;
        private String name;
        private String nickName;
        /**
         * Reads 0 when unset, outside the 1 to 3 range of the roles, so a row that is not a member
         * matches none of them.
         */
        private int peopleType;
        private String fromCardId;
        private String fromUserId;
        private int fromCardType;
        private String fromCardName;
        private String fromCardImage;
        private String toCardId;
        private String toUserId;
        private int toCardType;
        private String toCardName;
        private String toCardImage;
        /**
         * hasTop and hasDisturb are ints with setters, so a caller can change them on its local
         * row; nothing here sends that change anywhere.
         */
        private int hasTop;
        private int hasDisturb;
        /**
         * noReadCount has no setter, so the count stays as received until a new row replaces this
         * one.
         */
        private int noReadCount;
        private String createTime;
        /**
         * MessageBean must stay Serializable along with DataBean: serializing a row whose message
         * is non-null would otherwise fail with NotSerializableException. It is null when no
         * message was filled.
         */
        private MessageBean message;
        private String joinUserId;
        private String joinCardName;
        private String joinCardImage;
        private int joinCardType;
        /**
         * addUser and editUser start false, so every row from the reply counts as a real entry
         * until a caller sets one of them on a row it built itself.
         */
        private boolean addUser;
        private boolean editUser;

        public String getId() {
            return id;
        }

        public String getConversationId() {
            return conversationId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupImage() {
            return groupImage;
        }

        public String getName() {
            return name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getPeopleType() {
            return peopleType;
        }

        public String getFromCardId() {
            return fromCardId;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public int getFromCardType() {
            return fromCardType;
        }

        public void setFromCardType(int fromCardType) {
            this.fromCardType = fromCardType;
        }

        public String getFromCardName() {
            return fromCardName;
        }

        public String getFromCardImage() {
            return fromCardImage;
        }

        public void setFromCardImage(String fromCardImage) {
            this.fromCardImage = fromCardImage;
        }

        public String getToCardId() {
            return toCardId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public int getToCardType() {
            return toCardType;
        }

        public String getToCardName() {
            return toCardName;
        }

        public void setToCardName(String toCardName) {
            this.toCardName = toCardName;
        }

        public String getToCardImage() {
            return toCardImage;
        }

        public int getHasTop() {
            return hasTop;
        }

        public void setHasTop(int hasTop) {
            this.hasTop = hasTop;
        }

        public int getHasDisturb() {
            return hasDisturb;
        }

        public void setHasDisturb(int hasDisturb) {
            this.hasDisturb = hasDisturb;
        }

        public int getNoReadCount() {
            return noReadCount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public MessageBean getMessage() {
            return message;
        }

        public String getJoinUserId() {
            return joinUserId;
        }

        public String getJoinCardName() {
            return joinCardName;
        }

        public String getJoinCardImage() {
            return joinCardImage;
        }

        public int getJoinCardType() {
            return joinCardType;
        }

        public boolean isAddUser() {
            return addUser;
        }

        public void setAddUser(boolean addUser) {
            this.addUser = addUser;
        }

        public boolean isEditUser() {
            return editUser;
        }

        public void setEditUser(boolean editUser) {
            this.editUser = editUser;
        }
    }

    /** The conversation's latest message as the server keeps it (imMessage/privateMessage). */
    public static class MessageBean implements Serializable {

        private String content;
        /**
         * Held apart from DataBean's own conversationId; nothing here keeps the two equal.
         */
        private String conversationId;
        /**
         * objectName stays a String and nothing here maps it to a message kind, so telling one
         * kind of message from another happens where it is read.
         */
        private String objectName;

        public String getContent() {
            return content;
        }

        public String getConversationId() {
            return conversationId;
        }

        public String getObjectName() {
            return objectName;
        }
    }
}
