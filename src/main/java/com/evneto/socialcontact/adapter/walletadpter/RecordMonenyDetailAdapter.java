/*
 * Shows the details of one money record in a single RecyclerView row. The constructor receives the
 * whole RecordMoenyDetailBean. onBindViewHolder reads the bean's data object for the title,
 * creation time and fee description, and it ignores position. Because the item count is fixed at
 * one, getData() must return a non-null object before the row is bound.
 */
package com.evneto.socialcontact.adapter.walletadpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.wallet.RecordMoenyDetailBean;

public class RecordMonenyDetailAdapter extends RecyclerView.Adapter<RecordMonenyDetailAdapter.ViewHolder>{
    Context context;
    RecordMoenyDetailBean recordMoenyDetailBean;
    public RecordMonenyDetailAdapter(RecordMoenyDetailBean recordMoenyDetailBean, Context context) {
        this.recordMoenyDetailBean = recordMoenyDetailBean;
        this.context= context;
    }

    @NonNull
    @Override
    public RecordMonenyDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recordmoneydetail_layout, parent, false);
        return new RecordMonenyDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordMonenyDetailAdapter.ViewHolder holder, int position) {
            holder.record_monenydetail_name.setText(recordMoenyDetailBean.getData().getTitle());
            // Concatenating with an empty string converts the value to text, so a null value
            // prints as null.
            holder.record_moenydetail_data.setText(""+recordMoenyDetailBean.getData().getCreateTime());
            holder.record_moenydetail_moeny.setText(""+recordMoenyDetailBean.getData().getFeeDes());
            holder.record_moeny_title.setText(""+recordMoenyDetailBean.getData().getFeeDes());
    }
    @Override
    public int getItemCount() {
        // The count is always one because the adapter shows one record, not a list. Replacing the
        // bean afterwards needs a notify call before the row redraws.
        return 1;
    }
    /**
     * Caches the row's TextViews so that binding does not repeat the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView record_monenydetail_name, record_moenydetail_moeny, record_moenydetail_data,record_moeny_title
                ,record_moeny_odd;

        public ViewHolder(@NonNull View view) {
            super(view);
            record_monenydetail_name=view.findViewById(R.id.record_monenydetail_name);
            record_moenydetail_moeny=view.findViewById(R.id.record_moenydetail_moeny);
            record_moenydetail_data=view.findViewById(R.id.record_moenydetail_data);
            record_moeny_title=view.findViewById(R.id.record_moeny_title);
            record_moeny_odd=view.findViewById(R.id.record_moeny_odd);

        }
    }
}
