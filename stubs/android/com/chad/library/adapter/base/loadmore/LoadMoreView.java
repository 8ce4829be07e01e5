/*
 * Stand-in for BaseRecyclerViewAdapterHelper v2 (loadmore.LoadMoreView): the footer row shown under a
 * list that loads more pages; its layout holds a "loading" view and a "no more data" view.
 */
package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadEndViewId();

    /** Shows the loading view, or the end view once the adapter was told there is no more data. */
    public void convert(BaseViewHolder holder, boolean loadEnd) {
        holder.getView(getLoadingViewId()).setVisibility(loadEnd ? android.view.View.GONE : android.view.View.VISIBLE);
        holder.getView(getLoadEndViewId()).setVisibility(loadEnd ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
