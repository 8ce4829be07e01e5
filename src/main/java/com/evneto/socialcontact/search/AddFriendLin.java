/*
 * Compound LinearLayout that inflates addfriend_lin into itself; the shorter constructors chain to
 * the three-argument one with null attributes and style 0, so each path inflates once.
 */
package com.evneto.socialcontact.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evneto.socialcontact.R;

public class AddFriendLin  extends LinearLayout {
    public AddFriendLin(Context context) {
        this(context,null);
    }

    public AddFriendLin(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AddFriendLin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.addfriend_lin, this, true);
    }
}
