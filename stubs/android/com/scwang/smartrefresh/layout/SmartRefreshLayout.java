/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry serves: a vertical layout around one content view. Pulling down at the top of the content
 * (or autoRefresh) shows the header and calls the refresh listener on the main looper's next turn;
 * pulling up at its end shows the footer and calls the load-more listener; finishRefresh /
 * finishLoadMore hide them again.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private View header;
    private View footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private boolean pulled;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content != null) {
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        if (headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this).getView();
            header.setVisibility(GONE);
            addView(header, 0);
        }
        if (footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this).getView();
            footer.setVisibility(GONE);
            addView(footer);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            pulled = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled && content != null) {
            float dy = event.getY() - downY;
            float threshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            if (dy > threshold && !content.canScrollVertically(-1)) {
                pulled = true;
                autoRefresh();
            } else if (-dy > threshold && !content.canScrollVertically(1)) {
                pulled = true;
                loadMore();
            }
        }
        // Never takes the gesture over, so the content keeps scrolling; SmartRefreshLayout
        // intercepts it and drags header, content and footer with the finger.
        return false;
    }

    private void loadMore() {
        if (loadMoreListener != null) {
            show(footer, true);
            loadMoreListener.onLoadMore(this);
        }
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean autoRefresh() {
        if (refreshListener == null) {
            return false;
        }
        show(header, true);
        // The library calls the listener once its header has pulled down, not within this call.
        new Handler(Looper.getMainLooper()).post(() -> refreshListener.onRefresh(this));
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        show(header, false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        show(footer, false);
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float heightDp) {
        // The height is ignored here; SmartRefreshLayout sizes its header from it.
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        // The colors are ignored here; SmartRefreshLayout applies them to its header and footer.
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }
}
