/*
 * Pairs a Group, which carries a name, with its list of ContextBean entries; getGroupName reads
 * the name through the stored Group.
 */
package com.evneto.socialcontact.bean.communicatebean;

import java.util.List;

/**
 * 分组数据：分组信息及其下的内容列表
 */
public class GroupBean {

    private List<ContextBean> content;
    private Group group;

    public void setContent(List<ContextBean> content) {
        this.content = content;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public List<ContextBean> getContent() {
        return content;
    }

    public Group getGroup() {
        return group;
    }

    /**
     * Requires setGroup to have stored a non-null Group first; otherwise the dereference throws
     * NullPointerException.
     */
    public  String getGroupName() {
        return group.getGroupName();
    }

    /**
     * A non-static inner class, so each Group instance needs an enclosing GroupBean to be created.
     */
    public class Group{
        String groupName;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}
