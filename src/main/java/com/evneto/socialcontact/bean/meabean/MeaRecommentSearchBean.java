package com.evneto.socialcontact.bean.meabean;

import java.util.List;

/**
 * A page of MEAs found by region, label or name.
 */
public class MeaRecommentSearchBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** A MEA as its detail reads it, with the card it was created with. */
        public static class ListBean extends SelectDetailBean.DataBean {

            private String cardId;

            public String getCardId() {
                return cardId;
            }
        }
    }
}
