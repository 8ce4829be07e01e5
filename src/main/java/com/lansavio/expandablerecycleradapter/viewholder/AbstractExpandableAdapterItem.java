/*
 * Base for list items that can expand and collapse their children. onUpdateViews records the
 * position and keeps the model when it is an ExpandableListItem. doExpandOrUnexpand checks that
 * this item has children, then calls collapseView or expandView, each of which calls the
 * subclass's onExpansionToggled and then reports the recorded position to the listener. The
 * listener has to be set through setParentListItemExpandCollapseListener first, or expand and
 * collapse do nothing.
 */
package com.lansavio.expandablerecycleradapter.viewholder;

import androidx.annotation.CallSuper;

import com.lansavio.expandablerecycleradapter.model.ExpandableListItem;

/**
 * 可扩展的单项布局抽象类
 */
public abstract class AbstractExpandableAdapterItem extends AbstractAdapterItem {

    /**
     * 用于记录当前的单项数据的位置
     */
    private int itemIndex = -1;

    /**
     * 单项数据与布局View操作类
     */
    private ExpandableListItem mExpandableListItem;

    /**
     * 展开和折叠的接口监听
     */
    private ParentListItemExpandCollapseListener mParentListItemExpandCollapseListener;


    /**
     * 是否应该点击项目视图是否切换它的扩展状态
     * @return 返回true，点击项目自动扩展
     */
    public boolean shouldItemViewClickToggleExpansion() {
        // Returns true by default, so a tap on the item view toggles expansion unless a subclass
        // overrides this.
        return true;
    }

    /**
     * Subclasses must call super, otherwise itemIndex stays -1 and no item is stored, so a toggle
     * returns early.
     */
    @CallSuper
    @Override
    public void onUpdateViews(Object model, int position) {
        this.itemIndex = position;
        // A model of any other type leaves the previously stored item unchanged.
        if (model instanceof ExpandableListItem) {
            mExpandableListItem = (ExpandableListItem) model;

        }

    }

    public ExpandableListItem getExpandableListItem() {
        return mExpandableListItem;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public ParentListItemExpandCollapseListener getParentListItemExpandCollapseListener() {
        return mParentListItemExpandCollapseListener;
    }

    /**
     * 当展开状态改变时调用
     * @param expanded
     */
    public abstract void onExpansionToggled(boolean expanded);

    /**
     * 设置父项列表项展开和折叠的侦听器。
     *
     * @param listener 监听器
     */
    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        mParentListItemExpandCollapseListener = listener;
    }

    /**
     * 展开视图
     */
    protected void expandView() {
        if (mParentListItemExpandCollapseListener != null) {
            // The subclass is told of the new state before the listener acts on the position.
            onExpansionToggled(true);
            mParentListItemExpandCollapseListener.onParentListItemExpanded(itemIndex);
        }
    }

    /**
     * 折叠视图
     */
    protected void collapseView() {
        if (mParentListItemExpandCollapseListener != null) {
            onExpansionToggled(false);
            mParentListItemExpandCollapseListener.onParentListItemCollapsed(itemIndex);
        }
    }

    /**
     * 执行展开和取消
     */
    protected void doExpandOrUnexpand() {
        //如果不存在子类则跳出
        if (mExpandableListItem == null || mExpandableListItem.getChildItemList() == null || mExpandableListItem.getChildItemList().isEmpty()) {
            // Items whose child list is null or empty never toggle; for example, a parent with
            // zero children ignores taps.
            return;
        }
        //已展开则折叠，否则展开
        if (getExpandableListItem().isExpanded()) {
            // The expanded flag is only read from the item here and this class never sets it, so
            // whatever handles the listener calls must update it.
            collapseView();
        } else {
            expandView();
        }
    }

    /**
     *展开和折叠的接口监听
     */
    public interface ParentListItemExpandCollapseListener {
        /**
         * 当展开时调用的方法
         * @param parentPosition 用户传入的位置.
         */
        void onParentListItemExpanded(int parentPosition);

        /**
         * 当折叠时调用的方法
         * @param parentPosition 用户传入的位置.
         */
        void onParentListItemCollapsed(int parentPosition);
    }

}
