/*
 * Groups one set of members, held as ApplyJoinForeBean.DataBean.PeoplesBean entries, with a size
 * count, a maxSize cap, a hasInGroup flag and a GroupPeople entry. The setters store references as
 * given, so the list stays shared with the caller. Nothing checks that size matches the list
 * length or stays within maxSize.
 */
package com.evneto.socialcontact.bean;

import com.evneto.socialcontact.bean.mapbean.ApplyJoinForeBean;

import java.util.ArrayList;

public class GroupIndexData {
    ArrayList<ApplyJoinForeBean.DataBean.PeoplesBean> peoples;
    int size;
    boolean hasInGroup;
    int maxSize;
    GroupPeople currentPeople;

    public ArrayList<ApplyJoinForeBean.DataBean.PeoplesBean> getPeoples() {
        return peoples;
    }

    public void setPeoples(ArrayList<ApplyJoinForeBean.DataBean.PeoplesBean> peoples) {
        this.peoples = peoples;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isHasInGroup() {
        return hasInGroup;
    }

    public void setHasInGroup(boolean hasInGroup) {
        this.hasInGroup = hasInGroup;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public GroupPeople getCurrentPeople() {
        return currentPeople;
    }

    public void setCurrentPeople(GroupPeople currentPeople) {
        this.currentPeople = currentPeople;
    }
}
