/*
 * Shows one pink card message as a single row whose image view Glide fills from the card's back
 * image. The card data is passed in once at construction and is not a list, so the count is fixed
 * at one.
 */
package com.evneto.socialcontact.adapter.pink;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.pinkbean.PinkMessageBean;

public class PinkMessageAdapter extends RecyclerView.Adapter <PinkMessageAdapter.PinkMessageViewHolder>{
    Context context;
    PinkMessageBean.DataBean data;

    public PinkMessageAdapter(PinkMessageBean.DataBean data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public PinkMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pinkmessage_layout,parent,false);
        return new PinkMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PinkMessageViewHolder holder, int position) {
        // Glide loads the image in the background and sets it on the view when it arrives.
        Glide.with(context)
                .load(data.getBackImage())
                .into(holder.card_image_view);
    }

    /**
     * A callback with no arguments that a caller can register through setOnclick. It is
     * package-private, so only classes in this package can implement it.
     */
    interface onClick{
        void onclick();
    }

    onClick onclick;
    public void setOnclick(onClick onclick) {
        this.onclick = onclick;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class PinkMessageViewHolder extends RecyclerView.ViewHolder{
        private final ImageView card_image_view;

        public PinkMessageViewHolder(@NonNull View view) {
            super(view);
            card_image_view = view.findViewById(R.id.iv_dislike);
        }
    }

}
