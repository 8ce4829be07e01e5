/*
 * Wraps a reply holding a status code and a data object whose list holds the page's
 * MomentCommentBean entries. Callers reach them through getData().getList(), and either step is
 * null when the reply left it out.
 */
package com.evneto.socialcontact.bean.releasebean;

import java.util.List;

/**
 * A page of comments on a dynamic.
 */
public class MomentCommentData {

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

        private List<MomentCommentBean> list;

        public List<MomentCommentBean> getList() {
            return list;
        }

        public void setList(List<MomentCommentBean> list) {
            this.list = list;
        }
    }
}
