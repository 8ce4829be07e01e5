/*
 * Wraps a status code and one DataBean holding a single name; unlike SchoolsBean it carries no id,
 * so the caller gets no id back from it.
 */
package com.evneto.socialcontact.bean.bluebean;

/**
 * A school or unit.
 */
public class SchoolBean {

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

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
