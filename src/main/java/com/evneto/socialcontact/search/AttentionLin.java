/*
 * Compound LinearLayout whose constructors all chain to the three-argument one, which inflates
 * attention_lin and attaches it as this view's children.
 */
package com.evneto.socialcontact.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evneto.socialcontact.R;

public class AttentionLin extends LinearLayout {
    public AttentionLin(Context context) {
       this(context,null);
    }

    public AttentionLin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttentionLin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.attention_lin, this, true);
    }
}
