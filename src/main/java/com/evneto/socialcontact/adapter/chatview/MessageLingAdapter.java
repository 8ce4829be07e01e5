/*
 * Adapter whose rows would inflate message_ling_layout, each holding a GridView. getItemCount
 * returns 0, so no rows are ever created and the empty bind is never called.
 */
package com.evneto.socialcontact.adapter.chatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;

public class MessageLingAdapter extends RecyclerView.Adapter<MessageLingAdapter.ViewHolder> {
    /**
     * Used in place of the parent's context to inflate each row.
     */
    Context context;

    public MessageLingAdapter(Context context) {
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.message_ling_layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With 0 items, RecyclerView never calls onCreateViewHolder or onBindViewHolder.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The grid is looked up once when the holder is built and kept for the holder's lifetime.
         */
        private final GridView message_ling_grid;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            message_ling_grid = itemView.findViewById(R.id.message_ling_grid);

        }
    }
}
