package com.evneto.socialcontact.view.greencord.filmvp;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.evneto.socialcontact.view.film.time.filmview.FilmBaseOverPageAdapter;

/**
 * A green card's stack of films: the films' stack (FilmBaseOverPageAdapter), whose pages the
 * subclass inflates.
 */
public abstract class GreenFilmBaseOverPageAdapter extends FilmBaseOverPageAdapter {

    public GreenFilmBaseOverPageAdapter(Context context, RequestOptions requestOptions) {
        super(context, requestOptions);
    }
}
