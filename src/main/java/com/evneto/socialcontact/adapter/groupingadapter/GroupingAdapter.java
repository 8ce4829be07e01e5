/*
 * Lists the user's chat groups, each with a delete button that removes the group on the server and
 * then locally. The click handler resolves the row at tap time and posts imOftenGroup/delete. On
 * success it drops the item, redraws the list and posts a GroupEvent on the default EventBus, so
 * subscribers elsewhere can react to the change.
 */
package com.evneto.socialcontact.adapter.groupingadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.event.GroupEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.communicatebean.addgroupingbean.AddGroupingBean;
import com.evneto.socialcontact.bean.communicatebean.addgroupingbean.GroupingShowBean;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.view.bluecord.searchview.SwipeView;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GroupingAdapter extends RecyclerView.Adapter<GroupingAdapter.ViewHolder> {
    List<GroupingShowBean.DataBean> list;
    Context context;
    AddGroupingBean addGroupingBean;

    public GroupingAdapter(List<GroupingShowBean.DataBean> list, Context context,AddGroupingBean addGroupingBean) {
        this.list = list;
        this.context = context;
        this.addGroupingBean = addGroupingBean;
    }

    @NonNull
    @Override
    public GroupingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grouping_layout, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull GroupingAdapter.ViewHolder holder, int position) {
        // Concatenating with "" shows a null group name as the text "null" instead of throwing.
        holder.grouping_show_name.setText(""+list.get(position).getGroupName());
        holder.grouping_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> maps = new HashMap<>();
                // The position is read when the button is tapped, not when the row was bound, so
                // an earlier removal cannot point it at the wrong group. NO_POSITION means the row
                // is being removed or laid out, and the tap is then ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The item itself is kept so the later removal finds it by identity, even if other
                // rows move while the request is in flight.
                final GroupingShowBean.DataBean item = list.get(pos);
                maps.put("iMGroupId", item.getId());

                RetrofitHttp.getInstance().post("imOftenGroup/delete?", maps, new RetrofitHttp.Callback() {

                    @Override
                    public void onSuccess(String returnData) {

                        DeleteLableBean myLable = new Gson().fromJson(returnData, DeleteLableBean.class);
                        // Code 200 closes the open swipe menu, removes the item and redraws every
                        // row; other codes and failed calls only show "删除失败".
                        if (myLable.getCode() == 200) {
                            SwipeView.closeMenu();
                            list.remove(item);
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new GroupEvent());
                            Toast.makeText(context, "删除成功", Toast.LENGTH_LONG).show();

                        } else {
                            Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFail(String err) {
                        Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();
                    }

                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the delete button and name text of one group row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final Button grouping_delete;
        private final TextView grouping_show_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            grouping_delete = itemView.findViewById(R.id.grouping_delete);
            grouping_show_name = itemView.findViewById(R.id.grouping_show_name);
        }
    }
}
