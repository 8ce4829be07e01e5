package com.evneto.socialcontact.bean.meabean;

import java.util.List;

/**
 * The user's MEAs: those the user holds (created, or places not yet opened) and those the user's
 * cards joined.
 */
public class MeaShowBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CreateBean> create;
        private List<CreateBean> join;

        public List<CreateBean> getCreate() {
            return create;
        }

        public List<CreateBean> getJoin() {
            return join;
        }

        /** One MEA; a place not yet opened has hasUse 0 and no nickname. */
        public static class CreateBean {

            private String id;
            private String userId;
            private String nickname;
            private String headImage;
            private int typeDetail;
            private int hasUse;
            private int requestNoticeCount;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getTypeDetail() {
                return typeDetail;
            }

            public int getHasUse() {
                return hasUse;
            }

            public int getRequestNoticeCount() {
                return requestNoticeCount;
            }
        }
    }
}
