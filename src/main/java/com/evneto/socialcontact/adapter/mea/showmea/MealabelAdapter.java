/*
 * Fills each inflated mea_label_layout row with the name of one label bean, turned into text by
 * concatenation.
 */
package com.evneto.socialcontact.adapter.mea.showmea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.SelectDetailBean;

import java.util.List;

public class MealabelAdapter extends RecyclerView.Adapter<MealabelAdapter.ViewHolder> {
    Context context;
    /**
     * Kept by reference and must be non-null, since getItemCount calls size on it for every layout
     * pass.
     */
    List<SelectDetailBean.DataBean.MeaLabelsBean> meaLabels;

    public MealabelAdapter(Context context, List<SelectDetailBean.DataBean.MeaLabelsBean> meaLabels) {
        this.context = context;
        this.meaLabels = meaLabels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.mea_label_layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Concatenating with an empty string shows a null name as the text null instead of
        // throwing.
        holder.mea_label_text.setText(""+meaLabels.get(position).getName());

    }

    @Override
    public int getItemCount() {
        return meaLabels.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView mea_label_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mea_label_text = itemView.findViewById(R.id.mea_label_text);
        }
    }
}
