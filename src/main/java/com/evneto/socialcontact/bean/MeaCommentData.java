package com.evneto.socialcontact.bean;

import java.util.List;

/**
 * A page of MEA dynamics or comments (the data of the reply).
 */
public class MeaCommentData {

    private int current;
    private List<MeaCommentBean> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public List<MeaCommentBean> getRecords() {
        return records;
    }

    public void setRecords(List<MeaCommentBean> records) {
        this.records = records;
    }
}
