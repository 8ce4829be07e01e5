package com.evneto.socialcontact.bean.chatviewbean;

import com.evneto.socialcontact.bean.communicatebean.ContextBean;

import java.util.List;

/**
 * The contacts that can be added to a group (imContact/createGroupFromUserList), by contact group.
 */
public class GroupAddBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private Group group;
        private List<Content> content;

        public Group getGroup() {
            return group;
        }

        public List<Content> getContent() {
            return content;
        }
    }

    public static class Group {

        private String groupName;

        public String getGroupName() {
            return groupName;
        }
    }

    /** A contact's card; hasInMapGroup is 1 when it is in the group already. */
    public static class Content extends ContextBean {

        private String userId;
        private int hasInMapGroup;

        public String getUserId() {
            return userId;
        }

        public int getHasInMapGroup() {
            return hasInMapGroup;
        }
    }
}
