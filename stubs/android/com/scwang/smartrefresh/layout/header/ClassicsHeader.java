/* Stand-in for SmartRefreshLayout v1's classic header: an icon and a title shown while refreshing. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final ProgressBar progress;
    private final TextView title;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        title = new TextView(context);
        title.setText("正在刷新...");
        addView(progress);
        addView(title);
    }

    public ClassicsHeader setTextSizeTime(float sizeSp) {
        // Ignored, as this header shows no last-update time, unlike ClassicsHeader, which has that
        // line.
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float sizeSp) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    public ClassicsHeader setDrawableSize(float sizeDp) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, getResources().getDisplayMetrics());
        progress.setLayoutParams(new LayoutParams(px, px));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
