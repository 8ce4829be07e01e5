/*
 * Compound LinearLayout that inflates instationserach_layout into itself; each constructor chains
 * down to the three-argument one, so the layout is attached exactly once.
 */
package com.evneto.socialcontact.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evneto.socialcontact.R;

public class InstationSerach  extends LinearLayout {
    public InstationSerach(Context context) {
        this(context,null);
    }

    public InstationSerach(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InstationSerach(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.instationserach_layout, this, true);
    }
}
