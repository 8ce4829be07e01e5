/*
 * Supplies a RecyclerView with a fixed two rows built from the timefilm_layout layout. Each holder
 * finds seven views once, when its row is inflated. onBindViewHolder writes nothing into those
 * views, so both rows show the layout's own content. The constructor keeps only the context used
 * for inflating.
 */
package com.evneto.socialcontact.adapter.film;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;

/**
 * 时光影集的Adapter
 */

public class TimeFilmAdapter extends RecyclerView.Adapter<TimeFilmAdapter.TimeFilmViewHolder> {
    Context context;
    public TimeFilmAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public TimeFilmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.timefilm_layout,parent,false);
        return new TimeFilmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeFilmViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is a constant and depends on no data, so the list always shows exactly two
        // rows.
        return 2;
    }

    public class TimeFilmViewHolder extends RecyclerView.ViewHolder{

        private final TextView time_film_month;
        private final TextView time_film_year;
        private final TextView time_film_talk;
        private final TextView time_film_data;
        private final TextView time_film_dizhi;
        private final TextView time_film_message;
        private final ImageView time_film_image;

        /**
         * The views are looked up once per inflated row and are kept as final fields for later
         * binds.
         */
        public TimeFilmViewHolder(@NonNull View itemView) {
            super(itemView);

            time_film_month = itemView.findViewById(R.id.time_film_month);
            time_film_year = itemView.findViewById(R.id.time_film_year);
            time_film_talk = itemView.findViewById(R.id.time_film_talk);
            time_film_data = itemView.findViewById(R.id.time_film_data);
            time_film_dizhi = itemView.findViewById(R.id.time_film_dizhi);
            time_film_message = itemView.findViewById(R.id.time_film_message);
            time_film_image = itemView.findViewById(R.id.time_film_image);


        }
    }
}
