package com.evneto.socialcontact.bean.showbean;

import java.io.Serializable;
import java.util.List;

/**
 * The banners of a type (banner/findByType), each an image address; kept in the ACache, so
 * Serializable.
 */
public class XbannerBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
