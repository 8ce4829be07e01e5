/*
 * Holds one record and its nested sub-records as plain String fields with getters and setters, and
 * no logic of its own. A MingBean carries a list of ChildrenBean entries. Each child repeats most
 * of the parent's identifying fields but has no dates and no list of its own, so the structure is
 * at most two levels deep. Nothing here validates, converts or links the values; callers fill and
 * read them directly.
 */
package com.evneto.socialcontact.bean.bluebean;

import java.util.List;

public class MingBean {

    /**
     * Every field is a String and starts as null. The dates below are kept as raw text, so any
     * parsing or comparison of them happens in the caller.
     */
    private String id;
    private String userId;
    private String blueCardId;
    private String schoolPartId;
    private String schoolPartName;
    private String beginDate;
    private String endDate;
    /**
     * hasDelete and show are text, not booleans, so a caller testing them must compare strings
     * with equals rather than ==.
     */
    private String hasDelete;
    private String show;
    private String pid;

    public String getHasDelete() {
        return hasDelete;
    }

    public void setHasDelete(String hasDelete) {
        this.hasDelete = hasDelete;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    /**
     * Stays null until setChildren is called. getChildren returns this same list reference, so
     * changes made through it show up in this bean.
     */
    private List<ChildrenBean> children;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBlueCardId() {
        return blueCardId;
    }

    public void setBlueCardId(String blueCardId) {
        this.blueCardId = blueCardId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchoolPartId() {
        return schoolPartId;
    }

    public void setSchoolPartId(String schoolPartId) {
        this.schoolPartId = schoolPartId;
    }

    public String getSchoolPartName() {
        return schoolPartName;
    }

    public void setSchoolPartName(String schoolPartName) {
        this.schoolPartName = schoolPartName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * Child entry with the parent's id, user, card and part fields but without beginDate, endDate
     * or children. Its fields also start as null, and nothing in this class checks that a child's
     * pid matches a parent's id.
     */
    public static class ChildrenBean {

        private String id;
        private String userId;
        private String blueCardId;
        private String schoolPartId;
        private String pid;
        private String schoolPartName;
        private String hasDelete;
        private String show;

        public String getHasDelete() {
            return hasDelete;
        }

        public void setHasDelete(String hasDelete) {
            this.hasDelete = hasDelete;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getBlueCardId() {
            return blueCardId;
        }

        public void setBlueCardId(String blueCardId) {
            this.blueCardId = blueCardId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getSchoolPartId() {
            return schoolPartId;
        }

        public void setSchoolPartId(String schoolPartId) {
            this.schoolPartId = schoolPartId;
        }

        public String getSchoolPartName() {
            return schoolPartName;
        }

        public void setSchoolPartName(String schoolPartName) {
            this.schoolPartName = schoolPartName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
