/*
 * Shows seven rows inflated from famous_layout. The holder looks up the card image and name views,
 * but binding sets no data, so every row shows only what the layout defines.
 */
package com.evneto.socialcontact.adapter.mea.interfaceadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;

public class FamousAdapter extends RecyclerView.Adapter<FamousAdapter.FamousViewHolder> {
    Context context;

    public FamousAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public FamousViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.famous_layout, parent, false);
        return new FamousViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // The count is a constant, so it does not depend on any data.
        return 7;
    }

    @Override
    public void onBindViewHolder(@NonNull FamousViewHolder holder, int position) {

    }

    /**
     * Looks up the image and name views once per inflated row.
     */
    public class FamousViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView famous_cord_image;
        private final TextView famous_name;

        public FamousViewHolder(@NonNull View itemView) {
            super(itemView);
            famous_cord_image = itemView.findViewById(R.id.famous_cord_image);
            famous_name = itemView.findViewById(R.id.famous_name);
        }
    }
}
