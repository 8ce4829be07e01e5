/*
 * Lists the interest tags selected on a pink card; each tag is shown with a leading "#" and a
 * delete button that removes it on the server and then from the list. Binding also stores the
 * row's pink card id in the "PinkCard" preferences, so after scrolling that value holds the id
 * from the last row bound. The list is the caller's own and is changed in place when a delete
 * succeeds.
 */
package com.evneto.socialcontact.adapter.pink;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.addlable.DeleteLableBean;
import com.evneto.socialcontact.bean.pinkbean.setpinkbean.InteretSelectBean;
import com.evneto.tool.RetrofitHttp.RetrofitHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InteretSelectAdapter extends RecyclerView.Adapter <InteretSelectAdapter.InteretSelectView>{
Context context;
    List<InteretSelectBean.DataBean> list;

    public InteretSelectAdapter(List<InteretSelectBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public InteretSelectView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view= LayoutInflater.from(context).inflate(R.layout.interetselect_layout,parent,false);
        return new InteretSelectView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InteretSelectView holder, int position) {
        holder.interet_select_name.setText("#"+list.get(position).getName());

        // commit writes synchronously during every bind, and all rows overwrite the same
        // "PinkCardId" key.
        SharedPreferences sp = context.getSharedPreferences("PinkCard", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("PinkCardId",list.get(position).getPinkCardId());
        editor.commit();

        holder.interet_select_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,Object>map=new HashMap<>();
                // The tag id is read at tap time, using the position captured when the row was
                // bound.
                map.put("interestPointId",list.get(position).getId());
                RetrofitHttp.getInstance().post("interestPoint/delete?", map, new RetrofitHttp.Callback() {
                    @Override
                    public void onSuccess(String res) {
                        Gson gson=new Gson();
                        // A code of 200 counts as success: the entry at the captured position is
                        // removed and the whole list is redrawn. Any other code shows a
                        // delete-failed toast.
                        DeleteLableBean deleteLableBean = gson.fromJson(res, DeleteLableBean.class);
                        Log.i("dddd",deleteLableBean.toString());
                        if (deleteLableBean.getCode()==200){
                            list.remove(position);
                            notifyDataSetChanged();
                        }else {
                            Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();
                        }
                    }
                    // A network failure is ignored, so the tag stays in the list and no message is
                    // shown.
                    @Override
                    public void onFail(String error) {

                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class InteretSelectView extends RecyclerView.ViewHolder{
        private final TextView interet_select_name;
        private final Button interet_select_delete;

        public InteretSelectView(@NonNull View view) {
            super(view);
            interet_select_name = view.findViewById(R.id.interet_select_name);
            interet_select_delete = view.findViewById(R.id.interet_select_delete);
        }
    }
}
