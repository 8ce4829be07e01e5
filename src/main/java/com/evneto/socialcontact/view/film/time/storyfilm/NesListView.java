/*
 * Expands a ListView to the full height of its rows when measured, so that a scrolling parent
 * scrolls the whole list.
 */
package com.evneto.socialcontact.view.film.time.storyfilm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 嵌套在可滚动容器中时展开全部条目的 ListView
 */
public class NesListView extends ListView {
    public NesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 以最大可用高度测量，使列表不再自身滚动
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 fits the size into the 30 bits a MeasureSpec holds, which leaves
        // the two top mode bits free for AT_MOST.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
