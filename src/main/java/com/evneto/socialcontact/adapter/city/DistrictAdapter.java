/*
 * Lists districts with one highlighted row. Tapping anywhere on a row marks it selected, copies
 * its id and name into static fields of StaticUtils and stores the id through SPUtils. It then
 * notifies the listener set through setTwoOnclink and redraws every row, so only the tapped one is
 * white.
 */
package com.evneto.socialcontact.adapter.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evneto.socialcontact.R;
import com.evneto.socialcontact.bean.StaticUtils;
import com.evneto.socialcontact.bean.citybean.DistrictBean;
import com.evneto.tool.utils.SPUtils;

import java.util.List;

public class DistrictAdapter extends RecyclerView.Adapter<DistrictAdapter.DistrictViewHolder> {
    List<DistrictBean.DataBean> data;
    Context context;
    /**
     * -1 leaves every row transparent until the first tap.
     */
    int select = -1;
    fristOnclink fristOnclink;

    public DistrictAdapter(List<DistrictBean.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public DistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.district_layout, parent, false);
        return new DistrictViewHolder(view);
    }

    @Override

    public void onBindViewHolder(@NonNull DistrictViewHolder holder, final int position) {
        holder.text_district.setText("" + data.get(position).getName());
        final String id = data.get(position).getId();
        // Id and name are read at bind time and captured by the click handler, so a tap reports
        // the values of the row as it was last bound.
        final String DistrictName = data.get(position).getName();
        if (select == position) {
            holder.ll_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        } else {
            holder.ll_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is updated before the listener runs, so the listener can read
                // StaticUtils.DistrictId and DistrictName for the new district.
                select = position;
                StaticUtils.DistrictId = id;
                StaticUtils.DistrictName = DistrictName;
                // The clicked district id is stored under the county-id key. A failed write is
                // only logged.
                try {
                    SPUtils.put("sp_name_user_info", "sp_key_county_id", id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // There is no null check here, so setTwoOnclink must be called before any row is
                // tapped.
                fristOnclink.onClink(position);
                // Rebinding every row moves the white background from the old selection to the new
                // one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class DistrictViewHolder extends RecyclerView.ViewHolder {
        private final TextView text_district;
        LinearLayout ll_bg;

        public DistrictViewHolder(@NonNull View itemView) {
            super(itemView);
            text_district = itemView.findViewById(R.id.text_district);
            ll_bg = itemView.findViewById(R.id.ll_bg);
        }
    }

    /**
     * Sets the only click listener the adapter has, used for every row.
     */
    public void setTwoOnclink(fristOnclink twoOnclink) {
        this.fristOnclink = twoOnclink;
    }

    public interface fristOnclink {
        void onClink(int position);
    }
}
