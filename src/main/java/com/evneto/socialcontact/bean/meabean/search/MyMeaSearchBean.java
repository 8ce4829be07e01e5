package com.evneto.socialcontact.bean.meabean.search;

import com.evneto.socialcontact.bean.meabean.MeaShowBean;

import java.util.List;

/**
 * The user's MEAs whose name holds the search text: the created ones, then the joined ones.
 */
public class MyMeaSearchBean {

    private int code;
    private List<List<DataBean>> data;

    public int getCode() {
        return code;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean extends MeaShowBean.DataBean.CreateBean {
    }
}
