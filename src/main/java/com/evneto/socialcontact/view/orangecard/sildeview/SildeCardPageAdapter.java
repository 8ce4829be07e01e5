/*
 * Provides the page view for a card pager built on OrangeBasePageAdpater: each page inflates
 * item_viewpager, and by default the Glide options crop images to a circle.
 */
package com.evneto.socialcontact.view.orangecard.sildeview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.SlideOrangeCardBean;

import java.util.List;

public class SildeCardPageAdapter extends OrangeBasePageAdpater {
    private LayoutInflater mInflater;
    List<SlideOrangeCardBean> bean;
   public SildeCardPageAdapter(Context context ){
       // Default Glide options: callshow_drawable while loading, addgroup_drawable on error, and a
       // circle crop.
       super( context,  new RequestOptions().error(R.drawable.addgroup_drawable).circleCrop().placeholder(R.drawable.callshow_drawable));
       mInflater = LayoutInflater.from(context);
   }
   public SildeCardPageAdapter(Context context, RequestOptions options){
       super(context, options);
       mInflater = LayoutInflater.from(context);
   }

    @Override
    protected View itemView() {
        // Inflated without a parent, so layout parameters on the layout's root element are not
        // applied.
        return mInflater.inflate(R.layout.item_viewpager, null);
    }

}
