/*
 * Displays badge images from the pink bean's list in Fresco image views, one badge per row, and
 * logs each URL as it is bound. There is no click handling. The list passed to the constructor is
 * used as is for binding and counting.
 */
package com.evneto.socialcontact.adapter.meabadgesadapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.pinkbean.OtherPinkBean;

import java.util.List;

public class PinkBadgsAdapter extends RecyclerView.Adapter<PinkBadgsAdapter.ViewHolder> {

    Context context;
    /**
     * This is the caller's list, kept by reference. Changes made by the caller show up only after
     * the adapter is notified.
     */
    List<OtherPinkBean.MeaBadgesBean> meaBadges;


    public PinkBadgsAdapter(Context context, List<OtherPinkBean.MeaBadgesBean> meaBadges) {
        this.context = context;
        this.meaBadges = meaBadges;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.meabadges_layout, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A recycled row simply gets its Uri replaced, since Fresco cancels or overwrites the
        // previous request on the same view.
        Uri uri = Uri.parse(meaBadges.get(position).getBadgeImage());
        holder.mea_badge_simpleDraweeView.setImageURI(uri);
        // Logs the raw URL string under the "image" tag on every bind, including rebinds during
        // scrolling.
        Log.i("image", meaBadges.get(position).getBadgeImage());

    }

    @Override
    public int getItemCount() {
        return meaBadges.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView mea_badge_simpleDraweeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mea_badge_simpleDraweeView = itemView.findViewById(R.id.Mea_Badge_SimpleDraweeView);

        }
    }


}
