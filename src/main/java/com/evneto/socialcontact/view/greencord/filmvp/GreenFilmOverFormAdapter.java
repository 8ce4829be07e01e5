/*
 * Supplies the page view for a page adapter built on GreenFilmBaseOverPageAdapter, passing Glide
 * request options up to that base class and inflating one fixed layout for each page.
 */
package com.evneto.socialcontact.view.greencord.filmvp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.evneto.socialcontact.R;

public class GreenFilmOverFormAdapter extends GreenFilmBaseOverPageAdapter{
    private LayoutInflater mInflater;

    public GreenFilmOverFormAdapter(Context context) {
        // Default options render the image circle-cropped, showing one drawable while it loads and
        // another if loading fails; callers who need other styling use the second constructor.
        super(context, new RequestOptions().error(R.drawable.addgroup_drawable).circleCrop().placeholder(R.drawable.callshow_drawable));
        mInflater = LayoutInflater.from(context);
    }
    public GreenFilmOverFormAdapter(Context context, RequestOptions options) {
        super(context, options);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View itemView() {

        // With a null parent, Android ignores the layout parameters declared on the root of this
        // layout, so the page keeps whatever sizing the adapter gives it.
        return mInflater.inflate(R.layout.filmoverpager_layout, null);
    }
}
