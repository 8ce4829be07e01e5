/*
 * Shows each tab entry's name in a RecyclerView row and, when a row is tapped, records that
 * entry's id as the selected one. The id is written to the shared static StaticUtils.MeaViewID and
 * also handed to SPUtils.put, so other code reading either place sees the latest tap.
 */
package com.evneto.socialcontact.adapter.mea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.meabean.MeaShowTabBean;
import com.evneto.tool.utils.SPUtils;

import java.util.List;

public class InterfaceTabAdapter extends RecyclerView.Adapter<InterfaceTabAdapter.InterfaceViewHoder> {
    Context context;

    public InterfaceTabAdapter(Context context, List<MeaShowTabBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }
    List<MeaShowTabBean.DataBean> list;

    @NonNull
    @Override
    public InterfaceViewHoder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.interface_tab_layout,parent,false);
        return new InterfaceViewHoder(view);
    }

    /**
     * The id is read at bind time and captured by the listener, so a tap reports the id of the
     * entry that was bound to this row.
     */
    @Override
    public void onBindViewHolder(@NonNull InterfaceViewHoder holder, final int position) {
        holder.interface_tab_title.setText("" + list.get(position).getName());
        final String id = list.get(position).getId();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static field is set before the SPUtils call, so if that call throws, the
                // exception is printed and swallowed while the in-memory selection still stands.
                StaticUtils.MeaViewID = id;
                try {
                    SPUtils.put("sp_name_user_info","sp_key_MeaView_MeaViewid",id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class InterfaceViewHoder extends RecyclerView.ViewHolder{

        private final TextView interface_tab_title;

        public InterfaceViewHoder(@NonNull View itemView) {
            super(itemView);

            interface_tab_title = itemView.findViewById(R.id.interface_tab_title);
        }
    }
}
