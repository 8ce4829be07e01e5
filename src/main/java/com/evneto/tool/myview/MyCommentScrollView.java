/*
 * A ScrollView that passes its new vertical scroll offset to at most one listener each time the
 * scroll position changes; setOnScrollListener replaces that listener, and passing null turns the
 * reports off.
 */
package com.evneto.tool.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyCommentScrollView extends ScrollView {
    private OnScrollListener mOnScrollListener;

    public MyCommentScrollView(Context context) {
        super(context);
    }

    public MyCommentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCommentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The null check lets the view scroll normally when no listener is set; only the new
        // vertical offset t is passed on, so the horizontal and old values are dropped.
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t);
        }
    }

    /**
     * 设置滚动接口
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    /**
     * 滚动的回调接口
     */
    public interface OnScrollListener {
        /**
         * 回调方法， 返回滑动的Y方向距离
         */
        public void onScroll(int scrollY);
    }
}
