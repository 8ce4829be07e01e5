package com.evneto.socialcontact.bean;

import java.util.List;

/**
 * A page of moment comment notices (the data of the reply).
 */
public class DynamicCommentData {

    private int current;
    private List<DynamicCommentBean> records;

    public int getCurrent() {
        return current;
    }

    public List<DynamicCommentBean> getRecords() {
        return records;
    }
}
