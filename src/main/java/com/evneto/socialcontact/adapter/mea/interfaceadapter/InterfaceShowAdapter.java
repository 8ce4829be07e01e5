/*
 * Shows one row that holds a nested RecyclerView, and fills that nested list with a
 * GridViewAdapter laid out by a three-column GridLayoutManager. The outer count is fixed at 1, so
 * the nested grid belongs to that single row.
 */
package com.evneto.socialcontact.adapter.mea.interfaceadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;

public class InterfaceShowAdapter extends RecyclerView.Adapter<InterfaceShowAdapter.ShowViewHolder> {
    Context context;

    public InterfaceShowAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ShowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.interfaceshow_layout, parent, false);
        return new ShowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShowViewHolder holder, int position) {
        // Each bind creates a new adapter and layout manager and replaces those from an earlier
        // bind of the same holder.
        GridViewAdapter adapter = new GridViewAdapter(context);
        holder.recy_gridview.setAdapter(adapter);
        // The 3 here sets the column count; GridViewAdapter's 9 cells then fill three rows.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        holder.recy_gridview.setLayoutManager(manager);


    }

    @Override
    public int getItemCount() {
        // A single outer row, so only one nested grid is ever shown.
        return 1;
    }

    public class ShowViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerView recy_gridview;

        public ShowViewHolder(@NonNull View itemView) {
            super(itemView);
            recy_gridview = itemView.findViewById(R.id.recy_gridview);
        }
    }
}
