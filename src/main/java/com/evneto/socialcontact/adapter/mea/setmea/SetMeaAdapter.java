/*
 * Settings menu made of a single setmea_layout row whose entries each open another activity. Only
 * the basic-information entry carries data: the id of the bean given to setData, read when the
 * entry is tapped. The property, blacklist, people-management and push entries start their
 * activities with no extras. setData must have been called before the basic-information entry is
 * tapped, because the id is read from data at click time.
 */
package com.evneto.socialcontact.adapter.mea.setmea;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.meabean.SelectDetailBean;
import com.evneto.socialcontact.view.mea.MeaPushActivty;
import com.evneto.socialcontact.view.mea.setmea.BlackListActivty;
import com.evneto.socialcontact.view.mea.setmea.MeaEssentialActivty;
import com.evneto.socialcontact.view.mea.setmea.MeaPropertyActivty;
import com.evneto.socialcontact.view.mea.setmea.PeopleManageActivty;

public class SetMeaAdapter extends RecyclerView.Adapter<SetMeaAdapter.SetMeaViewHolder> {
    Context context;
    public SetMeaAdapter(Context context) {
        this.context = context;
    }
    /**
     * setData does not notify the adapter, and it does not need to: binding never reads data, only
     * the click listener does, and it reads it when the tap happens.
     */
    SelectDetailBean.DataBean data;
     public void setData(SelectDetailBean.DataBean data){
        this.data=data;
    }
    @NonNull
    @Override
    public SetMeaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.setmea_layout,parent,false);

        return new SetMeaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SetMeaViewHolder holder, int position) {
        // Listeners are attached on each bind; because there is only one row, they are set once
        // per bind pass.
        holder.setmea_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read at tap time, so the most recent value passed to setData is used
                // even if it changed after binding.
                Intent intent=new Intent(context, MeaEssentialActivty .class);
                intent.putExtra("id",data.getId());
                context.startActivity(intent);
            }
        });
        holder.setmea_property.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This entry and the three below it only start their activity and pass no data.
                Intent intent=new Intent(context, MeaPropertyActivty.class);
                context.startActivity(intent);
            }
        });
        holder.setmea_blacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, BlackListActivty.class);
                context.startActivity(intent);
            }
        });
        holder.setmea_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, PeopleManageActivty.class);
                context.startActivity(intent);
            }
        });
        holder.setmea_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, MeaPushActivty.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The whole menu is one item, so exactly one holder is ever bound.
        return 1;
    }

    public class SetMeaViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout setmea_banlist;
        private final LinearLayout setmea_message;
        private final LinearLayout setmea_people;
        private final LinearLayout setmea_property;
        private final LinearLayout setmea_push;
        private final LinearLayout setmea_blacklist;
        /**
         * All six entries are looked up once, when the single row is inflated.
         */
        public SetMeaViewHolder(@NonNull View itemView) {
            super(itemView);
            setmea_banlist=itemView.findViewById(R.id.setmea_banlist);
            setmea_message=itemView.findViewById(R.id.setmea_message);
            setmea_people=itemView.findViewById(R.id.setmea_people);
            setmea_property=itemView.findViewById(R.id.setmea_property);
            setmea_push=itemView.findViewById(R.id.setmea_push);
            setmea_blacklist=itemView.findViewById(R.id.setmea_blacklist);

        }
    }
}
