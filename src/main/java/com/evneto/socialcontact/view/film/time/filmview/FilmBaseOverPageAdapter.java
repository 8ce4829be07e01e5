/*
 * Base for page adapters that lay a card's films over one another: bindItem writes each film's
 * name into its page, and the class stays abstract for whatever BaseOverlayPageAdapter leaves
 * open.
 */
package com.evneto.socialcontact.view.film.time.filmview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.orangebean.OrangeMessageBean;
import com.evneto.tool.library.BaseOverlayPageAdapter;

/**
 * A stack of a card's films, each page named after its film.
 */
public abstract class FilmBaseOverPageAdapter extends BaseOverlayPageAdapter<OrangeMessageBean.DataBean.FilmsBean> {

    public FilmBaseOverPageAdapter(Context context, RequestOptions requestOptions) {
        super(context, requestOptions);
    }

    @Override
    protected void bindItem(View page, OrangeMessageBean.DataBean.FilmsBean item) {
        // Every page layout must contain orange_message_film_name, or findViewById returns null
        // here.
        TextView name = page.findViewById(R.id.orange_message_film_name);
        name.setText(item.getName());
    }
}
