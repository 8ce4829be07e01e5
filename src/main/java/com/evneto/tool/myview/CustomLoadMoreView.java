package com.evneto.tool.myview;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.evneto.socialcontact.R;

/**
 * The footer of the comment lists that load more pages: "loading" while a page is on its way, "no
 * more" once the last page has come.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.tv_loading;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_load_end;
    }
}
