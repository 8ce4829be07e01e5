/*
 * Lists counties with a single highlighted row, and only the name text takes taps. A tap first
 * notifies the optional listener set through setTwoOnclink. It then marks the row selected, stores
 * the county name through SPUtils and redraws every row so the highlight moves.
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
import com.evneto.socialcontact.bean.citybean.CountyBean;
import com.evneto.tool.utils.SPUtils;

import java.util.List;

public class CountyAdapter extends RecyclerView.Adapter<CountyAdapter.DistrictViewHolder> {
    List<CountyBean.DataBean> beans;
    Context context;
    /**
     * Selected row index. It starts at -1, so nothing is highlighted before the first tap.
     */
    int select = -1;
    FristOnclink fristOnclink;

    public CountyAdapter(List<CountyBean.DataBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @NonNull
    @Override
    public DistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.county_layout, parent, false);
        return new DistrictViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DistrictViewHolder holder, final int position) {
        holder.text_county.setText("" + beans.get(position).getName());
        // Built with string concatenation, so a null name is stored as the text "null", not as
        // null.
        final String CountyName = "" + beans.get(position).getName();
        if (select == position) {
            holder.ll_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff));
        } else {
            holder.ll_bg.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        }
        // The listener sits on the name text, not on the whole row, so only taps landing on that
        // view select a county.
        holder.text_county.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fristOnclink != null) {
                    // Runs before select and the stored name change, so at this point the stored
                    // value is still the previously picked county.
                    fristOnclink.onClink(position);
                }
                select = position;
                // The stored county name is the row the user picked. A failed write is only logged.
                try {
                    SPUtils.put("sp_name_user_info", "sp_key_county_name", CountyName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A full redraw returns the old row to transparent and turns the new one white.
                notifyDataSetChanged();
            }
        });
    }

    public void setTwoOnclink(CountyAdapter.FristOnclink fristOnclink) {
        this.fristOnclink = fristOnclink;
    }

    public interface FristOnclink {
        void onClink(int position);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Caches the row's name text and the background layout; ll_bg carries the selection color.
     */
    public class DistrictViewHolder extends RecyclerView.ViewHolder {
        private final TextView text_county;
        LinearLayout ll_bg;

        public DistrictViewHolder(@NonNull View itemView) {
            super(itemView);
            text_county = itemView.findViewById(R.id.text_county);
            ll_bg = itemView.findViewById(R.id.ll_bg);

        }
    }
}
