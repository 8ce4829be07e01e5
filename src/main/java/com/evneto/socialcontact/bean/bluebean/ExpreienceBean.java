/*
 * Lists a blue card's experience entries under a status code. Each DataBean entry names a school
 * or unit, keeps its dates as text and carries the departments beneath it as ChildrenBean items;
 * all members store or return values unchanged.
 */
package com.evneto.socialcontact.bean.bluebean;

import java.util.List;

/**
 * A blue card's experience entries.
 */
public class ExpreienceBean {

    private int code;
    /**
     * Null until set; an empty list and a null list are different states, and only the first can
     * be iterated without a check.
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
        private String schoolPartName;
        /**
         * beginDate and endDate stay Strings, so nothing here parses, orders or validates them;
         * sorting or comparing entries by date needs parsing elsewhere.
         */
        private String beginDate;
        private String endDate;
        /**
         * show is an int and reads 0 until set.
         */
        private int show;
        /**
         * Each child carries only a schoolPartName, the same field name as its parent entry, so a
         * department and its school are told apart by nesting, not by field.
         */
        private List<ChildrenBean> children;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSchoolPartName() {
            return schoolPartName;
        }

        public void setSchoolPartName(String schoolPartName) {
            this.schoolPartName = schoolPartName;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /** A department under the school of the entry. */
        public static class ChildrenBean {

            private String schoolPartName;

            public String getSchoolPartName() {
                return schoolPartName;
            }

            public void setSchoolPartName(String schoolPartName) {
                this.schoolPartName = schoolPartName;
            }
        }
    }
}
