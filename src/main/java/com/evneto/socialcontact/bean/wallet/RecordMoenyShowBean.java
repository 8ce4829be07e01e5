/*
 * Reads a wallet page as a status code and a data object whose records list holds one RecordsBean
 * per record. RecordMoenyDetailBean reuses RecordsBean for a single record, so a change to it
 * changes both replies. Every field here has a getter only.
 */
package com.evneto.socialcontact.bean.wallet;

import java.util.List;

/**
 * user/userWalletRecord/ls: a page (records) of the wallet's records.
 */
public class RecordMoenyShowBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /** One record: what it was, when, and its amount as shown (feeDes). */
        public static class RecordsBean {

            private String id;
            private String title;
            private String createTime;
            /**
             * Kept as display text, not a number, so no sum or sign can be computed from it here.
             */
            private String feeDes;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getFeeDes() {
                return feeDes;
            }
        }
    }
}
