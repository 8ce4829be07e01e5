/*
 * Shows a picker list of schools inside SchoolActivity, one yx_layout row per entry with the
 * school name and a check box. Tapping a row's check box posts that school's DataBean on the
 * default EventBus and finishes the activity. The choice reaches any registered subscriber and the
 * picker closes. The adapter keeps the caller's list, so the row count follows that list's size.
 */
package com.evneto.socialcontact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.bluebean.SchoolsBean;
import com.evneto.socialcontact.view.bluecord.SchoolActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SchoolsAdapter extends RecyclerView.Adapter<SchoolsAdapter.AddYxViewHolder> {
    List<SchoolsBean.DataBean> data;
    Context context;
    SchoolActivity activity;

    public SchoolsAdapter(List<SchoolsBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
        // The context must be a SchoolActivity; any other Context makes this cast throw
        // ClassCastException at construction. The click handler finishes the cast activity.
        activity = (SchoolActivity) context;
    }

    @NonNull
    @Override
    public AddYxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.yx_layout,parent,false);

        return new AddYxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddYxViewHolder holder, int position) {
        holder.text_add_yx.setText(data.get(position).getName());

        holder.checkbox_box_yx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posted object is the list element itself, so subscribers receive the same
                // instance this adapter holds.
                EventBus.getDefault().post(data.get(position));
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class AddYxViewHolder extends RecyclerView.ViewHolder {

        private final TextView text_add_yx;
        private final CheckBox checkbox_box_yx;

        public AddYxViewHolder(@NonNull View itemView) {
            super(itemView);
            text_add_yx= itemView.findViewById(R.id.text_add_yx);
            checkbox_box_yx = itemView.findViewById(R.id.checkbox_box_yx);
        }
    }
}
