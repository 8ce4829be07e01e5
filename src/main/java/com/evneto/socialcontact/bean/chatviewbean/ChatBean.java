package com.evneto.socialcontact.bean.chatviewbean;

import java.util.List;

/**
 * The conversations of a card.
 */
public class ChatBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String toCardName;

        public String getId() {
            return id;
        }

        public String getToCardName() {
            return toCardName;
        }
    }
}
