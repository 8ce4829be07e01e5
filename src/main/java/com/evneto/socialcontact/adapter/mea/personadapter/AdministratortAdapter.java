/*
 * RecyclerView adapter that inflates administratort_layout rows and always reports three of them.
 * Binding sets nothing for any position, so all three rows look alike, showing whatever the layout
 * itself defines. Each view holder looks up its image and name views once, when its row is
 * inflated.
 */
package com.evneto.socialcontact.adapter.mea.personadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evneto.socialcontact.R;

public class AdministratortAdapter extends RecyclerView.Adapter<AdministratortAdapter.ViewHolder> {
    Context context;
    public AdministratortAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so that the parent's layout params apply
        // while RecyclerView does the attaching itself.
        View view= LayoutInflater.from(context).inflate(R.layout.administratort_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on any data source.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView administratort_iamge;
        private final TextView administratort_name;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            administratort_iamge=itemView.findViewById(R.id.administratort_iamge);
            administratort_name=itemView.findViewById(R.id.administratort_name);

        }
    }
}
