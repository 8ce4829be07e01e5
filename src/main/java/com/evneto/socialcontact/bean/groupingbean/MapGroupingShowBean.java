/*
 * Wraps one page whose records list group entries. Each entry carries the group's own fields, the
 * fields of the card linked to it and a nested pair of ids. Every field is getter-only, so the
 * object is read-only once a reflection-based reader such as a JSON mapper has built it.
 */
package com.evneto.socialcontact.bean.groupingbean;

import java.util.List;

/**
 * A page of the groups the user is in (map/mapGroup/myMapGroup), each with the card the user is in
 * it with (cardType, cardImage, userInPeople).
 */
public class MapGroupingShowBean {

    /**
     * Stays null unless the input supplies it, so getRecords can be reached only after checking
     * that data is not null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String name;
            private String headImage;
            private int cardType;
            private String cardImage;
            private UserInPeopleBean userInPeople;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getCardType() {
                return cardType;
            }

            public String getCardImage() {
                return cardImage;
            }

            public UserInPeopleBean getUserInPeople() {
                return userInPeople;
            }
        }

        /**
         * Declared at DataBean level rather than inside RecordsBean, though only RecordsBean
         * refers to it.
         */
        public static class UserInPeopleBean {

            private String currentCardId;
            private String currentUserId;

            public String getCurrentCardId() {
                return currentCardId;
            }

            public String getCurrentUserId() {
                return currentUserId;
            }
        }
    }
}
