package com.evneto.socialcontact.bean.chatviewbean;

import java.io.Serializable;

/**
 * Reply to opening a conversation (imConversation/insert).
 */
public class SingleChatBean {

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

    public void setData(DataBean data) {
        this.data = data;
    }

    /** The conversation; the from/to card details are filled in by the app before it is opened. */
    public static class DataBean implements Serializable {

        private String id;
        private String conversationId;
        private String groupId;
        private int fromCardType;
        private String fromCardImage;
        private String toUserId;
        private String toCardId;
        private int toCardType;
        private String toCardName;
        private String toCardImage;

        public String getId() {
            return id;
        }

        public String getConversationId() {
            return conversationId;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public int getFromCardType() {
            return fromCardType;
        }

        public void setFromCardType(int fromCardType) {
            this.fromCardType = fromCardType;
        }

        public String getFromCardImage() {
            return fromCardImage;
        }

        public void setFromCardImage(String fromCardImage) {
            this.fromCardImage = fromCardImage;
        }

        public String getToUserId() {
            return toUserId;
        }

        public String getToCardId() {
            return toCardId;
        }

        public int getToCardType() {
            return toCardType;
        }

        public String getToCardImage() {
            return toCardImage;
        }

        public String getToCardName() {
            return toCardName;
        }

        public void setToCardName(String toCardName) {
            this.toCardName = toCardName;
        }
    }
}
