/*
 * Carries one page of dynamics: code, then a DataBean holding the page's list of DynamicBean and a
 * pages count. ListBean extends DynamicBean and adds nothing of its own.
 */
package com.evneto.socialcontact.bean.releasebean;

import com.evneto.socialcontact.bean.releasebean.DynamicBean;
import java.util.List;

/**
 * A page of dynamics from the dynamic list endpoints.
 */
public class Message {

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

        /**
         * Typed as DynamicBean, so a ListBean can be put in it, but entries read back have the
         * type DynamicBean.
         */
        private List<DynamicBean> list;
        /**
         * A plain int that reads as 0 when absent; nothing ties it to the size of list.
         */
        private int pages;

        public List<DynamicBean> getList() {
            return list;
        }

        public void setList(List<DynamicBean> list) {
            this.list = list;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /** A dynamic of the list, as the release adapters name it. */
        public static class ListBean extends DynamicBean {
        }
    }
}
