/*
 * Compound LinearLayout that inflates comunication_lin into itself; the one- and two-argument
 * constructors pass null attributes and style 0 down to the three-argument one.
 */
package com.evneto.socialcontact.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evneto.socialcontact.R;

public class CommunicationLin extends LinearLayout {
    public CommunicationLin(Context context) {
        this(context,null);
    }

    public CommunicationLin(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunicationLin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.comunication_lin, this, true);
    }
}
