/*
 * Fills a RecyclerView with nine cells inflated from gridview_layout. InterfaceShowAdapter places
 * it under a three-column GridLayoutManager, so the nine cells form three rows of three. Binding
 * sets nothing, so each cell shows the layout's own image.
 */
package com.evneto.socialcontact.adapter.mea.interfaceadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;

public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.GridViewHolder> {
    Context context;

    public GridViewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gridview_layout, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // With the three columns set by InterfaceShowAdapter, 9 cells give 3 full rows; another
        // value would leave the last row short.
        return 9;
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {

    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found in each cell but not written by bind.
         */
        private final ImageView interface_show_image;

        public GridViewHolder(@NonNull View itemView) {
            super(itemView);
            interface_show_image = itemView.findViewById(R.id.interface_show_image);
        }
    }
}
