package com.lansavio.expandablerecycleradapter.model;

import java.util.List;

/**
 * 可扩展的单项数据：一个父项及其子项
 */
public interface ExpandableListItem {

    /**
     * 获取子项集合
     * @return the children shown when this item is expanded; null or empty means it cannot expand
     */
    List<?> getChildItemList();

    /**
     * 是否已展开
     */
    boolean isExpanded();
}
