/*
 * Binds a list of film entries to a RecyclerView, one row per entry, and each row shows only the
 * head image of that entry's card through Fresco. The adapter keeps the caller's list and context
 * rather than copying them, and it reads the row count from that list on every call, so changes to
 * the list show once the caller notifies the adapter.
 */
package com.evneto.socialcontact.adapter.personage;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.filmbean.FilmsBean;

import java.util.List;

public class FilmCordAdapter extends RecyclerView.Adapter <FilmCordAdapter.FilmCordViewHolder>{
    List<FilmsBean.DataBean> data;
    Context context;

    public FilmCordAdapter(List<FilmsBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public FilmCordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view=LayoutInflater.from(context).inflate(R.layout.personage_layout,parent,false);
        return new FilmCordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilmCordViewHolder holder, int position) {
        // Every entry is expected to have a card, and the card's head image string is parsed
        // directly as the image URI.
        Uri parse = Uri.parse(data.get(position).getCard().getHeadImage());
        holder.film_cord_image.setImageURI(parse);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class FilmCordViewHolder extends RecyclerView.ViewHolder{
        private final SimpleDraweeView film_cord_image;
        public FilmCordViewHolder(@NonNull View view) {
            super(view);
            film_cord_image = view.findViewById(R.id.film_cord_image);
        }
    }
}
