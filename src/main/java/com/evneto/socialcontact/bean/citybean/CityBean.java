/*
 * A reply holding a status code and a list of cities, each city an id and a name. The setters
 * store what they are given and the getters return it unchanged.
 */
package com.evneto.socialcontact.bean.citybean;

import java.util.List;

/**
 * The cities of a province.
 */
public class CityBean {

    private int code;
    /**
     * Null until set. getData returns this same list rather than a copy, so a caller that edits
     * the returned list edits this bean.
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
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
