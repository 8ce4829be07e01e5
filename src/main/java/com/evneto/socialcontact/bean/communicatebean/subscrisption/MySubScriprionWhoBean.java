/*
 * A list of the user's cards, each entry wrapping one card under content with its id, card type
 * and head image. All access is read-only.
 */
package com.evneto.socialcontact.bean.communicatebean.subscrisption;

import java.util.List;

/**
 * The user's cards that subscribe to something (subscribe/mySubscribeDetailAsTop), each card as
 * content.
 */
public class MySubScriprionWhoBean {

    /**
     * Null unless filled in. getData returns this same list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private ContentBean content;

        public ContentBean getContent() {
            return content;
        }

        public static class ContentBean {

            private String id;
            /**
             * Kept as a bare int, and this type gives the number no meaning of its own.
             */
            private int cardType;
            private String headImage;

            public String getId() {
                return id;
            }

            public int getCardType() {
                return cardType;
            }

            public String getHeadImage() {
                return headImage;
            }
        }
    }
}
