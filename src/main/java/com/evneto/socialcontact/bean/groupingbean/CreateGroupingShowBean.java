/*
 * Holds a list of request entries, each pairing three nested objects read side by side from one
 * element of data. Apart from ContentBean's status, every field has only a getter, so values reach
 * the private fields only through reflection, as a JSON mapper would write them. Status alone can
 * be changed afterwards, which lets a caller mark one entry in place without re-reading the list.
 */
package com.evneto.socialcontact.bean.groupingbean;

import java.util.List;

/**
 * The requests to join the user's groups (map/mapGroupRequest/selectByUserId): each with the group
 * as big, the applying card as small and the request itself as content.
 */
public class CreateGroupingShowBean {

    /**
     * Has no initializer, so it stays null unless the parsed input supplies it; check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private BigBean big;
        private SmallBean small;
        private ContentBean content;

        public BigBean getBig() {
            return big;
        }

        public SmallBean getSmall() {
            return small;
        }

        public ContentBean getContent() {
            return content;
        }

        public static class BigBean {

            private String name;
            private String headImage;

            public String getName() {
                return name;
            }

            public String getHeadImage() {
                return headImage;
            }
        }

        /**
         * SmallBean has its own headImage, separate from BigBean's, so each side of an entry
         * carries its own image.
         */
        public static class SmallBean {

            private int cardType;
            private String nickName;
            private String headImage;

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

        /** The request: status 1 once agreed. */
        public static class ContentBean {

            private String id;
            private String mapGroupId;
            private String fromCardId;
            private String fromUserId;
            private int status;

            public String getId() {
                return id;
            }

            public String getMapGroupId() {
                return mapGroupId;
            }

            public String getFromCardId() {
                return fromCardId;
            }

            public String getFromUserId() {
                return fromUserId;
            }

            public int getStatus() {
                return status;
            }

            /**
             * The only mutator in the file. It writes this object's field alone, so the change is
             * seen only by code holding this same instance.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
