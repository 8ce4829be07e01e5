/*
 * Gives the overlay page adapter its page view and image-loading options. The one-argument
 * constructor builds default Glide options: circle-cropped images, a fixed placeholder drawable
 * and a fixed error drawable. The two-argument constructor passes the caller's options through
 * unchanged.
 */
package com.evneto.socialcontact.view.mea.selectcards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.meacard.MeaCardBean;

import java.util.List;

public class MeaSimpleOverlayAdapter extends MeaBaseOverlayPageAdapter {
    List<MeaCardBean> bean;
    private LayoutInflater mInflater;


    public MeaSimpleOverlayAdapter(Context context) {
        super(context, new RequestOptions()
                .error(R.drawable.addgroup_drawable)
                .circleCrop()
                .placeholder(R.drawable.callshow_drawable));
        mInflater = LayoutInflater.from(context);
    }

    public MeaSimpleOverlayAdapter(Context context, RequestOptions requestOptions) {
        super(context, requestOptions);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected View itemView() {
        // Each page is inflated with no parent view, so the layout root's own layout parameters
        // are not applied here.
        return mInflater.inflate(R.layout.item_viewpager, null);
    }
}
