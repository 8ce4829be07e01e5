/*
 * Carries a list of recommended pink cards: code plus DataBean entries that hold an id, userId,
 * cardType, nickName and headImage. The class has only getters, so its values can be read but not
 * set through it.
 */
package com.evneto.socialcontact.bean.pinkbean;

import java.util.List;

/**
 * The pink cards recommended to a pink card in its room (pinkCardES/recommend).
 */
public class PinkBean {

    private int code;
    /**
     * Null when absent, not an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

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
