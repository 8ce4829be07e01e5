/*
 * Returns a status code and a list of departments, each a pid, a name and a checkbox flag.
 */
package com.evneto.socialcontact.bean.bluebean;

import java.util.List;

/**
 * Departments found under a school.
 */
public class YxBean {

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

        private String pid;
        private String name;
        /**
         * checkbox starts false and its setter lets callers mark entries one at a time; the mark
         * is held only in this object and changes nothing else.
         */
        private boolean checkbox;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheckbox() {
            return checkbox;
        }

        public void setCheckbox(boolean checkbox) {
            this.checkbox = checkbox;
        }
    }
}
