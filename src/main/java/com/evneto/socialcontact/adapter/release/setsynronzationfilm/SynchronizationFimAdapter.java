/*
 * Lists films, each row with an optional name, an image and a check box, and reports row taps
 * through FilmSelectListener. Selection lives in each DataBean's isSelect flag. This adapter only
 * reads that flag, so the listener has to update the data and notify the adapter before the check
 * box changes.
 */
package com.evneto.socialcontact.adapter.release.setsynronzationfilm;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.releasebean.SynchronizationFilmBean;

import java.util.List;

public class SynchronizationFimAdapter extends RecyclerView.Adapter<SynchronizationFimAdapter.ViewHolder> {


    Context context;
    List<SynchronizationFilmBean.DataBean> data;
    /**
     * Null until setSelectListener is called. Taps made while it is null are ignored.
     */
    FilmSelectListener selectListener;
    public SynchronizationFimAdapter(Context context, List<SynchronizationFilmBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setSelectListener(FilmSelectListener selectListener) {
        this.selectListener = selectListener;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view=LayoutInflater.from(context).inflate(R.layout.synchronizationfilm_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // getFilm() must be non-null for every item. The name is set to GONE when it is missing so
        // that it takes no space, and it is set back to VISIBLE otherwise. Without that, a
        // recycled holder would keep the previous row's visibility.
        if (data.get(position).getFilm().getName()!=null){
            holder.synchronizationfilm_name.setText(data.get(position).getFilm().getName());
            holder.synchronizationfilm_name.setVisibility(View.VISIBLE);
        } else {
            holder.synchronizationfilm_name.setVisibility(View.GONE);
        }

        // An image is set only for items that have a card, and its URI comes from the film. Other
        // rows have their image cleared.
        if (data.get(position).getCard()!=null){
            Uri uri=  Uri.parse(data.get(position).getFilm().getImage());
            holder.synchronizationfilm_image.setImageURI(uri);
        
        } else {
            // Clearing is needed because a recycled holder would otherwise still show the previous
            // row's image.
            holder.synchronizationfilm_image.setImageURI((Uri) null);
        }
        // Both branches set an icon, bordera when the item is selected and border when it is not,
        // so no stale check state survives recycling.
        if (data.get(position).isSelect()) {
            holder.synchronizationfilm_check_box.setImageResource(R.mipmap.bordera);
        } else {
            holder.synchronizationfilm_check_box.setImageResource(R.mipmap.border);

        }
        // The position is captured when the row is bound. If items are inserted or removed without
        // a rebind, onSelect reports the old index.
        holder.rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectListener!=null){
                    selectListener.onSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The adapter shows one row per DataBean in the shared list.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private final SimpleDraweeView synchronizationfilm_image;
        private final TextView synchronizationfilm_name;
        private final ImageView synchronizationfilm_check_box;
        RelativeLayout rl_bg;
        public ViewHolder(@NonNull View view) {
            super(view);
            synchronizationfilm_name=view.findViewById(R.id.synchronizationfilm_name);
            synchronizationfilm_image=view.findViewById(R.id.synchronizationfilm_image);
            synchronizationfilm_check_box=view.findViewById(R.id.synchronizationfilm_check_box);
            rl_bg=view.findViewById(R.id.rl_bg);
        }
    }
    /**
     * onSelect receives the adapter position the tapped row had at its last bind.
     */
    public  interface  FilmSelectListener{
        void onSelect(int position);
    }
}
