/*
 * Shows recommendation label names, one per recomment_lable_layout row, turned into text by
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
import com.evneto.socialcontact.bean.meabean.recomment.RecommentBean;

import java.util.List;

public class RecommentLabelAdapter extends RecyclerView.Adapter<RecommentLabelAdapter.LatelViewHolder> {
    Context context;
    /**
     * Kept by reference and must be non-null, since getItemCount calls size on it.
     */
    List<RecommentBean.DataBean.MeaLabelsBean> meaLabels;

    public RecommentLabelAdapter(Context context, List<RecommentBean.DataBean.MeaLabelsBean> meaLabels) {
        this.context = context;
        this.meaLabels = meaLabels;
    }

    @NonNull
    @Override
    public LatelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.recomment_lable_layout, parent, false);
        return new LatelViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull LatelViewHolder holder, int position) {
        // A null name becomes the text null through the concatenation, so a missing name does not
        // throw.
        holder.recomment_lable_show.setText(""+meaLabels.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return meaLabels.size();
    }


    public class LatelViewHolder extends RecyclerView.ViewHolder{
        /**
         * Not declared final, but assigned only once, in the constructor.
         */
        private TextView recomment_lable_show;
        public LatelViewHolder(@NonNull View itemView) {
            super(itemView);
            recomment_lable_show = itemView.findViewById(R.id.recomment_lable_show);
        }
    }
}
