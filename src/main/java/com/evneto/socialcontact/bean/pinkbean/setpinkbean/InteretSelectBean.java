/*
 * Carries a pink card's interest points: code, then a list of DataBean entries, each holding an
 * id, a pinkCardId and a name.
 */
package com.evneto.socialcontact.bean.pinkbean.setpinkbean;

import java.util.List;

/**
 * A pink card's interest points.
 */
public class InteretSelectBean {

    private int code;
    /**
     * Null when absent; the getter returns this list itself, and the setter stores the given list
     * without copying.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * Kept for each entry, and nothing here checks that all entries hold the same value.
         */
        private String pinkCardId;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPinkCardId() {
            return pinkCardId;
        }

        public void setPinkCardId(String pinkCardId) {
            this.pinkCardId = pinkCardId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
