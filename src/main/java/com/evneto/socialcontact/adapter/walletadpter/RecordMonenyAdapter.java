/*
 * Shows a list of money records as RecyclerView rows and opens a detail screen when a row is
 * tapped. The rows come from the records list of the DataBean passed to the constructor. Both
 * getItemCount and onBindViewHolder index into that same list. Each row caches three TextViews in
 * its ViewHolder, and a tap passes the record's id to RecordMoenyDetailActivty under the extra key
 * recordId.
 */
package com.evneto.socialcontact.adapter.walletadpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.wallet.RecordMoenyShowBean;
import com.evneto.socialcontact.view.wallet.recordmoeny.RecordMoenyDetailActivty;

public class RecordMonenyAdapter extends RecyclerView.Adapter<RecordMonenyAdapter.ViewHolder>{

    Context context;
    RecordMoenyShowBean.DataBean bean;
    public RecordMonenyAdapter(RecordMoenyShowBean.DataBean bean, Context context) {
        this.bean = bean;
        this.context= context;

    }

    @NonNull
    @Override
    public RecordMonenyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.recordmoneny_layout, parent, false);
        return new RecordMonenyAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordMonenyAdapter.ViewHolder holder, final int position) {
        holder.record_moneny_name.setText(bean.getRecords().get(position).getTitle());
        // Concatenating with an empty string turns the value into text, so a null time or fee
        // shows as the word null.
        holder.record_moneny_date.setText("" + bean.getRecords().get(position).getCreateTime());
        holder.record_moneny.setText("" + bean.getRecords().get(position).getFeeDes());
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent=new Intent();
               // The listener captures the position given at bind time, so a tap opens whichever
               // record held that index when the row was bound.
               intent.putExtra("recordId",bean.getRecords().get(position).getId());
               intent.setClass(context,RecordMoenyDetailActivty.class);
               context.startActivity(intent);
           }
       });
    }

    @Override
    public int getItemCount() {
        return bean.getRecords().size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView record_moneny_name, record_moneny_date,record_moneny;
        public ViewHolder(@NonNull View view) {
            super(view);
            record_moneny_name=view.findViewById(R.id.record_moneny_name);
            record_moneny_date=view.findViewById(R.id.record_moneny_date);
            record_moneny=view.findViewById(R.id.record_moneny);
        }


    }
}
