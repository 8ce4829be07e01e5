/*
 * Holds a status code and a bare list of label entries, each with its own id, the id of the owner
 * it belongs to, and a name. Every field has a setter, so entries can be built or edited in code.
 */
package com.evneto.socialcontact.bean.meabean.addlable;

import java.util.List;

/**
 * The labels of a MEA.
 */
public class LableBean {

    private int code;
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
         * Ties each label to its owner by id only, not by an object reference.
         */
        private String meaId;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMeaId() {
            return meaId;
        }

        public void setMeaId(String meaId) {
            this.meaId = meaId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
