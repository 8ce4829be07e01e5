/*
 * A list of contact groups, each an id and a group name, exposed through getters only.
 */
package com.evneto.socialcontact.bean.communicatebean.addgroupingbean;

import java.util.List;

/**
 * The user's contact groups (imOftenGroup/ls).
 */
public class GroupingShowBean {

    /**
     * Null unless filled in. getData returns it as is.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String groupName;

        public String getId() {
            return id;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
