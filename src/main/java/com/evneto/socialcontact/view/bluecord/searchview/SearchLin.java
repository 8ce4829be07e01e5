/*
 * Compound view that inflates the search_layout resource directly into itself, so declaring it in
 * XML yields the search bar's child views inside a LinearLayout.
 */
package com.evneto.socialcontact.view.bluecord.searchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evneto.socialcontact.R;

/**
 * 搜索栏布局
 */
public class SearchLin extends LinearLayout {

    public SearchLin(Context context) {
        this(context, null);

    }

    public SearchLin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // With attachToRoot set to true, the inflated views become children of this layout instead
        // of being returned detached.
        LayoutInflater.from(context).inflate(R.layout.search_layout, this, true);

    }




}
