/*
 * Results of a nickname search: a list of entries, each wrapping one card under to. The type and
 * its nested types have getters only, with no setters anywhere.
 */
package com.evneto.socialcontact.bean.communicatebean;

import java.util.List;

/**
 * The user's contacts found by nickname (imContact/findContactByNickName): each with the contact's
 * card as to.
 */
public class QueryFriendBean {

    /**
     * Null unless filled in, so check it before looping over it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private ToBean to;

        public ToBean getTo() {
            return to;
        }

        public static class ToBean {

            private String nickName;
            private String headImage;

            public String getNickName() {
                return nickName;
            }

            public String getHeadImage() {
                return headImage;
            }
        }
    }
}
