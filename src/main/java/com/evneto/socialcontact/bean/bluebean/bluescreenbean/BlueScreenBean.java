/*
 * Unwraps in three levels: a status code, a DataBean, and its list of ListBean cards, each holding
 * its own list of BlueCardExperienceBean entries. Members are getters only, and
 * BlueCardExperienceBean is declared beside ListBean inside DataBean rather than inside ListBean.
 */
package com.evneto.socialcontact.bean.bluebean.bluescreenbean;

import java.util.List;

/**
 * A page of blue cards found by the blue card search (blueCardES/search), each with its
 * experiences.
 */
public class BlueScreenBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null until filled; data, this list and each card's blueCardExperience can each be null,
         * so a reader walking down to the experiences checks all three levels.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String userId;
            private int cardType;
            private String nickName;
            private String headImage;
            private List<BlueCardExperienceBean> blueCardExperience;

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

            public List<BlueCardExperienceBean> getBlueCardExperience() {
                return blueCardExperience;
            }
        }

        /** A school or unit of the card; createDate is the year it began. */
        public static class BlueCardExperienceBean {

            private String schoolPartName;
            /**
             * createDate is held as a String, so showing or comparing years needs parsing outside
             * this class.
             */
            private String createDate;

            public String getSchoolPartName() {
                return schoolPartName;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
