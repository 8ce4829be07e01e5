/*
 * RecyclerView adapter for chat photo rows. It reports zero items, so RecyclerView never asks it
 * to create or bind a PhotoViewHolder, and no layout is inflated.
 */
package com.evneto.socialcontact.adapter.chatview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ChatPhotoAdapter extends RecyclerView.Adapter<ChatPhotoAdapter.PhotoViewHolder>{
    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // With a count of 0, onCreateViewHolder and onBindViewHolder are never reached.
        return 0;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder{

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
