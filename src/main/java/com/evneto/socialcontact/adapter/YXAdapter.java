/*
 * Lists college entries in yxs_layout rows, each showing a name and a check box whose selected
 * state mirrors the entry's checkbox flag. A tap on the check box posts that entry on the default
 * EventBus and finishes the Activity passed to the constructor. This hands the choice back to
 * subscribers and closes the screen.
 */
package com.evneto.socialcontact.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.YxBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YXAdapter extends RecyclerView.Adapter<YXAdapter.YxViewHolder> {
    /**
     * Shared with the caller, so getItemCount and every bind read the caller's current contents.
     */
    List<YxBean.DataBean> list;
    Activity context;

    public YXAdapter(List<YxBean.DataBean> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public YxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.yxs_layout,parent,false);

        return new YxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YxViewHolder holder, int position) {

            holder.text_yxx.setText(list.get(position).getName());
            // setSelected drives the view's selected state used by state drawables. It is applied
            // on every bind so a recycled row never keeps the previous entry's look.
            holder.checkbox_box_yxx.setSelected(list.get(position).isCheckbox());
            holder.checkbox_box_yxx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(list.get(position));
                    // Finishing right after the post closes the activity that created this adapter
                    // as soon as a choice is sent.
                    context.finish();
                }
            });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class YxViewHolder extends RecyclerView.ViewHolder {
        private final TextView text_yxx;//学校学院标签

        private final CheckBox checkbox_box_yxx;//选择按钮

        public YxViewHolder(@NonNull View itemView) {
            super(itemView);

            text_yxx = itemView.findViewById(R.id.text_yxx);
            checkbox_box_yxx = itemView.findViewById(R.id.checkbox_box_yxx);
        }
    }
}
