/*
 * RecyclerView adapter for a grid of chosen media with an optional trailing add cell. getItemCount
 * and getItemViewType both compare the position with list.size() and selectMax. Picture cells load
 * the compressed path if there is one, and their delete mark removes the item from the list in
 * place. The add cell forwards taps to the listener given in the constructor.
 */
package com.evneto.socialcontact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evneto.socialcontact.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of chosen pictures and videos on the publishing screens: one cell a chosen item, with a
 * delete mark, and while fewer than selectMax are chosen a last "add" cell that asks for more.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    /**
     * setList stores the caller's list itself, so deletes at the delete mark also change that
     * list. setList does not call notify, so the caller must refresh the adapter.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * At most this many items before the add cell disappears; 9 unless setSelectMax changes it.
     */
    private int selectMax = 9;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // With 3 items and a max of 9 there are 4 cells, the last being the add cell. With 9 items
        // there are 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell always sits at index list.size(). When the list is full that index is past
        // the last cell, so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.mipmap.add_articye);
            // Set on every bind, because a holder reused from a picture cell carries no add
            // listener.
            holder.image.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            holder.delete.setVisibility(View.INVISIBLE);
            return;
        }
        LocalMedia media = list.get(position);
        // Prefers the compressed file when the media was compressed.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).into(holder.image);
        // Clears an add listener left over from a holder that was previously the add cell.
        holder.image.setOnClickListener(null);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // Read at click time, because earlier deletes shift rows after this one was bound. The
            // checks skip a second tap that lands before the grid has refreshed.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                // A full refresh, since one delete can bring back the add cell: 9 items at max 9
                // become 8 pictures plus an add cell, still 9 cells.
                notifyDataSetChanged();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.fiv);
            delete = itemView.findViewById(R.id.iv_del);
        }
    }
}
