/*
 * Wraps a page of records, each a MeaCommentBean extended with an image, an article title and
 * image, and two counts. Because it extends MeaCommentBean, a record can be passed wherever a
 * MeaCommentBean is expected. MeaTopicSlelectBean and MeaSelect reuse this page and record shape,
 * so changes here reach both.
 */
package com.evneto.socialcontact.bean.meabean.hotspot;

import com.evneto.socialcontact.bean.MeaCommentBean;

import java.util.List;

/**
 * A page of MEA hotspot records.
 */
public class HotspotBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /** A MEA dynamic: a MeaCommentBean (it is turned into one to open its detail) with its article and counts. */
        public static class RecordsBean extends MeaCommentBean {

            private String meaHeadImage;
            private String articleTitle;
            private String articleImage;
            /**
             * commentCount and repostCount are getter-only ints, fixed once parsed. They read 0 if
             * omitted and are not updated when comments or reposts change locally.
             */
            private int commentCount;
            private int repostCount;

            public String getMeaHeadImage() {
                return meaHeadImage;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getArticleImage() {
                return articleImage;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getRepostCount() {
                return repostCount;
            }
        }
    }
}
