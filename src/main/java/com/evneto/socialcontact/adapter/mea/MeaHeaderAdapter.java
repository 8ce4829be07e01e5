/*
 * Inflates meaheader_layout for a fixed four rows and binds no data, so every row shows the layout
 * as defined.
 */
package com.evneto.socialcontact.adapter.mea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;

public class MeaHeaderAdapter extends RecyclerView.Adapter<MeaHeaderAdapter.HeaderViewHolder> {
    Context context;

    public MeaHeaderAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.meaheader_layout,parent,false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
    }

    /**
     * The count is a constant and ignores any data, so RecyclerView always builds exactly four
     * rows.
     */
    @Override
    public int getItemCount() {
        return 4;
    }

    /**
     * Keeps a reference to the row's SimpleDraweeView; onBindViewHolder does not set it.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        private final SimpleDraweeView mea_head_image;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mea_head_image = itemView.findViewById(R.id.mea_head_image);
        }
    }
}
