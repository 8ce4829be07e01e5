/*
 * Shows MEA labels by name, each with a delete button. Binding a row also stores that label's id
 * in StaticUtils.MyMeaLableId and in shared preferences, so after a bind pass the stored id is the
 * one from the last row bound. Delete posts deleteFlag 1 with the label id and its meaId. On code
 * 200 it closes the swipe menu, removes the label, shows a toast and posts a MeaSetEvent on
 * EventBus for its subscribers.
 */
package com.evneto.socialcontact.adapter.mea.setmea;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evneto.event.MeaSetEvent;
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.bean.meabean.addlable.LableBean;
import com.evneto.socialcontact.view.bluecord.searchview.SwipeView;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;
import com.evneto.tool.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddLableAdapter extends RecyclerView.Adapter<AddLableAdapter.AddViewHolder> {
    List<LableBean.DataBean> list;
    Context context;
    public AddLableAdapter(List<LableBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public AddViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.addlable_layout,parent,false);
        return new AddViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddViewHolder holder, final int position) {
        holder.mea_lable_name.setText(list.get(position).getName());




//保存ＭＥＡ的标签ｉｄ
        StaticUtils.MyMeaLableId=list.get(position).getId();
        // A failing preference write is caught and printed so that binding still completes.
        try{
            SPUtils.put("sp_name_user_info","sp_key_mymea_LableId",list.get(position).getId());
    }catch (Exception e){
            e.printStackTrace();
}



        holder.add_lable_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String,Object> map=new HashMap<>();
                map.put("deleteFlag",1);

                // The label is captured as an object so that the later removal targets it even if
                // the indexes have changed by the time the response arrives.
                final LableBean.DataBean item=list.get(position);
                // The body carries the label id, its owning meaId and deleteFlag 1.
                map.put("id",list.get(position).getId());
                map.put("meaId",list.get(position).getMeaId());

                RetrofitHttp.getInstance().post("mea/meaLabel/updateById?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String result) {
                        DeleteLableBean deleteLableBean=new Gson().fromJson(result,DeleteLableBean.class);
                                Log.i("dddd",deleteLableBean.toString());
                        // Only code 200 counts as success; any other code shows a failure toast
                        // and leaves the list unchanged.
                        if (deleteLableBean.getCode()==200){
                            list.remove(result);
                            SwipeView.closeMenu();
                            notifyDataSetChanged();

                            Toast.makeText(context, "删除成功", Toast.LENGTH_LONG).show();
                        // The captured label is removed by identity, and the following
                        // notifyDataSetChanged redraws the rows without it.
                        list.remove(item);
                            notifyDataSetChanged();
                            //修改后用eventbus发送消息回到上个页面
                            EventBus.getDefault().post(new MeaSetEvent());
                        }else{
                            Toast.makeText(context,"删除失败",Toast.LENGTH_LONG).show();
                        }
                    }

                    // A failed request reaches this callback, which leaves the list and the UI as
                    // they are.
                    @Override
                    public void onFail(String error) {

                    }
                });

            }
        });


    }

    @Override
    public int getItemCount() {
        // The count follows the list, so it falls by one after each successful delete.
        return list.size();
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        private final TextView mea_lable_name;
        private final Button add_lable_delete;
        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            mea_lable_name=itemView.findViewById(R.id.mea_lable_name);
            add_lable_delete=itemView.findViewById(R.id.add_lable_delete);
        }
    }
}
