/*
 * Compound LinearLayout that inflates searchviewlin_layout into itself; the shorter constructors
 * supply null attributes and style 0 to the three-argument one.
 */
package com.evneto.socialcontact.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evneto.socialcontact.R;

public class SearchViewLin extends LinearLayout {
    public SearchViewLin(Context context) {
        this(context,null);
    }

    public SearchViewLin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchViewLin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.searchviewlin_layout, this, true);
    }
}
