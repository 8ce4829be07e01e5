/*
 * Supplies the item views for a page adapter built on FilmBaseOverPageAdapter. Each item is
 * inflated from filmoverpager_layout with its film-name text hidden and its point image given a
 * white background. The Glide request options chosen at construction are passed up to the base
 * class.
 */
package com.evneto.socialcontact.view.film.time.filmview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.evneto.advertisement.utils.ViewBgUtils;
import com.evneto.socialcontact.R;

public class FilmOverFormerAdapter extends FilmBaseOverPageAdapter {

    private LayoutInflater mInflater;

    ImageView iv_point;
    TextView orange_message_film_name;

    public FilmOverFormerAdapter(Context context) {
        // The default Glide options crop the image to a circle, show callshow_drawable while
        // loading and show addgroup_drawable if the load fails.
        super(context, new RequestOptions().error(R.drawable.addgroup_drawable)
                .circleCrop().placeholder(R.drawable.callshow_drawable));
        mInflater = LayoutInflater.from(context);
    }

    public FilmOverFormerAdapter(Context context, RequestOptions requestOptions) {
        super(context, requestOptions);
        mInflater = LayoutInflater.from(context);
    }


    @Override
    protected View itemView() {
        // Each call inflates a new view and reassigns both fields, so they only ever point at the
        // most recently created item.
        @SuppressLint("InflateParams") View view = mInflater.inflate(R.layout.filmoverpager_layout, null);
        orange_message_film_name = view.findViewById(R.id.orange_message_film_name);
        orange_message_film_name.setVisibility(View.GONE);
        iv_point = view.findViewById(R.id.iv_point);
        ViewBgUtils.setBg(iv_point,"#ffffff",20);
        return view;
    }

}
