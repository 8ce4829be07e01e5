/*
 * Shows a load-more footer for a SmartRefreshLayout list: a default ProgressBar and a fixed
 * loading title, centred side by side in this horizontal LinearLayout. The size setters return the
 * footer, so they can be chained right after construction, and getView hands this layout itself to
 * the refresh layout.
 */
package com.evneto.tool.api;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * The app's load-more footer: a small progress icon and a title, shown under a list while it loads
 * more.
 */
public class BFZLFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar progress;
    private final TextView title;

    public BFZLFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        title = new TextView(context);
        title.setText("正在加载...");
        addView(progress);
        addView(title);
    }

    public BFZLFooter setDrawableSize(float sizeDp) {
        // Converts dp to pixels with the screen density, and the cast truncates; for example, 20dp
        // at density 2.75 gives 55.0 and then 55 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, getResources().getDisplayMetrics());
        // Replaces the progress bar's params with a square of px by px, using this LinearLayout's
        // own LayoutParams type.
        progress.setLayoutParams(new LayoutParams(px, px));
        return this;
    }

    public BFZLFooter setTextSizeTitle(float sizeSp) {
        // Uses sp, so the title also follows the user's font-size setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
