/*
 * Shows experience entries, one row per DataBean. Each row holds the entry's school part name, the
 * name of its first child, and its begin and end dates. The list is held as given and read by
 * index on every bind, so it must stay non-null, and the rows update only after a notify call.
 */
package com.evneto.socialcontact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.ExpreienceBean;

import java.util.List;

public class DepartBlueExperienceAdapter extends RecyclerView.Adapter<DepartBlueExperienceAdapter.DepartBlueViewHolder> {
    Context context ;
    List<ExpreienceBean.DataBean> list;

    public DepartBlueExperienceAdapter(List<ExpreienceBean.DataBean> list,Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public DepartBlueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.departblueexperience_layout, parent, false);
        return new DepartBlueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DepartBlueViewHolder holder, int position) {
        // Concatenating "" makes a field show "null" when its value is absent, instead of
        // throwing.
        holder.expreience_school.setText(list.get(position).getSchoolPartName()+"");
        // The name is the entry's first part, as the card's own experience list shows it.
        List<ExpreienceBean.DataBean.ChildrenBean> children = list.get(position).getChildren();
        // With a null or empty child list the name is set to an empty string, so a recycled row
        // never keeps the previous entry's name.
        holder.expreience_name.setText(children != null && children.size() > 0 ? children.get(0).getSchoolPartName() : "");
        holder.expreience_kaishi.setText(list.get(position).getBeginDate()+"");
        holder.expreience_jieshu.setText(list.get(position).getEndDate()+"");
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here.
        return list.size();
    }

    public class DepartBlueViewHolder extends RecyclerView.ViewHolder {
        private final  TextView expreience_school;//学校
        private final  TextView expreience_name;  //名称
        private final  TextView expreience_kaishi;//开始
        private final  TextView expreience_jieshu;//结束

        public DepartBlueViewHolder(@NonNull View itemView) {
            super(itemView);
            // These views use the depart_ ids. If departblueexperience_layout lacks any of them,
            // findViewById returns null and setText in onBindViewHolder throws.
            expreience_name = itemView.findViewById(R.id.depart_expreience_name);
            expreience_school = itemView.findViewById(R.id.depart_expreience_school);
            expreience_kaishi = itemView.findViewById(R.id.depart_expreience_kaishi);
            expreience_jieshu = itemView.findViewById(R.id.depart_expreience_jieshu);
        }
    }
}
