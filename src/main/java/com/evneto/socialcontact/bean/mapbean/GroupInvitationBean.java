/*
 * Wraps a page of invitation records, each naming a group, the sending and receiving card images
 * and a creation time kept as a raw string. All fields are read-only except hasAgree, whose setter
 * lets a caller update an entry in place after acting on it, so the shown list can change without
 * a fresh load.
 */
package com.evneto.socialcontact.bean.mapbean;

import java.util.List;

/**
 * A page of the invitations into groups that the user received (im/groupInvite/ls).
 */
public class GroupInvitationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /** One invitation: hasAgree is 1 once agreed. */
        public static class RecordsBean {

            private String id;
            private String groupName;
            private String groupImage;
            private String sendCardName;
            private String sendCardImage;
            private String acceptCardImage;
            /**
             * Kept as a String exactly as received; any parsing or formatting is up to the caller.
             */
            private String createTime;
            /**
             * An int, so an omitted value reads 0, which is not the agreed value 1.
             */
            private int hasAgree;

            public String getId() {
                return id;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getGroupImage() {
                return groupImage;
            }

            public String getSendCardName() {
                return sendCardName;
            }

            public String getSendCardImage() {
                return sendCardImage;
            }

            public String getAcceptCardImage() {
                return acceptCardImage;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getHasAgree() {
                return hasAgree;
            }

            public void setHasAgree(int hasAgree) {
                this.hasAgree = hasAgree;
            }
        }
    }
}
