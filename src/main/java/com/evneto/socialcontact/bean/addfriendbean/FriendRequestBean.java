/*
 * Holds the friend requests sent to one card as a list of DataBean entries. Each entry keeps its
 * request id, message, status and send time, and the asking card sits in a nested ContentBean.
 */
package com.evneto.socialcontact.bean.addfriendbean;

import java.util.List;

/**
 * The friend requests sent to one card (imContactRequest/selectByToCardId): each with its
 * message, its status (1 agreed), when it was sent and the asking card as content.
 */
public class FriendRequestBean {

    /**
     * Null until filled. getData returns this list itself, so callers must check for null and any
     * change to it changes the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String message;
        /**
         * The only field with a setter, so callers can change a request's status in place, for
         * example to 1 once it is agreed, while every other field keeps the value it was loaded
         * with.
         */
        private int status;
        /**
         * Kept as a String, so this class does no time parsing.
         */
        private String createTime;
        private ContentBean content;

        public String getId() {
            return id;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public ContentBean getContent() {
            return content;
        }

        /** The card that asked. */
        public static class ContentBean {

            /**
             * All five fields have getters only, so the asking card cannot be edited through this
             * bean.
             */
            private String id;
            private String userId;
            private int cardType;
            private String nickName;
            private String headImage;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public int getCardType() {
                return cardType;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImage() {
                return headImage;
            }
        }
    }
}
