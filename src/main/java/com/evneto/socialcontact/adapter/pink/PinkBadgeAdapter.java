/*
 * Shows a fixed two-row badge list, with each row inflated from pinkbadge_layout. Binding sets
 * nothing, so each row shows only what the layout itself defines. The holder looks up the image
 * view, but this class gives it no content.
 */
package com.evneto.socialcontact.adapter.pink;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;

public class PinkBadgeAdapter extends RecyclerView.Adapter <PinkBadgeAdapter.BadgeViewHolder> {
Context context;

    public PinkBadgeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BadgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.pinkbadge_layout,parent,false);
        return new BadgeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two and does not depend on any data.
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull BadgeViewHolder holder, int position) {

    }

    public class BadgeViewHolder extends RecyclerView.ViewHolder{
        private final SimpleDraweeView pink_badge_image;

        public BadgeViewHolder(@NonNull View view) {
            super(view);
            pink_badge_image = view.findViewById(R.id.pink_badge_image);
        }
    }
}
