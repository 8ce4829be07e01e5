/*
 * Shows one row per badge in a horizontal or grid list by loading each badge's image URL into a
 * SimpleDraweeView. The badge list comes in through the constructor and is read directly on every
 * bind and count. Rows do not respond to taps.
 */
package com.evneto.socialcontact.adapter.meabadgesadapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.BlueDepartBean;

import java.util.List;

/**
 * The adapter holds the caller's list itself and does not copy it, so the caller must call the
 * standard notify methods after changing that list.
 */
public class DepartBlueBadgesAdapter extends RecyclerView.Adapter<DepartBlueBadgesAdapter.ViewHolder> {
    Context context;
    List<BlueDepartBean.MeaBadgesBean> meaBadges;

    public DepartBlueBadgesAdapter(Context context, List<BlueDepartBean.MeaBadgesBean> meaBadges) {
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
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The badge image string is parsed into a Uri and passed to Fresco, which fetches and
        // caches it. A recycled row gets the new Uri on each bind, so no old image carries over.
        Uri uri = Uri.parse(meaBadges.get(position).getBadgeImage());
        holder.mea_badge_simpleDraweeView.setImageURI(uri);


    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called.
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
