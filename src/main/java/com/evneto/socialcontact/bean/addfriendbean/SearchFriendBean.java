package com.evneto.socialcontact.bean.addfriendbean;

import java.util.List;

/**
 * The cards found on the add-friend screen (imContactRequest/searchContact): the card bound to the
 * phone number or account searched for, with its type, name and head image.
 */
public class SearchFriendBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String bindCardId;
        private int bindCardType;
        private String bindCardNickname;
        private String bindCardHeadImage;

        public String getBindCardId() {
            return bindCardId;
        }

        public int getBindCardType() {
            return bindCardType;
        }

        public String getBindCardNickname() {
            return bindCardNickname;
        }

        public String getBindCardHeadImage() {
            return bindCardHeadImage;
        }
    }
}
