package com.evneto.tool.myview.view;

import com.evneto.socialcontact.bean.releasebean.DynamicBean;

import java.util.List;

/**
 * Receives one page of dynamics from any of the MDynamicList feeds.
 */
public interface VDynamicList {
    /**
     * @param isSuccess whether the server answered with code 200
     * @param pages     the total number of pages
     * @param list      the dynamics of this page, empty on failure
     */
    void setDynamicList(boolean isSuccess, int pages, List<DynamicBean> list);
}
